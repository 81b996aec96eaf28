package com.ixdatia.datasdk.client;

/**
 * The SDK's name for the logging levels of okhttp's logging interceptor (which HttpClientUtil
 * uses); only the levels are read here.
 */
public final class HttpLoggingInterceptor {
    private HttpLoggingInterceptor() {
    }

    public enum Level {
        NONE,
        HEADERS,
        BODY
    }

    public interface Logger {
        void log(String message);
    }
}
