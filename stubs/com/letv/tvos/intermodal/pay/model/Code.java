package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay SDK's error texts, which no registry serves: it knows none of the
 * server's codes, so the server's own message stands.
 */
public class Code {
    public static String getMessage(int code, String message) {
        return message;
    }
}
