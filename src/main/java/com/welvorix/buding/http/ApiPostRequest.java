/*
 * POST request whose token parameter is read from the "user" store when the request is built, so a
 * token saved afterwards is not picked up by it.
 */
package com.welvorix.buding.http;

import com.blankj.utilcode.util.SPUtils;
import com.welvorix.buding.base.BaseActivity;
import com.vise.xsnow.http.request.PostRequest;

/** The app's POST request: sends the login token from the "user" store. */
public class ApiPostRequest extends PostRequest {
    public ApiPostRequest(String path) {
        super(path);
        addParam("token", SPUtils.getInstance("user").getString("token"));
    }

    /** Ties the request to the activity: a reply after it is destroyed is dropped. */
    public ApiPostRequest(BaseActivity activity, String path) {
        this(path);
        // BaseActivity.onDestroy cancels requests by this tag.
        tag(activity);
    }
}
