/*
 * Each public method either forwards one call or reads one field or constant, but only when a
 * static gate value has the sign it tests for; otherwise it returns a default or does nothing. To
 * forward a call, it casts its Object arguments, calls a platform, library or app method, and
 * returns the result. The gates read DownloadCallHelper.level, StringDecoder.size, UtilsGate.gate
 * and similar values, or guardValue, which is derived from DownloadCallHelper.sentinelValue. The
 * short methods at the end forward to guardValue, to decodeChars, or back to the wrappers above
 * under other names. The field seed is the only state kept, and no method here reads it.
 */
package com.ixdatia.datasdk.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.ViewParent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.persistence.DownloadEntity;
import com.ixdatia.android.downloader.utils.NumberUtil;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.model.MusicModel;
import com.ixdatia.datasdk.utils.MD5Utils;
import com.ixdatia.datasdk.utils.StringUtil;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.ijk.widget.IMediaController;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.libijk.R;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.PageViewTrack;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureInterface;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// Static wrappers that perform a single call behind a guard check.
public class ObjectCastHelper {
     
    /**
     * Every wrapper casts its Object arguments to the callee's types, so a wrong type throws
     * ClassCastException. A null receiver throws NullPointerException once the guard passes. When
     * the guard fails, the call is skipped and null, 0 or false comes back, which callers cannot
     * tell apart from a real result.
     */
    public static MD5Utils getKey(){
        // Returns null when level is 0 or below, so a caller that chains a call onto the result
        // gets NullPointerException.
        if(DownloadCallHelper.level() > 0) return MD5Utils.getInstance();
        
        return null;
    }
    public static String getName(Object a){
        // The tag test passes at zero too, and the argument must be a MusicModel.
        if(GuardedCallHelper.tag() >= 0) return ((com.ixdatia.datasdk.model.MusicModel) a).getName();
        
        return null;
    }
    public static List getActions(Object a){
        // The gate passes only when it is strictly negative. The interceptor's list comes back
        // untyped.
        if(UtilsGate.gate() < 0) return ((ActionInterceptor) a).getActions();
        
        return null;
    }
    public static String asHex(Object a){
        // Unlike getActions, this gate also passes at zero.
        if(UtilsGate.gate() <= 0) return MD5Utils.asHex((byte[]) a);
        
        return null;
    }
    public static ViewParent getParent(Object a){
        // The size test is strictly positive, so a size of 0 fails here but passes in
        // getCreateTime and moveToFirst.
        if(StringDecoder.size() > 0) return ((ListIjkVideoView) a).getParent();
        
        return null;
    }
    public static Set keySet(Object a){
        // Map.keySet is a view backed by the map, so removing a key from the returned set removes
        // that entry from the map.
        if(UtilsGate.gate() < 0) return ((Map) a).keySet();
        
        return null;
    }
    /**
     * Unlike the rest, this has no guard and always calls through.
     */
    public static int hashCodeOf(Object a){ return a.hashCode(); }
    
    /**
     * Reads the right field of the Rect directly. A failed guard gives 0, which is the same as a
     * rect whose right edge is at 0.
     */
    public static int rightOf(Object a){ return StringDecoder.size() > 0 ? ((android.graphics.Rect) a).right : 0; }
    
    /**
     * When the guard passes, an unknown algorithm name still throws NoSuchAlgorithmException. When
     * it fails, null comes back without any lookup.
     */
    public static java.security.MessageDigest getDigest(Object a) throws NoSuchAlgorithmException { return DelegateHelper.count() > 0 ? java.security.MessageDigest.getInstance((String) a) : null; }
    
    /**
     * This is okhttp's built-in logger, not the SDK's own HttpLoggingInterceptor.Logger of the
     * same simple name, so the name is fully qualified.
     */
    public static okhttp3.logging.HttpLoggingInterceptor.Logger loggerDefault(){ return GuardedCallHelper.tag() >= 0 ? okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT : null; }
    
