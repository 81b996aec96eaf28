/*
 * Wraps single platform and library calls (collections, SQLite, handlers, audio, network info,
 * RecyclerView layout managers, the downloader and the player widgets) in static methods that take
 * untyped Object arguments and cast them just before the call. Most wrappers first read a guard
 * value from another class. Depending on its sign, they either make the call or return a default
 * such as null, 0 or false, or do nothing. This class's own guard value comes from xorConstant.
 * The short-array decoders XOR each element with a key, and the aliases at the end forward to the
 * methods above under other names.
 */
package com.ixdatia.liblog.request;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixdatia.android.downloader.BackupConfig;
import com.ixdatia.android.downloader.DownloaderFactory;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.android.downloader.http.OkHttpHelper;
import com.ixdatia.android.downloader.internal.NormalDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadDao;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import okhttp3.logging.HttpLoggingInterceptor;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.SurfaceRenderView;
import com.ixdatia.ijk.widget.TableLayoutBinder;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.model.LogNewParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static call wrappers; each call only runs when a guard value from another class passes its check.
 */
public class LogRequestHelper {

    public static int guardSeed = -35;

    /**
     * Builds a string of len characters from data[ix] through data[ix + len - 1], XORing each
     * short with key and keeping the low 16 bits as a char. For example, 0x40 with key 1 gives
     * 0x41, which is 'A'. If ix + len runs past the array, ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static String decodeChars(short[] data, int ix, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (data[ix + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Returns false whenever the UiBridge guard is positive, so a loop driven by this method stops
     * at once even with elements left. Otherwise the argument must be an Iterator.
     */
    public static boolean hasNext(Object iterator) {
        if (UiBridge.guardValue() > 0) {
            return false;
        }
        return ((Iterator<?>) iterator).hasNext();
    }

    /**
     * Unguarded, so a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object value) {
        return value.hashCode();
    }

    /**
     * The render type is applied only for a negative guard; zero or above makes the call a silent
     * no-op.
     */
    public static void applyRender(Object view, int renderType) {
        if (GuardedCallHelpers.guardValue() < 0) {
            ((ListIjkVideoView) view).setRender(renderType);
        }
    }

    public static void setDoneSize(Object task, long bytes) {
        if (CastHelper.guardValue() > 0) {
            return;
        }
        ((TDDownloadTask) task).setDoneSize(bytes);
    }

    public static void execSql(Object db, Object sql) {
        if (PlayerBridge.guardValue() < 0) {
            return;
        }
        ((SQLiteDatabase) db).execSQL((String) sql);
    }

    /**
     * Posts only when the UiBridge guard is negative and passes through Handler.postDelayed's own
     * result. Otherwise it returns false, the same value postDelayed reports on failure, so
     * callers cannot tell the two cases apart.
     */
    public static boolean postDelayed(Object handler, Object task, long delayMs) {
        if (UiBridge.guardValue() < 0) {
            return ((Handler) handler).postDelayed((Runnable) task, delayMs);
        }
        return false;
    }

    /**
     * Unlike most wrappers here, the call runs on zero too; only a negative GuardedCallHelper
     * guard yields null.
     */
    public static FileChannel getChannel(Object stream) {
        if (GuardedCallHelper.guardValue() >= 0) {
            return ((FileOutputStream) stream).getChannel();
        }
        return null;
    }

    /**
     * With a positive ObjectCastHelper guard it returns 0 whatever the inputs; for example,
     * minOf(5, 9) then gives 0 rather than 5.
     */
    public static int minOf(int a, int b) {
        if (ObjectCastHelper.guardValue() > 0) {
            return 0;
        }
        return Math.min(a, b);
    }

    public static ExposureUIType[] exposureUITypes() {
        if (DownloadCallHelper.guardValue() >= 0) {
            return ExposureUIType.values();
        }
        return null;
    }

    public static String getCPage(Object param) {
        if (StringDecoder.guardValue() <= 0) {
            return null;
        }
        return ((LogNewParam) param).c_page;
    }

    /**
     * When the DownloaderHelper guard is negative, a non-numeric or null string throws
     * NumberFormatException. Otherwise 0 comes back without value being read.
     */
    public static int parseInt(Object value) {
        if (DownloaderHelper.guardValue() < 0) {
            return Integer.parseInt((String) value);
        }
        return 0;
    }

