package com.ixvevio.pay.http;

/**
 * Stand-in for the sofa-style (Shafa) pay SDK's HTTP error, which no registry serves: a failure
 * kind (0 bad URL, 1-5 transport and status errors) with its message and cause.
 */
public class HttpException extends Exception {
    public final int type;

    public HttpException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public HttpException(int type, Throwable cause) {
        this(type, cause == null ? null : cause.getMessage(), cause);
    }
}
