/*
 * Holds the decoded answer in public fields with getters. msg has a getter but no setter, so it is
 * set only by direct field access.
 */
package com.pelraren.pay.sdk.v2.network;

/**
 * The pay backend's answer: {"code":200,"msg":"","data":...}; code 200 means OK.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