    /**
     * The check is inverted: the position is read only when the UtilsGate guard is negative. Zero
     * or above yields 0, which is also a valid first adapter position, so callers cannot tell the
     * two apart.
     */
    public static int getLastVisibleGridPosition(Object manager) {
        if (UtilsGate.guardValue() >= 0) {
            return 0;
        }
        return ((GridLayoutManager) manager).findLastVisibleItemPosition();
    }

    public static int requestAudioFocus(Object manager, Object listener, int streamType, int focusGain) {
        if (GuardedCallHelper.guardValue() <= 0) {
            return 0;
        }
        return ((AudioManager) manager).requestAudioFocus((AudioManager.OnAudioFocusChangeListener) listener, streamType, focusGain);
    }

    public static HttpLoggingInterceptor.Level noneLogLevel() {
        if (ObjectCastHelper.guardValue() > 0) {
            return null;
        }
        return HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * When the guard passes, a null argument throws NullPointerException on intValue.
     */
    public static int intValueOf(Object value) {
        if (UtilsGate.guardValue() > 0) {
            return 0;
        }
        return ((Integer) value).intValue();
    }

    /**
     * Reads the task's mode only when the DownloaderHelper guard is negative; getTag below
     * forwards here.
     */
    public static int downloadMode(Object task) {
        if (DownloaderHelper.guardValue() < 0) {
            return ((TDDownloadTask) task).getMode$tddownloader_release();
        }
        return 0;
    }

    public static int miMediaStringRes() {
        if (StringDecoder.guardValue() <= 0) {
            return 0;
        }
        return R.string.mi_media;
    }

    public static void applyAspect(Object view, int num, int den) {
        if (GuardedCallHelper.guardValue() >= 0) {
            ((IRenderView) view).setVideoSampleAspectRatio(num, den);
        }
    }

    public static DownloaderFactory get() {
        if (GuardedCallHelpers.guardValue() > 0) {
            return null;
        }
        return DownloaderFactory.INSTANCE;
    }

    public static int getExtraType(Object task) {
        if (CastHelper.guardValue() > 0) {
            return 0;
        }
        return ((TDDownloadTask) task).getExtraType();
    }

    public static TableLayout tableLayout(Object binder) {
        if (DelegateHelper.guardValue() >= 0) {
            return ((TableLayoutBinder) binder).mTableLayout;
        }
        return null;
    }

    public static void logMessage(Object logger, Object message) {
        if (DownloadCallHelper.guardValue() <= 0) {
            return;
        }
        ((HttpLoggingInterceptor.Logger) logger).log((String) message);
    }

    /**
     * Fetches the DAO through TDDownloader's static accessor rather than from a field, and returns
     * null when the DownloadCallHelper guard is negative.
     */
    public static DownloadDao getQueueDao(Object downloader) {
        if (DownloadCallHelper.guardValue() >= 0) {
            return TDDownloader.accessDownloadDao((TDDownloader) downloader);
        }
        return null;
    }

    public static boolean isConnected(Object info) {
        if (PlayerBridge.guardValue() <= 0) {
            return false;
        }
        return ((NetworkInfo) info).isConnected();
    }

    public static RecyclerView.Adapter getAdapter(Object recyclerView) {
        if (DownloadCallHelper.guardValue() > 0) {
            return ((RecyclerView) recyclerView).getAdapter();
        }
        return null;
    }

    public static ExposureUIType multipleColumnsSinglePage() {
        if (DownloadCallHelper.guardValue() > 0) {
            return ExposureUIType.MULTIPLE_COLUMNS_SINGLE_PAGE;
        }
        return null;
    }

    /**
     * Queues the task via TDDownloader's static accessor. When the guard is zero or above, the
     * task is silently not added and nothing reports it.
     */
    public static void sendTask(Object downloader, Object task) {
        if (DownloaderHelper.guardValue() < 0) {
            TDDownloader.accessAddTask((TDDownloader) downloader, (TDDownloadTask) task);
        }
    }

    public static void deleteById(Object dao, Object id) {
        if (DownloaderHelper.guardValue() > 0) {
            return;
        }
        ((DownloadDao) dao).delete((String) id);
    }

    public static Object mapGet(Object map, Object key) {
        if (DownloadCallHelper.guardValue() >= 0) {
            return ((LogHashMap) map).get(key);
        }
        return null;
    }

    public static void setClassName(Object node, Object className) {
        if (ObjectCastHelper.guardValue() > 0) {
            return;
        }
        ((AccessibilityNodeInfo) node).setClassName((CharSequence) className);
    }

    public static String getPath(Object config) {
        if (DelegateHelper.guardValue() <= 0) {
            return null;
        }
        return ((BackupConfig) config).getPath();
    }

    /**
     * Hands all eight arguments straight to SQLiteDatabase.query. columns and args must be String
     * arrays or null and the others Strings, or the casts throw ClassCastException.
     */
    public static Cursor queryDb(Object db, Object table, Object columns, Object selection, Object args, Object groupBy, Object having, Object orderBy, Object limit) {
        if (UiBridge.guardValue() < 0) {
            return ((SQLiteDatabase) db).query((String) table, (String[]) columns, (String) selection, (String[]) args, (String) groupBy, (String) having, (String) orderBy, (String) limit);
        }
        return null;
    }

    public static PageViewTrack.Companion companion() {
        if (LogRequestUtils.guardValue() > 0) {
            return PageViewTrack.Companion;
        }
        return null;
    }

    /**
     * A null positions array lets StaggeredGridLayoutManager allocate one sized to its span count.
     * The result holds one last-visible position per span.
     */
    public static int[] fillLastPositions(Object manager, Object positions) {
        if (DownloadCallHelper.guardValue() <= 0) {
            return null;
        }
        return ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions((int[]) positions);
    }

    public static void requestLayout(Object view) {
        if (ObjectCastHelper.guardValue() > 0) {
            return;
        }
        ((SurfaceRenderView) view).requestLayout();
    }

    public static OkHttpHelper client() {
        if (ViewCallHelper.guardValue() > 0) {
            return null;
        }
        return OkHttpHelper.INSTANCE;
    }

    public static String getRmodelId(Object exposure) {
        if (PlayerBridge.guardValue() < 0) {
            return null;
        }
        return ((TDExposureInterface) exposure).getRmodelid();
    }

    public static void setValue(Object ref, int value) {
        if (UiBridge.guardValue() > 0) {
            return;
        }
        ((AtomicInteger) ref).set(value);
    }

    /**
     * Turns each pair of input characters into one byte by their indexes in table, then XORs every
     * byte with a character of keys in turn.
     */
    public static String decodeHexXor(String data) {
        int index = 0;
        String table = "";
        String keys = "";
        // table collects Integer.toHexString of 0 through 14, giving "0123456789abcde". keys gets
        // one decimal number per i: a digit from Math.random XORed with i. Each number can be one
        // or two characters long, so the length of keys varies from run to run.
        for (int i = 0; i < 15; i++) {
            table = new StringBuffer().append(table).append(Integer.toHexString(i)).toString();
            keys = new StringBuffer().append(keys).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        // Each pair becomes one byte. For "a3", 'a' sits at index 10 and '3' at index 3, so (10 <<
        // 4) | 3 = 163, and its low eight bits are written. Odd-length input throws
        // StringIndexOutOfBoundsException at pos + 1 on the last character.
        for (int pos = 0; pos < data.length(); pos += 2) {
            stream.write((table.indexOf(data.charAt(pos)) << 4) | table.indexOf(data.charAt(pos + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int keyLen = keys.length();
        // j % keyLen cycles through keys, and charAt supplies the character's code, so '7' XORs in
        // 55, not 7.
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = (byte) (bytes[j] ^ keys.charAt(j % keyLen));
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        // The bytes are read back with the platform default charset.
        return new String(bytes);
    }

    public static String getVType(int position) {
        if (LogRequestUtils.guardValue() >= 0) {
            return EmptyLogUtils.getVTypeFromItem(position);
        }
        return null;
    }

    public static String getVidGroup(Object exposure) {
        if (DownloadCallHelper.guardValue() >= 0) {
            return ((TDExposureInterface) exposure).getVidGroup();
        }
        return null;
    }

    /**
     * Inverted sense: the cache directory is returned when the DownloaderHelper guard is zero or
     * below, and null when it is positive.
     */
    public static File cacheDir(Object context) {
        if (DownloaderHelper.guardValue() <= 0) {
            return ((Context) context).getCacheDir();
        }
        return null;
    }

    public static boolean addAll(Object list, Object elements) {
        if (CastHelper.guardValue() < 0) {
            return ((ArrayList) list).addAll((Collection) elements);
        }
        return false;
    }

    /**
     * An IOException from fetchContentLength propagates to the caller; a negative StringDecoder
     * guard returns 0 without any request.
     */
    public static long fetchContentLength(Object downloader) throws IOException {
        if (StringDecoder.guardValue() >= 0) {
            return ((NormalDownloader) downloader).fetchContentLength();
        }
        return 0;
    }

    /**
     * The type is read only for a negative ViewCallHelper guard. Otherwise 0 is returned, which is
     * itself a NetworkInfo type constant.
     */
    public static int networkType(Object info) {
        if (ViewCallHelper.guardValue() >= 0) {
            return 0;
        }
        return ((NetworkInfo) info).getType();
    }

    /**
     * Replaces every occurrence of oldValue, not only the first, as String.replace with
     * CharSequence arguments does.
     */
    public static String replace(Object text, Object oldValue, Object newValue) {
        if (GuardedCallHelpers.guardValue() > 0) {
            return null;
        }
        return ((String) text).replace((CharSequence) oldValue, (CharSequence) newValue);
    }

    /**
     * Runs for a PlayerBridge guard of zero or above, while setType below needs a strictly
     * positive one, so at zero only the removal happens.
     */
    public static void removeCallbacks(Object handler, Object task) {
        if (PlayerBridge.guardValue() >= 0) {
            ((Handler) handler).removeCallbacks((Runnable) task);
        }
    }

    public static void setType(Object holder, int type) {
        if (PlayerBridge.guardValue() <= 0) {
            return;
        }
        ((SurfaceHolder) holder).setType(type);
    }

    /**
     * 0xfffffd71 has its top bit set, so the result is negative exactly when UtilsGate.baseValue
     * is zero or positive. Each gate alias below, and getUrl, getMd5 and stateOf, goes by that
     * sign.
     */
    public static int xorConstant() {
        return UtilsGate.baseValue ^ 0xfffffd71;
    }

    /**
     * The gravity is set only for a positive StringDecoder guard; zero or below leaves the
     * TextView unchanged.
     */
    public static void setGravity(Object view, int gravity) {
        if (StringDecoder.guardValue() <= 0) {
            return;
        }
        ((TextView) view).setGravity(gravity);
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateValue() { return xorConstant(); }
    public static int guardValue() { return xorConstant(); }
    public static String convert(String text) { return text; }
    public static int probe() { return xorConstant(); }
    public static String decode(String text) { return text; }
    public static int getSeed() { return xorConstant(); }
    public static int getCounter() { return xorConstant(); }
    /**
     * The data, offset, count and key arguments go unchanged to decodeChars, so the same bounds
     * rule applies.
     */
    public static String decode(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int seed() { return xorConstant(); }
    public static String getVType(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int getPendingCount() { return xorConstant(); }
    public static int requestCode() { return xorConstant(); }
    public static String configure(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    /**
     * These forward to parseInt, replace and hasNext, so they return those methods' defaults under
     * the same guards.
     */
    public static int toInt(Object value) { return parseInt(value); }
    public static int parseType(Object value) { return parseInt(value); }
    public static String decodeParts(Object text, Object oldValue, Object newValue) { return replace(text, oldValue, newValue); }
    public static boolean hasNextKey(Object iterator) { return hasNext(iterator); }
    public static String asString(int value) { return GuardedCallHelper.intToString(value); }
    /**
     * These three read the task directly only when xorConstant is negative, and otherwise return
     * null or 0. getMd5 returns the task's done size in bytes.
     */
    public static String getUrl(Object task) { return xorConstant() < 0 ? ((TDDownloadTask) task).getUrl() : null; }
    public static long getMd5(Object task) { return xorConstant() < 0 ? ((TDDownloadTask) task).getDoneSize() : 0L; }
    /**
     * These forward to getExtraType and downloadMode, so they take those methods' CastHelper and
     * DownloaderHelper guards rather than this class's value.
     */
    public static int getCreatedAt(Object task) { return getExtraType(task); }
    public static int getTag(Object task) { return downloadMode(task); }
    public static int stateOf(Object task) { return xorConstant() < 0 ? ((TDDownloadTask) task).getState() : 0; }
    /**
     * Both forward to applyAspect, which sets the sample aspect ratio num:den only when the
     * GuardedCallHelper guard is zero or above.
     */
    public static void applyOffsets(Object view, int num, int den) { applyAspect(view, num, den); }
    public static void applyRenderRatio(Object view, int num, int den) { applyAspect(view, num, den); }
}
