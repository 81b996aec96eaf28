/*
 * Lets callers reach download tasks, SQLite rows, executors, views, the video player, exposure
 * tracking and JSON through parameters typed as Object, with each call made or skipped by a sign
 * test on an integer gate. Most gates are read from other classes. The ones read through flagValue
 * all come from the shared GuardedCallHelper.guardSeed, so changing that seed switches all of them
 * together. The short-table and string decoders near the end turn encoded data into text. The many
 * one-line aliases at the bottom let callers reach the same gate, decoder or forwarder under
 * different names.
 */
package com.ixdatia.android.downloader.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixdatia.android.downloader.DownStateChange;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.Constants;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.model.MusicModel;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IjkExoMediaPlayer;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.TableLayoutBinder;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.InitProvider;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.TDExposureManager;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static call-through helpers: each casts its arguments and forwards the call
 * only when the gate value it checks passes, else returns a default.
 */
public class DownloadCallHelper {

    public static int sentinelValue = 222;

    // XORs each element of the slice with the key and returns the resulting chars
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Reads data[offset] through data[offset + length - 1], so that range must lie inside the
        // array or the loop throws ArrayIndexOutOfBoundsException. A length of 0 yields an empty
        // string. The XOR result is narrowed to a 16-bit char, so an element 0x41 with key 0x01
        // becomes 'A' XOR 1, which is 0x40.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Every forwarder below casts its Object arguments, so a wrong runtime type throws
     * ClassCastException. A null target gets through the cast but fails on the call. When the gate
     * fails, the forwarder returns false, 0, 0L or null rather than calling through.
     */
    public static boolean shouldSave(Object task) {
        return StringDecoder.gateValue() >= 0 ? ((TDDownloadTask) task).getBackupRecord$tddownloader_release() : false;
    }

    public static String referrerModuleOf(Object bean) {
        return UtilsGate.gateValue() <= 0 ? ((PageViewTrack.PageLinkTrackBean) bean).getReferrerModule() : null;
    }

    /**
     * When gated off it returns 0L, the same value a real transfer of zero bytes would give, so a
     * caller cannot tell the two apart.
     */
    public static long transferFromChannel(Object channel, Object source, long position, long count) throws IOException {
        return LogRequestUtils.gateValue() >= 0 ? ((FileChannel) channel).transferFrom((ReadableByteChannel) source, position, count) : 0L;
    }

    public static boolean getGlobalVisibleRect(Object view, Object rect) {
        return StringDecoder.gateValue() >= 0 ? ((View) view).getGlobalVisibleRect((Rect) rect) : false;
    }

    /**
     * This is the only executor helper that waits, and it throws InterruptedException if the
     * waiting thread is interrupted. It answers false both on timeout and when the gate is off.
     */
    public static boolean awaitExecutorTermination(Object executor, long timeout, Object unit) throws InterruptedException {
        return UtilsGate.gateValue() < 0 ? ((ExecutorService) executor).awaitTermination(timeout, (TimeUnit) unit) : false;
    }

    public static void clearMap(Object map) {
        // Unlike most helpers here, this tests a strict < 0, so a gate value of exactly 0 leaves
        // the map untouched.
        if (DownloadGate.gateValue() < 0) {
            ((LinkedHashMap) map).clear();
        }
    }

    public static Object getPayloadKey(Object task) {
        return ViewCallHelper.gateValue() < 0 ? ((TDDownloadTask) task).getExtraData() : null;
    }

    public static int widthOf(Object view) {
        return UtilsGate.gateValue() <= 0 ? ((View) view).getWidth() : 0;
    }

    public static Context contextOf(Object view) {
        return DelegateHelper.gateValue() > 0 ? ((ListIjkVideoView) view).getContext() : null;
    }

    public static boolean getLocalVisibleRect(Object view, Object rect) {
        return CastHelper.gateValue() < 0 ? ((View) view).getLocalVisibleRect((Rect) rect) : false;
    }

