package com.ralrovel.bokecc.sqaredancetv.delegate;

/**
 * Generic callback that delivers either a typed response or an error message.
 */
public interface ICallBack<T> {
    void onResponse(T response);
    void onError(String errorMsg);
}
