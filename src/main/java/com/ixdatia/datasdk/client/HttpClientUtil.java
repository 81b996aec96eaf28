/*
 * Builds and caches two OkHttp clients: one with a silent logging interceptor plus header and
 * common query parameter interceptors, and a default one with body logging only. Both get read and
 * write timeouts of 10 in the unit from DelegateHelper.getTimeUnit(). The two synchronized getters
 * check their cache, build through the static helpers when it is null, and return the cached
 * value. Each helper reads a flag from another class and walks a small state loop: when the flag
 * test passes it makes its OkHttp call, otherwise it returns null.
 */
package com.ixdatia.datasdk.client;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientUtil {

    /**
     * Private, so callers use only the static methods; the body prints a decoded string when the
     * flag is non-negative and otherwise just leaves the loop.
     */
    private HttpClientUtil() {
        int flag = ObjectCastHelper.readFlag();

        loop:
        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    System.out.println(LogRequestUtils.decode("KT0SHmI9OSCWscQe7N"));
                    break loop;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                    {
                        break loop;
                    }
            }
        }

    }

    /**
     * The read and write timeouts share the value 10, counted in whatever unit
     * DelegateHelper.getTimeUnit() returns.
     */
    private static final int READ_TIME_OUT = 10;

    private static final int WRITE_TIME_OUT = 10;

    /**
     * Cached client with header and query interceptors, assigned only inside
     * getCommonQueryParamsHttpClient.
     */
    private static OkHttpClient mOKHttpClient;

    /**
     * Cached client with body logging, assigned only inside getDefaultHttpClient.
     */
    private static OkHttpClient mDefaultOKHttpClient;

    /**
     * Synchronized, so two threads cannot both see a null cache and each build a client.
     */
    public static synchronized OkHttpClient getCommonQueryParamsHttpClient() {
        // A new logging interceptor is made on every call, but it is attached only when the client
        // is built; on later calls it is dropped.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private final short[] shortData = {3194, 3174, 3174, 3170};

            {
                // Runs once per logger instance; when the flag is non-negative it parses and
                // prints the decoded text, and parseInt throws NumberFormatException if that text
                // is not an integer.
                int flag = ViewCallHelper.readOffset();

                loop:
                for (int state = 1616; ; ) {
                    state ^= 0x661;
                    state : switch (state) {
                        case 204:
                            int parsed = Integer.parseInt(LogRequestHelper.decode("XOGTjMBMs1XIZtr"));
                            System.out.println(parsed);
                            break loop;
                        case 49:
                            if (flag >= 0) {
                                state = 1709;
                                break state;
                            }
                        case 14:
                            state = 1678;
                            break state;
                        case 239:
                        {
                            break loop;
                        }
                    }
                }
            }

            // Returns the stored array when DownloadCallHelper.readState() is positive, else null.
            private short[] getShortData() {
                int flag = DownloadCallHelper.readState();

                for (int state = 1616; ; ) {
                    state ^= 0x661;
                    state : switch (state) {
                        case 204:
                            return shortData;
                        case 49:
                            if (flag > 0) {
                                state = 1709;
                                break state;
                            }
                        case 14:
                            state = 1678;
                            break state;
                        case 239:
                        {
                            return null;
                        }
                    }
                }
            }

            // The message argument is not used; each call passes the stored array, offset 0,
            // length 4 and 3090 to DownloadCallHelper.decode and drops the result.
            @Override
            public void log(String message) {
                DownloadCallHelper.decode(getShortData(), 0, 4, 3090);
            }
        });
        // The level is NONE only when getNoneLogLevel's flag is negative; otherwise null is passed
        // on as the level.
        setLogLevel(logging, getNoneLogLevel());
        if (getClient() == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added: logging first, then
            // headers, then common query parameters.
            builder = addInterceptor(builder, logging);
            // 设置头
            builder = addInterceptor(builder, new HttpHeaderInterceptor());
            // 设置通用的请求参数
            builder = addInterceptor(builder, new HttpCommonQueryInterceptor());

            // 设置网络超时参数
            builder = applyReadTimeout(builder, READ_TIME_OUT, DelegateHelper.getTimeUnit());
            builder = applyWriteTimeout(builder, WRITE_TIME_OUT, DelegateHelper.getTimeUnit());

            // The cache is written only here, so later calls return this first-built client.
            mOKHttpClient = buildClient(builder);
        }
        return getClient();
    }

    /**
     * Same lazy, synchronized pattern, but with BODY logging and no header or query interceptors.
     */
    public static synchronized OkHttpClient getDefaultHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        setLogLevel(logging, getBodyLogLevel());
        if (getDefaultClient() == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder = addInterceptor(builder, logging);
            // 设置网络超时参数
            builder = applyReadTimeout(builder, READ_TIME_OUT, DelegateHelper.getTimeUnit());
            builder = applyWriteTimeout(builder, WRITE_TIME_OUT, DelegateHelper.getTimeUnit());

            mDefaultOKHttpClient = buildClient(builder);
        }
        return getDefaultClient();
    }

    /**
     * Returns the cached default client when PlayerBridge.readIndex() is non-negative, else null,
     * which getDefaultHttpClient treats as an empty cache.
     */
    public static OkHttpClient getDefaultClient() {
        int flag = PlayerBridge.readIndex();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return mDefaultOKHttpClient;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * Returns Level.NONE only when DownloaderHelper.readLevel() is negative; for zero or a
     * positive value it returns null.
     */
    public static HttpLoggingInterceptor.Level getNoneLogLevel() {
        int flag = DownloaderHelper.readLevel();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return HttpLoggingInterceptor.Level.NONE;
                case 49:
                    if (flag < 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * The Object parameters are cast, so arguments of other types throw ClassCastException. The
     * result is the builder from addInterceptor when DelegateHelper.readCount() is positive, else
     * null.
     */
    public static OkHttpClient.Builder addInterceptor(Object builder, Object logging) {
        int flag = DelegateHelper.readCount();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return ((OkHttpClient.Builder) builder).addInterceptor((Interceptor) logging);
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * Returns Level.BODY when ViewCallHelper.readOffset() is zero or less, else null.
     */
    public static HttpLoggingInterceptor.Level getBodyLogLevel() {
        int flag = ViewCallHelper.readOffset();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return HttpLoggingInterceptor.Level.BODY;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * Builds and returns the client when DownloaderHelper.readLevel() is zero or less; otherwise
     * it returns null without building.
     */
    public static OkHttpClient buildClient(Object builder) {
        int flag = DownloaderHelper.readLevel();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return ((OkHttpClient.Builder) builder).build();
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * Sets the read timeout and returns the builder when DownloaderHelper.readLevel() is zero or
     * less, else null.
     */
    public static OkHttpClient.Builder applyReadTimeout(Object builder,
                                                        long timeOut,
                                                        Object timeUnit) {
        int flag = DownloaderHelper.readLevel();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return ((OkHttpClient.Builder) builder).readTimeout(timeOut, (TimeUnit) timeUnit);
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * Sets the level and returns the same interceptor when DownloadCallHelper.readState() is
     * positive; otherwise it returns null and leaves the level unchanged.
     */
    public static HttpLoggingInterceptor setLogLevel(Object logging,
                                                     Object level) {
        int flag = DownloadCallHelper.readState();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return ((HttpLoggingInterceptor) logging).setLevel((HttpLoggingInterceptor.Level) level);
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

    /**
     * No flag check here. A null builder gives null instead of a failing call; any other builder
     * gets the write timeout and is returned.
     */
    private static OkHttpClient.Builder applyWriteTimeout(Object builder, long timeOut, Object timeUnit) {
        if (builder == null) {
            return null;
        }
        return ((OkHttpClient.Builder) builder).writeTimeout(timeOut, (TimeUnit) timeUnit);
    }

    /**
     * Returns the cached query client when PlayerBridge.readIndex() is non-negative, else null,
     * and getCommonQueryParamsHttpClient takes that null as an empty cache.
     */
    public static OkHttpClient getClient() {
        int flag = PlayerBridge.readIndex();

        for (int state = 1616; ; ) {
            state ^= 0x661;
            state : switch (state) {
                case 204:
                    return mOKHttpClient;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break state;
                    }
                case 14:
                    state = 1678;
                    break state;
                case 239:
                {
                    return null;
                }
            }
        }
    }

}
