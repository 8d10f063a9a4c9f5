/*
 * Tests the WeChat pay callback activity with an intent built by the WeChat SDK's own channel. It
 * checks that the pay result code reaches the game as a Unity message and that the screen then
 * finishes. It also checks that the manifest declares both the activity and the push permission.
 */
package wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.galdavio.fallinlove.Manifest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The intent WeChat starts this activity with, made through the SDK's own channel. */
    public static Intent payResultFromWeChat(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "wxapi.WXPayEntryActivity";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // PayResp writes its errCode and its other fields into the bundle that send puts on the
        // intent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // back from the shadow application for callers to pass to buildActivity.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    @Test
    public void payResultReachesTheGameAndTheScreenCloses() {
        WXPayEntryActivity activity =
                Robolectric.buildActivity(WXPayEntryActivity.class, payResultFromWeChat(-2)).setup().get();
        // -2 is WeChat's user-cancel code; it reaches the game unchanged as the second line under
        // the Unity tag.
        assertEquals("GamePay.WXPayResult(-2)", ShadowLog.getLogsForTag("Unity").get(1).msg);
        assertTrue(activity.isFinishing());

        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        // An intent that WeChat did not send adds no Unity line, so the count stays at 2.
        assertEquals(2, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void manifestDeclaresThePermissionAndTheActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = Manifest.permission.JPUSH_MESSAGE;
        // getPermissionInfo throws NameNotFoundException when the permission is not declared,
        // which is why the test declares throws Exception.
        assertEquals(name, app.getPackageManager().getPermissionInfo(name, 0).name);
        assertNotNull(app.getPackageManager().resolveActivity(
                new Intent().setClassName(app, "wxapi.WXPayEntryActivity"), 0));
    }
}
