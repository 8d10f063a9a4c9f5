/*
 * Stand-in for ByteDance's AppLog analytics SDK, which no registry here serves: a small working
 * replacement with only the members that Android2Unity calls. It sends nothing over the network:
 * each call is one log line under the tag AppLog, each event with the channel and the user ID.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static boolean encryptAndCompress;
    private static String channel;
    private static String userUniqueId;

    public static void setEncryptAndCompress(boolean enable) {
        // Here the flag is only stored and shown in the init line; in the real SDK it switches on
        // encryption and compression of the data it uploads.
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        channel = config.channel;
        Log.i("AppLog", "init " + config.appId + " channel=" + channel + " uriConfig=" + config.uriConfig
                + " play=" + config.enablePlay + " ab=" + config.abEnable + " autoStart=" + config.autoStart
                + " encrypt=" + encryptAndCompress);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event " + event + " " + params + " channel=" + channel + " user=" + userUniqueId);
    }

    public static void onEventV3(String event) {
        onEventV3(event, new JSONObject());
    }

    public static void onResume(Context context) {
        Log.i("AppLog", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("AppLog", "onPause " + context.getClass().getName());
    }
}
