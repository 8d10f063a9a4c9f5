/*
 * Receives the pay result intent through the OpenSDK, passes the result code to Unity as a string
 * and closes itself.
 */
package wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this as the handler, so onResp below receives the result.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("Unity", "onPayFinish, errCode = " + resp.errCode);
        // The int code becomes a string by concatenation, e.g. 0 is sent as "0" to the GamePay
        // object's WXPayResult method.
        UnityPlayer.UnitySendMessage("GamePay","WXPayResult",""+resp.errCode);
        this.finish();
    }


}
