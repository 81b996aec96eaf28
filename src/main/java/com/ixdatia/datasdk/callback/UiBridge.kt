/*
 * Gives callers untyped static entry points into downloader, player, rendering, logging and
 * Android calls. Most methods cast their Any argument to the needed type and run the call only
 * when a named helper's guard value falls on a chosen side of zero; otherwise they do nothing or
 * return null, zero or false. guardValue derives this object's own gate from
 * DownloadCallHelper.sentinelValue, and the short alias methods at the end route back to
 * guardValue, decodeShorts or the wrapped calls above. Casts sit inside the guarded branch, so a
 * wrong argument type fails only when the gate lets the call through.
 */
package com.ixdatia.datasdk.callback

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.TrafficStats
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixdatia.android.downloader.DownStateChange
import com.ixdatia.android.downloader.TDDownloadTask
import com.ixdatia.android.downloader.TDDownloader
import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.android.downloader.internal.IDownloader
import com.ixdatia.android.downloader.persistence.DownloadDBHelper
import com.ixdatia.android.downloader.persistence.DownloadDao
import com.ixdatia.android.downloader.persistence.DownloadEntity
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.model.MusicModel
import com.ixdatia.datasdk.service.SpareUrlService
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.datasdk.utils.StringUtil
import com.ixdatia.datasdk.utils.UtilsGate
import com.ixdatia.ijk.widget.ExoSourceManager
import com.ixdatia.ijk.widget.IRenderView
import com.ixdatia.ijk.widget.IjkExoMediaPlayer
import com.ixdatia.ijk.widget.IjkVideoView
import com.ixdatia.ijk.widget.ListIjkVideoView
import com.ixdatia.ijk.widget.TableLayoutBinder
import com.ixdatia.ijk.widget.TextureRenderView
import com.ixdatia.ijk.widget.services.MediaPlayerService
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.libijk.R
import com.ixdatia.liblog.app.PageViewTrack
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.exposure.TDExposureInterface
import com.ixdatia.liblog.model.LogNewParam
import com.ixdatia.liblog.request.LogRequestUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.NoSuchAlgorithmException

// Static call bridges: each forwards the call only when its guard value check passes,
// otherwise it returns a default value.
object UiBridge {
    @JvmField
    var guardSeed = -343

    // XORs each short in the range with the key and returns the resulting chars.
    @JvmStatic
    fun decodeShorts(data: ShortArray, offset: Int, count: Int, key: Int): String {
        // Precondition: offset + count must not exceed data.size, or the read throws; a count of 0
        // gives an empty string and a negative one throws. Example: short 0x48 with key 0x01
        // becomes char 0x49, 'I'.
        val chars = CharArray(count)
        for (index in 0 until count) {
            chars[index] = (data[offset + index].toInt() xor key).toChar()
        }
        return String(chars)
    }

    @JvmStatic
    fun cursorGetLong(o: Any, columnIndex: Int): Long {
        // Gate comes from DelegateHelper, not this object; a non-positive value returns 0L without
        // touching the cursor, so 0L cannot tell a stored zero from a skipped read.
        return if (DelegateHelper.guardValue() > 0) (o as Cursor).getLong(columnIndex) else 0L
    }

    @JvmStatic
    fun guardValue(): Int {
        // XOR of the constant's bits with the sentinel; with a sentinel of 0 this is -921. Every
        // guardValue() check here and every alias gate below read this one value, so changing the
        // sentinel flips them all together.
        return 0xfffffc67.toInt() xor DownloadCallHelper.sentinelValue
    }

