/*
 * Wraps single platform and library calls in static methods that take untyped Object arguments,
 * cast them to the expected type and make the call only when a gate check passes. When the check
 * fails, the method returns a default of null, 0, 0.0 or false, or skips a void call. Each check
 * compares an int from one of several helper classes' gateValue methods with zero, and the
 * comparison is chosen per method, so which calls run depends on values held outside this class.
 * This class's own gateValue mixes a constant with a seed from ViewCallHelper. Alias methods near
 * the end forward to it, to the string builders or to the wrappers.
 */
package com.ixdatia.datasdk.GsonTypeAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.MTDownloader;
import com.ixdatia.android.downloader.internal.NormalDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.model.IpModel;
import com.ixdatia.datasdk.service.SpareUrlService;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.AndroidMediaController;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.IjkExoMediaPlayer;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.ListIjkPlayerManager;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.Settings;
import com.ixdatia.ijk.widget.TextureRenderView;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.TDExposureManager;
import com.ixdatia.liblog.exposure.TDLogDataAssemble;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.model.LogNewParam;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import okio.Buffer;

/**
 * Holds only static members and no instance state. Casts happen only when the gate passes, and
 * then a ClassCastException is thrown if the argument's runtime type differs from the cast.
 */
public class GuardedCallHelpers {
    public static int gateSeed = 702;

    /**
     * Unlike most methods here it has no gate, so a null argument always throws
     * NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Returns 0.0 instead of the ceiling whenever the LogRequestUtils gate is negative. For
     * example, 2.1 gives 3.0 when the gate passes.
     */
    public static double ceilOrZero(double value) {
        if (LogRequestUtils.gateValue() >= 0) {
            return Math.ceil(value);
        }
        return 0.0;
    }

    /**
     * Passes only on a negative UtilsGate value, the reverse of the non-negative test used by many
     * neighbours, so check the comparison per method rather than assume it.
     */
    public static Set entrySet(Object map) {
        return UtilsGate.gateValue() < 0 ? ((Map) map).entrySet() : null;
    }

    public static Object getItem(Object list, int index) {
        return StringDecoder.gateValue() >= 0 ? ((List<?>) list).get(index) : null;
    }

    public static int getVidType(Object item) {
        return GuardedCallHelper.gateValue() >= 0 ? ((TDExposureInterface) item).getVid_type() : 0;
    }

    public static SurfaceTexture getSurface(Object holder) {
        return LogRequestUtils.gateValue() >= 0 ? ((IRenderView.ISurfaceHolder) holder).getSurfaceTexture() : null;
    }

    public static long bufferSize(Object buffer) {
        return DownloadCallHelper.gateValue() >= 0 ? ((Buffer) buffer).size() : 0L;
    }

    public static String getRefresh(Object param) {
        return LogRequestUtils.gateValue() >= 0 ? ((LogNewParam) param).refresh : null;
    }

    /**
     * Uses a strict > 0 test, so a gate of exactly 0 returns 0 without touching the channel, and
     * the IOException from FileChannel.size can arise only when the gate passes.
     */
    public static long channelSize(Object channel) throws java.io.IOException {
        return LogRequestUtils.gateValue() > 0 ? ((java.nio.channels.FileChannel) channel).size() : 0L;
    }

    public static IRenderView getRenderView(Object holder) {
        return DelegateHelper.gateValue() >= 0 ? ((IRenderView.ISurfaceHolder) holder).getRenderView() : null;
    }

    /**
     * Needs a negative ViewCallHelper gate, while getVidType and getRuuid read the same item type
     * under other gates, so one item's fields can come back partly defaulted.
     */
    public static String getFrank(Object item) {
        return ViewCallHelper.gateValue() < 0 ? ((TDExposureInterface) item).getFrank() : null;
    }

    public static int getItemCount(Object adapter) {
        return ViewCallHelper.gateValue() < 0 ? ((RecyclerView.Adapter) adapter).getItemCount() : 0;
    }

