/*
 * Static forwarding helpers that take loosely typed Object arguments, cast them to a concrete type
 * and make one call on it: download tasks and rows, SQLite updates and counts, collections and
 * strings, JSON and date formatting, player and table views, and Android resource ids. Almost
 * every helper first reads a gate integer, from another class or from this class's getKeyedValue,
 * and tests its sign. Only when that test passes does the cast and call happen. Otherwise the
 * helper returns null, 0, 0L or false, or does nothing. The sign tests differ from helper to
 * helper (< 0, <= 0, > 0, >= 0), so two helpers reading the same gate can disagree. The methods at
 * the end are aliases that forward to the helpers above, so they inherit the same gates and
 * defaults.
 */
package com.ixdatia.liblog.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixdatia.android.downloader.persistence.DownloadDao;
import com.ixdatia.android.downloader.HttpErrorException;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.android.downloader.http.OkHttpHelper;
import com.ixdatia.android.downloader.internal.DownloadUnit;
import com.ixdatia.android.downloader.internal.IDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadDBHelper;
import com.ixdatia.android.downloader.persistence.DownloadDao;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.android.downloader.utils.IOUtil;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.Constants;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.AndroidMediaController;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.IjkExoMediaPlayer;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.TableLayoutBinder;
import com.ixdatia.ijk.widget.TextureRenderView;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.model.LogNewParam;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRequestUtils {
    public static int code = 798;

    // XOR-decodes a slice of the array into a string
    public static String decodeShorts(short[] array, int src, int length, int xor) {
        // Works char by char: each short at array[src + i] is XORed with xor, and the low 16 bits
        // become a char. For example, array {5, 6, 7} with src 1, length 2 and xor 0x40 gives
        // 6^0x40 = 'F' and 7^0x40 = 'G', so "FG". A negative length throws
        // NegativeArraySizeException here, and src + length past the end of the array throws
        // ArrayIndexOutOfBoundsException in the loop.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[src + i] ^ xor);
        }
        return new String(chars);
    }

    public static java.io.File getTargetFile(Object unit) {
        // Casts to DownloadUnit only when the bridge code is zero or positive. A negative code
        // returns null without touching unit, so an argument of the wrong type then goes
        // unnoticed.
        if (PlayerBridge.getBridgeCode() >= 0) {
            return ((DownloadUnit) unit).getTargetFile$tddownloader_release();
        }

        return null;
    }

    public static long getContentLength(Object helper, Object url) throws HttpErrorException, IOException {
        // Passes through to the HTTP helper only for a view code of zero or below. Otherwise 0
        // comes back, which callers cannot tell apart from a reported length of zero. Exceptions
        // from the helper propagate unchanged.
        if (ViewCallHelper.getViewCode() <= 0) {
            return ((OkHttpHelper) helper).getContentLength((String) url);
        }

        return 0;
    }

    public static String getUrl(Object task) {
        // Uses a strict < 0 test on the same view code that getContentLength checks with <= 0.
        // With a view code of exactly 0, the length is fetched but the url comes back null.
        if (ViewCallHelper.getViewCode() < 0) {
            return ((TDDownloadTask) task).getUrl();
        }

        return null;
    }

    public static long getDoneSize(Object task) {
        // Gated on this class's own key: the done size comes back only when getKeyedValue() is
        // zero or positive, and otherwise 0L.
        if (getKeyedValue() >= 0) {
            return ((TDDownloadTask) task).getDoneSize();
        }

        return 0L;
    }

    public static boolean isSynchronizationTime(Object bean) {
        if (ObjectCastHelper.getObjectCode() < 0) {
            return ((PageViewTrack.PageLinkTrackBean) bean).isSynchronizationTime();
        }

        return false;
    }

    public static ThreadPoolExecutor getExecutor(Object downloader) {
        // Returns the executor only for a strictly positive bridge code. getTargetFile also
        // accepts zero, so a zero code gives a file but a null executor.
        if (PlayerBridge.getBridgeCode() > 0) {
            return TDDownloader.getExecutor((TDDownloader) downloader);
        }

        return null;
    }

    public static void applyState(Object downloader, int state) {
        // A setter with no result. When the state code is zero or negative, the call is dropped
        // silently and the downloader keeps its previous state.
        if (DownloadCallHelper.getStateCode() > 0) {
            ((IDownloader) downloader).setState(state);
        }
    }

    public static SQLiteDatabase getReadableDb(Object helper) {
        // getReadableDatabase can open or create the database file and may throw SQLiteException.
        // Here it runs only for a downloader code of zero or below.
        if (DownloaderHelper.getDownloaderCode() <= 0) {
            return ((DownloadDBHelper) helper).getReadableDatabase();
        }

        return null;
    }

    public static int rowIdSpeed() {
        // Resource id helpers like this one return 0 when their gate fails. 0 is Android's null
        // resource id, so passing it on to getString or inflate throws
        // Resources.NotFoundException.
        if (StringDecoder.getDecoderCode() >= 0) {
            return R.string.tcp_speed;
        }

        return 0;
    }

    public static int rowIdFrames() {
        if (DownloaderHelper.getDownloaderCode() <= 0) {
            return R.string.bit_rate;
        }

        return 0;
    }

    public static int getChannelsRes() {
        if (PlayerBridge.getBridgeCode() > 0) {
            return R.string.mi_channels;
        }

        return 0;
    }

    public static int getSampleRateRes() {
        if (StringDecoder.getDecoderCode() >= 0) {
            return R.string.mi_sample_rate;
        }

        return 0;
    }

    public static int getPixelFormatRes() {
        if (GuardedCallHelpers.getHelperCode() <= 0) {
            return R.string.mi_pixel_format;
        }

        return 0;
    }

    public static int getSectionLayoutRes() {
        if (UiBridge.getUiCode() <= 0) {
            return R.layout.table_media_info_section;
        }

        return 0;
    }

    public static int getFit43Res() {
        if (DownloadCallHelper.getStateCode() > 0) {
            return R.string.VideoView_ar_4_3_fit_parent;
        }

        return 0;
    }

    public static int getVideoTrackRes() {
        // Needs a strictly positive delegate code, the same test as releaseTexture. addItem and
        // showController also accept 0.
        if (DelegateHelper.getDelegateCode() > 0) {
            return R.string.TrackType_video;
        }

        return 0;
    }

    public static String getRecinfo(Object _this) {
        if (UiBridge.getUiCode() < 0) {
            return ((TDExposureInterface) _this).getRecinfo();
        }

        return null;
    }

    public static String getCibnBaseUrl() {
        if (GuardedCallHelpers.getHelperCode() < 0) {
            return Constants.getCIBNBaseUrl();
        }

        return null;
    }

    public static long getCreateTime(Object entity) {
        // Accepts a state code of 0, unlike applyState and getLogTag, which need it strictly
        // positive.
        if (DownloadCallHelper.getStateCode() >= 0) {
            return ((DownloadEntity) entity).getCreateTime();
        }

        return 0L;
    }

    public static TimeUnit timeUnit() {
        // Returns MILLISECONDS or null. The java.util.concurrent methods that take a TimeUnit
        // reject null, so this shares the gate of getDoneSize.
        if (getKeyedValue() >= 0) {
            return TimeUnit.MILLISECONDS;
        }

        return null;
    }

    public static void releaseTexture(Object _this) {
        // Releases the SurfaceTexture only for a positive delegate code. Otherwise the texture
        // stays allocated and the caller still owns it.
        if (DelegateHelper.getDelegateCode() > 0) {
            ((SurfaceTexture) _this).release();
        }

    }

    public static void applyAspectRatio(Object _this, int aspectRatio) {
        if (ViewCallHelper.getViewCode() < 0) {
            ((TextureRenderView) _this).setAspectRatio(aspectRatio);
        }

    }

    public static void applyValueText(Object _this, Object view, Object value) {
        if (GuardedCallHelper.getGuardCode() > 0) {
            ((TableLayoutBinder) _this).setValueText((View) view, (String) value);
        }

    }

    public static void applyDataSource(Object player, Object context, Object uri) throws IOException {
        // Can throw IOException from the player's setDataSource. When the object code is positive,
        // nothing is set and no exception can occur.
        if (ObjectCastHelper.getObjectCode() <= 0) {
            ((IjkExoMediaPlayer) player).setDataSource((Context) context, (Uri) uri);
        }

    }

    public static void applyRenderView(Object _this, Object view) {
        if (PlayerBridge.getBridgeCode() > 0) {
            ((IjkVideoView) _this).setRenderView((IRenderView) view);
        }

    }

    public static void setActionListener(Object _this, Object listener) {
        if (GuardedCallHelper.getGuardCode() > 0) {
            ((ActionInterceptor) _this).setOnActionListener((OnActionListener) listener);
        }

    }

    public static void applyReferrerModule(Object _this, Object referrerModule) {
        if (UtilsGate.getGateCode() < 0) {
            ((PageViewTrack.PageLinkTrackBean) _this).setReferrerModule((String) referrerModule);
        }

    }

    public static Surface getSurface(Object holder) {
        if (GuardedCallHelper.getGuardCode() >= 0) {
            return ((SurfaceHolder) holder).getSurface();
        }

        return null;
    }

    public static boolean isEmpty(Object _this) {
        // A failed gate returns false, the same answer as for a non-empty list, so the default
        // does not mean the list has items.
        if (CastHelper.getCastCode() < 0) {
            return ((List) _this).isEmpty();
        }

        return false;
    }

    public static int getSelectedSubtitleRes() {
        if (ObjectCastHelper.getObjectCode() < 0) {
            return R.string.mi__selected_subtitle_track;
        }

        return 0;
    }

    public static void setNameValueText2(Object _this, Object view, Object name, Object value) {
        if (DownloadCallHelper.getStateCode() > 0) {
            ((TableLayoutBinder) _this).setNameValueText((View) view, (String) name, (String) value);
        }

    }

    public static void sparsePut(Object array, int key, Object value) {
        // SparseArray.put replaces any value already stored under key, so for a duplicate key only
        // the last value is kept.
        if (PlayerBridge.getBridgeCode() > 0) {
            ((SparseArray) array).put(key, value);
        }

    }

    public static int sparseSize(Object array) {
        if (GuardedCallHelper.getGuardCode() > 0) {
            return ((SparseArray) array).size();
        }

        return 0;
    }

    public static boolean addItem(Object list, Object element) {
        // List.add normally returns true. False here also comes from a negative delegate code, in
        // which case nothing was added.
        if (DelegateHelper.getDelegateCode() >= 0) {
            return ((List) list).add(element);
        }

        return false;
    }

    public static boolean stringEquals(Object _this, Object anObject) {
        if (DownloaderHelper.getDownloaderCode() < 0) {
            // equals gives false for a null or non-String anObject. Once the gate passes, _this
            // must be a non-null String, or the call throws.
            return ((String) _this).equals(anObject);
        }

        return false;
    }

    public static boolean equalsIgnoreCase(Object _this, Object anotherString) {
        if (StringDecoder.getDecoderCode() >= 0) {
            return ((String) _this).equalsIgnoreCase((String) anotherString);
        }

        return false;
    }

    public static void putInteger(Object _this, Object key, Object value) {
        // ContentValues.put with a null Integer stores null for key. A value of another type, such
        // as a Long, throws ClassCastException at the cast.
        if (getKeyedValue() >= 0) {
            ((ContentValues) _this).put((String) key, (Integer) value);
        }

    }

    public static void putBytes(Object _this, Object key, Object value) {
        if (CastHelper.getCastCode() < 0) {
            ((ContentValues) _this).put((String) key, (byte[]) value);
        }

    }

    public static int updateRows(Object db, Object table, Object values, Object whereClause, Object whereArgs) {
        // SQLiteDatabase.update returns the number of rows changed. A null whereClause updates
        // every row in table, and whereArgs fill the ? placeholders in order. A negative bridge
        // code returns 0, the same result as an update that matches nothing.
        if (PlayerBridge.getBridgeCode() >= 0) {
            return ((SQLiteDatabase) db).update((String) table, (ContentValues) values, (String) whereClause, (String[]) whereArgs);
        }

        return 0;
    }

    public static long countRows(Object db, Object table, Object selection, Object selectionArgs) {
        if (ObjectCastHelper.getObjectCode() < 0) {
            // queryNumEntries runs a count query on table, and a null selection counts all rows.
            return DatabaseUtils.queryNumEntries((SQLiteDatabase) db, (String) table, (String) selection, (String[]) selectionArgs);
        }

        return 0L;
    }

    // Decodes a hex string and XORs each byte with a key of random digits
    public static String decodeText(String s) {
        String key = "";
        String value = "";

        int i;
        for (i = 0; i < 15; ++i) {
            value = value + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10) ^ i);
        }

        // never exits: the hex alphabet is never empty
        while (value.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);

        for (i = 0; i < s.length(); i += 2) {
            baos.write(value.indexOf(s.charAt(i)) << 4 | value.indexOf(s.charAt(i + 1)));
        }

        byte[] array = baos.toByteArray();
        int len = array.length;
        int length = key.length();

        for (int i1 = 0; i1 < len; ++i1) {
            array[i1] = (byte) (array[i1] ^ key.charAt(i1 % length));
        }

        return new String(array);
    }

    public static LayoutInflater inflaterOf(Object context) {
        // Uses a strict > 0 test, while getSampleRateRes and getFileSeparator accept 0 on the same
        // decoder code.
        if (StringDecoder.getDecoderCode() > 0) {
            return LayoutInflater.from((Context) context);
        }

        return null;
    }

    public static View appendSection(Object _this, Object name) {
        if (GuardedCallHelpers.getHelperCode() < 0) {
            return ((TableLayoutBinder) _this).appendSection((String) name);
        }

        return null;
    }

    public static String getFileSeparator() {
        if (StringDecoder.getDecoderCode() >= 0) {
            return File.separator;
        }

        return null;
    }

    public static String getRefreshno(Object param) {
        if (ObjectCastHelper.getObjectCode() < 0) {
            // Reads the refreshNo field directly, so the result is null either when the gate fails
            // or when the field holds null.
            return ((LogNewParam) param).refreshNo;
        }

        return null;
    }

    public static String formatDate(Object _this, Object date) {
        if (getKeyedValue() >= 0) {
            // The formatter is used as passed in. SimpleDateFormat holds mutable state, so one
            // instance should not be shared across threads without locking.
            return ((SimpleDateFormat) _this).format((Date) date);
        }

        return null;
    }

    public static Class booleanType() {
        if (DownloaderHelper.getDownloaderCode() <= 0) {
            // Boolean.TYPE is the primitive boolean class, not Boolean.class. booleanType accepts
            // a downloader code of 0, while intType and longType need it strictly negative.
            return Boolean.TYPE;
        }

        return null;
    }

    public static Class intType() {
        if (DownloaderHelper.getDownloaderCode() < 0) {
            return Integer.TYPE;
        }

        return null;
    }

    public static Class longType() {
        if (DownloaderHelper.getDownloaderCode() < 0) {
            return Long.TYPE;
        }

        return null;
    }

    public static Class doubleType() {
        // This uses a strict test, unlike the ">= 0" checks. With guardKey == 0x23c the key is 0,
        // so this returns null while getDoneSize and timeUnit still make their calls.
        if (getKeyedValue() > 0) {
            return Double.TYPE;
        }

        return null;
    }

    public static String getLogTag(Object _this) {
        if (DownloadCallHelper.getStateCode() > 0) {
            // getSimpleName gives the bare class name, and an empty string for an anonymous class.
            return ((Class) _this).getSimpleName();
        }

        return null;
    }

    public static int ordinalOf(Object _this) {
        if (ViewCallHelper.getViewCode() < 0) {
            // A failed gate returns 0, which is also the ordinal of the first ExposureUIType
            // constant, so the result alone cannot tell the two apart.
            return ((ExposureUIType) _this).ordinal();
        }

        return 0;
    }

    public static Object mapGet(Object map, Object key) {
        if (UtilsGate.getGateCode() < 0) {
            // null can mean a failed gate, a missing key or a key mapped to null. containsKey can
            // separate the last two, but it uses a different gate, getKeyedValue() > 0.
            return ((Map) map).get(key);
        }

        return null;
    }

    public static boolean containsKey(Object map, Object key) {
        if (getKeyedValue() > 0) {
            return ((Map) map).containsKey(key);
        }

        return false;
    }

    public static int getAspectWrapContentRes() {
        return DownloaderHelper.getDownloaderCode() < 0 ? R.string.VideoView_ar_aspect_wrap_content : 0;
    }

    public static IOUtil getIoUtil() {
        return DownloaderHelper.getDownloaderCode() <= 0 ? IOUtil.INSTANCE : null;
    }

    public static void closeQuietly(Object _this, Object closeable) {
        if (GuardedCallHelpers.getHelperCode() < 0) {
            ((IOUtil) _this).closeQuietly((Closeable) closeable);
        }

    }

    public static ViewGroup getTableView(Object binder) {
        // Reads the mTableView field directly instead of calling a getter.
        return ViewCallHelper.getViewCode() <= 0 ? ((TableLayoutBinder) binder).mTableView : null;
    }

    public static int getHeaderViewsCount(Object listView) {
        return PlayerBridge.getBridgeCode() >= 0 ? ((ListView) listView).getHeaderViewsCount() : 0;
    }

    public static void showController(Object controller) {
        // show() is skipped for a negative delegate code, and the controller keeps whatever
        // visibility it had.
        if (DelegateHelper.getDelegateCode() >= 0) {
            ((AndroidMediaController) controller).show();
        }

    }

    public static int getSdkInt() {
        // A failed gate returns 0, lower than any real API level, so a check such as getSdkInt()
        // >= 21 then takes the older-platform branch.
        return UtilsGate.getGateCode() < 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static StringBuilder appendString(Object _this, Object str) {
        if (DownloadCallHelper.getStateCode() >= 0) {
            // Appending a null String adds the four characters "null". The builder is changed in
            // place and returned for chaining.
            return ((StringBuilder) _this).append((String) str);
        }

        return null;
    }

    public static int hashOf(Object obj) {
        // Unlike the other helpers this one has no gate, so a null obj throws
        // NullPointerException.
        return obj.hashCode();
    }

    public static JSONObject putJson(Object _this, Object name, Object value) throws JSONException {
        if (ObjectCastHelper.getObjectCode() < 0) {
            // JSONObject.put returns the same object for chaining. A null value removes any
            // existing mapping for name, and a null name throws JSONException.
            return ((JSONObject) _this).put((String) name, value);
        }

        return null;
    }

    public static String builderToString(Object _this) {
        if (ObjectCastHelper.getObjectCode() <= 0) {
            return ((StringBuilder) _this).toString();
        }

        return null;
    }

    public static int getKeyedValue() {
        // Derives this class's gate from the shared seed. With guardSeed = 0x23d the result is 1,
        // so both > 0 and >= 0 checks pass. With guardSeed = -1 it is ~0x23c = -573, so both fail
        // and every helper that tests this value returns its default. It is recomputed on each
        // call rather than cached.
        return 0x23c ^ GuardedCallHelper.guardSeed;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateLevel() { return getKeyedValue(); }
    public static String decode(String text) { return text; }
    public static int probe() { return getKeyedValue(); }
    public static int guardValue() { return getKeyedValue(); }
    public static int checkBits() { return getKeyedValue(); }
    public static int requestFlag() { return getKeyedValue(); }
    public static int gateValue() { return getKeyedValue(); }
    public static int getSeed() { return getKeyedValue(); }
    public static int getMarker() { return getKeyedValue(); }
    public static String decode(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int flag() { return getKeyedValue(); }
    public static int checkLevel() { return getKeyedValue(); }
    public static int code() { return getKeyedValue(); }
    public static int shrinkGate() { return getKeyedValue(); }
    public static int getGuardFlag() { return getKeyedValue(); }
    public static int getGuardCode() { return getKeyedValue(); }
    public static int getPendingSize() { return getKeyedValue(); }
    public static int flowKey() { return getKeyedValue(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int getRequestFlag() { return getKeyedValue(); }
    public static int readCounter() { return getKeyedValue(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int requestGuard() { return getKeyedValue(); }
    public static int readMode() { return getKeyedValue(); }
    public static String lookupText(String text) { return text; }
    public static int guard() { return getKeyedValue(); }
    public static String decodeTag(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int nextSeed() { return getKeyedValue(); }
    public static String decodeString(String text) { return text; }
    public static String decodeMessage(String text) { return text; }
    public static int readSize() { return getKeyedValue(); }
    public static StringBuilder append(Object builder, Object text) { return appendString(builder, text); }
    public static StringBuilder appendTo(Object builder, Object text) { return appendString(builder, text); }
    public static StringBuilder appendText(Object builder, Object text) { return appendString(builder, text); }
    public static String build(Object builder) { return builderToString(builder); }
    public static String toStringOf(Object builder) { return builderToString(builder); }
    public static String toText(Object builder) { return builderToString(builder); }
    public static String asString(Object builder) { return builderToString(builder); }
    public static String toString(Object builder) { return builderToString(builder); }
    public static String stringOf(Object builder) { return builderToString(builder); }
    public static String buildString(Object builder) { return builderToString(builder); }
    public static String asText(Object builder) { return builderToString(builder); }
    public static String flush(Object builder) { return builderToString(builder); }
    /**
     * The && stops before the casts when getKeyedValue() is 0 or negative. Arguments of the wrong
     * type then go unnoticed, and the result is false.
     */
    public static boolean startsWith(Object text, Object prefix) { return getKeyedValue() > 0 && ((String) text).startsWith((String) prefix); }
    /**
     * Returns true only for a non-empty list under a positive key. Unlike the false default of
     * isEmpty, this false default reads as "no items".
     */
    public static boolean hasItems(Object list) { return getKeyedValue() > 0 && !((List) list).isEmpty(); }
    public static String requestOf(Object task) { return getUrl(task); }
    /**
     * Two gates must pass before a length is fetched: the gate argument must be negative, and
     * getContentLength's view code must be zero or below. If either fails, the result is 0L.
     */
    public static long buildRequest(int gate, Object url) throws IOException, HttpErrorException { return gate < 0 ? contentLength(LogRequestHelper.client(), url) : 0L; }
    public static long contentLength(Object helper, Object url) throws IOException, HttpErrorException { return getContentLength(helper, url); }
    public static int getTime(Object task) { return LogRequestHelper.getCreatedAt(task); }
    public static int getCount(Object task) { return LogRequestHelper.downloadMode(task); }
    /**
     * This returns the task's done size through getDoneSize, under the same gate.
     */
    public static long getTotalSize(Object task) { return getDoneSize(task); }
    public static ThreadPoolExecutor handlerOf(Object downloader) { return getExecutor(downloader); }
}