    // Hex-decodes the input against a generated digit table, then XORs it with a random key.
    @JvmStatic
    fun decodeHex(s: String): String {
        var i = 0
        var hexDigits = ""
        var key = ""
        for (index in 0 until 15) {
            hexDigits = StringBuffer().append(hexDigits).append(Integer.toHexString(index)).toString()
            key = StringBuffer().append(key).append((Math.random() * 10).toInt() xor index).toString()
        }
        val stream = ByteArrayOutputStream(s.length / 2)
        var index = 0
        while (index < s.length) {
            stream.write(hexDigits.indexOf(s[index]) shl 4 or hexDigits.indexOf(s[index + 1]))
            index += 2
        }
        val bytes = stream.toByteArray()
        val length = bytes.size
        val keyLength = key.length
        while (length > 0) {
            bytes[-1] = (bytes[-1].toInt() xor key[-1 % keyLength].code).toByte()
        }
        while (i < bytes.size) {
            i = "".length + 1
        }
        return String(bytes)
    }

    @JvmStatic
    fun startMediaPlayerService(o: Any) {
        // Zero also passes here, unlike the strictly signed checks elsewhere.
        if (StringDecoder.guardValue() >= 0) {
            MediaPlayerService.intentToStart(o as Context)
        }
    }

    @JvmStatic
    fun appendSection(o: Any, titleId: Int): View? {
        // A null result means either a closed gate or whatever appendSection itself returned.
        return if (LogRequestUtils.guardValue() >= 0) (o as TableLayoutBinder).appendSection(titleId) else null
    }

    @JvmStatic
    fun setFocusableInTouchMode(o: Any, focusable: Boolean) {
        // Inverted sense: this setter runs when ViewCallHelper's value is zero or negative.
        if (ViewCallHelper.guardValue() <= 0) {
            (o as IjkVideoView).isFocusableInTouchMode = focusable
        }
    }

    @JvmStatic
    fun addTaskDefault(o: Any, task: Any?, priority: Int, flag: Boolean, mask: Int, marker: Any?) {
        // Casting task to TDDownloadTask throws for null or another type, but only once
        // PlayerBridge's gate is positive.
        if (PlayerBridge.guardValue() > 0) {
            (o as TDDownloader).addTask(task as TDDownloadTask, priority, flag)
        }
    }

    @JvmStatic
    fun inferContentType(o: Any, o1: Any?): Int {
        // Both arguments are cast to String, so a null o1 throws when the gate is open; a closed
        // gate returns 0, which callers cannot tell from a real type code of 0.
        return if (DownloaderHelper.guardValue() <= 0) ExoSourceManager.inferContentType(o as String, o1 as String) else 0
    }

    @JvmStatic
    fun notifyFailure(o: Any) {
        // When DownloaderHelper's value is positive the failure callback is dropped without any
        // signal.
        if (DownloaderHelper.guardValue() <= 0) {
            (o as SpareUrlService.CallBack).onFailure()
        }
    }

    @JvmStatic
    fun getChannel(o: Any): FileChannel? {
        // Needs a strictly negative gate; zero already returns null.
        return if (ViewCallHelper.guardValue() < 0) (o as FileInputStream).channel else null
    }

    @JvmStatic
    fun notifyStart(o: Any) {
        // Runs at a gate of zero or above.
        if (DelegateHelper.guardValue() >= 0) {
            (o as IjkVideoView.OnStatusChangeListener).onStart()
        }
    }

    @JvmStatic
    fun start(o: Any) {
        // Paired with startVideo, which uses a different helper and the opposite sign;
        // startPlayback picks between them by type.
        if (ViewCallHelper.guardValue() <= 0) {
            (o as ListIjkVideoView).start()
        }
    }

    @JvmStatic
    fun getLocalPath(o: Any): String? {
        // Null here may also be a real null localPath.
        return if (ViewCallHelper.guardValue() < 0) (o as DownloadEntity).localPath else null
    }

    @JvmStatic
    fun requestRenderLayout(o: Any) {
        // Only a strictly negative UtilsGate value triggers the layout pass.
        if (UtilsGate.guardValue() < 0) {
            (o as TextureRenderView).requestLayout()
        }
    }

    @JvmStatic
    fun getFilesDir(o: Any): File? {
        // CastHelper gate of zero or below is needed to reach the Context.
        return if (CastHelper.guardValue() <= 0) (o as Context).filesDir else null
    }

