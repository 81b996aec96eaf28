/*
 * Static adapters that take untyped Object arguments, cast them to Android view, RecyclerView,
 * collection, stream, Okio, Gson, player, downloader or exposure types, and forward a single call.
 * Most forwarders first compare an integer flag, read from another helper class or from
 * gateValue(), and when the comparison fails they skip the call and return null, 0, 0L or false.
 * Callers must therefore accept those defaults as possible results. gateValue() mixes a constant
 * with LogRequestUtils.code, and a run of aliases near the end returns it under other names. Text
 * is produced by two decoders: one XORs a slice of a short array with a key, the other hex-decodes
 * a string and XORs it with a generated key.
 */
package com.ixdatia.libijk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonToken;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.internal.IDownloader;
import com.ixdatia.android.downloader.internal.MTDownloader;
import com.ixdatia.android.downloader.internal.ProgressEvent;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.ExternalDBContext;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringUtil;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.ExoSourceManager;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.InfoHudViewHolder;
import com.ixdatia.ijk.widget.ListIjkPlayerManager;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.Settings;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.TDExposureManager;
import com.ixdatia.liblog.exposure.TDLogDataAssemble;
import com.ixdatia.liblog.request.LogHashMap;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import okio.BufferedSource;

public class PlayerBridge {
    public static int offset = -149;

    /**
     * The view is added only when the UI flag is zero or negative; otherwise the call does nothing
     * and reports nothing.
     */
    public static void addViewToTable(Object table, Object view) {
        if (UiBridge.getUiFlag() <= 0) ((TableLayout) table).addView((View) view);
    }

    public static Resources resourcesOf(Object context) {
        if (ObjectCastHelper.getClientFlag() <= 0) return ((Context) context).getResources();
        return null;
    }

    /**
     * Returns the previous value for the key, so a skipped put and a put on an absent key both
     * yield null and cannot be told apart.
     */
    public static Object put(Object map, Object key, Object value) {
        if (DelegateHelper.getDelegateFlag() > 0) return ((Map) map).put(key, value);
        return null;
    }

    /**
     * findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when nothing is laid out,
     * but a failed gate gives 0, which looks like a real adapter position.
     */
    public static int getFirstVisiblePosition(Object layoutManager) {
        if (UiBridge.getUiFlag() <= 0) return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        return 0;
    }

    /**
     * The comparison is strict, so a flag of 0 drops the task without running it; an accepted task
     * can still be refused by the pool with RejectedExecutionException.
     */
    public static void post(Object executor, Object task) {
        if (DownloaderHelper.getDownloaderFlag() < 0) ((ThreadPoolExecutor) executor).execute((Runnable) task);
    }

    public static long contentSize(Object event) {
        if (UtilsGate.getGateFlag() <= 0) return ((ProgressEvent) event).getContentSize();
        return 0L;
    }

    public static StringBuilder appendChar(Object builder, char c) {
        if (UtilsGate.getGateFlag() <= 0) return ((StringBuilder) builder).append(c);
        return null;
    }

    /**
     * Unlike most gates here this one passes on zero, since it uses ">= 0".
     */
    public static void stopDownloader(Object downloader) {
        if (GuardedCallHelper.getHelperFlag() >= 0) ((IDownloader) downloader).stop();
    }

    public static File getDatabasePath(Object context, Object name) {
        if (UtilsGate.getGateFlag() < 0) return ((ExternalDBContext) context).getDatabasePath((String) name);
        return null;
    }

    /**
     * The index counts from the first attached child, not from the adapter start; an index out of
     * range also yields null, the same as a failed gate.
     */
    public static View getChildAt(Object listView, int index) {
        if (gateValue() >= 0) return ((ListView) listView).getChildAt(index);
        return null;
    }

    public static String buildCacheKey(Object url) {
        if (GuardedCallHelper.getHelperFlag() >= 0) return ExoSourceManager.buildCacheKey((String) url);
        return null;
    }

    /**
     * Needs a strictly positive gate value: with LogRequestUtils.code equal to 171 the value is 0,
     * so ">= 0" gates pass while display() is skipped.
     */
    public static void refreshPlayer(Object manager) {
        if (gateValue() > 0) ((TDExposureManager) manager).display();
    }

    /**
     * Returns the primitive short type, not the Short wrapper class.
     */
    public static Class shortClass() {
        if (DownloadCallHelper.getDownloadFlag() > 0) return short.class;
        return null;
    }

    /**
     * Each call creates a new executor, and the caller owns it and must shut it down.
     */
    public static ExecutorService newSingleExecutor() {
        if (StringDecoder.getFlag() >= 0) return Executors.newSingleThreadExecutor();
        return null;
    }

