/*
 * Static wrappers that turn game events into AppLog calls: Init configures and starts the SDK, and
 * each Set...Event method packs its arguments into a JSONObject and sends it under a fixed event
 * name. The class keeps no state of its own; user identity lives in AppLog, set by SetUniqueID,
 * which SetLoginEvent calls after sending its login event. onResume and onPause pass activity
 * lifecycle changes on to AppLog.
 */
package com.valratro.dataplayerproject;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Android2Unity {


    public static void Init(Activity activity, final String channel) {

        InitConfig config = new InitConfig("YOUR_APP_ID", channel);
        config.setUriConfig(0);
        config.setEnablePlay(true);

        config.setAbEnable(true);

        // 设置加解密
        AppLog.setEncryptAndCompress(true);

        // 设置自动追踪
        config.setAutoStart(true);

        //初始化Sdk
        AppLog.init(activity, config);
        Log.d("dataplayer","DataPlayer Init Finsh");
    }

    public static void SetRegisterEvent(String type,String userID,String registerTime)
    {
        Log.d("dataplayer","SetRegisterEvent: start Register");
        // If a put throws, later keys are skipped but the event below is still sent with the keys
        // already added.
        JSONObject params = new JSONObject();
        try {
            // A null argument leaves its key out, since org.json put with a null value removes the
            // mapping.
            params.put("type",type);
            params.put("userID",userID);
            params.put("registerTime",registerTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("Register", params);
        Log.d("dataplayer","SetRegisterEvent: finsh Register");
    }
    public static void SetLoginEvent(String type,String userID,String loginTime)
    {
        Log.d("dataplayer","SetLoginEvent: start Login");
        JSONObject params = new JSONObject();
        try {
            params.put("type",type);
            params.put("userID",userID);
            params.put("loginTime",loginTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("Login", params);
        Log.d("dataplayer","SetLoginEvent: finsh Login");

        // Called after the Login event is sent, so that event goes out before the unique ID is
        // set.
        SetUniqueID(userID);

    }
    public static void SetUniqueID(String userId)
    {
        AppLog.setUserUniqueID(userId);
        Log.d("dataplayer","SetUniqueID: Set Finsh");
    }
    /**
     * For example, currencyAmount 6 and isSuccess "true" go into the JSON as the number 6 and the
     * string "true"; key names are sent as written, mixing snake_case and camelCase, so renaming
     * one changes the event data.
     */
    public static void SetPurchaseEvent(String curLevelId,String contentType, String contentName, int contentId, int contentNum, String paymentChannel, int currencyAmount, String currency, String isSuccess)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", contentType);
            params.put("content_name", contentName);
            params.put("content_id", contentId);
            params.put("content_num", contentNum);
            params.put("payment_channel", paymentChannel);
            params.put("currency_amount", currencyAmount);
            params.put("currency", currency);
            params.put("is_success", isSuccess);
            params.put("curLevelId", curLevelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("purchase", params);
        Log.d("dataplayer","SetPurchaseEvent: purchase");
    }
    public static void SetGetCoinEvent(String coinType, String method, int coinNum,int chapterId){
        JSONObject params = new JSONObject();
        try {
            params.put("coin_type", coinType);
            params.put("method", method);
            params.put("coin_num", coinNum);
            params.put("chapterId", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("gt_get_coins", params);
        Log.d("dataplayer","SetGetCoinEvent: get coin");
    }
    /**
     * Same coin fields as SetGetCoinEvent, but sent as gt_cost_coins with a videoId key in place
     * of chapterId.
     */
    public static void SetCostCoinEvent(String coinType, String method, int coinNum,int videoId){
        JSONObject params = new JSONObject();
        try {
            params.put("coin_type", coinType);
            params.put("method", method);
            params.put("coin_num", coinNum);
            params.put("videoId", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("gt_cost_coins", params);
        Log.d("dataplayer","SetCostCoinEvent: cost coin");
    }
    public static void SetStartLevelEvent(String ectypeName){
        JSONObject params = new JSONObject();
        try {
            params.put("ectype_name", ectypeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("gt_start_play", params);
        Log.d("dataplayer","SetStartLevelEvent: start level");
    }
    /**
     * Shares the ectype_name key with SetStartLevelEvent; duration is passed through as given,
     * with no unit conversion.
     */
    public static void SetFinshLevelEvent(String ectypeName, String result, int duration){
        JSONObject params = new JSONObject();
        try {
            params.put("ectype_name", ectypeName);
            params.put("result", result);
            params.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.onEventV3("gt_end_play", params);
        Log.d("dataplayer","SetFinshLevelEvent: finsh level");
    }
    /**
     * Sends the event with no property object, for events that carry nothing beyond their name.
     */
    public static void SetEventWithoutParams(String eventName)
    {
        AppLog.onEventV3(eventName);
        Log.d("dataplayer","SetEventWithoutParams: "+eventName);
    }
    /**
     * Protected, so callable only from this package or subclasses; each forwards the activity to
     * AppLog.
     */
    protected static void onResume(Activity activity) {
        Log.d("dataplayer","onResume");
        AppLog.onResume(activity);
    }

    protected static void onPause(Activity activity) {
        Log.d("dataplayer","onPause");
        AppLog.onPause(activity);
    }
}
