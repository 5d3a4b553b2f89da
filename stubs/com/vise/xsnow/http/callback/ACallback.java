package com.vise.xsnow.http.callback;

/** Stand-in for XSnow's callback (not served): "data" is read as T, the subclass's type argument. */
public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
