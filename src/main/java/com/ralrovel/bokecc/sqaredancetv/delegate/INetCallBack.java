package com.ralrovel.bokecc.sqaredancetv.delegate;

/**
 * Network callback that receives a string response, or an error as an exception or a message.
 */
public interface INetCallBack {
    void onResponse(String response);
    void onError(Exception e);
    void onError(String error);
}
