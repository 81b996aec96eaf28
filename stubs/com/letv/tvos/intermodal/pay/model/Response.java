package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay server's reply, which no registry serves: a code, a message and the
 * data.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