    /**
     * A failed guard returns false, the same value add returns when the collection is left
     * unchanged.
     */
    public static boolean addToList(Object a, Object b){ if(CastHelper.rank() < 0) return ((java.util.Collection) a).add(b); else return false; }
    
    /**
     * Changes only Constants. Unlike resetApiBaseUrl, this leaves ApiClient's cached instance and
     * its log URL as they were.
     */
    public static void resetBaseUrl(Object a){ if(DownloaderHelper.flag() <= 0) com.ixdatia.datasdk.app.Constants.resetBaseUrl((String) a); }
    
    /**
     * a must be an android.net.Uri and b a String. A failed guard gives 0.
     */
    public static int inferContentType(Object a, Object b){ return PlayerBridge.state() >= 0 ? com.ixdatia.ijk.widget.ExoSourceManager.inferContentType((android.net.Uri) a, (String) b) : 0; }
    
    /**
     * A failed guard returns 0, which is not a valid resource id, so looking it up throws
     * Resources.NotFoundException.
     */
    public static int aspectFitParentRes(){ return LogRequestUtils.code() >= 0 ? com.ixdatia.libijk.R.string.VideoView_ar_aspect_fit_parent : 0; }
    
    /**
     * Skipped silently unless the gate is strictly negative, and the bean must be a
     * PageViewTrack.PageLinkTrackBean.
     */
    public static void setPageName(Object a, Object b){ if(UtilsGate.gate() < 0) ((PageViewTrack.PageLinkTrackBean) a).setPageName((String) b); }
    
    /**
     * Passes whenever size is 0 or more. A failed guard gives 0L, which is the same as a task
     * created at time zero.
     */
    public static long getCreateTime(Object a){ return StringDecoder.size() >= 0 ? ((com.ixdatia.android.downloader.TDDownloadTask) a).getCreateTime() : 0L; }
    
    public static String cibnLogUrl(){ return DownloadCallHelper.level() > 0 ? com.ixdatia.datasdk.app.Constants.getCIBNLogUrl() : null; }
    
    /**
     * Accepts only a JSONException; any other Throwable throws ClassCastException before anything
     * is printed.
     */
    public static void printStackTrace(Object a){ if(UtilsGate.gate() < 0) ((org.json.JSONException) a).printStackTrace(); }
    
    /**
     * c, d and e reach onSurfaceChanged unchanged and in that order.
     */
    public static void onSurfaceChanged(Object a, Object b, int c, int d, int e){ if(UtilsGate.gate() <= 0) ((IRenderView.IRenderCallback) a).onSurfaceChanged((IRenderView.ISurfaceHolder) b, c, d, e); }
    
    /**
     * A failed guard returns 0, which is the same value as MeasureSpec.UNSPECIFIED.
     */
    public static int getMeasureMode(int a){ return GuardedCallHelpers.phase() <= 0 ? android.view.View.MeasureSpec.getMode(a) : 0; }
    
    /**
     * Passes when flag is 0 or below, the same test as getBottom, so a rect's top and bottom are
     * either both read or both 0.
     */
    public static int getTop(Object a){ return DownloaderHelper.flag() <= 0 ? ((Rect) a).top : 0; }
    
    /**
     * Requires a strictly positive count; at 0 the task's complete time is left as it was.
     */
    public static void setCompleteTime(Object a, long b){ if(DelegateHelper.count() > 0) ((com.ixdatia.android.downloader.TDDownloadTask) a).setCompleteTime(b); }
    
    /**
     * false comes back both for a failed guard and for an empty cursor.
     */
    public static boolean moveToFirst(Object a){ return StringDecoder.size() >= 0 ? ((android.database.Cursor) a).moveToFirst() : false; }
    