    /**
     * Charset.forName throws for an unknown or unsupported name only when the PlayerBridge gate is
     * positive; otherwise null is returned and the name is never checked.
     */
    public static Charset charsetOf(Object charset) {
        return PlayerBridge.gateValue() > 0 ? Charset.forName((String) charset) : null;
    }

    /**
     * Returns the builder that setNegativeButton hands back, so calls can be chained. It returns
     * null instead when this class's gateValue is positive.
     */
    public static AlertDialog.Builder negativeButton(Object builder, int resId, Object listener) {
        return gateValue() <= 0 ? ((AlertDialog.Builder) builder).setNegativeButton(resId, (DialogInterface.OnClickListener) listener) : null;
    }

    public static Looper getLooper(Object thread) {
        return ViewCallHelper.gateValue() < 0 ? ((HandlerThread) thread).getLooper() : null;
    }

    public static OnActionListener getActionListener(Object interceptor) {
        return DownloadCallHelper.gateValue() > 0 ? ((ActionInterceptor) interceptor).getOnActionListener() : null;
    }

    /**
     * Reads the handler field directly rather than through a method.
     */
    public static Handler handlerOf(Object player) {
        return CastHelper.gateValue() <= 0 ? ((IjkExoMediaPlayer) player).handler : null;
    }

    public static int getPlayer(Object settings, Object context) {
        return ObjectCastHelper.gateValue() < 0 ? ((Settings) settings).getPlayer((Context) context) : 0;
    }

    /**
     * Void wrappers like this one do nothing when the gate fails, so the caller gets no sign that
     * the call was skipped.
     */
    public static void onMainError(Object manager, Object view) {
        if (DownloaderHelper.gateValue() <= 0) {
            ((ListIjkPlayerManager) manager).onMainError((ListIjkVideoView) view);
        }
    }

    /**
     * A failed gate reports false, so NaN input is then treated as an ordinary number.
     */
    public static boolean isNaNValue(double value) {
        return UtilsGate.gateValue() < 0 ? Double.isNaN(value) : false;
    }