    @JvmStatic
    fun startVideo(o: Any) {
        // Fires only on a positive DelegateHelper value, the reverse of start's check.
        if (DelegateHelper.guardValue() > 0) {
            (o as IjkVideoView).start()
        }
    }

    @JvmStatic
    fun getVuid(o: Any): String? {
        // Reads the exposure's uid property behind StringDecoder's positive gate.
        return if (StringDecoder.guardValue() > 0) (o as TDExposureInterface).uid else null
    }

    @JvmStatic
    fun insert(o: Any, entity: Any?): Boolean {
        // Returns what DownloadDao.save returns; false also when the gate is positive, so a failed
        // save and a skipped one look alike.
        return if (ObjectCastHelper.guardValue() <= 0) (o as DownloadDao).save(entity as DownloadEntity) else false
    }

    @JvmStatic
    fun getRenderView(o: Any): View? {
        // Gate passes at zero.
        return if (PlayerBridge.guardValue() >= 0) (o as IRenderView).view else null
    }

    @JvmStatic
    fun getSpanCount(o: Any): Int {
        // A closed gate reports 0 spans, which layout math would treat as no columns.
        return if (ViewCallHelper.guardValue() < 0) (o as StaggeredGridLayoutManager).spanCount else 0
    }

    @JvmStatic
    fun setSurface(o: Any, surface: Any?) {
        // The surface cast is to a nullable Surface, so null may be passed through to the player.
        if (PlayerBridge.guardValue() > 0) {
            (o as IjkExoMediaPlayer).setSurface(surface as Surface?)
        }
    }

    @JvmStatic
    fun getPage(o: Any): String? {
        return if (PlayerBridge.guardValue() >= 0) (o as TDExposureInterface).page else null
    }

    @JvmStatic
    fun tableId(): Int {
        // A closed gate returns 0, which Android treats as no resource id.
        return if (DelegateHelper.guardValue() >= 0) R.id.table else 0
    }

    @JvmStatic
    fun isEmpty(o: Any): Boolean {
        // A closed gate reports false, so the collection looks non-empty.
        return if (DelegateHelper.guardValue() >= 0) (o as Collection<*>).isEmpty() else false
    }

    @JvmStatic
    fun addOnScrollListener(o: Any, listener: Any?) {
        // The listener cast is non-null, so null throws once the gate is open.
        if (ObjectCastHelper.guardValue() <= 0) {
            (o as RecyclerView).addOnScrollListener(listener as RecyclerView.OnScrollListener)
        }
    }

    @JvmStatic
    fun setSurfaceTextureListener(o: Any, listener: Any?) {
        // Uses this object's own gate; a null listener is allowed by the nullable cast.
        if (guardValue() <= 0) {
            (o as TextureRenderView).surfaceTextureListener = listener as TextureView.SurfaceTextureListener?
        }
    }

    @JvmStatic
    fun shouldWaitForResize(o: Any): Boolean {
        // False is returned both for a closed gate and for a view that needs no wait.
        return if (guardValue() <= 0) (o as IRenderView).shouldWaitForResize() else false
    }

    @JvmStatic
    fun copyStateChange(o: Any, task: Any?, from: Int, to: Int): DownStateChange? {
        // Delegates to DownStateChange.copy with the cast task and both state codes; null when the
        // gate is positive.
        return if (ObjectCastHelper.guardValue() <= 0) (o as DownStateChange).copy(task as TDDownloadTask, from, to) else null
    }

    @JvmStatic
    fun printStackTrace(o: Any) {
        // Only NoSuchAlgorithmException is accepted; any other Throwable fails the cast.
        if (DelegateHelper.guardValue() > 0) {
            (o as NoSuchAlgorithmException).printStackTrace()
        }
    }

    @JvmStatic
    fun getStrategyId(o: Any): String? {
        return if (guardValue() <= 0) (o as TDExposureInterface).strategyid else null
    }

