/*
 * Plays the whole flow once, as the hosts would. It sets Unity's player activity, sends the game's
 * analytics calls through Android2Unity, sends a screenshot to the media scanner, and then
 * delivers a successful WeChat pay result. It asserts nothing; the log lines printed to standard
 * output are what to read.
 */
package com.valratro.dataplayerproject;

import android.app.Activity;

import com.galdavio.saveimagelibrary.SaveImageActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import wxapi.WXPayEntryActivity;
import wxapi.WXPayEntryActivityTest;

/** Plays the hosts' part: Unity's player activity and C# calls, then WeChat's pay result. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        // This must be set before scanFile, which sends its broadcast through this activity.
        UnityPlayer.currentActivity = player;

        // Init comes before the events so that each event line carries the channel "example".
        Android2Unity.Init(player, "example");
        Android2Unity.onResume(player);
        Android2Unity.SetLoginEvent("wechat", "player42", "2026-12-16 10:00");
        Android2Unity.SetPurchaseEvent("L1", "gems", "Gem pack", 1, 1, "wechat", 6, "CNY", "true");
        Android2Unity.SetGetCoinEvent("gold", "chapter_reward", 100, 1);
        Android2Unity.SetCostCoinEvent("gold", "unlock_video", 30, 7);
        Android2Unity.SetStartLevelEvent("chapter1");
        Android2Unity.SetFinshLevelEvent("chapter1", "win", 120);
        Android2Unity.SetEventWithoutParams("tutorial_done");
        Android2Unity.onPause(player);

        new SaveImageActivity().scanFile("/sdcard/Pictures/screenshot.png", "/sdcard/Pictures");

        // An errCode of 0 is WeChat's success code for a response.
        Robolectric.buildActivity(WXPayEntryActivity.class, WXPayEntryActivityTest.payResultFromWeChat(0)).setup();
    }
}
