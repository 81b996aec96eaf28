/*
 * Routes calls on loosely typed objects to Android, player, downloader and logging APIs through
 * static wrappers. Each wrapper first reads an integer gate, either from another helper's
 * getGuardFlag or from getMaskedFlag here, and compares it with zero. Only then does it cast its
 * Object arguments to the expected types and make the call. When the comparison fails, the wrapper
 * returns null, zero or false, or does nothing. Short-table decoders XOR each entry with a key,
 * and a block of aliases at the end forwards to the wrappers and the gate under other names.
 */
package com.ixdatia.liblog.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.MD5Utils;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IMediaController;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.MeasureHelper;
import com.ixdatia.ijk.widget.Settings;
import com.ixdatia.ijk.widget.TableLayoutBinder;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.TDExposureManager;
import com.ixdatia.liblog.exposure.TDLogDataAssemble;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewCallHelper {

    public static int flagSeed = 577;
	
	/**
	 * Hides the action bar only when the CastHelper gate is zero or negative; a callSource that is
	 * not an ActionBar throws ClassCastException before hide runs.
	 */
	public static void hideActionBar(Object callSource) {
        final int flag = CastHelper.getGuardFlag();
        if (flag <= 0) {
            ((ActionBar) (Object) callSource).hide();
        }
    }

    /**
     * Returns the download task's local path, not a listener, when the PlayerBridge gate is zero
     * or positive; otherwise null, which callers cannot tell apart from a task whose path is null.
     */
    public static String getListener(Object callSource) {
        final int flag = PlayerBridge.getGuardFlag();
        if (flag >= 0) {
            return ((TDDownloadTask) (Object) callSource).getLocalPath();
        }
        return null;
    }

    /**
     * Returns the view's current height in pixels for a positive gate, else 0, so a zero can mean
     * either an unmeasured view or a closed gate.
     */
    public static int getHeight(Object callSource) {
        final int flag = GuardedCallHelper.getGuardFlag();
        if (flag > 0) {
            return ((View) (Object) callSource).getHeight();
        }
        return 0;
    }

    /**
     * The content argument must be a CharSequence or the cast throws; the class name is set only
     * for a negative GuardedCallHelpers gate.
     */
    public static void setEventClassName(Object callSource, Object content) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            ((AccessibilityEvent) (Object) callSource).setClassName((CharSequence) (Object)content);
        }
    }

    /**
     * Reads the downloader state only for a negative gate; the fallback 0 may coincide with a real
     * state value.
     */
    public static int getDownloaderState(Object callSource) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            return ((NormalDownloader) (Object) callSource).getState();
        }
        return 0;
    }

    /**
     * Looks up the key pos in the SparseArray; both a missing key and a closed gate yield null.
     */
    public static Object getSparseValue(Object callSource, int pos) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag < 0) {
            return ((SparseArray) (Object) callSource).get(pos);
        }
        return null;
    }

    public static java.lang.String buildDecodedString(java.lang.String chars) {
        int tail = 0;
        java.lang.String charBase = "";
        java.lang.String numBase = "";

        for (int loop = 0; loop < 15; loop++) {
            charBase = new java.lang.StringBuffer().append(charBase).append(java.lang.Integer.toHexString(loop)).toString();
            numBase = new java.lang.StringBuffer().append(numBase).append(loop ^ ((int) (Math.random() * 10))).toString();
        }

        int len = chars.length();
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(len / 2);
        // 将每两个字符作为16进制数字
        for (int i = 0; i < len; ) {
            int high = charBase.indexOf(chars.charAt(i++));
            int low = charBase.indexOf(chars.charAt(i++));
            baos.write((high << 4) | low);
        }

        byte[] bytes = baos.toByteArray();

        int numberLen = numBase.length();

        int bytesLen = bytes.length;
        while (bytesLen > 0) {
            bytes[-1] ^= numBase.charAt(-1 % numberLen);
        }

        for (; tail < bytes.length; tail = "".length() + 1) {
        }

        return new java.lang.String(bytes);
    }

    /**
     * Context.getExternalCacheDir can itself return null when shared storage is unavailable, so a
     * null result does not prove the DownloaderHelper gate was closed.
     */
    public static File getExternalCacheDirectory(Object callSource) {
        final int flag = DownloaderHelper.getGuardFlag();
        if (flag < 0) {
            return ((Context) (Object) callSource).getExternalCacheDir();
        }
        return null;
    }

    /**
     * Reads an int column from the cursor's current row, so the cursor must already sit on a row,
     * for example after moveCursorToNext returned true.
     */
    public static int getCursorInt(Object callSource, int columnIndex) {
        final int flag = CastHelper.getGuardFlag();
        if (flag <= 0) {
            return ((Cursor) (Object) callSource).getInt(columnIndex);
        }
        return 0;
    }

    /**
     * The argument named flag is passed straight to DownloadDao.getAll; the gate is held in inter
     * instead and must be positive.
     */
    public static List getAllDownloads(Object callSource, int flag) {
        final int inter = GuardedCallHelper.getGuardFlag();
        if (inter > 0) {
            return ((DownloadDao) (Object) callSource).getAll(flag);
        }
        return null;
    }

    /**
     * Forwards numerator and denominator unchanged, for example 4 and 3, to the measure helper
     * when the PlayerBridge gate is positive.
     */
    public static void setSampleAspectRatio(Object callSource, int num, int den) {
        final int flag = PlayerBridge.getGuardFlag();
        if (flag > 0) {
            ((MeasureHelper) (Object) callSource).setVideoSampleAspectRatio(num, den);
        }
    }

    /**
     * Needs no cast, but a null callSource throws NullPointerException once the gate is positive.
     */
    public static Class getObjectClass(Object callSource) {
        final int flag = PlayerBridge.getGuardFlag();
        if (flag > 0) {
            return callSource.getClass();
        }
        return null;
    }

    /**
     * Writes the state into the MTDownloader only for a negative UtilsGate value; otherwise the
     * state is left as it was.
     */
    public static void setDownloaderState(Object callSource, int state) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag < 0) {
            ((MTDownloader) (Object) callSource).setState(state);
        }
    }

    /**
     * Builds the table layout only when getMaskedFlag is negative, which by the rule at
     * getMaskedFlag happens whenever DelegateHelper.mask is zero or positive.
     */
    public static ViewGroup buildLayout(Object callSource) {
        final int flag = getMaskedFlag();
        if (flag < 0) {
            return ((TableLayoutBinder) (Object) callSource).buildLayout();
        }
        return null;
    }

    /**
     * Seeks the video view to the given position; despite the name, this is the only call made.
     */
    public static void applyTargetState(Object callSource, int position) {
        final int flag = DownloaderHelper.getGuardFlag();
        if (flag <= 0) {
            ((IjkVideoView) (Object) callSource).seekTo(position);
        }
    }

    /**
     * args must be an Object[]; its elements fill the format placeholders of the string resource
     * stringId.
     */
    public static String getContextString(Object callSource, int stringId, Object args) {
        final int flag = DelegateHelper.getGuardFlag();
        if (flag >= 0) {
            return ((Context) (Object) callSource).getString(stringId, (Object[]) (Object)args);
        }
        return null;
    }

    /**
     * Returns the R.id.name resource id, or 0, which is never a valid generated id, when the
     * ObjectCastHelper gate is positive.
     */
    public static int getNameViewId() {
        final int flag = ObjectCastHelper.getGuardFlag();
        if (flag <= 0) {
            return R.id.name;
        }
        return 0;
    }

    /**
     * Sets the task's backup-record flag when the DownloadCallHelper gate is zero or positive.
     */
    public static void setTaskBackupRecord(Object callSource, boolean record) {
        final int flag = DownloadCallHelper.getGuardFlag();
        if (flag >= 0) {
            ((TDDownloadTask) (Object) callSource).setBackupRecord$tddownloader_release(record);
        }
    }

    /**
     * Accepts a masked flag of zero or below, a wider range than wrappers such as buildLayout that
     * need a strictly negative value.
     */
    public static String getPageJson(Object callSource) {
        final int flag = getMaskedFlag();
        if (flag <= 0) {
            return ((PageViewTrack.PageLinkTrackBean) (Object) callSource).getPageJson();
        }
        return null;
    }

    /**
     * View.getWindowToken returns null while the view is detached, so null here can come from
     * either that case or the gate.
     */
    public static IBinder getListWindowToken(Object callSource) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            return ((ListIjkVideoView) (Object) callSource).getWindowToken();
        }
        return null;
    }

    /**
     * HashMap.put returns the previous value for key, so null means no earlier mapping, an earlier
     * null value, or a negative LogRequestUtils gate.
     */
    public static Object putValue(Object callSource, Object key, Object value) {
        final int flag = LogRequestUtils.getGuardFlag();
        if (flag >= 0) {
            return ((HashMap) (Object) callSource).put(key, value);
        }
        return null;
    }

    public static boolean isUsingMediaDataSource(Object callSource) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag <= 0) {
            return ((Settings) (Object) callSource).getUsingMediaDataSource();
        }
        return false;
    }

    /**
     * Builds a string of len chars from chars[pos] through chars[pos + len - 1], XOR-ing each
     * entry with key and keeping the low 16 bits; for example, entry 0x41 with key 0x20 gives char
     * 0x61. A len of 0 gives an empty string, a negative len throws NegativeArraySizeException,
     * and a range past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int pos, int len, int key) {
        char[] res = new char[len];
        int loop = 0;
        while (loop < len) {
            res[loop] = (char) (key ^ chars[loop + pos]);
            loop++;
        }
        return new String(res);
    }

    /**
     * Returns the mi_bit_rate string resource id for a negative masked flag, else 0.
     */
    public static int getBitRateStringRes() {
        final int flag = getMaskedFlag();
        if (flag < 0) {
            return R.string.mi_bit_rate;
        }
        return 0;
    }

    /**
     * Returns the entity's completion time, or 0 when the masked flag is positive.
     */
    public static long getEntityCompleteTime(Object callSource) {
        final int flag = getMaskedFlag();
        if (flag <= 0) {
            return ((DownloadEntity) (Object) callSource).getCompleteTime();
        }
        return 0;
    }

    /**
     * Hides the media controller for a UtilsGate value of zero or below.
     */
    public static void hide(Object callSource) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag <= 0) {
            ((IMediaController) (Object) callSource).hide();
        }
    }

    /**
     * The callback must implement IRenderView.IRenderCallback or the cast throws.
     */
    public static void removeRenderCallback(Object callSource, Object callback) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag <= 0) {
            ((IRenderView) (Object) callSource).removeRenderCallback((IRenderView.IRenderCallback) (Object)callback);
        }
    }

    /**
     * False covers both an unavailable network and a masked flag of zero or above.
     */
    public static boolean isNetworkAvailable(Object callSource) {
        final int flag = getMaskedFlag();
        if (flag < 0) {
            return ((NetworkInfo) (Object) callSource).isAvailable();
        }
        return false;
    }

    /**
     * AlertDialog.Builder.setView returns the same builder, so the result can be chained; null
     * means the StringDecoder gate was not positive.
     */
    public static AlertDialog.Builder setDialogView(Object callSource, Object view) {
        final int flag = StringDecoder.getGuardFlag();
        if (flag > 0) {
            return ((AlertDialog.Builder) (Object) callSource).setView((View) (Object)view);
        }
        return null;
    }

    /**
     * StringBuilder.append returns the same builder; callers chaining on the result get null when
     * the UtilsGate value is not negative.
     */
    public static StringBuilder append(Object callSource, long num) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag < 0) {
            return ((StringBuilder) (Object) callSource).append(num);
        }
        return null;
    }

    /**
     * Sets the measure helper's aspect-ratio mode when the ObjectCastHelper gate is zero or below.
     */
    public static void setMeasureAspectRatio(Object callSource, int aspectRatio) {
        final int flag = ObjectCastHelper.getGuardFlag();
        if (flag <= 0) {
            ((MeasureHelper) (Object) callSource).setAspectRatio(aspectRatio);
        }
    }

    /**
     * Passes the converted list, source list, int position array, parameter map, interceptor and
     * send listener to TDLogDataAssemble.send in that order; a null argument passes every cast
     * unchanged.
     */
    public static void sendExposure(Object callSource, Object convertList, Object uteList, Object array, Object params, Object interceptor, Object listener) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag <= 0) {
            ((TDLogDataAssemble) (Object) callSource).send((List) (Object)convertList, (List) (Object)uteList, (int[]) (Object)array, (Map) (Object)params, (ActionInterceptor) (Object)interceptor, (TDExposureManager.OnVideoSendListener) (Object)listener);
        }
    }

    /**
     * Changes focusability of the video view when the DelegateHelper gate is zero or positive.
     */
    public static void setViewFocusable(Object callSource, boolean focusable) {
        final int flag = DelegateHelper.getGuardFlag();
        if (flag >= 0) {
            ((IjkVideoView) (Object) callSource).setFocusable(focusable);
        }
    }

    /**
     * Returns the TrackType_unknown string resource id when the DownloaderHelper gate is zero or
     * below, else 0.
     */
    public static int getUnknownTrackTypeRes() {
        final int flag = DownloaderHelper.getGuardFlag();
        if (flag <= 0) {
            return R.string.TrackType_unknown;
        }
        return 0;
    }

    /**
     * Returns the exposure item's position rank for a positive PlayerBridge gate, else null.
     */
    public static String getPosRank(Object callSource) {
        final int flag = PlayerBridge.getGuardFlag();
        if (flag > 0) {
            return ((TDExposureInterface) (Object) callSource).getPosRank();
        }
        return null;
    }

    /**
     * Checks key presence in the LinkedHashMap; a closed gate reports the key as absent.
     */
    public static boolean mapContainsKey(Object callSource, Object key) {
        final int flag = getMaskedFlag();
        if (flag <= 0) {
            return ((LinkedHashMap) (Object) callSource).containsKey(key);
        }
        return false;
    }

    /**
     * Reads the media-codec resolution-change setting only for a positive DownloadCallHelper gate.
     */
    public static boolean isMediaCodecHandleResolutionChange(Object callSource) {
        final int flag = DownloadCallHelper.getGuardFlag();
        if (flag > 0) {
            return ((Settings) (Object) callSource).getMediaCodecHandleResolutionChange();
        }
        return false;
    }

    /**
     * XORs DelegateHelper.mask with 0xFFFFFF53, whose sign bit is set, so the result is negative
     * exactly when mask is zero or positive, and never negative for a negative mask. For mask 5,
     * the low byte becomes 0x53 ^ 0x05 = 0x56, giving 0xFFFFFF56, that is -170; only a mask of
     * -173 gives 0.
     */
    public static int getMaskedFlag() {
        final int flag = DelegateHelper.mask;
        return flag ^ 0xFFFFFF53;
    }

    /**
     * Reads the uid field of the ApplicationInfo when the LogRequestUtils gate is positive.
     */
    public static int getAppUid(Object callSource) {
        final int flag = LogRequestUtils.getGuardFlag();
        if (flag > 0) {
            return ((ApplicationInfo) (Object) callSource).uid;
        }
        return 0;
    }

    /**
     * The MD5Utils instance computes the hash of the given stream; null is returned when the
     * DownloadCallHelper gate is not positive.
     */
    public static String getStreamHash(Object callSource, Object stream) {
        final int flag = DownloadCallHelper.getGuardFlag();
        if (flag > 0) {
            return ((MD5Utils) (Object) callSource).getStreamHash((InputStream) (Object)stream);
        }
        return null;
    }

    /**
     * Rounds toward negative infinity, so 2.7 gives 2.0 and -2.3 gives -3.0; a non-negative gate
     * returns 0, the same as the floor of 0.4.
     */
    public static double convertDouble(double num) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            return Math.floor(num);
        }
        return 0;
    }

    /**
     * Returns false past the last row and also when the StringDecoder gate is negative, so a loop
     * driven by it ends either way.
     */
    public static boolean moveCursorToNext(Object callSource) {
        final int flag = StringDecoder.getGuardFlag();
        if (flag >= 0) {
            return ((Cursor) (Object) callSource).moveToNext();
        }
        return false;
    }

    /**
     * With the gate not negative this returns false, so an empty map then looks non-empty.
     */
    public static boolean isMapEmpty(Object callSource) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            return ((Map) (Object) callSource).isEmpty();
        }
        return false;
    }

    /**
     * Reads the surface-view setting for a masked flag of zero or below.
     */
    public static boolean isSurfaceViewEnabled(Object callSource) {
        final int flag = getMaskedFlag();
        if (flag <= 0) {
            return ((Settings) (Object) callSource).getEnableSurfaceView();
        }
        return false;
    }

    /**
     * Reports whether the video view is playing, or false when the GuardedCallHelpers gate is
     * positive.
     */
    public static boolean isVideoPlaying(Object callSource) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag <= 0) {
            return ((IjkVideoView) (Object) callSource).isPlaying();
        }
        return false;
    }

    /**
     * Only stores size as the task's content size, for a positive DownloadCallHelper gate.
     */
    public static void report(Object callSource, long size) {
        final int flag = DownloadCallHelper.getGuardFlag();
        if (flag > 0) {
            ((TDDownloadTask) (Object) callSource).setContentSize(size);
        }
    }

    /**
     * Like getListWindowToken but for IjkVideoView and gated by LogRequestUtils being zero or
     * positive.
     */
    public static IBinder getWindowToken(Object callSource) {
        final int flag = LogRequestUtils.getGuardFlag();
        if (flag >= 0) {
            return ((IjkVideoView) (Object) callSource).getWindowToken();
        }
        return null;
    }

    /**
     * part must be a CharSequence; a closed gate reports it as not contained.
     */
    public static boolean stringContains(Object callSource, Object part) {
        final int flag = UtilsGate.getGuardFlag();
        if (flag < 0) {
            return ((String) (Object) callSource).contains((CharSequence) (Object) part);
        }
        return false;
    }

    /**
     * Has no gate; a null callSource throws NullPointerException.
     */
    public static int objectHashCode(Object callSource) {
        return callSource.hashCode();
    }

    /**
     * Returns the first visible item position for each span of the staggered grid, using the given
     * array for the results.
     */
    public static int[] fillFirstPositions(Object callSource, Object array) {
        final int flag = GuardedCallHelpers.getGuardFlag();
        if (flag < 0) {
            return ((StaggeredGridLayoutManager) (Object) callSource).findFirstVisibleItemPositions((int[]) (Object)array);
        }
        return null;
    }

    /**
     * Calls onScrollIdle with pos and then firstPos, only for a negative masked flag.
     */
    public static void onRealExposure(Object callSource, int pos, int firstPos) {
        final int flag = getMaskedFlag();
        if (flag < 0) {
            ((TDExposureManager.OnScrollListener) (Object) callSource).onScrollIdle(pos, firstPos);
        }
    }

    /**
     * Starts the downloader's initial load when the GuardedCallHelper gate is zero or positive.
     */
    public static void initDownloader(Object callSource) {
        final int flag = GuardedCallHelper.getGuardFlag();
        if (flag >= 0) {
            ((TDDownloader) (Object) callSource).initLoad();
        }
    }

    /**
     * Passes width and height to the render view for a positive StringDecoder gate.
     */
    public static void applyVideoSize(Object callSource, int width, int height) {
        final int flag = StringDecoder.getGuardFlag();
        if (flag > 0) {
            ((IRenderView) (Object) callSource).setVideoSize(width, height);
        }
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateToken() { return getMaskedFlag(); }
    public static int guardValue() { return getMaskedFlag(); }
    public static String decode(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int checkGroup() { return getMaskedFlag(); }
    public static int getSeed() { return getMaskedFlag(); }
    public static int probe() { return getMaskedFlag(); }
    public static String decodeText(String text) { return text; }
    public static int viewFlag() { return getMaskedFlag(); }
    public static int gateValue() { return getMaskedFlag(); }
    public static int seed() { return getMaskedFlag(); }
    public static int getState() { return getMaskedFlag(); }
    public static int stateCode() { return getMaskedFlag(); }
    public static int state() { return getMaskedFlag(); }
    public static int readOffset() { return getMaskedFlag(); }
    public static int gate() { return getMaskedFlag(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int getViewCode() { return getMaskedFlag(); }
    public static int flag() { return getMaskedFlag(); }
    public static String decodeString(String text) { return text; }
    public static int length() { return getMaskedFlag(); }
    public static int mask() { return getMaskedFlag(); }
    public static int flowKey() { return getMaskedFlag(); }
    public static int getFlag() { return getMaskedFlag(); }
    public static int getGateValue() { return getMaskedFlag(); }
    public static String fromTable(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int viewGuard() { return getMaskedFlag(); }
    public static int readLevel() { return getMaskedFlag(); }
    public static int guard() { return getMaskedFlag(); }
    public static int nextSeed() { return getMaskedFlag(); }
    public static int seedC() { return getMaskedFlag(); }
    public static String decodePart(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static String decode(String text) { return text; }
    /**
     * Gated like buildLayout: the files directory is returned only for a negative masked flag.
     */
    public static File getFilesDir(Object context) { return getMaskedFlag() < 0 ? ((Context) context).getFilesDir() : null; }
    /**
     * Adds no gate of its own; the check, if any, lies in LogRequestUtils.startsWith.
     */
    public static boolean startsWith(Object text, Object prefix) { return LogRequestUtils.startsWith(text, prefix); }
    public static String hashStream(Object md5, Object stream) { return getStreamHash(md5, stream); }
    public static String getPosrank(Object exposure) { return getPosRank(exposure); }
    /**
     * first is passed as pos and last as firstPos.
     */
    public static void dispatchScrollIdle(Object listener, int first, int last) { onRealExposure(listener, first, last); }
    public static int heightOf(Object view) { return getHeight(view); }
    /**
     * Arguments keep the order that sendExposure passes on to TDLogDataAssemble.send.
     */
    public static void dispatch(Object assemble, Object items, Object sources, Object positions, Object params, Object interceptor, Object listener) { sendExposure(assemble, items, sources, positions, params, interceptor, listener); }
    /**
     * Returns the task's local path through getListener, as do getTitle and getFileName below.
     */
    public static String pathOf(Object task) { return getListener(task); }
    public static String getTitle(Object task) { return getListener(task); }
    public static String getFileName(Object task) { return getListener(task); }
    /**
     * Both this and setRenderSize set the render view's video size, not a layout.
     */
    public static void applyLayout(Object view, int width, int height) { applyVideoSize(view, width, height); }
    public static void setRenderSize(Object view, int width, int height) { applyVideoSize(view, width, height); }
}