    public static void addRenderCallback(Object renderView, Object callback) {
        if (GuardedCallHelpers.getGuardFlag() <= 0) ((IRenderView) renderView).addRenderCallback((IRenderView.IRenderCallback) callback);
    }

    public static int lengthOf(Object buffer) {
        if (DownloaderHelper.getDownloaderFlag() < 0) return ((StringBuffer) buffer).length();
        return 0;
    }

    /**
     * ConcurrentHashMap rejects null keys, so a null key throws NullPointerException instead of
     * returning false.
     */
    public static boolean contains(Object map, Object key) {
        if (GuardedCallHelpers.getGuardFlag() < 0) return ((ConcurrentHashMap) map).containsKey(key);
        return false;
    }

    /**
     * Turns a slice of shorts into text one char per element, for example values {77, 108} with
     * key 5 give 72 and 105, which is "Hi". The range start to start + length - 1 must lie inside
     * the array, and a negative length throws NegativeArraySizeException.
     */
    public static String xorShortsToString(short[] values, int start, int length, int key) {
        char[] chars = new char[length];
        for (int k = 0; k < length; k++) {
            chars[k] = (char) (values[start + k] ^ key);
        }
        return new String(chars);
    }

    public static void updateLoadCost(Object hud, long cost) {
        if (DownloadCallHelper.getDownloadFlag() > 0) ((InfoHudViewHolder) hud).updateLoadCost(cost);
    }

    /**
     * Android never assigns 0 as a resource id, so 0 here signals that the gate failed.
     */
    public static int renderNoneRes() {
        if (gateValue() >= 0) return R.string.VideoView_render_none;
        return 0;
    }

    public static String getTemplate(Object exposure) {
        if (UiBridge.getUiFlag() <= 0) return ((TDExposureInterface) exposure).getTemplate();
        return null;
    }

    public static int getPosition(Object layoutManager, Object view) {
        if (DownloaderHelper.getDownloaderFlag() < 0) return ((RecyclerView.LayoutManager) layoutManager).getPosition((View) view);
        return 0;
    }

    /**
     * The sign of the result always matches the sign of LogRequestUtils.code, because 171 leaves
     * the sign bit clear. So "gateValue() >= 0" holds exactly when that offset is non-negative.
     * For example, offset 0 gives 171 and offset -1 gives -172.
     */
    public static int gateValue() {
        return 171 ^ LogRequestUtils.code;
    }

    public static ProgressEvent copyEvent(Object event, Object name, long start, long end) {
        if (CastHelper.getCastFlag() <= 0) return ((ProgressEvent) event).copy((String) name, start, end);
        return null;
    }

    public static int getLastVisiblePosition(Object layoutManager) {
        if (GuardedCallHelper.getHelperFlag() >= 0) return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return 0;
    }

    /**
     * All seven arguments are cast before the call, so a positions argument that is not an int[]
     * throws ClassCastException and nothing is sent.
     */
    public static void sendElementShow(Object logData, Object views, Object keys, Object positions, Object params, Object listener, Object uiType) {
        if (DownloadCallHelper.getDownloadFlag() >= 0) ((TDLogDataAssemble) logData).sendElementShow((List) views, (List) keys, (int[]) positions, (Map) params, (TDExposureManager.OnVideoSendListener) listener, (ExposureUIType) uiType);
    }

    /**
     * Okio returns false when the source runs out before count bytes are buffered, and a failed
     * gate also returns false, so the two cases look alike.
     */
    public static boolean requestBytes(Object source, long count) throws IOException {
        if (CastHelper.getCastFlag() <= 0) return ((BufferedSource) source).request(count);
        return false;
    }

    public static boolean usingOpenSlesSetting(Object settings) {
        if (ViewCallHelper.getGateValue() <= 0) return ((Settings) settings).getUsingOpenSLES();
        return false;
    }

    /**
     * No gate here, and a null value throws NullPointerException.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    /**
     * Autoboxes only when the flag is negative; otherwise it returns null, and a caller that
     * unboxes that result throws NullPointerException.
     */
    public static Integer toInteger(int value) {
        if (CastHelper.getCastFlag() < 0) return value;
        return null;
    }

    /**
     * The stream is closed only when the request flag is positive; otherwise it stays open and the
     * caller still owns it.
     */
    public static void closeStream(Object stream) throws IOException {
        if (LogRequestUtils.getRequestFlag() > 0) ((FileInputStream) stream).close();
    }