    /**
     * A failed guard skips the attach without throwing. HttpErrorException or IOException from
     * attachDownloader passes through to the caller.
     */
    public static void attachDownloader(Object a, Object b) throws com.ixdatia.android.downloader.HttpErrorException, java.io.IOException { if(StringDecoder.size() > 0) ((com.ixdatia.android.downloader.DownloaderFactory) a).attachDownloader((com.ixdatia.android.downloader.TDDownloadTask) b); }
    
    public static String baseDebugUrl(){ return UiBridge.mode() <= 0 ? com.ixdatia.datasdk.app.Constants.getBaseDebugUrl() : null; }
    
    /**
     * Goes through ApiClient.resetBaseUrl, which also points the log service at the URL and drops
     * the cached ApiClient, so the next getInstance builds its services on the new address.
     */
    public static void resetApiBaseUrl(Object a){ if(DownloadCallHelper.level() > 0) com.ixdatia.datasdk.app.ApiClient.resetBaseUrl((String) a); }
    
    public static okhttp3.Protocol http10Protocol(){ return PlayerBridge.state() >= 0 ? okhttp3.Protocol.HTTP_1_0 : null; }
    
    /**
     * Number.intValue keeps the low 32 bits of a Long, so 4294967297 becomes 1.
     */
    public static int intValue(Object a){ return PlayerBridge.state() >= 0 ? ((Number) a).intValue() : 0; }
    
    /**
     * StringUtil.HTTY_KEY is returned as it stands.
     */
    public static String getHttpPrefix(){ return DownloadCallHelper.level() > 0 ? StringUtil.HTTY_KEY : null; }
    
    /**
     * The mode must be strictly negative. The builder comes back for chaining, or null, so a
     * chained call throws NullPointerException after a failed guard.
     */
    public static AlertDialog.Builder setPositiveButton(Object a, int b, Object c){ return UiBridge.mode() < 0 ? ((AlertDialog.Builder) a).setPositiveButton(b, (DialogInterface.OnClickListener) c) : null; }
    
    /**
     * The level test passes at zero, unlike the strictly positive tests in getKey and seek.
     */
    public static void setTeam(Object a, Object b){ if(DownloadCallHelper.level() >= 0) ((MusicModel) a).setTeam((String) b); }
    
    /**
     * Uses the same 0 default as the other resource getters here.
     */
    public static int miPlayerRes(){ return GuardedCallHelper.tag() >= 0 ? R.string.mi_player : 0; }
    
    /**
     * A failed guard returns 0, which is indistinguishable from a message whose what is 0.
     */
    public static int whatOf(Object a){ return StringDecoder.size() >= 0 ? ((Message) a).what : 0; }
    
    /**
     * Returns the constant only while DownloadCallHelper.sentinelValue is non-negative.
     */
    public static ExposureUIType getExposureUIType(){ return guardValue() < 0 ? ExposureUIType.MULTIPLE_COLUMNS_PAGE : null; }
    
    /**
     * ArrayList.add returns true whenever it runs, so false here means only that the guard failed.
     */
    public static boolean addItem(Object a, Object b){ return GuardedCallHelpers.phase() <= 0 ? ((ArrayList) a).add(b) : false; }
    
    public static String getPosition(Object a){ return StringDecoder.size() > 0 ? ((TDExposureInterface) a).getPosition() : null; }
    
    /**
     * String.toCharArray returns a new array, so changing it leaves the string as it was.
     */
    public static char[] toCharArray(Object a){ return GuardedCallHelpers.phase() <= 0 ? ((String) a).toCharArray() : null; }
    
    /**
     * The count test passes at zero, while getDigest and setCompleteTime need a strictly positive
     * count, so a count of 0 clears the map but gives no digest.
     */
    public static void clearMap(Object a){ if(DelegateHelper.count() >= 0) ((HashMap) a).clear(); }
    
    /**
     * Passes at a level of 0, while aspectFillParentRes needs a level above 0.
     */
    public static int matchParentRes(){ return DownloadCallHelper.level() >= 0 ? R.string.VideoView_ar_match_parent : 0; }
    
