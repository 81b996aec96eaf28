/*
 * Fetches the list of play sources for a video and hands it, parsed from JSON, to the caller's
 * ICallBack. getVideoUrlList passes the params to the inherited getResponseDatas with an
 * INetCallBackImpl adapter, and getPartUrl supplies this request's relative path to the parent.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import android.content.Context;

import com.ralrovel.bokecc.sqaredancetv.delegate.ICallBack;
import com.ralrovel.bokecc.sqaredancetv.delegate.INetCallBackImpl;
import com.ralrovel.bokecc.sqaredancetv.model.PlaySourceListModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class VideoUrlsHttp extends OkHttpsUtils {

    /**
     * 获取节目视频地址列表
     */
    public void getVideoUrlList(final Context context, Map<String, String> params, final ICallBack callBack) {
        getResponseDatas(context, params, new INetCallBackImpl(context) {
            @Override
            public void onResponse(String result) {
                Logger.d(result);
                // A body that is not valid JSON for PlaySourceListModel makes fromJson throw, so
                // callBack.onResponse is not reached.
                PlaySourceListModel listModel = new Gson().fromJson(result, PlaySourceListModel.class);
                callBack.onResponse(listModel);
            }

            @Override
            public void onError(Exception e) {
                // Both error paths run the parent handler first and then give the caller only a
                // message string; a null exception becomes an empty message.
                super.onError(e);
                if (e != null) {
                    callBack.onError(e.getLocalizedMessage());
                } else {
                    callBack.onError("");
                }
            }
    
            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                callBack.onError(errorMessage);
            }
        });
    }

    @Override
    protected String getPartUrl() {
        return "tv/v1/video/play";
    }
}
