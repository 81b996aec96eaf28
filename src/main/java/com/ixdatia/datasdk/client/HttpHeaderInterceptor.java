package com.ixdatia.datasdk.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the headers every backend request carries: the answer is asked for as JSON in UTF-8.
 */
public class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Charset", "utf-8")
                .build();
        return chain.proceed(request);
    }
}
