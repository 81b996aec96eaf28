package com.ixdatia.datasdk.app;

import com.ixdatia.datasdk.client.HttpClientUtil;
import com.ixdatia.datasdk.service.BasicService;
import com.ixdatia.datasdk.service.TDLogService;
import com.ixdatia.datasdk.service.WXBasicService;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the retrofit services: BasicService on Constants.getBaseUrl() and TDLogService on
 * Constants.getLogUrl(), through the client that adds headers, the common params and the sign;
 * WXBasicService on the WeChat base URL through the default client. The common params are the map
 * last handed to getInstance. After resetBaseUrl both the backend and its log calls go to the new
 * address.
 */
public class ApiClient {
    /** The setting that points the app at another backend; its value goes to resetBaseUrl. */
    public static final String BASE_URL_KEY = "sqaredancetv.base.url";

    private static ApiClient mInstance;

    private static Map<String, String> mCommonParams;

    private static String mLogBaseUrl;

    private final BasicService mBasicService;

    private WXBasicService mWXBasicService;

    private TDLogService mTDLogService;

    private ApiClient() {
        mBasicService = build(Constants.getBaseUrl(), true).create(BasicService.class);
    }

    /**
     * A null map keeps the common params handed in before.
     */
    public static synchronized ApiClient getInstance(Map<String, String> commonParams) {
        if (commonParams != null) {
            mCommonParams = commonParams;
        }
        if (mInstance == null) {
            mInstance = new ApiClient();
        }
        return mInstance;
    }

    public static Map<String, String> getCommonParams() {
        return mCommonParams;
    }

    /**
     * Points the backend and its log calls at url, which must end with '/'.
     */
    public static synchronized void resetBaseUrl(String url) {
        Constants.resetBaseUrl(url);
        mLogBaseUrl = url;
        mInstance = null;
    }

    public BasicService getBasicService() {
        return mBasicService;
    }

    public synchronized WXBasicService getWXBasicService() {
        if (mWXBasicService == null) {
            mWXBasicService = build(Constants.getWXBaseUrl(), false).create(WXBasicService.class);
        }
        return mWXBasicService;
    }

    public synchronized TDLogService getTDLogService() {
        if (mTDLogService == null) {
            mTDLogService = build(mLogBaseUrl != null ? mLogBaseUrl : Constants.getLogUrl(), true).create(TDLogService.class);
        }
        return mTDLogService;
    }

    private static Retrofit build(String baseUrl, boolean commonQuery) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(commonQuery ? HttpClientUtil.getCommonQueryParamsHttpClient() : HttpClientUtil.getDefaultHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
