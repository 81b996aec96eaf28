/*
 * Static wrappers that take untyped Object arguments, cast them to a concrete type and make one
 * call, such as a setter, view or downloader method, or collection lookup. The call runs only when
 * a gate value compares the written way with zero; otherwise the wrapper skips it or returns null,
 * 0 or false. Many gates read guardMask, which XORs the public, mutable mask with 0x21d, so those
 * gates depend on a field any class can rewrite. A tail of aliases forwards to the wrappers, to
 * guardMask or to the short-array decoder, and some of them share a name with a different argument
 * count.
 */
package com.ixdatia.datasdk.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.android.downloader.internal.MTDownloader;
import com.ixdatia.android.downloader.internal.NormalDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadDao;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.model.MusicModel;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.DemoUtil;
import com.ixdatia.ijk.widget.IMediaController;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.MeasureHelper;
import com.ixdatia.ijk.widget.Settings;
import com.ixdatia.ijk.widget.TextureRenderView;
import com.ixdatia.ijk.widget.services.MediaPlayerService;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.model.LogNewParam;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Static wrappers that perform a single call on a cast argument only when a guard value passes,
 * otherwise returning a default.
 */
public class DelegateHelper {
    /**
     * Public and non-final, so a write from any class changes guardMask. With 215 (0xd7) it yields
     * 0x2ca (714), which passes every >= 0 and > 0 check here. Setting it to 0x21d would make
     * guardMask 0 and close the > 0 gates.
     */
    public static int mask = 215;

