/*
 * Adds shared query parameters, a time value and a signature to the URL of each request passing
 * through this OkHttp interceptor. intercept reads the request URL and appends the shared
 * parameters from StringDecoder.getParams() to a copy of it. It then builds a time string and
 * collects the original URL's query parameters plus that time into an ordered map. getSignFromList
 * joins that map into key-value text, adds the shared parameters and a salt, and passes it to
 * GuardedCallHelper.computeSign. The signature is added as the last query parameter and the
 * rebuilt request continues down the chain. Parameter names and separators are decoded from slices
 * of one short table.
 */
package com.ixdatia.datasdk.client;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCommonQueryInterceptor implements Interceptor {
    /**
     * Shared table for every decode call in this class; each call reads a slice by start offset
     * and length, and the slices used (0+4, 4+4, 8+1, 9+1, 10+4, 14+4) together cover exactly its
     * 18 entries, so changing its length shifts them.
     */
    private static final short[] encodedStrings = {2754, 2763, 2777, 2754, 2065, 2060, 2056, 2048, 568, 1171, 1765,
            1784, 1788, 1780, 2955, 2946, 2960, 2955};
    public static final String URL_PARAM_SIGN = DownloadCallHelper.decodeChars(getShorts(), 0, 4, 2730);
    public static final String URL_PARAM_TIME = CastHelper.decodeChars(getShorts(), 4, 4, 2149);
    /**
     * Most recent time string produced by intercept on this instance, overwritten on each request
     * and read back through getTime.
     */
    private String time;

    public HttpCommonQueryInterceptor() {
        if (LogRequestHelper.guardValue() >= 0) {
            long parseLong = Long.parseLong(GuardedCallHelpers.decodeString("WQ18aePId1EIA8unIruFMk07ElE"));
            System.out.println(parseLong);
        }
    }

    // Salt appended to the parameter string before signing
    private static String encodeString() {
        return "YOUR_SIGN_SALT";
    }

    /**
     * Builds the signing input: map's entries in iteration order as key, key-value separator,
     * value, with the pair separator between pairs, then the shared parameters in the same format,
     * then the salt. Example with map {a=1, t=99} and shared {v=2}: a<kv>1<sep>t<kv>99<sep>v<kv>2
     * followed by the salt.
     */
    private String getSignFromList(Map<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = DownloaderHelper.iteratorOf(GuardedCallHelpers.entrySet(map));
        String pairSeparator;
        String keyValueSeparator;
        while (true) {
            /**判断是否有剩余数据消费**/
            boolean hasNext = LogRequestHelper.hasNext(iterator);
            // Both separators are decoded inside the loop before the break, so they are assigned
            // even when map is empty; the shared-parameter loop below relies on that.
            pairSeparator = CastHelper.decodeChars(getShorts(), 8, 1, 542);
            keyValueSeparator = StringDecoder.decodeChars(getShorts(), 9, 1, 1198);
            if (!hasNext) {
                break;
            }
            Map.Entry entity = (Map.Entry) GuardedCallHelper.next(iterator);
            int length = PlayerBridge.lengthOf(buffer);
            // An empty buffer means this is the first pair, so it gets no leading pair separator;
            // every later pair is prefixed with one.
            if (length == 0) {
                GuardedCallHelper.append(buffer, (String) PlayerBridge.entryKey(entity));
                GuardedCallHelper.append(buffer, keyValueSeparator);
                GuardedCallHelper.append(buffer, (String) DownloaderHelper.entryValue(entity));
            } else {
                GuardedCallHelper.append(buffer, pairSeparator);
                GuardedCallHelper.append(buffer, (String) PlayerBridge.entryKey(entity));
                GuardedCallHelper.append(buffer, keyValueSeparator);
                GuardedCallHelper.append(buffer, (String) DownloaderHelper.entryValue(entity));
            }
        }

        // Shared parameters are joined after map's entries; when getParams returns null or an
        // empty map this block adds nothing and only map's entries and the salt are signed.
        Map params = StringDecoder.getParams();
        if (params != null) {
            int size = DownloadCallHelper.sizeOf(StringDecoder.getParams());
            if (size > 0) {
                Iterator paramsIterator = DownloaderHelper.iteratorOf(GuardedCallHelpers.entrySet(StringDecoder.getParams()));
                while (LogRequestHelper.hasNext(paramsIterator)) {
                    Map.Entry entry = (Map.Entry) GuardedCallHelper.next(paramsIterator);
                    int length = PlayerBridge.lengthOf(buffer);
                    if (length == 0) {
                        GuardedCallHelper.append(buffer, (String) PlayerBridge.entryKey(entry));
                        GuardedCallHelper.append(buffer, keyValueSeparator);
                        GuardedCallHelper.append(buffer, (String) DownloaderHelper.entryValue(entry));
                    } else {
                        GuardedCallHelper.append(buffer, pairSeparator);
                        GuardedCallHelper.append(buffer, (String) PlayerBridge.entryKey(entry));
                        GuardedCallHelper.append(buffer, keyValueSeparator);
                        GuardedCallHelper.append(buffer, (String) DownloaderHelper.entryValue(entry));
                    }
                }
            }
        }
        /**返回请求sign**/
        GuardedCallHelper.append(buffer, encodedString());
        // The salt was appended just above, so with an empty map and no shared parameters the
        // signed text is the salt alone.
        String urlStr = GuardedCallHelper.asString(buffer);
        // The key from ObjectCastHelper.getKey() and the joined text go to computeSign, whose
        // result becomes the value of the sign parameter.
        return GuardedCallHelper.computeSign(ObjectCastHelper.getKey(), urlStr);
    }

    /**
     * Parameters are added after the URL's existing query in this order: shared parameters, time,
     * sign. The signature covers the original query, the time and, through getSignFromList, the
     * shared parameters, but never the sign itself.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chainRequest(chain);
        // 获取原来的请求url
        HttpUrl url = requestUrl(request);
        // The builder is a copy; url stays unchanged and is read again below for signing, so
        // parameters added to the builder do not enter paramMap directly.
        HttpUrl.Builder paramsBuilder = newUrlBuilder(url);
        Map params = StringDecoder.getParams();

        if (params != null) {
            int mapSize = DownloadCallHelper.sizeOf(StringDecoder.getParams());
            if (mapSize > 0) {
                Iterator iterator = DownloaderHelper.iteratorOf(GuardedCallHelpers.entrySet(StringDecoder.getParams()));
                while (LogRequestHelper.hasNext(iterator)) {
                    Map.Entry next = (Map.Entry) GuardedCallHelper.next(iterator);
                    String key = (String) PlayerBridge.entryKey(next);
                    String value = (String) DownloaderHelper.entryValue(next);
                    addQueryParam(paramsBuilder, key, value);
                }
            }
        }

        StringBuilder builder = new StringBuilder();
        // The time value is the getKeyPrefix result followed by the getSuffix result; it is
        // computed once so the URL and the signature carry the same string.
        ViewCallHelper.append(builder, DownloadCallHelper.getKeyPrefix());
        LogRequestUtils.append(builder, GuardedCallHelpers.getSuffix());
        String millis = LogRequestUtils.toString(builder);
        // The value is also kept in the field; paramMap takes the local copy so that the URL
        // and the signature get the same time.
        this.time = millis;

        // Name under which the time is added; the same local is then used as the paramMap key so
        // the URL and the signed text use one name.
        String urlTime = LogRequestHelper.decodeChars(getShorts(), 10, 4, 1681);
        addQueryParam(paramsBuilder, urlTime, millis);


        // LinkedHashMap keeps the order in which names are read, which is the order
        // getSignFromList joins them.
        LinkedHashMap paramMap = new LinkedHashMap<>();

        /**获取所有请求参数**/
        Set names = queryParameterNames(url);
        // queryParameter returns the first value for a name, so a repeated name such as ?a=1&a=2
        // contributes only a=1, once.
        Iterator iterator = DownloaderHelper.iteratorOf(names);
        while (LogRequestHelper.hasNext(iterator)) {
            String key = (String) GuardedCallHelper.next(iterator);
            String value = queryParameter(url, key);
            PlayerBridge.put(paramMap, key, value);
        }
        /**添加时间戳参数*/
        PlayerBridge.put(paramMap, urlTime, millis);
        //获取签名
        String sign = getSign(this, paramMap);
        // The sign parameter name comes from the last slice of the table, offset 14, length 4.
        String urlSign = DownloaderHelper.decodeChars(getShorts(), 14, 4, 3043);
        addQueryParam(paramsBuilder, urlSign, sign);

        HttpUrl newUrl = buildUrl(paramsBuilder);
        // 重新构建request
        Request.Builder requestBuilder = newRequestBuilder(request);
        // Only the URL is replaced; method, headers and body carry over through the original
        // request's builder.
        Request resultRequest = buildRequest(setUrl(requestBuilder, newUrl));
        // 透传
        return proceed(chain, resultRequest);
    }

    // Each accessor below only runs its call when the guard value allows it, otherwise returns null
    public static Set queryParameterNames(Object url) {
        if (LogRequestUtils.guardValue() >= 0) {
            return ((HttpUrl) url).queryParameterNames();
        }
        return null;
    }

    public static HttpUrl buildUrl(Object paramsBuilder) {
        if (StringDecoder.guardValue() > 0) {
            return ((HttpUrl.Builder) paramsBuilder).build();
        }
        return null;
    }

    public static Request chainRequest(Object chain) {
        if (CastHelper.guardValue() <= 0) {
            return ((Chain) chain).request();
        }
        return null;
    }

    public static HttpUrl.Builder addQueryParam(Object paramsBuilder, Object key, Object value) {
        if (StringDecoder.guardValue() >= 0) {
            return ((HttpUrl.Builder) paramsBuilder).addQueryParameter((String) key, (String) value);
        }
        return null;
    }

    public static HttpUrl.Builder newUrlBuilder(Object url) {
        if (GuardedCallHelper.guardValue() >= 0) {
            return ((HttpUrl) url).newBuilder();
        }
        return null;
    }

    public static Request.Builder newRequestBuilder(Object request) {
        if (StringDecoder.guardValue() >= 0) {
            return ((Request) request).newBuilder();
        }
        return null;
    }

    public static HttpUrl requestUrl(Object request) {
        if (StringDecoder.guardValue() >= 0) {
            return ((Request) request).url();
        }
        return null;
    }

    /**
     * Reads the time stored by the latest intercept call on that instance, which is still null
     * before any request has been intercepted.
     */
    public static String getTime(Object httpCommonQueryInterceptor) {
        if (UiBridge.guardValue() <= 0) {
            return ((HttpCommonQueryInterceptor) httpCommonQueryInterceptor).time;
        }
        return null;
    }

    /**
     * Exposes the private salt, which getSignFromList appends as the final text before signing.
     */
    public static String encodedString() {
        if (StringDecoder.guardValue() > 0) {
            return encodeString();
        }
        return null;
    }

    public static Request.Builder setUrl(Object requestBuilder, Object newUrl) {
        if (DownloaderHelper.guardValue() <= 0) {
            return ((Request.Builder) requestBuilder).url((HttpUrl) newUrl);
        }
        return null;
    }

    /**
     * The field itself is returned, not a copy, so a caller that writes into it changes every
     * later decode.
     */
    public static short[] getShorts() {
        if (LogRequestUtils.guardValue() >= 0) {
            return encodedStrings;
        }
        return null;
    }

    public static Request buildRequest(Object requestBuilder) {
        if (StringDecoder.guardValue() > 0) {
            return ((Request.Builder) requestBuilder).build();
        }
        return null;
    }

    public static String queryParameter(Object url, Object key) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((HttpUrl) url).queryParameter((String) key);
        }
        return null;
    }

    /**
     * Any Throwable from the chain, including IOException, is rethrown as the same object through
     * sneakyThrow, so callers of intercept see the original exception type.
     */
    public static Response proceed(Object chain, Object resultRequest) {
        try {
            if (PlayerBridge.guardValue() > 0) {
                return ((Chain) chain).proceed((Request) resultRequest);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static bridge that lets intercept reach the private getSignFromList through the same guard
     * check as the other accessors.
     */
    public static String getSign(Object httpCommonQueryInterceptor, Object paramMap) {
        if (UiBridge.guardValue() <= 0) {
            return ((HttpCommonQueryInterceptor) httpCommonQueryInterceptor).getSignFromList((Map) paramMap);
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception; at
        // runtime the original object is thrown and the declared RuntimeException return is never
        // produced.
        throw (T) thrown;
    }
}
