/*
 * Fills the interceptor map that the router passes in with one interceptor class, stored under the
 * integer key 6.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.welvorix.buding.utils.route.LoginInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // This stores the class itself rather than an instance, so the caller of loadInto has to
    // create the interceptor.
    interceptors.put(6, LoginInterceptorImpl.class);
  }
}