    /**
     * On a passing gate this returns the row id from SQLiteDatabase.insert, which is -1 when the
     * insert fails. A failed gate returns 0L instead, so 0 and -1 mean different things to
     * callers.
     */
    public static long insertRow(Object database, Object table, Object nullColumn, Object values) {
        return flagValue() >= 0 ? ((SQLiteDatabase) database).insert((String) table, (String) nullColumn, (ContentValues) values) : 0L;
    }

    /**
     * Only stops new submissions. Waiting for running work to finish needs
     * awaitExecutorTermination afterwards.
     */
    public static void shutdownExecutor(Object executor) {
        if (CastHelper.gateValue() < 0) {
            ((ExecutorService) executor).shutdown();
        }
    }

    public static int tableMediaLayoutId() {
        return UtilsGate.gateValue() <= 0 ? R.layout.table_media_info : 0;
    }

    public static Context getContext(Object provider) {
        return UtilsGate.gateValue() <= 0 ? ((InitProvider) provider).getContext() : null;
    }

    /**
     * Every helper that calls this re-reads the seed each time, so a seed change takes effect on
     * the next call with nothing cached.
     */
    public static int flagValue() {
        // Every flagValue gate hangs on GuardedCallHelper.guardSeed, and 0x3d9 has no sign bit, so
        // flagValue is negative exactly when gateSeed is. With a seed of 0 it is 985, and every
        // gate passes. With a seed of 0x3d9 it is 0, so the >= 0 gates pass but sendVideo and
        // showBuilder are skipped.
        return 0x3d9 ^ GuardedCallHelper.guardSeed;
    }

    public static String getShowrank(Object exposure) {
        return CastHelper.gateValue() < 0 ? ((TDExposureInterface) exposure).getShowRank() : null;
    }

    public static void addVideoView(Object playerView, Object view) {
        if (PlayerBridge.gateValue() >= 0) {
            ((IjkVideoView) playerView).addView((View) view);
        }
    }

    public static long fileLength(Object task) {
        return DelegateHelper.gateValue() >= 0 ? ((TDDownloadTask) task).getContentSize() : 0L;
    }

    public static TDDownloadTask taskOf(Object change) {
        return UtilsGate.gateValue() < 0 ? ((DownStateChange) change).getTask() : null;
    }

    public static long doneSizeOf(Object event) {
        return DownloadGate.gateValue() <= 0 ? ((ProgressEvent) event).getDoneSize() : 0L;
    }

    /**
     * The value must really be a Long: an Integer passed here throws ClassCastException at the
     * cast, not a widening conversion.
     */
    public static void putLong(Object values, Object key, Object value) {
        if (flagValue() >= 0) {
            ((ContentValues) values).put((String) key, (Long) value);
        }
    }

    public static void releaseWithoutStop(Object view) {
        if (ViewCallHelper.gateValue() < 0) {
            ((ListIjkVideoView) view).releaseWithoutStop();
        }
    }

    /**
     * The only forwarder with no gate, so it always calls hashCode and throws NullPointerException
     * on a null target.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    /**
     * The strict > 0 test means a flagValue of exactly 0 suppresses the listener even though the
     * >= 0 helpers still run.
     */
    public static void sendVideo(Object listener, Object list) {
        if (flagValue() > 0) {
            ((TDExposureManager.OnVideoSendListener) listener).onVideoSend((ArrayList) list);
        }
    }

    public static int sizeOf(Object map) {
        return StringDecoder.gateValue() >= 0 ? ((Map) map).size() : 0;
    }

    public static String pageNameOf(Object bean) {
        return ViewCallHelper.gateValue() < 0 ? ((PageViewTrack.PageLinkTrackBean) bean).getPageName() : null;
    }

    public static String logUrl() {
        return ViewCallHelper.gateValue() < 0 ? Constants.getLogUrl() : null;
    }

    public static IDownloader resolve(Object task) {
        return CastHelper.gateValue() <= 0 ? ((TDDownloadTask) task).getDownloader$tddownloader_release() : null;
    }