    // Hex-decodes the input and XORs it with a randomly built key; the loop on the hex alphabet never ends.
    public static String decodeString(String encoded) {
        // s collects the hex digits of 0 through 14, one character per value, and serves as the
        // lookup alphabet for indexOf below.
        String s = "";
        String x = "";
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            // Each pass appends the decimal text of a random digit 0-9 XORed with i. For example,
            // digit 7 at i=3 appends "4" and digit 5 at i=12 appends "9", so the key's length and
            // content change from call to call.
            x += (int) (Math.random() * 10) ^ i;
        }
        while (s.length() > 0) {
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(encoded.length() / 2);
        int a = 0;
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two characters make one byte: the first character's alphabet index is the high
            // nibble and the second's is the low one, so "3a" gives (3<<4)|10 = 58. An odd-length
            // input throws StringIndexOutOfBoundsException on the last charAt.
            a = (s.indexOf(encoded.charAt(i)) << 4) | (s.indexOf(encoded.charAt(i + 1)));
            bos.write(a);
        }
        byte[] buf = bos.toByteArray();
        // dec is the same array as buf, so the XOR below rewrites the decoded bytes in place.
        byte[] dec = buf;
        char[] b = x.toCharArray();
        int bLen = b.length;
        for (int i = 0, k = 0, l = dec.length; i < l; ++i) {
            // k steps through the key characters modulo its length, so a key shorter than the data
            // wraps back to its start. Each char is narrowed to its low byte before the XOR.
            dec[i] ^= (byte) b[k++ % bLen];
        }
        // Turns the bytes back into text with the platform default charset.
        return new String(dec);
    }

    // XORs a slice of the shorts with the key to build a string.
    public static String buildString(short[] data, int offset, int length, int key) {
        // Each short is XORed with key and narrowed to a char. For example, data {73, 106} with
        // offset 0, length 2 and key 1 gives 72 and 107, that is "Hk". If offset + length runs
        // past data.length, ArrayIndexOutOfBoundsException is thrown; a negative length throws
        // NegativeArraySizeException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static void setError(Object downloader, Object throwable) {
        if (StringDecoder.gateValue() >= 0) {
            ((NormalDownloader) downloader).setError((Throwable) throwable);
        }
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the passed array, so adding to the result
     * throws and writes to it show through to the array.
     */
    public static List asList(Object items) {
        return StringDecoder.gateValue() > 0 ? Arrays.asList((Object[]) items) : null;
    }

    public static Long boxLong(long value) {
        return StringDecoder.gateValue() > 0 ? Long.valueOf(value) : null;
    }

    public static Uri toUri(Object string) {
        return gateValue() <= 0 ? Uri.parse((String) string) : null;
    }

    public static void requestLayout(Object view) {
        if (ObjectCastHelper.gateValue() < 0) {
            ((IjkVideoView) view).requestLayout();
        }
    }

    public static boolean isShowing(Object controller) {
        return gateValue() <= 0 ? ((AndroidMediaController) controller).isShowing() : false;
    }

    public static void removeScrollListener(Object recyclerView, Object listener) {
        if (GuardedCallHelper.gateValue() > 0) {
            ((RecyclerView) recyclerView).removeOnScrollListener((RecyclerView.OnScrollListener) listener);
        }
    }

    public static String getUrl(Object item) {
        return gateValue() <= 0 ? ((DownloadEntity) item).getUrl() : null;
    }

    /**
     * Only the outer casts are checked here. List elements and map entries pass through as raw
     * types, so their element types must match what TDLogDataAssemble expects.
     */
    public static void sendListDouble(Object client, Object items, Object sources, Object positions, Object params, Object listener) {
        if (DelegateHelper.gateValue() > 0) {
            ((TDLogDataAssemble) client).sendListDouble((List) items, (List) sources, (int[]) positions, (Map) params, (TDExposureManager.OnVideoSendListener) listener);
        }
    }

    public static void sendMultipleColumns(Object parser, Object items, Object sources, Object positions, Object params, Object interceptor, Object listener, boolean flag) {
        if (LogRequestUtils.gateValue() >= 0) {
            ((TDLogDataAssemble) parser).sendMultipleColumns((List) items, (List) sources, (int[]) positions, (Map) params, (ActionInterceptor) interceptor, (TDExposureManager.OnVideoSendListener) listener, flag);
        }
    }

    public static void closeStream(Object stream) throws java.io.IOException {
        if (GuardedCallHelper.gateValue() >= 0) {
            ((ByteArrayInputStream) stream).close();
        }
    }

    /**
     * Needs this class's gateValue to be negative, stricter than the <= 0 test used by toUri and
     * isShowing, so a gate of exactly 0 skips file creation and returns false.
     */
    public static boolean createNewFile(Object file) throws java.io.IOException {
        return gateValue() < 0 ? ((File) file).createNewFile() : false;
    }

    public static int getState(Object downloader) {
        return UtilsGate.gateValue() <= 0 ? ((MTDownloader) downloader).getState() : 0;
    }

    public static String toPathString(Object directory) {
        return CastHelper.gateValue() < 0 ? ((File) directory).getAbsolutePath() : null;
    }

    public static void setSurfaceTexture(Object view, Object texture) {
        if (ObjectCastHelper.gateValue() < 0) {
            ((TextureRenderView) view).setSurfaceTexture((SurfaceTexture) texture);
        }
    }

    public static void setPageJson(Object event, Object json) {
        if (UiBridge.gateValue() < 0) {
            ((PageViewTrack.PageLinkTrackBean) event).setPageJson((String) json);
        }
    }

    /**
     * Returns an enum constant rather than calling anything. It returns null on a failed gate, so
     * a caller comparing the result with == finds no match.
     */
    public static ExposureUIType feedDynamic() {
        return PlayerBridge.gateValue() >= 0 ? ExposureUIType.FEED_DYNAMIC : null;
    }

    public static void pageEnd(Object track, Object page, Object name) {
        if (UiBridge.gateValue() < 0) {
            ((PageViewTrack) track).onPageEnd((String) page, (String) name);
        }
    }

    /**
     * Returns a resource id from the libijk R class, or 0 on a failed gate, and 0 is not a valid
     * id for Android resource lookups.
     */
    public static int miLengthRes() {
        return DownloadCallHelper.gateValue() >= 0 ? R.string.mi_length : 0;
    }

    public static ExposureUIType circleList() {
        return UiBridge.gateValue() < 0 ? ExposureUIType.CIRCLE_LIST : null;
    }

    public static void setRenderView(Object view, Object renderView) {
        if (CastHelper.gateValue() <= 0) {
            ((ListIjkVideoView) view).setRenderView((IRenderView) renderView);
        }
    }

    /**
     * Returns the application context of the passed context, not the passed context itself.
     */
    public static Context wrapContext(Object context) {
        return PlayerBridge.gateValue() > 0 ? ((Context) context).getApplicationContext() : null;
    }

    public static Object systemService(Object context, Object service) {
        return PlayerBridge.gateValue() >= 0 ? ((Context) context).getSystemService((String) service) : null;
    }

    public static void setVideoRotation(Object renderView, int rotation) {
        if (StringDecoder.gateValue() >= 0) {
            ((IRenderView) renderView).setVideoRotation(rotation);
        }
    }

    /**
     * Removing from a LinkedHashMap keeps the remaining entries in their order. The result is null
     * both when the key was absent and when the gate failed, so callers cannot tell those two
     * cases apart.
     */
    public static Object removeEntry(Object map, Object key) {
        return GuardedCallHelper.gateValue() >= 0 ? ((LinkedHashMap) map).remove(key) : null;
    }

    /**
     * Okio's readString consumes every byte in the buffer, so a second call on the same buffer
     * returns an empty string.
     */
    public static String readString(Object buffer, Object charset) {
        return UtilsGate.gateValue() <= 0 ? ((Buffer) buffer).readString((Charset) charset) : null;
    }

    public static String getRuuid(Object item) {
        return DownloadCallHelper.gateValue() >= 0 ? ((TDExposureInterface) item).getRuuid() : null;
    }

    /**
     * MessageDigest.update accumulates, so the final digest covers every earlier update until
     * digest() or reset() is called.
     */
    public static void updateDigest(Object digest, Object data) {
        if (DownloaderHelper.gateValue() <= 0) {
            ((MessageDigest) digest).update((byte[]) data);
        }
    }

    public static int trackTypeRes() {
        return ObjectCastHelper.gateValue() <= 0 ? R.string.TrackType_metadata : 0;
    }

    public static int getFirstVisibleGridPosition(Object manager) {
        // A failed gate returns 0, which looks like a real position, whereas
        // findFirstVisibleItemPosition itself returns RecyclerView.NO_POSITION (-1) when nothing
        // is visible.
        return ViewCallHelper.gateValue() < 0 ? ((GridLayoutManager) manager).findFirstVisibleItemPosition() : 0;
    }

    public static android.view.View inflateView(Object inflater, int resId, Object parent, boolean attach) {
        return DelegateHelper.gateValue() >= 0 ? ((android.view.LayoutInflater) inflater).inflate(resId, (android.view.ViewGroup) parent, attach) : null;
    }

    /**
     * Returns null instead of an empty string on a failed gate; getSuffix, defaultString and
     * defaultDecoderText below inherit this.
     */
    public static String emptyString() {
        return DownloaderHelper.gateValue() <= 0 ? "" : null;
    }

    public static boolean backgroundPlayEnabled(Object settings) {
        return gateValue() < 0 ? ((Settings) settings).getEnableBackgroundPlay() : false;
    }

    public static void onSuccess(Object callback, Object loader) {
        if (DownloadCallHelper.gateValue() >= 0) {
            ((SpareUrlService.CallBack) callback).onSuccess((IpModel) loader);
        }
    }

    public static String getPixelFormat(Object settings) {
        return LogRequestUtils.gateValue() > 0 ? ((Settings) settings).getPixelFormat() : null;
    }

    /**
     * The raw Supplier cast leaves the result untyped, so callers must cast it themselves.
     */
    public static Object supplierGet(Object supplier) {
        return StringDecoder.gateValue() >= 0 ? ((Supplier) supplier).get() : null;
    }

    public static byte[] extraDataOf(Object entity) {
        return DownloadCallHelper.gateValue() >= 0 ? ((DownloadEntity) entity).getExtraData() : null;
    }

    // Value checked by the guards above, derived from a key held in another class.
    public static int gateValue() {
        // As an int, 0xfffffdc1 is -575, whose sign bit is set. The result is therefore negative
        // exactly when ViewCallHelper.flagSeed is zero or positive, and zero only when flagSeed
        // equals -575.
        return 0xfffffdc1 ^ ViewCallHelper.flagSeed;
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateCount() { return gateValue(); }
    public static String convert(String text) { return text; }
    public static String decode(short[] data, int offset, int count, int key) { return buildString(data, offset, count, key); }
    public static int probe() { return gateValue(); }
    public static int checkFlag() { return gateValue(); }
    public static int readOffset() { return gateValue(); }
    public static String decodeNumber(String text) { return text; }
    public static int guardValue() { return gateValue(); }
    public static int getSeed() { return gateValue(); }
    public static int adapterFlag() { return gateValue(); }
    public static String decodeAdapterString(String text) { return text; }
    public static int seed() { return gateValue(); }
    public static String decodeChars(short[] data, int offset, int count, int key) { return buildString(data, offset, count, key); }
    public static String lookupText(String text) { return text; }
    public static String decodeText(String text) { return text; }
    /**
     * Not a gate or a decoder: returns the platform file separator, which is "/" on Android.
     */
    public static String separator() { return java.io.File.separator; }
    public static String decodeShorts(short[] data, int offset, int count, int key) { return buildString(data, offset, count, key); }
    public static int phase() { return gateValue(); }
    /**
     * Goes through emptyString, so it yields null rather than "" when the DownloaderHelper gate is
     * positive.
     */
    public static String getSuffix() { return emptyString(); }
    public static int gate() { return gateValue(); }
    /**
     * Always returns null without consulting any gate.
     */
    public static String fallbackHash() { return null; }
    public static int getHelperCode() { return gateValue(); }
    public static String defaultString() { return emptyString(); }
    public static int flag() { return gateValue(); }
    public static int getGuardFlag() { return gateValue(); }
    public static int delta() { return gateValue(); }
    public static int getGuardCode() { return gateValue(); }
    public static String decode(String text) { return text; }
    public static int check() { return gateValue(); }
    public static int adapterGuard() { return gateValue(); }
    public static int readSize() { return gateValue(); }
    public static int guard() { return gateValue(); }
    public static String defaultDecoderText() { return emptyString(); }
    public static int nextSeed() { return gateValue(); }
    public static int seedB() { return gateValue(); }
    public static String decodeValue(String text) { return text; }
    public static int guardFlag() { return gateValue(); }
    public static int readLimit() { return gateValue(); }
    public static String getLabel(String text) { return text; }
    /**
     * These forwarders keep the gate of the wrapper they call. For example, toList returns null
     * unless the StringDecoder gate is positive.
     */
    public static List toList(Object items) { return asList(items); }
    public static void notifySuccess(Object callback, Object model) { onSuccess(callback, model); }
    public static Looper looperOf(Object thread) { return getLooper(thread); }
    public static IRenderView toRenderView(Object holder) { return getRenderView(holder); }
    public static void finishLayout(Object view) { requestLayout(view); }
}