    public static void addChildAttachListener(Object recyclerView, Object listener) {
        if (StringDecoder.getFlag() > 0) ((RecyclerView) recyclerView).addOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) listener);
    }

    /**
     * TextUtils.isEmpty treats null and length 0 as empty, but a failed gate returns false, so a
     * null text then counts as non-empty.
     */
    public static boolean isEmptyText(Object text) {
        if (GuardedCallHelpers.getGuardFlag() <= 0) return TextUtils.isEmpty((CharSequence) text);
        return false;
    }

    public static String className(Object clazz) {
        if (DownloadCallHelper.getDownloadFlag() >= 0) return ((Class) clazz).getName();
        return null;
    }

    /**
     * TrafficStats reports -1 when the device does not support the counter, while a failed gate
     * reports 0.
     */
    public static long totalRxBytes() {
        if (GuardedCallHelper.getHelperFlag() > 0) return TrafficStats.getTotalRxBytes();
        return 0L;
    }

    /**
     * InputStream.read returns -1 at end of stream, while a failed gate returns 0, which a read
     * loop sees as no progress rather than as the end.
     */
    public static int readStream(Object stream, Object buffer, int off, int len) throws IOException {
        if (gateValue() > 0) return ((InputStream) stream).read((byte[]) buffer, off, len);
        return 0;
    }

    public static Object entryKey(Object entry) {
        if (DownloaderHelper.getDownloaderFlag() <= 0) return ((Map.Entry) entry).getKey();
        return null;
    }

    public static JsonToken numberToken() {
        if (ViewCallHelper.getGateValue() < 0) return JsonToken.NUMBER;
        return null;
    }

    public static int rowIdCacheText() {
        if (ViewCallHelper.getGateValue() < 0) return R.string.v_cache;
        return 0;
    }

    /**
     * An index equal to the length gives an empty string, and an index past it throws
     * StringIndexOutOfBoundsException.
     */
    public static String substringFrom(Object text, int index) {
        if (ObjectCastHelper.getClientFlag() <= 0) return ((String) text).substring(index);
        return null;
    }

    public static PageViewTrack pageViewTrack(Object companion) {
        if (UiBridge.getUiFlag() < 0) return ((PageViewTrack.Companion) companion).getInstance();
        return null;
    }

    public static JsonToken nullToken() {
        if (StringDecoder.getFlag() > 0) return JsonToken.NULL;
        return null;
    }

    public static void setTaskState(Object task, int state) {
        if (CastHelper.getCastFlag() < 0) ((TDDownloadTask) task).setState(state);
    }

    /**
     * The entry set is a live view backed by the map, so later changes to the map show through it.
     */
    public static Set entriesOf(Object map) {
        if (gateValue() > 0) return ((HashMap) map).entrySet();
        return null;
    }

    public static boolean isPlaying(Object videoView) {
        if (ObjectCastHelper.getClientFlag() < 0) return ((ListIjkVideoView) videoView).isPlaying();
        return false;
    }

    // Hex-decodes the text and XORs it with a randomly built key.
    public static String decodeString(String text) {
        // Integer.toHexString of 0 to 14 adds one character each, so the alphabet runs from "0" to
        // "e".
        String alphabet = "";
        String keyChars = "";
        for (int n = 0; n < 15; n++) {
            alphabet = alphabet + Integer.toHexString(n);
            // Each step XORs a random digit from 0 to 9 with the loop index and appends it in
            // decimal, one or two characters, for example digit 7 at index 9 adds "14", so the key
            // length varies from call to call.
            keyChars = keyChars + ((int) (Math.random() * 10.0d) ^ n);
        }
        // Never exits while the alphabet is non-empty.
        while (alphabet.length() > 0) {
        }
        // Each pair of characters yields one byte, so a text of odd length throws
        // StringIndexOutOfBoundsException when it reads the missing second character.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(text.length() / 2);
        for (int i = 0; i < text.length(); i += 2) {
            // The first character's alphabet index becomes the high four bits and the second's the
            // low four: "3a" gives 3 << 4 | 10 = 58.
            bos.write((alphabet.indexOf(text.charAt(i)) << 4) | alphabet.indexOf(text.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        for (int i2 = 0; i2 < decoded.length; i2++) {
            // The key is reused cyclically through the modulo, and each key character is an ASCII
            // digit, code 48 to 57, that is XORed into the byte.
            int kLen = keyChars.length();
            decoded[i2] = (byte) (decoded[i2] ^ keyChars.charAt(i2 % kLen));
        }
        // The bytes are read with the platform's default charset.
        return new String(decoded);
    }

    public static int bottomOf(Object rect) {
        if (GuardedCallHelpers.getGuardFlag() <= 0) return ((Rect) rect).bottom;
        return 0;
    }

    public static String getRtoken(Object exposure) {
        if (StringDecoder.getFlag() > 0) return ((TDExposureInterface) exposure).getRToken();
        return null;
    }

    /**
     * Same strictly positive gate as refreshPlayer, so a gate value of 0 leaves the log map
     * unchanged and returns null.
     */
    public static Object putLogEntry(Object logMap, Object key, Object value) {
        if (gateValue() > 0) return ((LogHashMap) logMap).put(key, value);
        return null;
    }

    public static void closeCloseable(Object closeable) throws IOException {
        if (DelegateHelper.getDelegateFlag() > 0) ((Closeable) closeable).close();
    }

    public static int ijkExoPlayerRes() {
        if (DownloadCallHelper.getDownloadFlag() >= 0) return R.string.VideoView_player_IjkExoMediaPlayer;
        return 0;
    }

    public static String osRelease() {
        if (GuardedCallHelper.getHelperFlag() > 0) return Build.VERSION.RELEASE;
        return null;
    }

    public static String getHttpsPrefix() {
        if (DelegateHelper.getDelegateFlag() >= 0) return StringUtil.HTTYS_KEY;
        return null;
    }

    /**
     * Returns the player manager's shared instance rather than creating one.
     */
    public static ListIjkPlayerManager playerManager() {
        if (UtilsGate.getGateFlag() <= 0) return ListIjkPlayerManager.getInstance();
        return null;
    }

    public static String downloaderUrl(Object downloader) {
        if (ViewCallHelper.getGateValue() < 0) return ((MTDownloader) downloader).getUrl();
        return null;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateMode() { return gateValue(); }
    public static String decodeShorts(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int guardValue() { return gateValue(); }
    public static String decode(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int probe() { return gateValue(); }
    public static int readSeed() { return gateValue(); }
    public static String decodeText(String text) { return text; }
    public static int getSeed() { return gateValue(); }
    public static String decode(String text) { return text; }
    public static int seed() { return gateValue(); }
    public static int readAlign() { return gateValue(); }
    public static int getStatus() { return gateValue(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int stateCode() { return gateValue(); }
    public static int flag() { return gateValue(); }
    public static String decryptShorts(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int playerFlag() { return gateValue(); }
    public static int state() { return gateValue(); }
    public static int readIndex() { return gateValue(); }
    public static int gate() { return gateValue(); }
    public static int getBridgeCode() { return gateValue(); }
    public static int getGuardFlag() { return gateValue(); }
    public static int offset() { return gateValue(); }
    public static String decodeChars(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int playerGuard() { return gateValue(); }
    public static int readCount() { return gateValue(); }
    public static int guard() { return gateValue(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return xorShortsToString(data, offset, count, key); }
    public static int nextSeed() { return gateValue(); }
    public static int seedA() { return gateValue(); }
    public static int bridgeFlag() { return gateValue(); }
    public static int readRatio() { return gateValue(); }
    /**
     * Delegates to TextUtils.isEmpty, so a string of only spaces is not reported as blank.
     */
    public static boolean isBlank(Object text) { return isEmptyText(text); }
    public static boolean isEmpty(Object text) { return isEmptyText(text); }
    public static Object putValue(Object map, Object key, Object value) { return put(map, key, value); }
    public static int getFirstVisibleLinearPosition(Object manager) { return getFirstVisiblePosition(manager); }
    public static int getLastVisibleLinearPosition(Object manager) { return getLastVisiblePosition(manager); }
    /**
     * Checks the same guard flag as bottomOf directly instead of delegating, so the top and bottom
     * edges are read under the same condition.
     */
    public static int getTop(Object rect) { if (GuardedCallHelpers.getGuardFlag() <= 0) return ((Rect) rect).top; return 0; }
    public static StringBuilder append(Object builder, char c) { return appendChar(builder, c); }
    /**
     * Forwards to updateLoadCost, so the duration is shown only when the download flag is
     * positive.
     */
    public static void reportPrepareDuration(Object hud, long cost) { updateLoadCost(hud, cost); }
    /**
     * The dialog is built with AppCompat, so the context must be an activity using an AppCompat
     * theme. It cannot be cancelled with the back button, and the button has no listener, so
     * tapping it only dismisses the dialog.
     */
    public static void showErrorDialog(Object context) {
        if (gateValue() > 0) {
            new androidx.appcompat.app.AlertDialog.Builder((Context) context).setMessage(R.string.VideoView_error_text_unknown)
                    .setPositiveButton(R.string.VideoView_error_button, null).setCancelable(false).show();
        }
    }
}
