/*
 * Stand-in for the Unity engine's UnityPlayer: the player activity, which the host sets, and
 * messages to the game's scripts, which are logged under the tag Unity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