    /** XORs {@code length} shorts starting at {@code offset} with {@code key} into a string. */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Each output char is data[offset+i] ^ key. For example, data {0x41, 0x42} with offset 0,
        // length 2 and key 3 gives 0x42 and 0x41, "BA". If offset+length runs past the array end,
        // it throws ArrayIndexOutOfBoundsException. A length of 0 yields an empty string.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static int guardMask() {
        // Read fresh on every call, so a change to mask takes effect at once for every gate built
        // on this value.
        return 0x21d ^ mask;
    }

    /** Parses a hex string into bytes and XORs them with a randomly generated key. */
    public static String unscramble(String hex) {
        int pos = 0;
        String hexChars = "";
        String keyStr = "";
        // Builds the alphabet from i = 0..14, so hexChars holds 0-9 and a-e. The key is the
        // decimal text of i XOR a random 0-9, so it differs between calls; for example, i = 12
        // with a random 5 adds "9".
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyStr = keyStr + (i ^ (int) (Math.random() * 10));
        }
        // Each pair of characters becomes one byte: the first index shifted left 4, ORed with the
        // second, so "3a" gives (3<<4)|10 = 58. charAt(i+1) makes an odd-length input throw
        // StringIndexOutOfBoundsException. A character outside hexChars indexes as -1.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write((hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        String noise = "a";
        while (noise.length() > 0) {
            noise = "";
            if ("".length() == 0) {
                noise = "a";
            }
        }
        int n = noise.length();
        int keyLen = keyStr.length();
        // Byte i is XORed with key char i % keyLen, so the key repeats once n exceeds its length.
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * Convention for every wrapper below: the cast and call happen only on the open path of its
     * gate. A wrong argument type therefore throws ClassCastException only when the gate is open.
     */
    public static AlertDialog.Builder setCancelable(Object builder, boolean v) {
        return CastHelper.castFlag() < 0 ? ((AlertDialog.Builder) builder).setCancelable(v) : null;
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException on null; switchKey, stateCode(Object) and stateKey inherit
        // this.
        return o.hashCode();
    }

    public static View inflateView(Object inflater, int layout, Object parent) {
        return CastHelper.castFlag() < 0 ? ((LayoutInflater) inflater).inflate(layout, (ViewGroup) parent) : null;
    }

    /**
     * Returns the task's backup record value when objectFlag is negative, else 0; getHeaders
     * forwards here.
     */
    public static int getFlag(Object task) {
        return ObjectCastHelper.objectFlag() < 0 ? ((TDDownloadTask) task).getBackupRecordInt$tddownloader_release() : 0;
    }

    public static int getEntityMode(Object entity) {
        return GuardedCallHelpers.adapterFlag() <= 0 ? ((DownloadEntity) entity).getMode() : 0;
    }

    public static void notifyAction(Object listener, int action, Object items) {
        if (StringDecoder.decoderFlag() > 0) {
            ((OnActionListener) listener).onAction(action, (List) items);
        }
    }

    public static boolean deleteFile(Object file) {
        return DownloaderHelper.downloaderFlag() <= 0 ? ((File) file).delete() : false;
    }

    /**
     * Gated on guardMask, which is 714 with the initial mask, so the read runs unless mask is
     * changed.
     */
    public static String getCursorString(Object cursor, int column) {
        return guardMask() >= 0 ? ((Cursor) cursor).getString(column) : null;
    }

    public static void setRotation(Object view, int degrees) {
        if (ViewCallHelper.viewFlag() <= 0) {
            ((MeasureHelper) view).setVideoRotation(degrees);
        }
    }

    public static String getClientModule(Object params) {
        return GuardedCallHelpers.adapterFlag() < 0 ? ((LogNewParam) params).client_module : null;
    }

    public static void setTitle(Object music, Object title) {
        if (GuardedCallHelpers.adapterFlag() <= 0) {
            ((MusicModel) music).setTitle((String) title);
        }
    }

    /**
     * Once the gate is open, a null Boolean throws NullPointerException on unboxing.
     */
    public static boolean unboxBool(Object boolObj) {
        return LogRequestUtils.checkLevel() >= 0 ? ((Boolean) boolObj).booleanValue() : false;
    }

    /**
     * Returns a string resource id for a row label, or 0, which is not a valid resource id, when
     * the gate is closed.
     */
    public static int rowIdCache() {
        return StringDecoder.decoderFlag() > 0 ? R.string.seek_load_cost : 0;
    }

    /**
     * This uses the same castFlag as setCancelable but with <= 0. A castFlag of 0 lets this delete
     * run, while setCancelable, setMessage and mapGet return null. A closed gate also returns 0,
     * which matches a delete that matched no rows.
     */
    public static int deleteRows(Object db, Object table, Object where, Object args) {
        return CastHelper.castFlag() <= 0 ? ((SQLiteDatabase) db).delete((String) table, (String) where, (String[]) args) : 0;
    }

    public static void setState(Object task, int state) {
        if (PlayerBridge.playerFlag() >= 0) {
            ((NormalDownloader) task).setState(state);
        }
    }

    /**
     * Passes the downloader to MTDownloader's static fetchSegments; returns null only if mask
     * drives guardMask negative.
     */
    public static Long[] fetchSegments(Object downloader) {
        return guardMask() >= 0 ? MTDownloader.fetchSegments((MTDownloader) downloader) : null;
    }

    public static int naLabel() {
        return ViewCallHelper.viewFlag() <= 0 ? R.string.N_A : 0;
    }

    public static boolean postDelayed(Object view, Object runnable, long delayMillis) {
        return UtilsGate.utilsFlag() < 0 ? ((RecyclerView) view).postDelayed((Runnable) runnable, delayMillis) : false;
    }

    /**
     * guardMask > 0 passes at 714; with mask set to 0x21d this returns null.
     */
    public static Context getContext(Object view) {
        return guardMask() > 0 ? ((IjkVideoView) view).getContext() : null;
    }

    public static void setActions(Object interceptor, Object actions) {
        if (GuardedCallHelper.guardFlag() >= 0) {
            ((ActionInterceptor) interceptor).setActions((List) actions);
        }
    }

    /**
     * Casts to Activity rather than Context, so any other Context throws ClassCastException once
     * guardFlag is positive.
     */
    public static ApplicationInfo getAppInfo(Object context) {
        return GuardedCallHelper.guardFlag() > 0 ? ((Activity) context).getApplicationInfo() : null;
    }

    /**
     * Returns null when the gate is closed, which toMillis cannot take.
     */
    public static TimeUnit getTimeUnit() {
        return DownloaderHelper.downloaderFlag() < 0 ? TimeUnit.SECONDS : null;
    }

    public static StringBuilder appendBool(Object sb, boolean v) {
        return StringDecoder.decoderFlag() >= 0 ? ((StringBuilder) sb).append(v) : null;
    }

    public static TimeUnit nanosUnit() {
        return PlayerBridge.playerFlag() > 0 ? TimeUnit.NANOSECONDS : null;
    }

    /**
     * Null means either a missing key, a null value or a closed gate.
     */
    public static Object mapGet(Object map, Object key) {
        return CastHelper.castFlag() < 0 ? ((LinkedHashMap) map).get(key) : null;
    }

    public static boolean updateEntity(Object dao, Object entity) {
        return GuardedCallHelpers.adapterFlag() < 0 ? ((DownloadDao) dao).updateEntity((DownloadEntity) entity) : false;
    }

    /**
     * Map.Entry.setValue hands back the previous value; a closed gate also gives null.
     */
    public static Object setEntryValue(Object entry, Object value) {
        return ViewCallHelper.viewFlag() < 0 ? ((Map.Entry) entry).setValue(value) : null;
    }

    /**
     * notifyError is gated on playerFlag and releasePlayer on guardFlag, so one can run while the
     * other is skipped.
     */
    public static void notifyError(Object view) {
        if (PlayerBridge.playerFlag() > 0) {
            ((ListIjkVideoView) view).onError();
        }
    }

    public static void releasePlayer(Object view, boolean clear) {
        if (GuardedCallHelper.guardFlag() > 0) {
            ((ListIjkVideoView) view).release(clear);
        }
    }

    /**
     * False covers both an absent item and a closed gate.
     */
    public static boolean listContains(Object list, Object item) {
        return PlayerBridge.playerFlag() > 0 ? ((List) list).contains(item) : false;
    }

    public static boolean isNoViewEnabled(Object settings) {
        return guardMask() >= 0 ? ((Settings) settings).getEnableNoView() : false;
    }

    public static Intent newServiceIntent(Object context) {
        return GuardedCallHelper.guardFlag() > 0 ? MediaPlayerService.newIntent((Context) context) : null;
    }

    /**
     * Returns HTTP_1_1 only when viewFlag is 0 or below, else null.
     */
    public static Protocol defaultProtocol() {
        return ViewCallHelper.viewFlag() <= 0 ? Protocol.HTTP_1_1 : null;
    }

    public static void invalidateView(Object view) {
        if (GuardedCallHelper.guardFlag() > 0) {
            ((View) view).invalidate();
        }
    }

    public static void setSyncTime(Object bean, boolean v) {
        if (StringDecoder.decoderFlag() >= 0) {
            ((PageViewTrack.PageLinkTrackBean) bean).setSynchronizationTime(v);
        }
    }

    public static Object concurrentGet(Object map, Object key) {
        return UtilsGate.utilsFlag() < 0 ? ((ConcurrentHashMap) map).get(key) : null;
    }

    /**
     * Reads the executor through TDDownloader's static accessor; handlerOf forwards here.
     */
    public static ThreadPoolExecutor getExecutor(Object downloader) {
        return DownloadCallHelper.downloadFlag() > 0 ? TDDownloader.getExecutor((TDDownloader) downloader) : null;
    }

    public static boolean useExtensionRenderers() {
        return UiBridge.uiFlag() <= 0 ? DemoUtil.useExtensionRenderers() : false;
    }

    /**
     * Strictly > 0, while unboxBool accepts >= 0, so a level of 0 unboxes values but finds no
     * views.
     */
    public static View findViewById(Object container, int id) {
        return LogRequestUtils.checkLevel() > 0 ? ((ViewGroup) container).findViewById(id) : null;
    }

    public static AlertDialog.Builder setMessage(Object builder, int resId) {
        return CastHelper.castFlag() < 0 ? ((AlertDialog.Builder) builder).setMessage(resId) : null;
    }

    public static void setMode(Object task, int mode) {
        if (UtilsGate.utilsFlag() < 0) {
            ((TDDownloadTask) task).setMode$tddownloader_release(mode);
        }
    }

    public static void setEnabled(Object controller, boolean v) {
        if (PlayerBridge.playerFlag() >= 0) {
            ((IMediaController) controller).setEnabled(v);
        }
    }

    /**
     * getExternalFilesDir takes a type string; guardMask > 0 holds at 714.
     */
    public static File getExternalFilesDirFor(Object context, Object type) {
        return guardMask() > 0 ? ((Context) context).getExternalFilesDir((String) type) : null;
    }

    public static void setName(Object music, Object name) {
        if (UiBridge.uiFlag() <= 0) {
            ((MusicModel) music).setName((String) name);
        }
    }

    public static void setVideoUri(Object view, Object uri) {
        if (PlayerBridge.playerFlag() > 0) {
            ((ListIjkVideoView) view).setVideoURI((Uri) uri);
        }
    }

    public static void setVideoSize(Object view, int width, int height) {
        if (ViewCallHelper.viewFlag() <= 0) {
            ((TextureRenderView) view).setVideoSize(width, height);
        }
    }

    public static int miLanguageLabel() {
        return UtilsGate.utilsFlag() <= 0 ? R.string.mi_language : 0;
    }

    /**
     * Runs the helper's measure pass with the given sizes; gated on guardMask >= 0.
     */
    public static void doMeasure(Object helper, int measuredWidth, int measuredHeight) {
        if (guardMask() >= 0) {
            ((MeasureHelper) helper).doMeasure(measuredWidth, measuredHeight);
        }
    }

    public static int rowIdFps() {
        return ViewCallHelper.viewFlag() < 0 ? R.string.fps : 0;
    }

    public static int rowIdSeek() {
        return StringDecoder.decoderFlag() > 0 ? R.string.seek_cost : 0;
    }

    public static Buffer getBuffer(Object source) {
        return StringDecoder.decoderFlag() >= 0 ? ((BufferedSource) source).buffer() : null;
    }

    /**
     * A null unit, as getTimeUnit or nanosUnit return when closed, throws NullPointerException
     * here if downloadFlag is 0 or more. For example, SECONDS with 3 gives 3000.
     */
    public static long toMillis(Object unit, long value) {
        return DownloadCallHelper.downloadFlag() >= 0 ? ((TimeUnit) unit).toMillis(value) : 0;
    }

    /**
     * Returns 0 both for an empty list and for a closed gate; size(Object), sizeOf and
     * count(Object) forward here.
     */
    public static int getListSize(Object list) {
        return DownloaderHelper.downloaderFlag() <= 0 ? ((List) list).size() : 0;
    }

    /**
     * Returns 0L when objectFlag is positive, which no real thread id equals.
     */
    public static long threadId(Object thread) {
        return ObjectCastHelper.objectFlag() <= 0 ? ((Thread) thread).getId() : 0L;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateFlag() { return guardMask(); }
    public static int guardValue() { return guardMask(); }
    public static String copyRange(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int probe() { return guardMask(); }
    public static int checkLevel() { return guardMask(); }
    public static String decodeSlot(String text) { return text; }
    public static int readTick() { return guardMask(); }
    public static String decode(String text) { return text; }
    public static int getSeed() { return guardMask(); }
    public static int delegateFlag() { return guardMask(); }
    public static int seed() { return guardMask(); }
    public static String decodeChars(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int getOffset() { return guardMask(); }
    public static String decode(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int stateCode() { return guardMask(); }
    public static int gateValue() { return guardMask(); }
    public static int count() { return guardMask(); }
    public static int readCount() { return guardMask(); }
    public static int gate() { return guardMask(); }
    public static int getDelegateCode() { return guardMask(); }
    public static String decodeType(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int getGuardFlag() { return guardMask(); }
    public static int size() { return guardMask(); }
    public static int flowKey() { return guardMask(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static String decodeNumber(String text) { return text; }
    public static int getDelegateFlag() { return guardMask(); }
    public static String buildString(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int delegateGuard() { return guardMask(); }
    public static int readSeed() { return guardMask(); }
    public static int guard() { return guardMask(); }
    public static String decodeName(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static String decodeString(String text) { return text; }
    public static int nextSeed() { return guardMask(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeShorts(data, offset, count, key); }
    public static int readMode() { return guardMask(); }
    public static int switchKey(Object value) { return hashOf(value); }
    /**
     * The overload is picked by argument count: stateCode() returns guardMask, while
     * stateCode(Object) returns the argument's hash.
     */
    public static int stateCode(Object value) { return hashOf(value); }
    public static int stateKey(Object value) { return hashOf(value); }
    /**
     * assignName ends at setName, gated by uiFlag, and assignTitle at setTitle, gated by
     * adapterFlag, so one can apply while the other does not.
     */
    public static void assignName(Object music, Object name) { setName(music, name); }
    public static void assignTitle(Object music, Object title) { setTitle(music, title); }
    /**
     * size() and count() with no argument return guardMask, but with a list they return its size,
     * so dropping the argument silently changes the result.
     */
    public static int size(Object list) { return getListSize(list); }
    public static int sizeOf(Object list) { return getListSize(list); }
    public static int count(Object list) { return getListSize(list); }
    /**
     * Same as setActions: the list reaches the interceptor only when guardFlag is 0 or more.
     */
    public static void setDataList(Object interceptor, Object actions) { setActions(interceptor, actions); }
    public static int getHeaders(Object task) { return getFlag(task); }
    /**
     * Forwards to setEnabled, which is gated on playerFlag >= 0.
     */
    public static void setControllerEnabled(Object controller, boolean enabled) { setEnabled(controller, enabled); }
    public static String decodeText(String text) { return text; }
    /**
     * Same executor lookup and downloadFlag gate as getExecutor.
     */
    public static ThreadPoolExecutor handlerOf(Object downloader) { return getExecutor(downloader); }
}
