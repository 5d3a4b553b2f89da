/*
 * Receives WeChat SDK callbacks in a short-lived activity: onCreate hands the launching intent to
 * the SDK, which calls back onResp, and onResp posts a successful authorization's code on the
 * EventBus and then closes the activity.
 */
package com.welvorix.buding.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvorix.buding.base.MyApplication;
import com.welvorix.buding.event.WxEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Forward the auth code of a successful WeChat authorization
        if(MyApplication.wxType==0) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxEntryEvent(baseResp.errCode, ((SendAuth.Resp) baseResp).code));
                // Setting wxType to -1 makes later responses skip the post until wxType is set
                // back to 0.
                MyApplication.wxType=-1;
            }
        }

        // Runs for failed responses and when wxType is not 0 too, so the activity closes on every
        // path through onResp.
        finish();
    }
}