    /**
     * Returns the unit's own AtomicInteger, so a caller that changes it changes the unit's state
     * directly.
     */
    public static AtomicInteger stateOf(Object unit) {
        return ViewCallHelper.gateValue() <= 0 ? ((DownloadUnit) unit).getState() : null;
    }

    public static int mediaTypeStringId() {
        return StringDecoder.gateValue() > 0 ? R.string.mi_type : 0;
    }

    /**
     * Takes the Locale from the caller, often defaultLocale below, so case mapping follows that
     * locale's rules.
     */
    public static String toUpper(Object text, Object locale) {
        return ObjectCastHelper.gateValue() < 0 ? ((String) text).toUpperCase((Locale) locale) : null;
    }

    public static void resetPlayer(Object player) {
        if (GuardedCallHelpers.gateValue() <= 0) {
            ((IjkExoMediaPlayer) player).reset();
        }
    }

    public static void assignId(Object model, Object id) {
        if (DownloadGate.gateValue() <= 0) {
            ((MusicModel) model).setId((String) id);
        }
    }

    public static String wxBaseUrl() {
        return UtilsGate.gateValue() <= 0 ? Constants.getWXBaseUrl() : null;
    }

    /**
     * show() both builds and displays the dialog, so this must run on a thread that may touch the
     * UI.
     */
    public static AlertDialog showBuilder(Object builder) {
        return flagValue() > 0 ? ((AlertDialog.Builder) builder).show() : null;
    }

    public static boolean intercept(Object listener) {
        return CastHelper.gateValue() < 0 ? ((TDExposureManager.OnRefreshInterceptor) listener).onIntercept() : false;
    }

    /**
     * Feeds bytes[offset, offset + length) into the digest. When gated off the digest is left
     * unchanged, so any hash finished afterwards leaves those bytes out.
     */
    public static void update(Object digest, Object bytes, int offset, int length) {
        if (DelegateHelper.gateValue() > 0) {
            ((MessageDigest) digest).update((byte[]) bytes, offset, length);
        }
    }

    /**
     * Throws JSONException when the index is out of range or the element is not an object, but
     * only when the gate passes. Otherwise it returns null without looking at the array.
     */
    public static JSONObject getObject(Object array, int index) throws JSONException {
        return UiBridge.gateValue() <= 0 ? ((JSONArray) array).getJSONObject(index) : null;
    }

    public static byte[] blobAt(Object cursor, int index) {
        return UtilsGate.gateValue() <= 0 ? ((Cursor) cursor).getBlob(index) : null;
    }

    public static String idPart(Object model) {
        return CastHelper.gateValue() <= 0 ? ((MusicModel) model).getMp3id() : null;
    }

    /**
     * Clears only when the gate is strictly positive, a different sign test from clearMap above,
     * so the two can act differently for the same gate values.
     */
    public static void clearList(Object list) {
        if (PlayerBridge.gateValue() > 0) {
            ((List) list).clear();
        }
    }

    /**
     * The cast is to ArrayList, not List, so other List types fail here even though
     * removeIteratorItem accepts any Iterator.
     */
    public static Iterator iteratorOf(Object list) {
        return GuardedCallHelper.gateValue() > 0 ? ((ArrayList) list).iterator() : null;
    }

    public static JsonHelper currentHelper() {
        return flagValue() >= 0 ? JsonHelper.getInstance() : null;
    }

    public static void setTaskError(Object task, Object error) {
        if (CastHelper.gateValue() <= 0) {
            ((TDDownloadTask) task).setError((Throwable) error);
        }
    }

    public static void releaseVideo(Object view, boolean force) {
        if (CastHelper.gateValue() < 0) {
            ((IjkVideoView) view).release(force);
        }
    }

    public static Locale defaultLocale() {
        return ViewCallHelper.gateValue() <= 0 ? Locale.getDefault() : null;
    }