    /**
     * RandomAccessFile.seek throws IOException for a negative position.
     */
    public static void seek(Object a, long b) throws IOException { if(DownloadCallHelper.level() > 0) ((RandomAccessFile) a).seek(b); }
    
    /**
     * A failed guard returns 0, not the end-of-stream value -1.
     */
    public static int read(Object a, Object b) throws IOException { return PlayerBridge.state() >= 0 ? ((BufferedInputStream) a).read((byte[]) b) : 0; }
    
    /**
     * Uses the same rank test as addToList and getBytes, so all three pass or fail together.
     */
    public static String musicPrefix(){ return CastHelper.rank() < 0 ? MusicModel.MUSIC_PREFIX : null; }
    
    /**
     * Skipped without notice when size is 0 or below.
     */
    public static void showController(Object a){ if(StringDecoder.size() > 0) ((IMediaController) a).show(); }
    
    /**
     * Passes when the seed is non-negative or equals 0xfffffd9b, the only value that makes
     * guardValue() zero.
     */
    public static ComponentName startService(Object a, Object b){ return guardValue() <= 0 ? ((Context) a).startService((Intent) b) : null; }
    
    /**
     * Encodes with the platform default charset.
     */
    public static byte[] getBytes(Object a){ return CastHelper.rank() < 0 ? ((String) a).getBytes() : null; }
    
    /**
     * c must be an Object[], because a single argument is not wrapped into one.
     */
    public static String format(Object a, Object b, Object c){ return CastHelper.rank() <= 0 ? String.format((Locale) a, (String) b, (Object[]) c) : null; }
    
