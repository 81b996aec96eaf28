package com.xiaomi.mitv.exception;

/**
 * Stand-in for the Xiaomi TV pay SDK's error, which no registry serves.
 */
public class MitvCommonException extends Exception {
    public MitvCommonException(String message) {
        super(message);
    }
}
