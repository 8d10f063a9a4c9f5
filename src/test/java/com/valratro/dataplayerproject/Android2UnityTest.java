/*
 * Drives the static Android2Unity bridge that Unity calls and checks each event it hands to the
 * AppLog stub by reading back the line that stub logs under the AppLog tag. Each line holds the
 * event name and its JSON properties, followed by channel= and user=. Most tests compare only the
 * part before the channel. Channel and user come from earlier Init, SetLoginEvent or SetUniqueID
 * calls and live in the stub's static fields, so tests check them only right after setting them.
 */
package com.valratro.dataplayerproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Android2UnityTest {

    /**
     * Gives the most recent message for the tag, and throws IndexOutOfBoundsException if nothing
     * was logged under it.
     */
    private static String lastLine(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    /** The last event's name and properties, without the channel and user that follow. */
    private static String lastEvent() {
        String line = lastLine("AppLog");
        // For "event shop {} channel=x user=y" this gives "event shop {}"; a line without "
        // channel=" makes indexOf return -1 and substring throw.
        return line.substring(0, line.indexOf(" channel="));
    }

    @Test
    public void initSetsTheChannelThatEventsCarry() {
        Android2Unity.Init(Robolectric.buildActivity(Activity.class).setup().get(), "taptap");
        Android2Unity.SetStartLevelEvent("c1");
        // The spaces around the value stop a longer channel such as taptap2 from passing.
        assertTrue(lastLine("AppLog").contains(" channel=taptap "));
    }

    @Test
    public void registerLeavesOutANullValue() {
        Android2Unity.SetRegisterEvent("phone", "u1", "d1");
        assertEquals("event Register {\"type\":\"phone\",\"userID\":\"u1\",\"registerTime\":\"d1\"}", lastEvent());
        // A null registerTime drops the key altogether rather than writing it as null.
        Android2Unity.SetRegisterEvent("phone", "u1", null);
        assertEquals("event Register {\"type\":\"phone\",\"userID\":\"u1\"}", lastEvent());
    }

    @Test
    public void loginBindsLaterEventsAndSetUniqueIdRebinds() {
        Android2Unity.SetLoginEvent("wx", "u7", "t1");
        assertEquals("event Login {\"type\":\"wx\",\"userID\":\"u7\",\"loginTime\":\"t1\"}", lastEvent());
        // An event with no properties still carries the user bound by the login above.
        Android2Unity.SetEventWithoutParams("shop");
        assertTrue(lastLine("AppLog").endsWith(" user=u7"));
        Android2Unity.SetUniqueID("u8");
        Android2Unity.SetEventWithoutParams("shop");
        assertTrue(lastLine("AppLog").endsWith(" user=u8"));
    }

    @Test
    public void purchaseKeepsNineKeysAndTheirTypes() {
        // curLevelId is the first argument but comes out as the last key, and the ints print
        // unquoted while is_success stays the string "true". Because the comparison is on the
        // exact string, key order is part of what is tested.
        Android2Unity.SetPurchaseEvent("L3", "gem", "pack", 12, 2, "wx", 30, "CNY", "true");
        assertEquals("event purchase {\"content_type\":\"gem\",\"content_name\":\"pack\",\"content_id\":12,"
                + "\"content_num\":2,\"payment_channel\":\"wx\",\"currency_amount\":30,\"currency\":\"CNY\","
                + "\"is_success\":\"true\",\"curLevelId\":\"L3\"}", lastEvent());
    }

    @Test
    public void coinsGainedCarryChapterIdAndCoinsSpentVideoId() {
        // The last int becomes chapterId for gained coins, while the same position becomes videoId
        // for spent coins below.
        Android2Unity.SetGetCoinEvent("gold", "daily", 50, 4);
        assertEquals("event gt_get_coins {\"coin_type\":\"gold\",\"method\":\"daily\",\"coin_num\":50,"
                + "\"chapterId\":4}", lastEvent());
        Android2Unity.SetCostCoinEvent("gold", "unlock", 20, 9);
        assertEquals("event gt_cost_coins {\"coin_type\":\"gold\",\"method\":\"unlock\",\"coin_num\":20,"
                + "\"videoId\":9}", lastEvent());
    }

    @Test
    public void levelStartAndFinish() {
        Android2Unity.SetStartLevelEvent("c2");
        assertEquals("event gt_start_play {\"ectype_name\":\"c2\"}", lastEvent());
        Android2Unity.SetFinshLevelEvent("c2", "win", 95);
        assertEquals("event gt_end_play {\"ectype_name\":\"c2\",\"result\":\"win\",\"duration\":95}", lastEvent());
    }

    @Test
    public void eventWithoutParamsIsLoggedUnderItsOwnName() {
        Android2Unity.SetEventWithoutParams("tutorial");
        assertEquals("event tutorial {}", lastEvent());
        // Besides the event, the bridge writes its own trace line under the dataplayer tag.
        assertEquals("SetEventWithoutParams: tutorial", lastLine("dataplayer"));
    }

    @Test
    public void resumeAndPauseNameTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Android2Unity.onResume(activity);
        // The stub logs the context's class name, so a plain Activity shows up as
        // android.app.Activity.
        assertEquals("onResume android.app.Activity", lastLine("AppLog"));
        Android2Unity.onPause(activity);
        assertEquals("onPause android.app.Activity", lastLine("AppLog"));
    }
}