    /**
     * The single-string row variant, gated on flagValue, whereas appendTableRow below takes two
     * strings and is gated on UiBridge.
     */
    public static View appendTableRow2(Object binder, int index, Object text) {
        return flagValue() >= 0 ? ((TableLayoutBinder) binder).appendRow2(index, (String) text) : null;
    }

    public static void removeMessages(Object handler, int what) {
        if (ViewCallHelper.gateValue() < 0) {
            ((Handler) handler).removeMessages(what);
        }
    }

    /**
     * ConcurrentHashMap rejects a null key with NullPointerException. The removed value, or null
     * if absent, is handed back.
     */
    public static Object removeTaskEntry(Object map, Object key) {
        return UiBridge.gateValue() <= 0 ? ((ConcurrentHashMap) map).remove(key) : null;
    }

    /**
     * Converts a hex string into bytes and then XORs them with a key built in the loop below.
     */
    public static String decodeString(String encoded) {
        String result = "";
        String source = "";

        int i;
        // result becomes the 15 hex digits for 0 through 14, used as a digit-to-value table.
        // source is a run of decimal digit strings and later serves as a repeating XOR key.
        for (i = 0; i < 15; i++) {
            result = result + Integer.toHexString(i);
            source = source + ((int) (Math.random() * 10) ^ i);
        }
        // Never ends: the hex alphabet built above is never empty
        while (result.length() > 0) {}

        // Each even index reads index i + 1 too, so the input length must be even. A pair such as
        // "1a" gives (1 << 4) | 10 = 26.
        int x = 0;
        byte[] c = new byte[encoded.length() / 2];
        for (i = 0; i < encoded.length(); i++) {
            if (i % 2 == 0) {
                // high nibble from the first hex digit, low nibble from the second
                x = (result.indexOf(encoded.charAt(i)) << 4) | result.indexOf(encoded.charAt(i + 1));
                c[i / 2] = (byte) x;
            }
        }

        int length = c.length;
        int keyLength = source.length();
        // The key repeats with period keyLength. For example, byte 20 of the output is XORed with
        // key character 20 % keyLength.
        for (i = 0; i < length; i++) {
            c[i] ^= source.charAt(i % keyLength);
        }

        return new String(c);
    }

    /**
     * The gated form of the clock: 0L comes back when the gate is negative. The ungated now and
     * getNow below always read it.
     */
    public static long currentTime() {
        return GuardedCallHelper.gateValue() >= 0 ? System.currentTimeMillis() : 0L;
    }

    /**
     * Iterator.remove must follow a call to next on the same iterator, or it throws
     * IllegalStateException.
     */
    public static void removeIteratorItem(Object iterator) {
        if (UiBridge.gateValue() <= 0) {
            ((Iterator) iterator).remove();
        }
    }

    public static String namePart(Object model) {
        return UtilsGate.gateValue() <= 0 ? ((MusicModel) model).getTeam() : null;
    }

    /**
     * Threads are made by the given ThreadFactory, and the pool keeps exactly size threads. Pair
     * it with shutdownExecutor and awaitExecutorTermination to stop it.
     */
    public static ExecutorService newFixedThreadPool(int size, Object factory) {
        return CastHelper.gateValue() < 0 ? Executors.newFixedThreadPool(size, (ThreadFactory) factory) : null;
    }

    public static View appendTableRow(Object binder, int index, Object first, Object second) {
        return UiBridge.gateValue() <= 0 ? ((TableLayoutBinder) binder).appendRow(index, (String) first, (String) second) : null;
    }

    /**
     * Reads the saved entity's done size, unlike doneSizeOf, which reads a live ProgressEvent. The
     * two are gated by different classes.
     */
    public static long doneSizeEntity(Object entity) {
        return UiBridge.gateValue() < 0 ? ((DownloadEntity) entity).getDoneSize() : 0L;
    }

