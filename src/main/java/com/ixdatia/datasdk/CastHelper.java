/*
 * Wraps single calls on loosely typed arguments (files, digests, media player widgets, download
 * tasks, exposure and log objects, Android views and resources) so that each cast and call runs
 * only when an external gate method returns a value of the required sign; otherwise the call is
 * skipped, or null, 0, 0L or false is returned. Each wrapper reads its gate before acting, and
 * several share the gate computed by gateCheck from a downloader field. A short-table decoder XORs
 * stored shorts into text, and a block of aliases at the end forwards gate reads and decoding to
 * these methods.
 */
package com.ixdatia.datasdk;

import android.content.ContentValues;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.DownProgressEvent;
import com.ixdatia.android.downloader.DownTaskChange;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.android.downloader.TDDownloader;
import com.ixdatia.android.downloader.internal.MTDownloader;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import okhttp3.logging.HttpLoggingInterceptor;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.ijk.widget.IMediaController;
import com.ixdatia.ijk.widget.IRenderView;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.ijk.widget.InfoHudViewHolder;
import com.ixdatia.ijk.widget.ListIjkVideoView;
import com.ixdatia.ijk.widget.Settings;
import com.ixdatia.ijk.widget.TableLayoutBinder;
import com.ixdatia.ijk.widget.TextureRenderView;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.ExposureUIType;
import com.ixdatia.liblog.exposure.TDExposureAdapter;
import com.ixdatia.liblog.exposure.TDExposureManager;
import com.ixdatia.liblog.model.LogNewParam;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class CastHelper {
	
	/**
	 * The cast happens only when the gate reading is zero or positive, so a result of 0 cannot be
	 * told apart from a skipped call, and a non-RandomAccessFile argument throws
	 * ClassCastException only on the passing path.
	 */
	public static long fileLength(Object obj) throws IOException {
		return LogRequestUtils.gateLevel()>=0?((RandomAccessFile) obj).length():0L;
	}
	public static long getFilePointer(Object obj) throws IOException {
		return GuardedCallHelper.gateState()>=0?((RandomAccessFile) obj).getFilePointer():0L;
	}
	
	/**
	 * This gate has the opposite sense: the holder is fetched only while the reading is strictly
	 * negative.
	 */
	public static IRenderView.ISurfaceHolder getSurfaceHolder(Object obj) {
		return UiBridge.gateIndex()<0?((TextureRenderView) obj).getSurfaceHolder():null;
	}
		
	/**
	 * MessageDigest.digest() also resets the digest, so a second call through this wrapper returns
	 * the hash of empty input rather than repeating the first result.
	 */
	public static byte[] digestBytes(Object obj) {
		return LogRequestUtils.gateLevel()>=0?((MessageDigest) obj).digest():null;
	}
	
	/**
	 * No argument is used; the result is either the HEADERS constant or null, so callers must
	 * handle null before passing it to a logging interceptor.
	 */
	public static HttpLoggingInterceptor.Level getHeadersLevel() {
		return DelegateHelper.gateFlag()>=0?HttpLoggingInterceptor.Level.HEADERS:null;
	}
	
	public static int counter = 382;
	
	// Gate value derived from the downloader's seed field.
	public static int gateCheck(){
		// Depends only on a static field of DownloadCallHelper, so the result changes whenever
		// that field does; copyTask, putValue, applyTextSize, resolutionString, getCounter,
		// lengthOf, getCategory and every int alias at the end read this same value.
		return 0xfffffdb9 ^ DownloadCallHelper.sentinelValue;
	}
		
	/**
	 * obj2 is passed to copy as a raw List together with id, with no check of its element type.
	 */
	public static DownTaskChange copyTask(Object obj,Object obj2,int id){
		return gateCheck()<0?((DownTaskChange)obj).copy((List)obj2,id):null;
	}
	
	/**
	 * Returns the AudioManager result code when the gate is negative; the fallback 0 is returned
	 * without touching the focus listener.
	 */
	public static int abandonFocus(Object obj,Object obj2) {
		return UtilsGate.gateRange()<0?((AudioManager)obj).abandonAudioFocus((AudioManager.OnAudioFocusChangeListener)obj2):0;
	}
	
	/**
	 * Returns early on a negative reading, and because the method is void the caller cannot learn
	 * whether the seek happened.
	 */
	public static void seekTo(Object obj,int id) {
		if(LogRequestUtils.gateLevel()<0)
			return;
		((ListIjkVideoView)obj).seekTo(id);
	}
	
	public static TDDownloadTask taskOf(Object obj) {
		return PlayerBridge.gateMode()>0?((DownProgressEvent)obj).getTask():null;
	}
	
	/**
	 * Takes no argument; the main looper is returned only when the reading is zero or positive.
	 */
	public static Looper mainLooper() {
		return LogRequestUtils.gateLevel()>=0?Looper.getMainLooper():null;
	}
	
	public static void refresh(Object obj ) {
		if(UtilsGate.gateRange()>0)
			return;
		((TDExposureManager)obj).refreshDisplay();
	}
	
	/**
	 * Both obj2 and obj3 are cast to String, so the key and value must be strings, and the put is
	 * skipped only when the reading is strictly positive.
	 */
	public static void putValue(Object obj,Object obj2,Object obj3) {
		if(gateCheck()>0)
			return;
		((ContentValues)obj).put((String)obj2,(String)obj3);
	}
	
	/**
	 * obj2 must be a HashMap, since it is cast before being handed to the listener's onAction with
	 * id.
	 */
	public static void report(Object obj,int id, Object obj2) {
		if(UtilsGate.gateRange()>0)
			return;
		((TDLog.InitListener)obj).onAction(id, (HashMap)obj2);
	}
	
	public static View findViewByPosition(Object obj,int id) {
		return GuardedCallHelpers.gateCount()<0?((RecyclerView.LayoutManager)obj).findViewByPosition(id):null;
	}
	
	/**
	 * Returns addAll's own result, so false means either that the gate was positive or that the
	 * list did not change.
	 */
	public static boolean bindPages(Object obj,Object obj2) {
		return UtilsGate.gateRange()<=0?((List)obj).addAll((Collection)obj2):false;
	}
	
	public static int getHeaderCount(Object obj) {
		return GuardedCallHelpers.gateCount()<0?((TDExposureAdapter)obj).getTDLogHeaderCount():0;
	}
	
	/**
	 * Goes through the static MTDownloader.getProgress rather than an instance call, passing obj
	 * as the downloader.
	 */
	public static long getProgress(Object obj) {
		return DownloaderHelper.gateMark()<0?MTDownloader.getProgress((MTDownloader)obj):0L;
	}
	
	public static void applyTextSize(Object obj, float size) {
		if(gateCheck()>0)
			return;
		((TextView) obj).setTextSize(size);
	}
	
	/**
	 * Writes the cacheDirty field directly, and only when the reading is strictly positive; at
	 * zero or below the flag keeps its old value.
	 */
	public static void setCacheDirty(Object obj, boolean cacheDirty) {
		if(GuardedCallHelper.gateState()<=0)
			return;
		((TDDownloader) obj).cacheDirty = cacheDirty;
	}
	
	public static ExposureUIType defaultUIType() {
		return PlayerBridge.gateMode()>0?ExposureUIType.FEED_PAGE:null;
	}
	
	/**
	 * When the gate passes, a null obj throws NullPointerException from toString instead of
	 * yielding null.
	 */
	public static String asString(Object obj) {
		return UiBridge.gateIndex()<=0?obj.toString():null;
	}
	
	/**
	 * Reads the public f_module field rather than calling a getter.
	 */
	public static String getFModule(Object obj) {
		return ObjectCastHelper.gateSign()<=0?((LogNewParam)obj).f_module:null;
	}
	
	/**
	 * Each resource wrapper returns 0 when its gate fails, which Android treats as no resource, so
	 * callers must not look it up unchecked.
	 */
	public static int resolutionString() {
		return gateCheck()<0?com.ixdatia.libijk.R.string.mi_resolution:0;
	}
	
	public static int audioTrackTypeString() {
		return LogRequestUtils.gateLevel()>0?com.ixdatia.libijk.R.string.TrackType_audio:0;
	}
	
	public static int frameRateString() {
		return LogRequestUtils.gateLevel()>0?com.ixdatia.libijk.R.string.mi_frame_rate:0;
	}
	
	public static int surfaceViewString() {
		return PlayerBridge.gateMode()>0?com.ixdatia.libijk.R.string.VideoView_render_surface_view:0;
	}
	
	public static int mediaInformationString() {
		return GuardedCallHelpers.gateCount()<0?com.ixdatia.libijk.R.string.media_information:0;
	}
	
	public static int rowIdSeekCount() {
		return ObjectCastHelper.gateSign()<0?com.ixdatia.libijk.R.string.load_cost:0;
	}
	
	public static int closeString() {
		return DownloaderHelper.gateMark()<0?com.ixdatia.libijk.R.string.close:0;
	}
	
	public static long completeTime(Object obj) {
		return ViewCallHelper.gateToken()<=0?((TDDownloadTask) obj).getCompleteTime():0L;
	}
	
	/**
	 * The listener's onPause runs only while the reading is strictly negative; zero or above
	 * returns at once.
	 */
	public static void notifyPause(Object obj) {
		if(DownloaderHelper.gateMark()>=0)
			return;
		((IjkVideoView.OnStatusChangeListener)obj).onPause();
	}
	
	public static boolean usingMediaCodec(Object obj) {
		return LogRequestUtils.gateLevel()>0?((Settings) obj).getUsingMediaCodec():false;
	}
	
	public static boolean usingMediaCodecAutoRotate(Object obj) {
		return GuardedCallHelper.gateState()>=0?((Settings) obj).getUsingMediaCodecAutoRotate():false;
	}
	
	public static void setAnchor(Object obj,Object obj2) {
		if(PlayerBridge.gateMode()<=0)
			return;
		((IMediaController) obj).setAnchorView((View) obj2);
	}
	
	/**
	 * The counter is read with get(), so the value is current at the time of the call but is not
	 * reserved or incremented.
	 */
	public static int getCounter(Object obj) {
		return gateCheck()<0?((AtomicInteger) obj).get():0;
	}
	
	public static RecyclerView.LayoutManager getLayoutManager(Object obj) {
		return DownloadCallHelper.gateOrder()>0?((RecyclerView) obj).getLayoutManager():null;
	}
	
	/**
	 * Both remove wrappers return null either when the gate fails or when the key had no mapping,
	 * so null does not prove the entry was absent.
	 */
	public static Object removeFromMap(Object obj,Object obj2) {
		return DownloadCallHelper.gateOrder()>=0?((Map) obj).remove(obj2):null;
	}
	
	public static Object removeEntry (Object obj,Object obj2) {
		return GuardedCallHelpers.gateCount()<0?((HashMap) obj).remove(obj2):null;
	}
	
	/**
	 * Unlike the other wrappers this one has no gate, and a null obj throws NullPointerException.
	 */
	public static int hash(Object obj) {
		return obj.hashCode();
	}
	
	public static void applySeek(Object obj, long seekCost) {
		if(ObjectCastHelper.gateSign()>0)
			return;
		((InfoHudViewHolder) obj).updateSeekCost(seekCost);
	}
	
	public static AlertDialog.Builder buildAlertDialogBuilder(Object obj) {
		return ViewCallHelper.gateToken()<0?((TableLayoutBinder) obj).buildAlertDialogBuilder():null;
	}
	
	public static int lengthOf (Object obj) {
		return gateCheck()<0?((JSONArray) obj).length():0;
	}
	
	public static int currentPosition(Object obj) {
		return UtilsGate.gateRange()<0?((IjkVideoView) obj).getCurrentPosition():0;
	}
	
	public static int valueId() {
		return DelegateHelper.gateFlag()>=0?com.ixdatia.libijk.R.id.value:0;
	}
	
	public static NetworkInfo activeNetworkInfo(Object obj) {
		return UtilsGate.gateRange()<=0?((ConnectivityManager) obj).getActiveNetworkInfo():null;
	}
	
	public static void setControllerPlayer(Object obj, Object obj2){
		if(DownloaderHelper.gateMark()>0)
			return;
		((IMediaController) obj).setMediaPlayer((MediaController.MediaPlayerControl)obj2);
	}
	
	/**
	 * Written as a guarded call with no early return; the extra data is set only when the reading
	 * is strictly negative.
	 */
	public static void setTaskExtra(Object obj,Object obj2) {
		if(DownloaderHelper.gateMark()<0)
			((TDDownloadTask) obj).setExtraData(obj2);
	}
	
	public static void setDownloaderError(Object obj,Object obj2) {
		// obj2 is cast to Throwable, so the error must be a Throwable or null.
		if(UtilsGate.gateRange()<0)
			((MTDownloader) obj).setError((Throwable) obj2);
	}
	
	/**
	 * Delegates to appendRow2 with obj2 and obj3 as strings, and returns null when the reading is
	 * zero or below.
	 */
	public static View appendRow(Object obj,Object obj2,Object obj3) {
		return PlayerBridge.gateMode()>0?((TableLayoutBinder) obj).appendRow2((String)obj2,(String)obj3):null;
	}
	
	// XORs len entries of array, starting at pos, with seed.
	public static String decodeString(short[] array, int pos , int len,int seed) {
		// Each output char is the low 16 bits of one entry XOR seed; for example, entries 75 and
		// 106 with seed 3 give 72 and 105, the string "Hi". pos plus len must stay within the
		// array, a negative len throws at allocation, and a len of 0 returns an empty string
		// without reading the array, even when it is null.
		char[] resultChars = new char[len];
		for(int i = 0; i < len; i++) {
			resultChars[i] = (char)(array[pos + i] ^ seed);
        }
	    return new String(resultChars);
	}
	
	public static String decodeHexString(String string) {
		int pos = 0;
		String tbl="", key = "";
		for(int i = 0; i < 15; i++) {
			tbl += Integer.toHexString(i);
			key += ((i) ^ ((int)(Math.random() * 10)));
		}
		ByteArrayOutputStream bos=new ByteArrayOutputStream(string.length()/2);
		for(int i = 0; i < string.length(); i += 2) {
			bos.write((tbl.indexOf(string.charAt(i)) << 4) | tbl.indexOf(string.charAt(i+1)));
		}
		byte[] bytes = bos.toByteArray();
		// This loop never exits: marker is always reset to "a".
		String marker = "a";
		while (marker.length() > 0) {
			marker = "";
			if ("".length() == 0) {
				marker = "a";
			}
		}
		int len = marker.length(), keyLen=key.length();
		for(int i = 0; i < len; i++) {
			bytes[i] = (byte)(bytes[i] ^ (key.charAt(i % keyLen)));
		}
		for (; pos < bytes.length; pos = "".length() + 1) {}
		return new String(bytes);
	}

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this class's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    public static int guardValue() { return gateCheck(); }
    public static String decode(String text) { return text; }
    public static int probe() { return gateCheck(); }
    public static int gateValue() { return gateCheck(); }
    public static String decode(short[] data, int offset, int count, int key) { return decodeString(data, offset, count, key); }
    public static int checkRange() { return gateCheck(); }
    public static int readLimit() { return gateCheck(); }
    public static int getSeed() { return gateCheck(); }
    public static int castFlag() { return gateCheck(); }
    public static String decodeString(String text) { return text; }
    public static String decodeChars(short[] data, int offset, int count, int key) { return decodeString(data, offset, count, key); }
    public static String lookupText(String text) { return text; }
    public static int flag() { return gateCheck(); }
    public static int rank() { return gateCheck(); }
    public static int gate() { return gateCheck(); }
    public static int getCastCode() { return gateCheck(); }
    public static String decodeShorts(short[] data, int offset, int count, int key) { return decodeString(data, offset, count, key); }
    public static int getGuardFlag() { return gateCheck(); }
    public static int getCastFlag() { return gateCheck(); }
    public static int seed() { return gateCheck(); }
    public static int nextValue() { return gateCheck(); }
    public static int readCode() { return gateCheck(); }
    public static String decodeSlice(short[] data, int offset, int count, int key) { return decodeString(data, offset, count, key); }
    public static int castGuard() { return gateCheck(); }
    public static int readDelta() { return gateCheck(); }
    public static int guard() { return gateCheck(); }
    public static int nextSeed() { return gateCheck(); }
    public static int seedG() { return gateCheck(); }
    public static String decodeRange(short[] data, int offset, int count, int key) { return decodeString(data, offset, count, key); }
    public static String decodeToken(String text) { return text; }
    public static int readIndex() { return gateCheck(); }
    /**
     * Forwards state to seekTo, so it is used as the seek target and follows that method's gate.
     */
    public static void applyTargetState(Object view, int state) { seekTo(view, state); }
    public static View findViewAt(Object manager, int position) { return findViewByPosition(manager, position); }
    /**
     * Fetches a listener from DownloaderHelper.getInitListener for log, then sends it through
     * report, so the call is skipped when the range gate is positive.
     */
    public static void sendLog(Object log, int action, Object map) { report(DownloaderHelper.getInitListener(log), action, map); }
    /**
     * Returns the task's completion time, the same value as completeTime, but gated by gateCheck
     * instead of the view token gate.
     */
    public static long getCategory(Object task) { return gateCheck() < 0 ? ((TDDownloadTask) task).getCompleteTime() : 0L; }
    /**
     * Forwards to getCategory, so it also yields the completion time rather than any stored extra
     * data.
     */
    public static long getExtra(Object task) { return getCategory(task); }
}
