/*
 * Sends a media-scanner broadcast for a saved file path, using the current Unity activity found by
 * reflection and kept in a field after the first successful lookup.
 */
package com.galdavio.saveimagelibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;

public class SaveImageActivity {

    private Activity _unityActivity;

    /**
     * Returns null when the UnityPlayer class or field cannot be read; the exceptions are
     * swallowed and the lookup is tried again on the next call.
     */
    private Activity getActivity(){
        if (_unityActivity == null){
            // UnityPlayer.currentActivity is read by reflection
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activity;
                activity = classtype.getDeclaredField("currentActivity");
                // The field is static, so the object passed to get is ignored.
                _unityActivity = (Activity)activity.get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    public void scanFile(String filePath, String path) {
        Log.i("Unity", "------------filePath"+filePath);
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePath)));
            Log.i("Unity", "Uri.fromFile(new File(filePath)) = " + Uri.fromFile(new File(filePath)));
            getActivity().sendBroadcast(intent);
        }catch(Exception e){
            Log.i("Unity", "Exception = " + e);
        }
    }
}
