/*
 * Checks, under Robolectric, that SaveImageActivity.scanFile asks the media scanner to index a
 * saved file by sending a broadcast through the activity held in UnityPlayer.currentActivity. It
 * also checks that a missing activity is logged rather than thrown, and that the activity is
 * looked up again on the next call. Each test sets that static field itself.
 */
package com.galdavio.saveimagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveImageActivityTest {

    /**
     * Broadcasts the shadow application has recorded so far in the current test, oldest first.
     */
    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void scanFileBroadcastsTheFileFromUnitysActivity() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new SaveImageActivity().scanFile("/sdcard/a.png", "/sdcard");
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts().get(0).getAction());
        assertEquals("file:///sdcard/a.png", broadcasts().get(0).getDataString());
    }

    @Test
    public void withoutAnActivityItLogsAndALaterCallFindsIt() {
        UnityPlayer.currentActivity = null;
        SaveImageActivity saver = new SaveImageActivity();
        saver.scanFile("/sdcard/b.png", "/sdcard");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Index 2 is the third line under the Unity tag, so a change in how many lines scanFile
        // logs first breaks this check.
        assertTrue(logs.get(2).msg.startsWith("Exception = java.lang.NullPointerException"));
        assertTrue(broadcasts().isEmpty());

        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same instance succeeds once the field is set, so the activity was not captured as
        // null at construction or on the first call.
        saver.scanFile("/sdcard/b.png", "/sdcard");
        assertEquals("file:///sdcard/b.png", broadcasts().get(0).getDataString());
    }
}
