/*
 * Sets up utilcode, the ARouter router and the ViseHttp base address once per process, before any
 * screen runs.
 */
package com.welvorix.buding.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.welvorix.buding.R;
import com.vise.xsnow.http.ViseHttp;

public class MyApplication extends Application {
    /** The pending WeChat request: 0 is a login; -1 none. */
    public static int wxType = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // ARouter needs logging and debug mode switched on before init; both are enabled only
            // in debuggable builds.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        ViseHttp.setBaseUrl(getString(R.string.base_url));
    }
}