    @JvmStatic
    fun mkdirs(o: Any): Boolean {
        // File.mkdirs also returns false when the directory already exists, so false alone does
        // not mean failure.
        return if (PlayerBridge.guardValue() > 0) (o as File).mkdirs() else false
    }

    @JvmStatic
    fun nanoTime(): Long {
        // A positive gate yields 0L, so elapsed times computed from two calls would be 0.
        return if (ObjectCastHelper.guardValue() <= 0) System.nanoTime() else 0L
    }

    @JvmStatic
    fun showActionBar(o: Any) {
        // Strictly negative gate only; zero leaves the bar hidden.
        if (ObjectCastHelper.guardValue() < 0) {
            (o as ActionBar).show()
        }
    }

    @JvmStatic
    fun getUidRxBytes(uid: Int): Long {
        // TrafficStats returns -1 where per-uid stats are unsupported, while a closed gate gives
        // 0L.
        return if (UtilsGate.guardValue() < 0) TrafficStats.getUidRxBytes(uid) else 0L
    }

    @JvmStatic
    fun fileLength(o: Any): Long {
        // File.length is 0 for a missing file as well, so 0L covers three cases.
        return if (UtilsGate.guardValue() < 0) (o as File).length() else 0L
    }

    @JvmStatic
    fun isRemoveMarked(o: Any): Boolean {
        // Gate passes at zero.
        return if (UtilsGate.guardValue() <= 0) (o as PageViewTrack.PageLinkTrackBean).isRemoveMarked else false
    }

    @JvmStatic
    fun attach(o: Any, downloader: Any?) {
        // The downloader cast is non-null, so passing null throws when the gate is open.
        if (CastHelper.guardValue() < 0) {
            (o as TDDownloadTask).downloader = downloader as IDownloader
        }
    }

    @JvmStatic
    fun suffixOf(o: Any): String? {
        // Returns the model's whole fileName as stored; nothing is cut from it.
        return if (guardValue() <= 0) (o as MusicModel).fileName else null
    }

    @JvmStatic
    fun hashCodeOf(o: Any): Int {
        // The only method here with no gate: it always forwards to hashCode.
        return o.hashCode()
    }

    @JvmStatic
    fun addUrlScheme(o: Any): String? {
        // Null here means a closed gate or a null result from StringUtil.
        return if (guardValue() < 0) StringUtil.addUrlScheme(o as String) else null
    }

    @JvmStatic
    fun getExtraType(o: Any): Int {
        // Extra type falls back to 0 when the gate is not negative.
        return if (GuardedCallHelpers.guardValue() < 0) (o as DownloadEntity).extraType else 0
    }

    @JvmStatic
    fun getVid(o: Any): String? {
        // Needs a strictly negative DownloaderHelper value.
        return if (DownloaderHelper.guardValue() < 0) (o as TDExposureInterface).vid else null
    }

    @JvmStatic
    fun startDownloader(o: Any) {
        // Starts the IDownloader only on a negative ObjectCastHelper value.
        if (ObjectCastHelper.guardValue() < 0) {
            (o as IDownloader).start()
        }
    }

    @JvmStatic
    fun getCid(o: Any): String? {
        // Uses the log parameter's cid, gated on a positive StringDecoder value.
        return if (StringDecoder.guardValue() > 0) (o as LogNewParam).cid else null
    }

    @JvmStatic
    fun subtitleTrackTypeId(): Int {
        // A closed gate returns 0, not a valid string resource id.
        return if (guardValue() < 0) R.string.TrackType_subtitle else 0
    }

    @JvmStatic
    fun getBackup(o: Any): Int {
        // Gate passes at zero.
        return if (ObjectCastHelper.guardValue() <= 0) (o as DownloadEntity).backup else 0
    }

    @JvmStatic
    fun getRsource(o: Any): String? {
        // Strictly negative gate; zero returns null.
        return if (ObjectCastHelper.guardValue() < 0) (o as TDExposureInterface).rsource else null
    }

