/*
 * ARouter interceptor that checks the stored token on each navigation and calls exactly one of
 * continue or interrupt.
 */
package com.welvorix.buding.utils.route;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.SPUtils;

/** Lets a navigation go on only with a login token in the "user" store. */
public class LoginInterceptorImpl implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // TextUtils.isEmpty covers both a missing and an empty token; every branch must call the
        // callback once, or the navigation never finishes.
        if (TextUtils.isEmpty(SPUtils.getInstance("user").getString("token"))) {
            callback.onInterrupt(new IllegalStateException("not logged in"));
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }
}
