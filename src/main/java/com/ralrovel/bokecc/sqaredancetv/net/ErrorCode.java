/*
 * Client-side error categories, each with a fixed negative integer returned by Value();
 * NETWORK_ERROR gives -10.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

public enum ErrorCode {

    //网络请求失败
    NETWORK_ERROR(-10),

    //网络请求成功，但过程失败或未完成（根据实际情况而定义）
    PROCESS_FAIL(-11),

    //请求参数无效
    INVALID_REQUEST(-12);

    private int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int Value() {
        return code;
    }

}
