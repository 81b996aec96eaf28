/*
 * Fetches JSON from a given URL asynchronously with the shared default OkHttp client and hands it,
 * parsed into an IpModel, to the caller's CallBack. getSpareUrl builds and enqueues the request,
 * and the anonymous Callback then runs on OkHttp's thread, reporting success through
 * GuardedCallHelpers and failure through UiBridge. The private helpers each forward a single
 * library call.
 */
package com.ixdatia.datasdk.service;

import com.google.gson.Gson;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.HttpClientUtil;
import com.ixdatia.datasdk.model.IpModel;

import java.io.IOException;
import java.io.Reader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SpareUrlService {
    public SpareUrlService() {
    }

    /**
     * Returns at once, and the outcome reaches cb later. A malformed url makes Request.Builder.url
     * throw here, before anything is enqueued.
     */
    public static void getSpareUrl(String url, final CallBack cb) {
        OkHttpClient client = createClient();
        Request.Builder builder = new Request.Builder();
        builder = setUrl(builder, url);
        Request request = buildRequest(builder);
        Call call = newCall(client, request);
        Callback callback = new Callback() {

            private CallBack getCallBack() {
                return cb;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is reported only when an exception object is supplied.
                if (e != null) {
                    UiBridge.notifyFailure(getCallBack());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (isSuccessful(response)) {
                    // A null body (NullPointerException from charStream) or malformed JSON is
                    // caught here, logged through handleException, then reported as a failure.
                    try {
                        Gson gson = new Gson();
                        IpModel ipModel = (IpModel) fromJson(gson, toCharStream(getResponseBody(response)), IpModel.class);
                        GuardedCallHelpers.notifySuccess(getCallBack(), ipModel);
                    } catch (Exception ex) {
                        GuardedCallHelper.handleException(ex);
                        UiBridge.notifyFailure(getCallBack());
                    } finally {
                        // Runs whether parsing succeeds or throws, so the response is released on
                        // every path.
                        response.close();
                    }

                } else {
                    // Non-2xx responses are closed before the failure is signalled, since their
                    // bodies are never read.
                    response.close();
                    UiBridge.notifyFailure(getCallBack());
                }
            }
        };
        enqueue(call, callback);
    }

    private static OkHttpClient createClient() {
        return HttpClientUtil.getDefaultHttpClient();
    }

    private static Request.Builder setUrl(Request.Builder builder, String url) {
        return builder.url(url);
    }

    private static Request buildRequest(Request.Builder builder) {
        return builder.build();
    }

    private static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }

    private static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    /**
     * True for status codes 200 through 299 only.
     */
    private static boolean isSuccessful(Response response) {
        return response.isSuccessful();
    }

    private static ResponseBody getResponseBody(Response response) {
        return response.body();
    }

    private static Reader toCharStream(ResponseBody body) {
        return body.charStream();
    }

    /**
     * Takes a raw Class, so the caller must cast the Object result.
     */
    private static Object fromJson(Gson gson, Reader reader, Class clazz) {
        return gson.fromJson(reader, clazz);
    }

    /**
     * Failure carries no detail, so callers cannot tell a network error from a bad status or bad
     * JSON.
     */
    public interface CallBack {
        void onSuccess(IpModel ipModel);

        void onFailure();
    }
}