    /**
     * The phase must be strictly negative, while addItem, getMeasureMode and toCharArray also pass
     * at 0.
     */
    public static void removeChildAttachListener(Object a, Object b){ if(GuardedCallHelpers.phase() < 0) ((RecyclerView) a).removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) b); }
    
    /**
     * Passes only when ViewCallHelper.state is strictly negative, and the argument must be a
     * DownloadEntity.
     */
    public static String getUniqueId(Object a){ return ViewCallHelper.state() < 0 ? ((DownloadEntity) a).getUniqueId() : null; }
    
    // Guard value derived from DownloadCallHelper.sentinelValue
    public static int guardValue(){ return 0xfffffd9b ^ DownloadCallHelper.sentinelValue; }
    
    /**
     * The flag must be strictly negative, so a flag of 0 that passes getTop gives null here.
     */
    public static NumberUtil numberUtil(){ return DownloaderHelper.flag() < 0 ? NumberUtil.INSTANCE : null; }
    
    /**
     * The level must be strictly positive, unlike the zero-inclusive test in matchParentRes.
     */
    public static int aspectFillParentRes(){ return DownloadCallHelper.level() > 0 ? R.string.VideoView_ar_aspect_fill_parent : 0; }
    
    /**
     * Only decodeChars below is described here; decodeString is left as it stands.
     */
    public static String decodeString(String a){ String b = ""; String c = ""; for(int d = 0; d<15; d++){ b += Integer.toHexString(d); c += (int) (Math.random() * 10) ^ d; } java.io.ByteArrayOutputStream e = new java.io.ByteArrayOutputStream(a.length()/2); while(a.length() > 0){ e.write((b.indexOf(a.charAt(-2)) << 4) | b.indexOf(a.charAt(-1))); } byte[] f = e.toByteArray(); for(int g = 0, h = f.length, i = c.length(); g<h; g++){ f[g] ^= c.charAt(g % i); } return new String(f); }
    
    /**
     * guardValue does not read this field.
     */
    public static int seed = 385;
    
    /**
     * Builds c chars from a[b] to a[b + c - 1], each XORed with d. For example, 0x48 with d = 0x01
     * gives 0x49, which is 'I'. If c is 0 the result is empty, a negative c throws
     * NegativeArraySizeException, and b + c past a.length throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] a, int b, int c, int d){ char[] e = new char[c]; for(int f = 0; f<c; f++){ e[f] = (char) (a[b + f] ^ d); } return new String(e); }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int gateSign() { return guardValue(); }
    /**
     * Returns its input unchanged, with no gate.
     */
    public static String convert(String text) { return text; }
    /**
     * Returns guardValue as it is. sentinelValue 0 gives 0xfffffd9b, which is -613, and
     * sentinelValue -1 gives 612, so a reader tested for < 0 passes exactly when sentinelValue is
     * non-negative.
     */
    public static int probe() { return guardValue(); }
    public static int checkValue() { return guardValue(); }
    public static int readToken() { return guardValue(); }
    public static String decode(String text) { return text; }
    public static int gateValue() { return guardValue(); }
    public static int seed() { return guardValue(); }
    public static int getIndex() { return guardValue(); }
    public static int clientFlag() { return guardValue(); }
    public static String decodeClientString(String text) { return text; }
    /**
     * Always returns the platform separator, with no gate; on Android this is "/".
     */
    public static String separator() { return java.io.File.separator; }
    public static int stateCode() { return guardValue(); }
    public static int objectFlag() { return guardValue(); }
    public static int readFlag() { return guardValue(); }
    public static int gate() { return guardValue(); }
    public static String decodeLiteral(String text) { return text; }
    /**
     * Forwards to decodeChars with the same arguments, so the same offset and count rules apply.
     */
    public static String decode(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int getObjectCode() { return guardValue(); }
    public static int getSeed() { return guardValue(); }
    public static int getGuardFlag() { return guardValue(); }
    public static String decodeString(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static String logMessage(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static String decodeText(String text) { return text; }
    public static String process(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int getClientFlag() { return guardValue(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeChars(data, offset, count, key); }
    public static int readMode() { return guardValue(); }
    public static int clientGuard() { return guardValue(); }
    public static String lookupValue(String text) { return text; }
    public static int readState() { return guardValue(); }
    public static int guard() { return guardValue(); }
    public static int nextSeed() { return guardValue(); }
    public static String decodeEntry(String text) { return text; }
    public static String lookup(String text) { return text; }
    /**
     * Forwards to setTeam, so the same zero-inclusive level test applies.
     */
    public static void assignTeam(Object music, Object team){ setTeam(music, team); }
    /**
     * Forwards to getName and returns null when the tag test fails.
     */
    public static String typePart(Object music){ return getName(music); }
    /**
     * Forwards to printStackTrace, so only a JSONException is accepted.
     */
    public static void logError(Object exception){ printStackTrace(exception); }
    public static byte[] toBytes(Object text){ return getBytes(text); }
    public static String toHex(Object bytes){ return asHex(bytes); }
    /**
     * Forwards to read, so a failed guard reports 0 bytes read.
     */
    public static int readStream(Object stream, Object buffer) throws IOException { return read(stream, buffer); }
    /**
     * Uses the same flag test as getTop and reads the rect's bottom field.
     */
    public static int getBottom(Object rect){ return DownloaderHelper.flag() <= 0 ? ((Rect) rect).bottom : 0; }
    public static int topOf(Object rect){ return getTop(rect); }
    /**
     * Forwards to getCreateTime, so the task's creation time serves as the key, and 0L comes back
     * on a failed guard.
     */
    public static long taskKey(Object task){ return getCreateTime(task); }
    /**
     * Forwards to attachDownloader, including its exceptions.
     */
    public static void submit(Object factory, Object task) throws com.ixdatia.android.downloader.HttpErrorException, java.io.IOException { attachDownloader(factory, task); }
    /**
     * Forwards to whatOf.
     */
    public static int messageCode(Object message){ return whatOf(message); }
    /**
     * Forwards to format, so args must already be an Object[].
     */
    public static String localeFormat(Object locale, Object format, Object args){ return format(locale, format, args); }
}
