package com.letv.tvos.intermodal.pay.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.letv.coresdk.callback.TaskCallBack;
import com.letv.coresdk.http.impl.LetvBaseParameter;

/**
 * Stand-in for the LeTV pay server's coin list request, which cannot be had: the server is not
 * reachable, so the callback gets no result (null) on the main thread.
 */
public class CoinListRequest {
    private final TaskCallBack callback;

    public CoinListRequest(Context context, TaskCallBack callback) {
        this.callback = callback;
    }

    public void execute(LetvBaseParameter params) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.callback(-1, "", "LeTV pay server not available", null));
    }
}