    @JvmStatic
    fun getWritableDatabase(o: Any): SQLiteDatabase? {
        // Reached only when this object's gate is zero or below.
        return if (guardValue() <= 0) (o as DownloadDBHelper).writableDatabase else null
    }

    @JvmStatic
    fun getDownloadDao(o: Any): DownloadDao? {
        // Calls the static accessor on TDDownloader rather than a member of the instance.
        return if (GuardedCallHelper.guardValue() >= 0) TDDownloader.getDownloadDao(o as TDDownloader) else null
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this object's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    @JvmStatic fun gateIndex(): Int = guardValue()
    @JvmStatic fun decodeString(text: String): String = text
    @JvmStatic fun gateValue(): Int = guardValue()
    /**
     * The !! makes a null table throw before decoding starts.
     */
    @JvmStatic fun decode(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeShorts(data!!, offset, count, key)
    @JvmStatic fun checkState(): Int = guardValue()
    @JvmStatic fun readFlag(): Int = guardValue()
    @JvmStatic fun decode(text: String): String = text
    @JvmStatic fun getSeed(): Int = guardValue()
    @JvmStatic fun bridgeFlag(): Int = guardValue()
    @JvmStatic fun decodeBridgeString(text: String): String = text
    @JvmStatic fun seed(): Int = guardValue()
    @JvmStatic fun decodeChars(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeShorts(data!!, offset, count, key)
    @JvmStatic fun getFlag(): Int = guardValue()
    @JvmStatic fun decodeSlice(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeShorts(data!!, offset, count, key)
    @JvmStatic fun stateCode(): Int = guardValue()
    @JvmStatic fun uiFlag(): Int = guardValue()
    @JvmStatic fun mode(): Int = guardValue()
    @JvmStatic fun gate(): Int = guardValue()
    @JvmStatic fun getUiCode(): Int = guardValue()
    @JvmStatic fun check(): Int = guardValue()
    @JvmStatic fun getState(): Int = guardValue()
    @JvmStatic fun level(): Int = guardValue()
    @JvmStatic fun getGuardCode(): Int = guardValue()
    @JvmStatic fun getUiFlag(): Int = guardValue()
    @JvmStatic fun decodeString(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeShorts(data!!, offset, count, key)
    @JvmStatic fun uiGuard(): Int = guardValue()
    @JvmStatic fun readStatus(): Int = guardValue()
    @JvmStatic fun guard(): Int = guardValue()
    @JvmStatic fun nextSeed(): Int = guardValue()
    @JvmStatic fun decodeSegment(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeShorts(data!!, offset, count, key)
    @JvmStatic fun decodeText(text: String): String = text
    /**
     * Goes through printStackTrace, so it prints only on a positive DelegateHelper value and e
     * must be a NoSuchAlgorithmException.
     */
    @JvmStatic fun logError(e: Any) = printStackTrace(e)
    /**
     * A null downloader throws here from !! before any gate is checked.
     */
    @JvmStatic fun getDao(downloader: Any?): DownloadDao? = getDownloadDao(downloader!!)
    @JvmStatic fun daoOf(downloader: Any?): DownloadDao? = getDownloadDao(downloader!!)
    @JvmStatic fun needsResize(renderView: Any): Boolean = shouldWaitForResize(renderView)
    @JvmStatic fun waitsForResize(renderView: Any): Boolean = shouldWaitForResize(renderView)
    /**
     * Returns shouldWaitForResize unchanged, so true means the view is still waiting, the same
     * answer as the two names above.
     */
    @JvmStatic fun isRenderViewReady(renderView: Any): Boolean = shouldWaitForResize(renderView)
    /**
     * IjkVideoView instances take startVideo's DelegateHelper gate; anything else goes to start,
     * which casts to ListIjkVideoView and throws for other types.
     */
    @JvmStatic fun startPlayback(view: Any) = if (view is IjkVideoView) startVideo(view) else start(view)
}
