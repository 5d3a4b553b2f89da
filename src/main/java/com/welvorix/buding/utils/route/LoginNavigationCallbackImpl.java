/*
 * Navigation callback whose arrival hook is empty because NavCallback requires it; only an
 * interrupt produces the toast.
 */
package com.welvorix.buding.utils.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ToastUtils;

/** Tells the user to log in when the login interceptor stops a navigation. */
public class LoginNavigationCallbackImpl extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        ToastUtils.showShort("请先登录");
    }
}
