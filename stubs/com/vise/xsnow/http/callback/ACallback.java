package com.vise.xsnow.http.callback;

/**
 * Stand-in for XSnow's http callback (not served). T, the type argument of the subclass, is the
 * type that the reply's "data" is read as.
 */
public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
