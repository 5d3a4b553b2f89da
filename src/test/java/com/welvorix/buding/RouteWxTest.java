/*
 * Robolectric tests of two login paths. The interceptor test calls the app's ARouter login
 * interceptor directly, once with Helper.startServer given an empty token and once with "token-a",
 * and reads the result from outcome. The WeChat test registers itself on the default EventBus, so
 * onWxEntry stores what WXEntryActivity posts in posted, and drives that activity through respond.
 * It also shares the static MyApplication.wxType with the app, setting it before the responses and
 * reading it after.
 */
package com.welvorix.buding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welvorix.buding.base.MyApplication;
import com.welvorix.buding.event.WxEntryEvent;
import com.welvorix.buding.utils.route.*;
import com.welvorix.buding.wxapi.WXEntryActivity;

import java.util.*;

import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RouteWxTest {
    private WxEntryEvent posted;
    /**
     * Read right after each process call, so the asserts pass only if the callback ran before
     * process returned.
     */
    private String outcome;

    @Subscribe
    public void onWxEntry(WxEntryEvent event) {
        posted = event;
    }

    @Test
    public void interceptorLetsOnlyALoggedInUserGoOn() throws Exception {
        Map<Integer, Class<? extends IInterceptor>> table = new HashMap<>();
        new ARouter$$Interceptors$$app().loadInto(table);
        // ARouter keys this map by interceptor priority, so the login interceptor must sit at
        // priority 6.
        assertEquals(LoginInterceptorImpl.class, table.get(6));
        InterceptorCallback callback = new InterceptorCallback() {
            public void onContinue(Postcard postcard) {
                outcome = "continue";
            }

            public void onInterrupt(Throwable exception) {
                outcome = "interrupt";
            }
        };
        IInterceptor interceptor = table.get(6).newInstance();
        Helper.startServer(""); // no token
        interceptor.process(new Postcard(), callback);
        assertEquals("interrupt", outcome);
        new LoginNavigationCallbackImpl().onInterrupt(null);
        Helper.await(() -> Helper.toast().equals("请先登录"));
        Helper.startServer("token-a");
        interceptor.process(new Postcard(), callback);
        assertEquals("continue", outcome);
    }

    /** What the WeChat app sends back to WXEntryActivity. */
    private WXEntryActivity respond(int errCode) {
        // send starts an activity that carries this reply in its Bundle. Robolectric records that
        // start instead of launching it, so the intent is read back from shadowOf(app).
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.welvorix.buding";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token); // as WeChat adds it
        // Only create() runs, so isFinishing shows whether onCreate itself called finish().
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void wechatLoginPostsItsCode() {
        // Register before the first respond, since an event posted while nothing is subscribed is
        // lost.
        EventBus.getDefault().register(this);
        MyApplication.wxType = 0; // a login is pending
        assertTrue(respond(ErrCode.ERR_USER_CANCEL).isFinishing());
        assertNull(posted);
        assertTrue(respond(ErrCode.ERR_OK).isFinishing());
        assertEquals("wx-code", posted.code);
        assertEquals(-1, MyApplication.wxType);
        EventBus.getDefault().unregister(this);
    }
}
