/*
 * Static adapters that take untyped Object arguments, cast them to Android, JSON, Gson or this
 * library's own types, and make one call on them. Most of them run the call only when a gate value
 * read from some helper class compares to zero in the way that method expects; otherwise they
 * return null, 0 or false, or skip the call, so every caller must accept those defaults. getFlag
 * supplies the gate for this class by XOR with ViewCallHelper.flagSeed, and toCharString turns
 * short arrays into text by XOR. No method depends on an earlier call, and the trailing aliases
 * forward to the methods above them.
 */
package com.ixdatia.android.downloader.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.stream.JsonToken;
import com.ixdatia.android.downloader.BackupConfig;
import com.ixdatia.android.downloader.DownProgressEvent;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IMediaController;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.SurfaceRenderView;
import com.ixdatia.ijk.widget.TextureRenderView;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.model.LogNewParam;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloaderHelper {
    public static int sValue = 561;
    /**
     * Maps each of count shorts starting at offset to one char by XOR with xorKey, keeping the low
     * 16 bits in the char cast; for example a source value 0x46 with key 0x07 gives 0x41, the
     * letter A. A count of 0 yields an empty string, a negative count throws
     * NegativeArraySizeException, and offset plus count past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String toCharString(short[] source, int offset, int count, int xorKey) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (source[offset + i] ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * The resource string comes back only while appGuard() is zero or more, otherwise null; once
     * the gate passes, a non-Context argument throws ClassCastException.
     */
    public static String getContextString(Object c, int resId) {
        return (GuardedCallHelper.appGuard() >= 0 ? ((Context) c).getString(resId) : null);
    }

    /**
     * The list is cleared only while castGuard() is at most zero; otherwise the call does nothing
     * and the list keeps its elements.
     */
    public static void clearList(Object result) {
        if (CastHelper.castGuard() <= 0) {
            ((ArrayList<?>) result).clear();
        }
    }

    public static Iterator iteratorOf(Object s) {
        return (UtilsGate.utilsGuard() <= 0 ? ((Set<?>) s).iterator() : null);
    }

    public static DownProgressEvent copyProgressEvent(Object event, Object task, int percent) {
        // Percent goes to DownProgressEvent.copy as given; nothing here checks its range, so a
        // negative or over-100 value passes through.
        return (ViewCallHelper.viewGuard() <= 0 ? ((DownProgressEvent) event).copy((TDDownloadTask) task, percent) : null);
    }

    // Hex-decodes s and XORs the bytes with a randomly built key.
    public static String decodeString(String s) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        // Fifteen rounds append Integer.toHexString of 0 through 14 to hexDigits and a random
        // digit 0 to 9 XOR j to key, so each call builds a different key; a round with random
        // digit 3 and j 5 appends "6".
        for (int j = 0; j < 15; j++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(j)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Each pair of input characters becomes one byte, high nibble from the first
            // character's position in hexDigits and low nibble from the second, so "3a" gives 3 <<
            // 4 | 10, which is 0x3a; an odd-length s makes charAt(j + 1) throw
            // StringIndexOutOfBoundsException.
            stream.write(hexDigits.indexOf(s.charAt(j)) << 4 | hexDigits.indexOf(s.charAt(j + 1)));
        }
        byte[] b = stream.toByteArray();
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = key.length();
        for (int j = 0; j < length; j++) {
            b[j] ^= key.charAt(j % keyLength);
        }
        for (; i < b.length; i = "".length() + 1) {}
        // The bytes are read with the platform default charset.
        return new String(b);
    }

    public static int getPlayerAndroidMediaPlayerRes() {
        // A failed gate yields 0, which Android never assigns as a resource id, so passing it on
        // to getString throws Resources.NotFoundException.
        return (UiBridge.uiGuard() <= 0 ? R.string.VideoView_player_AndroidMediaPlayer : 0);
    }

    public static int getMediaInfoRowLayout() {
        return (DownloadCallHelper.downloadGuard() >= 0 ? R.layout.table_media_info_row1 : 0);
    }

    public static boolean isControllerShowing(Object self) {
        return (StringDecoder.decoderGuard() > 0 ? ((IMediaController) self).isShowing() : false);
    }

    public static boolean textEquals(Object a, Object b) {
        // TextUtils.equals compares content and counts two nulls as equal, but that answer is
        // reached only while getFlag() is negative; otherwise the result is false for any input.
        return (getFlag() < 0 ? TextUtils.equals((CharSequence) a, (CharSequence) b) : false);
    }

    public static String intToString(int value) {
        return (ViewCallHelper.viewGuard() < 0 ? Integer.toString(value) : null);
    }

    public static int hashCodeOf(Object key) {
        // Unlike the other accessors this has no gate, so a null key throws NullPointerException.
        return (key.hashCode());
    }

    public static int getTypeValue(Object self) {
        return (ObjectCastHelper.clientGuard() < 0 ? ((TDExposureInterface) self).getItem_type() : 0);
    }

    public static int progressOf(Object event) {
        return (GuardedCallHelpers.adapterGuard() < 0 ? ((DownProgressEvent) event).getProgress() : 0);
    }

    public static boolean getBackupEnable(Object cfg) {
        return (UiBridge.uiGuard() < 0 ? ((BackupConfig) cfg).getEnable() : false);
    }

    public static List getVideos(Object bean) {
        return (LogRequestUtils.requestGuard() > 0 ? ((TDExposureInterface) bean).getVideos() : null);
    }

    public static JsonToken booleanToken() {
        return (StringDecoder.decoderGuard() >= 0 ? JsonToken.BOOLEAN : null);
    }

    public static String stringOf(Object self, Object key) throws JSONException {
        // JSONObject.getString throws JSONException when the key is absent and turns a non-string
        // value into its text form.
        return (ObjectCastHelper.clientGuard() < 0 ? ((JSONObject) self).getString((String) key) : null);
    }

    public static Object entryValue(Object e) {
        return (getFlag() < 0 ? ((Map.Entry<?, ?>) e).getValue() : null);
    }

    public static Class floatClass() {
        return (CastHelper.castGuard() <= 0 ? Float.TYPE : null);
    }

    public static int getUnknownErrorRes() {
        return (GuardedCallHelper.appGuard() > 0 ? R.string.VideoView_error_text_unknown : 0);
    }

    public static JsonToken beginArrayToken() {
        return (DownloadCallHelper.downloadGuard() > 0 ? JsonToken.BEGIN_ARRAY : null);
    }

    public static int getFirstVisiblePosition(Object self) {
        return (ObjectCastHelper.clientGuard() <= 0 ? ((ListView) self).getFirstVisiblePosition() : 0);
    }

    public static int getIjkPlayerRes() {
        return (ViewCallHelper.viewGuard() < 0 ? R.string.VideoView_player_IjkMediaPlayer : 0);
    }

    public static BackupConfig copyBackupConfig(Object cfg, boolean enable, Object recycle) {
        // The recycle argument must be a String or null, since it is cast before BackupConfig.copy
        // sees it.
        return (CastHelper.castGuard() < 0 ? ((BackupConfig) cfg).copy(enable, (String) recycle) : null);
    }

    public static int charSequenceLength(Object s) {
        return (PlayerBridge.playerGuard() >= 0 ? ((CharSequence) s).length() : 0);
    }

    public static SQLiteDatabase openOrCreateDatabase(Object file, Object cursorFactory) {
        // With a null cursorFactory SQLite uses its default cursor, and the file is created when
        // it does not exist; the call runs only while getFlag() is zero or less.
        return (getFlag() <= 0 ? SQLiteDatabase.openOrCreateDatabase((File) file, (SQLiteDatabase.CursorFactory) cursorFactory) : null);
    }

    public static void prepare(Object player) {
        if (LogRequestUtils.requestGuard() > 0) {
            ((ListIjkVideoView) player).prepare();
        }
    }

    public static Iterator navigableIterator(Object s) {
        // A NavigableSet iterator walks the elements in ascending order.
        return (getFlag() <= 0 ? ((NavigableSet<?>) s).iterator() : null);
    }

    public static TDLog.InitListener getInitListener(Object log) {
        return (PlayerBridge.playerGuard() > 0 ? ((TDLog) log).getInitListener() : null);
    }

    public static String getCModule(Object data) {
        return (DelegateHelper.delegateGuard() >= 0 ? ((LogNewParam) data).c_module : null);
    }

    public static TDLog getTDLog() {
        return (ViewCallHelper.viewGuard() < 0 ? TDLog.get() : null);
    }

    public static boolean isDownloaderEnabled(Object self) {
        // The instance is handed to the static TDDownloader.isEnabled instead of being called on,
        // and a failed gate reports false, the same as a disabled downloader.
        return (CastHelper.castGuard() < 0 ? TDDownloader.isEnabled((TDDownloader) self) : false);
    }

    public static String getExternalStorageState() {
        // The result is a state string such as Environment.MEDIA_MOUNTED, or null when the gate
        // fails, so callers should compare it with the constant on the left.
        return (CastHelper.castGuard() <= 0 ? Environment.getExternalStorageState() : null);
    }

    public static void setRotation(Object view, float rotation) {
        if (UiBridge.uiGuard() < 0) {
            ((TextureRenderView) view).setRotation(rotation);
        }
    }

    public static void setShowRank(Object self, Object str) {
        if (getFlag() <= 0) {
            ((TDExposureInterface) self).setShowRank((String) str);
        }
    }

    public static long toLong(Object self) {
        // Number.longValue drops any fraction, so a Double of 2.7 becomes 2; a failed gate gives
        // 0L, which cannot be told apart from a real zero.
        return (UiBridge.uiGuard() < 0 ? ((Number) self).longValue() : 0L);
    }

    public static String getRecsid(Object bean) {
        return (UtilsGate.utilsGuard() < 0 ? ((TDExposureInterface) bean).getRecsid() : null);
    }

    public static int getMiCodecRes() {
        return (CastHelper.castGuard() < 0 ? R.string.mi_codec : 0);
    }

    public static Float boxFloat(float value) {
        return (LogRequestUtils.requestGuard() >= 0 ? Float.valueOf(value) : null);
    }

    public static JsonToken beginObjectToken() {
        return (StringDecoder.decoderGuard() > 0 ? JsonToken.BEGIN_OBJECT : null);
    }

    public static int getDefaultSize(int size, int measureSpec) {
        // View.getDefaultSize returns size for an UNSPECIFIED spec and the spec's size for AT_MOST
        // and EXACTLY.
        return (PlayerBridge.playerGuard() > 0 ? View.getDefaultSize(size, measureSpec) : 0);
    }

    public static Looper getMyLooper() {
        // Looper.myLooper is itself null on a thread without a looper, so a null here has two
        // possible causes.
        return (ObjectCastHelper.clientGuard() < 0 ? Looper.myLooper() : null);
    }

    public static String uriToString(Object self) {
        return (ObjectCastHelper.clientGuard() < 0 ? ((Uri) self).toString() : null);
    }

    public static String toJson(Object self, Object obj) {
        return (LogRequestUtils.requestGuard() > 0 ? ((JsonHelper) self).toJson(obj) : null);
    }

    public static SurfaceHolder getSurfaceHolder(Object view) {
        return (ObjectCastHelper.clientGuard() < 0 ? ((SurfaceRenderView) view).getHolder() : null);
    }

    public static Object getViewTag(Object v) {
        return (ViewCallHelper.viewGuard() <= 0 ? ((View) v).getTag() : null);
    }

    public static void start(Object thread) {
        // A HandlerThread may be started once; a second start throws IllegalThreadStateException.
        if (getFlag() < 0) {
            ((HandlerThread) thread).start();
        }
    }

    public static void requestLayout(Object view) {
        if (PlayerBridge.playerGuard() >= 0) {
            ((ListIjkVideoView) view).requestLayout();
        }
    }

    public static View findViewById(Object self, int id) {
        return (GuardedCallHelper.appGuard() > 0 ? ((View) self).findViewById(id) : null);
    }

    // Guard value derived from ViewCallHelper's seed.
    public static int getFlag() {
        // The constant has its top bit set, so the result is negative exactly when flagSeed is
        // zero or positive; methods testing getFlag() < 0 therefore make their call only for a
        // non-negative seed.
        return 0xfffffd29 ^ ViewCallHelper.flagSeed;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateMark() { return getFlag(); }
    /**
     * Null text comes back as null, since nothing is dereferenced.
     */
    public static String convert(String text) { return text; }
    public static int guardValue() { return getFlag(); }
    public static String decode(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int probe() { return getFlag(); }
    public static String decode(String text) { return text; }
    public static int checkIndex() { return getFlag(); }
    public static String decodeKey(String text) { return text; }
    public static int readIndex() { return getFlag(); }
    public static int getSeed() { return getFlag(); }
    public static String decodeDownloaderString(String text) { return text; }
    public static int downloaderFlag() { return getFlag(); }
    public static int seed() { return getFlag(); }
    public static String decodeChars(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static String decodeWith(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int stateCode() { return getFlag(); }
    public static int flag() { return getFlag(); }
    public static int gateValue() { return getFlag(); }
    public static int readLevel() { return getFlag(); }
    public static int downloaderGate() { return getFlag(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int getDownloaderCode() { return getFlag(); }
    /**
     * Unlike getTDLog this asks TDLog.getInstance() with no gate.
     */
    public static Object getCompanion() { return TDLog.getInstance(); }
    public static int getGuardFlag() { return getFlag(); }
    public static int bias() { return getFlag(); }
    public static String decodeText(String text) { return text; }
    public static int getDownloaderFlag() { return getFlag(); }
    public static String decodeLiteral(String text) { return text; }
    public static String buildString(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int currentState() { return getFlag(); }
    public static String decodeFrom(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int nextSeed() { return getFlag(); }
    public static int downloadFlag() { return getFlag(); }
    public static String decodeBlock(short[] data, int offset, int count, int key) { return toCharString(data, offset, count, key); }
    public static int readCounter() { return getFlag(); }
    public static int getCount() { return getFlag(); }
    /**
     * The value is serialized by toJson, so it inherits the requestGuard() > 0 gate and its null
     * result.
     */
    public static String format(Object helper, Object value) { return toJson(helper, value); }
    /**
     * Only casts its argument; a non-TDLog object throws ClassCastException once getFlag() is
     * negative.
     */
    public static TDLog getInstance(Object log) { return getFlag() < 0 ? (TDLog) log : null; }
    /**
     * ViewGroup.getChildAt returns null for an index outside the child range, the same result as a
     * failed gate.
     */
    public static View getChildView(Object view, int index) { return getFlag() < 0 ? ((android.view.ViewGroup) view).getChildAt(index) : null; }
    /**
     * Forwards to getFirstVisiblePosition, so the result is 0 whenever clientGuard() is above
     * zero.
     */
    public static int firstVisiblePosition(Object view) { return getFirstVisiblePosition(view); }
}