    public static Iterator iterableIterator(Object iterable) {
        return DownloadGate.gateValue() < 0 ? ((Iterable) iterable).iterator() : null;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateOrder() { return flagValue(); }
    /**
     * Every int alias here returns flagValue unchanged, so they all agree at any moment and switch
     * together with the seed.
     */
    public static int guardValue() { return flagValue(); }
    public static int probe() { return flagValue(); }
    public static int gateValue() { return flagValue(); }
    /**
     * Each short-array alias passes its arguments unchanged to xorDecode, so the same bounds rule
     * applies.
     */
    public static String decode(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int checkTier() { return flagValue(); }
    public static int readCount() { return flagValue(); }
    /**
     * The String-only decoder aliases do no work and return their argument, including null, as it
     * is.
     */
    public static String decodeLabel(String text) { return text; }
    public static int getSeed() { return flagValue(); }
    public static String decode(String text) { return text; }
    public static int downloadFlag() { return flagValue(); }
    public static int seed() { return flagValue(); }
    public static String lookupText(String text) { return text; }
    public static String decodeText(String text) { return text; }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int stateCode() { return flagValue(); }
    public static int level() { return flagValue(); }
    public static int readState() { return flagValue(); }
    public static String decodeChars(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int downloadGate() { return flagValue(); }
    public static int getStateCode() { return flagValue(); }
    public static int getState() { return flagValue(); }
    public static int getGuardFlag() { return flagValue(); }
    public static int step() { return flagValue(); }
    public static int flowKey() { return flagValue(); }
    public static String logMessage(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static String decodeString(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int getStatus() { return flagValue(); }
    public static String decodeValue(String text) { return text; }
    public static String submit(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int getDownloadFlag() { return flagValue(); }
    /**
     * Reads the clock with no gate, unlike currentTime, which returns 0L when its gate fails.
     */
    public static long now() { return System.currentTimeMillis(); }
    public static String decrypt(String text) { return text; }
    public static long getNow() { return System.currentTimeMillis(); }
    public static int readLevel() { return flagValue(); }
    public static int downloadGuard() { return flagValue(); }
    public static int guard() { return flagValue(); }
    public static String configure(short[] data, int offset, int count, int key) { return xorDecode(data, offset, count, key); }
    public static int seedD() { return flagValue(); }
    public static int readFlag() { return flagValue(); }
    /**
     * Returns the shared JsonHelper instance from currentHelper, typed as Object, or null when
     * flagValue is negative.
     */
    public static Object getFormat() { return currentHelper(); }
    /**
     * getVisibleRect maps to the local-rect call and fillVisibleRect to the global one. The two
     * are gated by different classes.
     */
    public static boolean getVisibleRect(Object view, Object rect) { return getLocalVisibleRect(view, rect); }
    public static boolean fillVisibleRect(Object view, Object rect) { return getGlobalVisibleRect(view, rect); }
    /**
     * Uses a strict > 0 test, so with flagValue 0 no page start is recorded. The key must be a
     * String or the cast fails.
     */
    public static void onPageChanged(Object pageKey) { if (flagValue() > 0) { PageViewTrack.getInstance().onPageStart((String) pageKey); } }
    public static void clear(Object list) { clearList(list); }
    public static long getSize(Object task) { return fileLength(task); }
    /**
     * Returns the task's content size through fileLength, the same value as getSize above.
     */
    public static long getMimeType(Object task) { return fileLength(task); }
    public static Object getValue(Object task) { return getPayloadKey(task); }
    public static String getValue(String text) { return text; }
    public static boolean isValid(Object task) { return shouldSave(task); }
    /**
     * Like onPageChanged, this runs only when flagValue is strictly positive. It calls markFailed
     * rather than the setError used by setTaskError.
     */
    public static void notifyFailed(Object task, Object error) { if (flagValue() > 0) { ((TDDownloadTask) task).markFailed((Throwable) error); } }
    /**
     * Returns the gated clock from currentTime, so it is 0L whenever GuardedCallHelper's gate is
     * negative.
     */
    public static long getKeyPrefix() { return currentTime(); }
}
