/*
 * Wraps single library, framework and app calls in static methods that take untyped Object
 * arguments, cast them to the expected type, and make the call only when a gate value passes a
 * sign test. When the test fails, the call is skipped and the method returns null, 0 or false
 * instead. Each wrapper reads its gate from a class named in the code, and a few read this class's
 * own gate. That gate is derived from an external seed and exposed under many names in the block
 * at the end, which also forwards to the wrappers and to a short-array XOR string decoder. The
 * methods keep no state between calls, so they can run in any order.
 */
package com.ixdatia.datasdk.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.stream.JsonToken;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.android.downloader.internal.DownloadUnit;
import com.ixdatia.android.downloader.internal.IDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.android.downloader.utils.NumberUtil;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.MD5Utils;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.ListIjkPlayerManager;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.MeasureHelper;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.TDExposureAdapter;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.concurrent.ConcurrentHashMap;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Every member is static; callers choose a wrapper by the target type and call, and must treat a
 * null, 0 or false result as either a skipped call or a genuine result, since the two look the
 * same.
 */
public class GuardedCallHelper {
    public static int guardSeed = 567;

    /**
     * Each output char is the matching short XORed with key, keeping the low 16 bits. For example,
     * 0x41 with key 0x01 gives 0x40, and a short of -1 with key 0 gives 0xFFFF because the short
     * is sign-extended first. offset + length must not exceed data.length, and a negative length
     * throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((int) data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int leftOf(Object rectObj) {
        // The cast happens only inside the chosen branch, so a non-Rect argument throws
        // ClassCastException only when the gate is zero or negative; otherwise 0 comes back
        // without touching rectObj.
        return ViewCallHelper.guardValue() <= 0 ? ((Rect) rectObj).left : 0;
    }

    public static void setName(Object threadObj, Object name) {
        if (DownloaderHelper.guardValue() < 0) ((Thread) threadObj).setName((String) name);
    }

    public static boolean sendDelayedMessage(Object handlerObj, int what, long delay) {
        // The && short-circuits: with a negative gate the handler is never cast or used and false
        // is returned, the same result a rejected enqueue gives.
        return PlayerBridge.guardValue() >= 0 && ((Handler) handlerObj).sendEmptyMessageDelayed(what, delay);
    }

    public static void releaseView(Object playerObj) {
        if (UiBridge.guardValue() <= 0) ((ListIjkVideoView) playerObj).release();
    }

    public static Object next(Object iterObj) {
        // A null result is ambiguous here, because an iterator may itself yield null elements.
        return CastHelper.guardValue() < 0 ? ((Iterator<?>) iterObj).next() : null;
    }

    public static String toJsonString(Object jsonObj) {
        return DownloaderHelper.guardValue() < 0 ? ((JSONObject) jsonObj).toString() : null;
    }

    public static void setVideoSize(Object measureObj, int width, int height) {
        if (DownloadCallHelper.guardValue() > 0) ((MeasureHelper) measureObj).setVideoSize(width, height);
    }

    public static int rowIdPrimary() {
        // Returns the generated resource id for R.string.vdec, not the string text; 0 stands for a
        // skipped lookup.
        return CastHelper.guardValue() < 0 ? R.string.vdec : 0;
    }

    public static int calculateProgress(Object numberObj, long current, long max) {
        // calProgress is an instance method, so a NumberUtil instance must be passed in, not the
        // class.
        return ViewCallHelper.guardValue() < 0 ? ((NumberUtil) numberObj).calProgress(current, max) : 0;
    }

    public static int getErrorButtonStringRes() {
        return CastHelper.guardValue() <= 0 ? R.string.VideoView_error_button : 0;
    }

    public static void logException(Object exceptionObj) {
        if (ObjectCastHelper.guardValue() < 0) ((Exception) exceptionObj).printStackTrace();
    }

    public static JsonToken getStringToken() {
        return UiBridge.guardValue() < 0 ? JsonToken.STRING : null;
    }

    public static boolean compare(Object valueObj, Object otherObj) {
        // equals runs only when the gate is zero or negative, so a null valueObj throws
        // NullPointerException only in that case.
        return UiBridge.guardValue() <= 0 && valueObj.equals(otherObj);
    }

    public static StringBuilder appendObject(Object builderObj, Object textObj) {
        return PlayerBridge.guardValue() >= 0 ? ((StringBuilder) builderObj).append(textObj) : null;
    }

    public static Buffer cloneBuffer(Object bufferObj) {
        // Okio's Buffer.clone returns an independent copy, so reading the clone leaves the
        // original's bytes in place.
        return DelegateHelper.guardValue() > 0 ? ((Buffer) bufferObj).clone() : null;
    }

    public static String getBaseUrl() {
        return ViewCallHelper.guardValue() <= 0 ? Constants.getBaseUrl() : null;
    }

    public static Throwable getDownloadError(Object unitObj) {
        // Uses this class's own gate rather than another class's, so it follows the sign of
        // ViewCallHelper.flagSeed, as traced at getGuardValue.
        return getGuardValue() >= 0 ? ((DownloadUnit) unitObj).getError() : null;
    }

    public static void closeStream(Object streamObj) throws IOException {
        // An IOException from close propagates to the caller; with a non-positive gate the stream
        // stays open.
        if (DelegateHelper.guardValue() > 0) ((BufferedInputStream) streamObj).close();
    }

    public static StringBuffer appendToBuffer(Object bufferObj, Object textObj) {
        return LogRequestUtils.guardValue() > 0 ? ((StringBuffer) bufferObj).append((String) textObj) : null;
    }

    public static String getStringHash(Object md5Obj, Object textObj) {
        // Forwards to MD5Utils.getStringHash on the passed instance; the text is cast to String,
        // so non-String input fails the cast once the gate is non-negative.
        return DownloadCallHelper.guardValue() >= 0 ? ((MD5Utils) md5Obj).getStringHash((String) textObj) : null;
    }

    public static Locale defaultLocale() {
        // Locale.US gives formatting that does not vary with the device locale; null marks the
        // skipped branch.
        return ViewCallHelper.guardValue() <= 0 ? Locale.US : null;
    }

    public static ConcurrentHashMap loadMap(Object downloaderObj) {
        // Reads the task map through a static accessor on TDDownloader, with the downloader
        // instance passed as its argument.
        return CastHelper.guardValue() <= 0 ? TDDownloader.taskMapOf((TDDownloader) downloaderObj) : null;
    }

    public static void pausePlayer(Object playerObj) {
        if (LogRequestUtils.guardValue() > 0) ((ListIjkVideoView) playerObj).pause();
    }

    public static boolean removeAllItems(Object targetObj, Object sourceObj) {
        // Returns true only if the gate is positive and removeAll actually changed the list.
        return DownloadCallHelper.guardValue() > 0 && ((ArrayList<?>) targetObj).removeAll((Collection<?>) sourceObj);
    }

    public static int getGuardValue() {
        // XOR with 0xce (206) cannot change the sign bit, so the result is negative exactly when
        // flagSeed is negative. For example, flagSeed 0 gives 206, 206 gives 0, and -1 gives -207.
        // Checks of >= 0 therefore pass for any non-negative seed, while > 0 also fails when the
        // seed equals 206.
        return 0xce ^ ViewCallHelper.flagSeed;
    }

    public static int sizeOf(Object setObj) {
        return ObjectCastHelper.guardValue() <= 0 ? ((NavigableSet<?>) setObj).size() : 0;
    }

    public static int getRenderTextureViewStringRes() {
        return StringDecoder.guardValue() >= 0 ? R.string.VideoView_render_texture_view : 0;
    }

    public static int hashOf(Object objRef) {
        // Has no gate, so it always calls hashCode and throws NullPointerException for null.
        return objRef.hashCode();
    }

    public static String withCPage(Object instanceObj, Object textObj) {
        // Calls withCPage on a PageViewTrack.Companion instance supplied by the caller.
        return StringDecoder.guardValue() > 0 ? ((PageViewTrack.Companion) instanceObj).withCPage((String) textObj) : null;
    }

    public static void notifySurfaceCreated(Object callbackObj, Object holderObj, int level, int width) {
        if (PlayerBridge.guardValue() >= 0)
            ((IRenderView.IRenderCallback) callbackObj).onSurfaceCreated((IRenderView.ISurfaceHolder) holderObj, level, width);
    }

    public static int getPrefInt(Object prefsObj, Object nameObj, int defValue) {
        // Zero is returned both when the gate is positive and when the stored or default value is
        // 0.
        return DownloaderHelper.guardValue() <= 0 ? ((SharedPreferences) prefsObj).getInt((String) nameObj, defValue) : 0;
    }

    public static String getUriScheme(Object uriObj) {
        // getScheme returns null for a relative Uri, which matches the skipped-branch result.
        return PlayerBridge.guardValue() >= 0 ? ((Uri) uriObj).getScheme() : null;
    }

    public static void setViewTag(Object viewObj, Object tagObj) {
        if (CastHelper.guardValue() <= 0) ((View) viewObj).setTag(tagObj);
    }

    public static String intToString(int value) {
        // String.valueOf on an int never returns null, so null here always means the gate was
        // positive.
        return ObjectCastHelper.guardValue() <= 0 ? String.valueOf(value) : null;
    }

    public static void detachSurface(Object viewObj) {
        // Calls releaseWithoutStop on the IjkVideoView; the gate test is >= 0, so it runs for any
        // non-negative gate.
        if (DownloadCallHelper.guardValue() >= 0) ((IjkVideoView) viewObj).releaseWithoutStop();
    }

    public static StringBuilder appendInt(Object builderObj, int number) {
        return GuardedCallHelpers.guardValue() < 0 ? ((StringBuilder) builderObj).append(number) : null;
    }

    public static void setRemoveMarked(Object objRef, boolean flag) {
        // Passes flag straight through to setRemoveMarked on the PageLinkTrackBean; the call is
        // skipped only when the PlayerBridge gate is negative.
        if (PlayerBridge.guardValue() >= 0)
            ((PageViewTrack.PageLinkTrackBean) objRef).setRemoveMarked(flag);
    }

    public static void addViewTo(Object viewObj, Object childObj, Object paramsObj) {
        if (GuardedCallHelpers.guardValue() <= 0)
            ((IjkVideoView) viewObj).addView((View) childObj, (ViewGroup.LayoutParams) paramsObj);
    }

    public static void setRenderAspectRatio(Object textureObj, int ratio) {
        if (ViewCallHelper.guardValue() <= 0) ((IRenderView) textureObj).setAspectRatio(ratio);
    }

    public static Iterator iteratorOf(Object listObj) {
        return PlayerBridge.guardValue() > 0 ? ((List<?>) listObj).iterator() : null;
    }

    public static void appendSparseValue(Object mapObj, int key, Object valueObj) {
        // SparseArray.append is fastest when keys arrive in increasing order, and it falls back to
        // an ordinary put when a key is not larger than the current last key.
        if (ObjectCastHelper.guardValue() < 0) ((SparseArray) mapObj).append(key, valueObj);
    }

    public static Object referentOf(Object objRef) {
        // get() also returns null once the referent has been collected, so callers cannot tell
        // that case from a skipped call.
        return DownloaderHelper.guardValue() <= 0 ? ((WeakReference<?>) objRef).get() : null;
    }

    public static void setLayoutParams(Object viewObj, Object paramsObj) {
        if (ViewCallHelper.guardValue() < 0)
            ((View) viewObj).setLayoutParams((ViewGroup.LayoutParams) paramsObj);
    }

    public static void addListView(Object playerObj, Object childObj, Object paramsObj) {
        // Unlike addViewTo, this gate comes from this class and the target is a ListIjkVideoView.
        if (getGuardValue() >= 0)
            ((ListIjkVideoView) playerObj).addView((View) childObj, (ViewGroup.LayoutParams) paramsObj);
    }

    public static void setFixedSurfaceSize(Object holderObj, int width, int height) {
        if (PlayerBridge.guardValue() > 0)
            ((SurfaceHolder) holderObj).setFixedSize(width, height);
    }

    public static Iterator keysOf(Object jsonObj) {
        // JSONObject.keys returns an iterator over the key names, which pairs with next or nextKey
        // below to walk them.
        return PlayerBridge.guardValue() > 0 ? ((JSONObject) jsonObj).keys() : null;
    }

    public static AlertDialog.Builder setDialogTitle(Object builderObj, int resId) {
        // Returns the same builder so calls can chain, or null, which breaks a chain when the gate
        // is zero or negative.
        return DownloadCallHelper.guardValue() > 0 ? ((AlertDialog.Builder) builderObj).setTitle(resId) : null;
    }

    public static String decryptHex(String input) {
        String alphabet = "";
        String keySeed = "";
        // alphabet gathers the lowercase hex digits for 0 through 14, while keySeed gathers the
        // decimal text of each index XORed with a random digit 0 to 9, so keySeed's length and
        // content vary from call to call.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keySeed += i ^ ((int) (Math.random() * 10));
        }
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // Input is read two characters at a time, so an odd-length input throws
        // StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int high = alphabet.indexOf(input.charAt(i));
            int low = alphabet.indexOf(input.charAt(i + 1));
            // The first character supplies the high nibble and the second the low one; for
            // example, indices 10 and 3 give (10 << 4) | 3 = 0xa3, and write keeps only the low 8
            // bits.
            stream.write((high << 4) | low);
        }
        byte[] bytes = stream.toByteArray();
        for (int i = 0, n = bytes.length, keyLen = keySeed.length(); i < n; i++) {
            // The key cycles through its characters by index modulo its length; with a
            // 17-character key, byte 18 uses key character 1.
            bytes[i] ^= keySeed.charAt(i % keyLen);
        }
        // new String(bytes) decodes with the platform default charset.
        return new String(bytes);
    }

    public static void addSurfaceCallback(Object holderObj, Object callbackObj) {
        // Registers the callback so the holder reports surface lifecycle events to it; the
        // registration happens only when the DelegateHelper gate is positive.
        if (DelegateHelper.guardValue() > 0)
            ((SurfaceHolder) holderObj).addCallback((SurfaceHolder.Callback) callbackObj);
    }

    public static void setText(Object viewObj, Object textObj) {
        if (UiBridge.guardValue() <= 0) ((TextView) viewObj).setText((CharSequence) textObj);
    }

    public static void stopDownload(Object unitObj) {
        if (UiBridge.guardValue() < 0) ((DownloadUnit) unitObj).stop();
    }

    public static int getEntityState(Object entityObj) {
        // State is read from the persisted DownloadEntity. A returned 0 may be either a real state
        // or the skipped branch.
        return StringDecoder.guardValue() >= 0 ? ((DownloadEntity) entityObj).getState() : 0;
    }

    public static int keyAtIndex(Object mapObj, int index) {
        // keyAt expects index to be within 0 to size() - 1 of the SparseArray.
        return ViewCallHelper.guardValue() < 0 ? ((SparseArray<?>) mapObj).keyAt(index) : 0;
    }

    public static void releaseMediaPlayer(Object managerObj, Object playerObj) {
        // The manager does the release, with the player passed as its argument rather than
        // released directly.
        if (LogRequestUtils.guardValue() >= 0)
            ((ListIjkPlayerManager) managerObj).releaseMediaPlayer((ListIjkVideoView) playerObj);
    }

    public static List getDataList(Object adapterObj) {
        return ObjectCastHelper.guardValue() <= 0 ? ((TDExposureAdapter) adapterObj).getTDLogDatas() : null;
    }

    public static String getUniqueId(Object taskObj) {
        // Returns the task's unique id string. The aliases taskName, getStatus(Object),
        // getState(Object) and idOf below all forward here.
        return LogRequestUtils.guardValue() > 0 ? ((TDDownloadTask) taskObj).getUniqueId() : null;
    }

    public static int getTimedTextStringRes() {
        return GuardedCallHelpers.guardValue() <= 0 ? R.string.TrackType_timedtext : 0;
    }

    public static Throwable getErrorOf(Object downloaderObj) {
        return UiBridge.guardValue() <= 0 ? ((IDownloader) downloaderObj).getError() : null;
    }

    public static SharedPreferences getDefaultPrefs(Object contextObj) {
        // Yields the app-wide default SharedPreferences for the given Context, which can be fed to
        // getPrefInt.
        return LogRequestUtils.guardValue() > 0 ? PreferenceManager.getDefaultSharedPreferences((Context) contextObj) : null;
    }

    public static String asString(Object bufferObj) {
        return getGuardValue() > 0 ? ((StringBuffer) bufferObj).toString() : null;
    }

    public static boolean checkTask(Object taskObj) {
        // Returns false both when the gate is negative and when the task is not finished.
        return DownloadCallHelper.guardValue() >= 0 && ((TDDownloadTask) taskObj).isFinished();
    }

    public static void setRenderType(Object playerObj, int type) {
        if (UiBridge.guardValue() < 0) ((IjkVideoView) playerObj).setRender(type);
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateState() { return getGuardValue(); }
    /**
     * The count argument fixes the output length exactly; the decoder stops at count elements and
     * does not look for a terminator.
     */
    public static String decodeShorts(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int probe() { return getGuardValue(); }
    public static int gateValue() { return getGuardValue(); }
    public static int guardValue() { return getGuardValue(); }
    public static int checkMode() { return getGuardValue(); }
    public static int readMode() { return getGuardValue(); }
    public static int getSeed() { return getGuardValue(); }
    public static int guardFlag() { return getGuardValue(); }
    public static int seed() { return getGuardValue(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int stateCode() { return getGuardValue(); }
    public static String decodeString(String text) { return text; }
    public static int tag() { return getGuardValue(); }
    public static int gate() { return getGuardValue(); }
    public static String decode(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int getGuardCode() { return getGuardValue(); }
    public static int getState() { return getGuardValue(); }
    public static int getGuardFlag() { return getGuardValue(); }
    public static int getStatus() { return getGuardValue(); }
    public static int minHeight() { return getGuardValue(); }
    public static int getHelperFlag() { return getGuardValue(); }
    public static String decrypt(String text) { return text; }
    public static String decodeText(String text) { return text; }
    public static int appGuard() { return getGuardValue(); }
    public static int readCode() { return getGuardValue(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static String configure(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int callFlag() { return getGuardValue(); }
    public static String decode(String text) { return text; }
    /**
     * These four StringBuilder forwarders share appendObject's append(Object) path, so a boxed
     * number passed to appendNumber or appendIndex is appended through its toString text.
     */
    public static StringBuilder appendList(Object builder, Object value) { return appendObject(builder, value); }
    public static StringBuilder appendTo(Object builder, Object value) { return appendObject(builder, value); }
    public static StringBuilder appendNumber(Object builder, Object value) { return appendObject(builder, value); }
    public static StringBuilder appendIndex(Object builder, Object value) { return appendObject(builder, value); }
    public static Object nextKey(Object iterator) { return next(iterator); }
    /**
     * Both exception aliases end in printStackTrace, and only when the ObjectCastHelper gate is
     * negative.
     */
    public static void logError(Object exception) { logException(exception); }
    public static void handleException(Object exception) { logException(exception); }
    /**
     * Overload resolution picks by static type: a StringBuffer argument goes to appendToBuffer,
     * and a StringBuilder goes to the next overload and appendObject.
     */
    public static StringBuffer append(StringBuffer buffer, String text) { return appendToBuffer(buffer, text); }
    public static StringBuilder append(StringBuilder builder, Object value) { return appendObject(builder, value); }
    public static String computeSign(Object md5, Object text) { return getStringHash(md5, text); }
    public static List toDataList(Object adapter) { return getDataList(adapter); }
    public static List getPages(Object adapter) { return getDataList(adapter); }
    /**
     * Of the forwarders, only this one tests a gate itself, using this class's gate > 0. It
     * returns false when that test fails or when addAll leaves the list unchanged.
     */
    public static boolean addAll(Object list, Object items) { return getGuardValue() > 0 && ((ArrayList) list).addAll((Collection) items); }
    public static ConcurrentHashMap taskMap(Object downloader) { return loadMap(downloader); }
    public static String taskName(Object task) { return getUniqueId(task); }
    /**
     * These overload the no-argument int getters getStatus and getState. Passing a task argument
     * selects the String-returning versions that forward to getUniqueId.
     */
    public static String getStatus(Object task) { return getUniqueId(task); }
    public static String getState(Object task) { return getUniqueId(task); }
    public static String idOf(Object task) { return getUniqueId(task); }
}
