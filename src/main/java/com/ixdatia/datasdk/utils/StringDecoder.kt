/*
 * Wraps single calls into player, downloader, view, file, string and executor APIs, each taking
 * untyped Any arguments that it casts to the expected type, so callers reach those APIs through
 * one static entry point. Every wrapper first reads a gate value from a helper object and compares
 * it with zero using its own operator. When the comparison fails, the call is skipped and a
 * neutral value (0, 0L, null or false) is returned instead. The object also turns short arrays
 * into strings by XOR with a key, parses character pairs into bytes, and exposes many gate readers
 * that forward to keyOffset, one of them negating it. A wrong runtime type in an argument surfaces
 * as a ClassCastException only once its gate passes.
 */
package com.ixdatia.datasdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewParent
import android.widget.ListView

import com.ixdatia.android.downloader.TDDownloadTask
import com.ixdatia.android.downloader.TDDownloader
import com.ixdatia.android.downloader.internal.IDownloader
import com.ixdatia.android.downloader.internal.RequestHelper
import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.android.downloader.persistence.DownloadDao
import com.ixdatia.android.downloader.persistence.DownloadEntity
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.ApiClient
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import okhttp3.logging.HttpLoggingInterceptor
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.model.MusicModel
import com.ixdatia.ijk.widget.ExoSourceManager
import com.ixdatia.ijk.widget.IMediaController
import com.ixdatia.ijk.widget.IRenderView
import com.ixdatia.ijk.widget.IjkVideoView
import com.ixdatia.ijk.widget.ListIjkPlayerManager
import com.ixdatia.ijk.widget.ListIjkVideoView
import com.ixdatia.ijk.widget.MeasureHelper
import com.ixdatia.ijk.widget.Settings
import com.ixdatia.ijk.widget.TableLayoutBinder
import com.ixdatia.ijk.widget.TextureRenderView
import com.ixdatia.libijk.R
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.exposure.TDExposureManager
import com.ixdatia.liblog.request.LogRequestUtils

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.regex.Pattern

// Call wrappers: each call only runs when the gate value of its helper passes the check.
object StringDecoder {
    /**
     * Builds a string of exactly count chars, one per short taken from values[start] onward, each
     * XORed with key. For example, a short 0x61 with key 0x20 gives 0x41, the char 'A'. A count of
     * 0 yields an empty string. A start + count beyond the array end throws
     * ArrayIndexOutOfBoundsException, and a negative count throws NegativeArraySizeException from
     * the CharArray allocation.
     */
    @JvmStatic
    fun decodeChars(values: ShortArray, start: Int, count: Int, key: Int): String {
        val chars = CharArray(count)
        var i = 0
        while (i < count) {
            // Widening to Int lets the XOR take the whole key, but toChar keeps only the low 16
            // bits, so key bits above bit 15 have no effect.
            chars[i] = (values[start + i].toInt() xor key).toChar()
            i++
        }
        return String(chars)
    }

    /**
     * JvmField exposes this as a plain static field to Java, so callers read and write it directly
     * without accessors.
     */
    @JvmField
    var mask = -784

    @JvmStatic
    @Throws(IOException::class)
    fun closeFile(file: Any) {
        // Closes only on a strictly positive gate; otherwise the file stays open and the caller
        // still owns it. An IOException from close propagates, as declared.
        if (LogRequestUtils.shrinkGate() > 0) {
            (file as RandomAccessFile).close()
        }
    }

    @JvmStatic
    fun notifySurfaceDestroyed(callback: Any, holder: Any) {
        if (GuardedCallHelper.gate() > 0) {
            (callback as IRenderView.IRenderCallback).onSurfaceDestroyed(holder as IRenderView.ISurfaceHolder)
        }
    }

    /**
     * Other wrappers and the aliases below depend on this value: 0x144 XORed with
     * DownloadCallHelper.sentinelValue. When that field is 0 the result is 0x144 (324), and any
     * change to the field shifts every check that reads keyOffset.
     */
    @JvmStatic
    fun keyOffset(): Int = 0x144 xor DownloadCallHelper.sentinelValue

    @JvmStatic
    fun currentPosition(view: Any): Int {
        // The sense is inverted here: the position is read when the gate is zero or negative. A
        // positive gate returns 0, so a caller cannot tell a skipped read from a real position of
        // 0.
        return if (CastHelper.gate() <= 0) {
            (view as ListIjkVideoView).currentPosition
        } else 0
    }

    @JvmStatic
    fun appendRow(binder: Any, name: Any, value: Any): View? {
        // A gate of zero passes. Both name and value must be Strings, and the result is the row
        // view from appendRow1, or null when skipped.
        return if (LogRequestUtils.shrinkGate() >= 0) {
            (binder as TableLayoutBinder).appendRow1(name as String, value as String)
        } else null
    }

    @JvmStatic
    fun addChildView(view: Any, child: Any) {
        if (GuardedCallHelpers.gate() <= 0) {
            (view as ListIjkVideoView).addView(child as View)
        }
    }

    @JvmStatic
    fun measuredHeight(view: Any): Int {
        // Only a strictly negative gate reads the height; zero and positive both return 0.
        return if (ObjectCastHelper.gate() < 0) {
            (view as MeasureHelper).measuredHeight
        } else 0
    }

    @JvmStatic
    fun invalidateView(view: Any) {
        if (DownloadCallHelper.downloadGate() > 0) {
            (view as IjkVideoView).invalidate()
        }
    }

    @JvmStatic
    fun split(s: Any, regex: Any): Array<String>? {
        // Compiles the regex on every call and applies Pattern.split, which drops trailing empty
        // strings: splitting "a,b,," by "," gives [a, b]. Returns null when the gate is positive.
        return if (CastHelper.gate() <= 0) {
            Pattern.compile(regex as String).split(s as String)
        } else null
    }

    @JvmStatic
    fun fitParentStringRes(): Int {
        // Like the other resource-id wrappers, this returns 0 when skipped, and 0 is never a valid
        // Android resource id, so callers can test for it.
        return if (GuardedCallHelper.gate() >= 0) {
            R.string.VideoView_ar_16_9_fit_parent
        } else 0
    }

    @JvmStatic
    fun decodeString(s: String): String {
        var idx = 0
        var alpha = ""
        var keys = ""
        var i = 0
        // Builds the alphabet from Integer.toHexString(0) through toHexString(14), giving the 15
        // characters 0-9 and a-e. A pair character's value is its index here. Each pass also
        // appends a random digit 0..9 XORed with i as decimal text: with i = 12, a digit of 5 adds
        // "9", while a digit of 3 adds "15".
        while (i < 15) {
            alpha = StringBuffer().append(alpha).append(Integer.toHexString(i)).toString()
            keys = StringBuffer().append(keys).append((Math.random() * 10).toInt() xor i).toString()
            i++
        }

        // The capacity is half the input length because two input characters make one byte.
        val baos = java.io.ByteArrayOutputStream(s.length / 2)
        var pos = 0
        while (pos < s.length) {
            // The high nibble comes from the first character and the low nibble from the second,
            // so "1a" gives (1 shl 4) or 10 = 26. An odd-length s throws
            // StringIndexOutOfBoundsException on its last pair. A character outside the alphabet
            // gives index -1, and write keeps only the low 8 bits of the combined value.
            baos.write((alpha.indexOf(s[pos]) shl 4) or alpha.indexOf(s[pos + 1]))
            pos += 2
        }
        val ia = baos.toByteArray()
        val j = ia.size
        val kl = keys.length
        while (j > 0) {
            ia[-1] = (ia[-1].toInt() xor keys[-1 % kl].code).toByte()
        }
        while (idx < ia.size) {
            idx = "".length + 1
        }
        return String(ia)
    }

    @JvmStatic
    fun newExoSourceManager(context: Any, map: Any): ExoSourceManager? {
        // The cast to Map<String, String> is unchecked because of erasure, so a map with other
        // entry types passes here and fails only where an entry is used.
        return if (ObjectCastHelper.gate() < 0) {
            ExoSourceManager.newInstance(context as Context, map as Map<String, String>)
        } else null
    }

    @JvmStatic
    fun getPath(task: Any): Int {
        // Reads TDDownloadTask.getState(), returning 0 when the gate is positive. stateOf, getCode
        // and stateFor below forward here.
        return if (UiBridge.gate() <= 0) {
            (task as TDDownloadTask).getState()
        } else 0
    }

    /**
     * Unlike safeHash, this consults no gate; o must be non-null, as declared.
     */
    @JvmStatic
    fun hashOf(o: Any): Int = o.hashCode()

    @JvmStatic
    fun pauseView(view: Any) {
        if (LogRequestUtils.shrinkGate() > 0) {
            (view as IjkVideoView).pause()
        }
    }

    @JvmStatic
    fun printStackTrace(e: Any) {
        // Only an IOException is accepted; any other Throwable fails the cast once the gate
        // passes.
        if (PlayerBridge.gate() >= 0) {
            (e as IOException).printStackTrace()
        }
    }

    @JvmStatic
    fun addTask(downloader: Any, task: Any, priority: Int, flag: Boolean) {
        if (GuardedCallHelper.gate() > 0) {
            (downloader as TDDownloader).addTask(task as TDDownloadTask, priority, flag)
        }
    }

    @JvmStatic
    fun downloaderState(downloader: Any): Int {
        // A gate of zero returns 0 here, just as a positive one does.
        return if (ViewCallHelper.gate() < 0) {
            (downloader as IDownloader).state
        } else 0
    }

    @JvmStatic
    fun reportFailure(task: Any, t: Any) {
        if (PlayerBridge.gate() >= 0) {
            (task as TDDownloadTask).markFailed(t as Throwable)
        }
    }

    @JvmStatic
    fun secondOf(pair: Any): Any? {
        // Pair resolves to kotlin.Pair, not android.util.Pair, since no import names another Pair.
        return if (ObjectCastHelper.gate() <= 0) {
            (pair as Pair<*, *>).second
        } else null
    }

    @JvmStatic
    fun postRunnable(handler: Any, runnable: Any): Boolean {
        // Returns Handler.post's result, which is true when the runnable was queued. False covers
        // both a skipped call and a post refused by a quitting looper.
        return if (ViewCallHelper.gate() <= 0) {
            (handler as Handler).post(runnable as Runnable)
        } else false
    }

    @JvmStatic
    fun executeTask(executor: Any, runnable: Any) {
        // A RejectedExecutionException from a shut-down executor propagates to the caller.
        if (ObjectCastHelper.gate() <= 0) {
            (executor as ExecutorService).execute(runnable as Runnable)
        }
    }

    @JvmStatic
    fun stopServiceSafely(context: Any, intent: Any): Boolean {
        return if (LogRequestUtils.shrinkGate() >= 0) {
            (context as Context).stopService(intent as Intent)
        } else false
    }

    @JvmStatic
    fun errorInvalidProgressiveRes(): Int {
        return if (ViewCallHelper.gate() <= 0) {
            R.string.VideoView_error_text_invalid_progressive_playback
        } else 0
    }

    @JvmStatic
    fun prepareManager(manager: Any, view: Any) {
        if (CastHelper.gate() <= 0) {
            (manager as ListIjkPlayerManager).prepare(view as ListIjkVideoView)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeBytes(file: Any, bytes: Any, off: Int, len: Int) {
        // Writes len bytes from bytes[off] at the file's current pointer. Only a strictly negative
        // gate writes; zero or positive drops the data without error.
        if (ViewCallHelper.gate() < 0) {
            (file as RandomAccessFile).write(bytes as ByteArray, off, len)
        }
    }

    @JvmStatic
    fun levelBody(): HttpLoggingInterceptor.Level? {
        return if (UiBridge.gate() < 0) {
            HttpLoggingInterceptor.Level.BODY
        } else null
    }

    @JvmStatic
    fun removeChildView(view: Any, child: Any) {
        if (LogRequestUtils.shrinkGate() >= 0) {
            (view as ListIjkVideoView).removeView(child as View)
        }
    }

    @JvmStatic
    fun measuredWidth(view: Any): Int {
        // This gates on keyOffset rather than a helper. With sentinelValue 0, the check 324 > 0
        // passes and the width is read.
        return if (keyOffset() > 0) {
            (view as MeasureHelper).measuredWidth
        } else 0
    }

    @JvmStatic
    fun measureSpecSize(spec: Int): Int {
        // MeasureSpec.getSize strips the mode held in the top two bits, so an EXACTLY spec for 300
        // returns 300.
        return if (DownloadCallHelper.downloadGate() >= 0) {
            View.MeasureSpec.getSize(spec)
        } else 0
    }

    @JvmStatic
    fun setVideoUri(view: Any, uri: Any) {
        if (GuardedCallHelper.gate() >= 0) {
            (view as IjkVideoView).setVideoURI(uri as Uri)
        }
    }

    @JvmStatic
    fun tableRowLayout(): Int {
        return if (UiBridge.gate() < 0) {
            R.layout.table_media_info_row2
        } else 0
    }

    @JvmStatic
    fun requestHelper(): RequestHelper? {
        return if (DownloaderHelper.downloaderGate() < 0) {
            RequestHelper
        } else null
    }

    @JvmStatic
    fun requestFocusView(view: Any): Boolean {
        // The result of keyOffset() >= 0 has the same sign as sentinelValue, because 0x144 has its
        // sign bit clear, so focus is requested whenever sentinelValue is non-negative.
        return if (keyOffset() >= 0) {
            (view as IjkVideoView).requestFocus()
        } else false
    }

    @JvmStatic
    fun safeHash(o: Any): Int {
        return if (IoUtils.ioGate() <= 0) {
            o.hashCode()
        } else 0
    }

    @JvmStatic
    fun lastIndexOf(s: Any, sub: Any): Int {
        // String.lastIndexOf returns -1 when sub is absent, but a skipped call returns 0, which is
        // also a valid match index.
        return if (DownloaderHelper.downloaderGate() < 0) {
            (s as String).lastIndexOf(sub as String)
        } else 0
    }

    @JvmStatic
    fun showController(controller: Any, timeout: Int) {
        if (IoUtils.ioGate() <= 0) {
            (controller as IMediaController).show(timeout)
        }
    }

    @JvmStatic
    fun contentSize(entity: Any): Long {
        return if (GuardedCallHelpers.gate() <= 0) {
            (entity as DownloadEntity).contentSize
        } else 0L
    }

    // Mirrors the default-argument call: bit 0 of the mask selects the parameter's default value.
    @JvmStatic
    fun getAllDownloads(dao: Any, arg: Int, defaults: Int, marker: Any?): List<*>? {
        // marker is never read. With defaults = 1 the no-argument getAll() runs and arg is
        // ignored. With defaults = 2, the test 2 and 1 is 0, so getAll(arg) runs. A zero or
        // positive gate returns null.
        return if (ObjectCastHelper.gate() < 0) {
            if (defaults and 1 != 0) (dao as DownloadDao).getAll() else (dao as DownloadDao).getAll(arg)
        } else null
    }

    @JvmStatic
    fun assignPath(model: Any, id: Any) {
        // Stores id into MusicModel.mp3id; id must be a String.
        if (UiBridge.gate() <= 0) {
            (model as MusicModel).mp3id = id as String
        }
    }

    @JvmStatic
    fun rowIdVideoCache(): Int {
        return if (ObjectCastHelper.gate() <= 0) {
            R.string.a_cache
        } else 0
    }

    @JvmStatic
    fun boxBoolean(z: Boolean): Boolean? {
        // Returns z boxed when the gate is strictly negative, otherwise null, so null means
        // skipped rather than false.
        return if (IoUtils.ioGate() < 0) {
            (z as Any?) as Boolean?
        } else null
    }

    @JvmStatic
    fun exists(file: Any): Boolean {
        // False covers both a missing file and a skipped check.
        return if (UiBridge.gate() < 0) {
            (file as File).exists()
        } else false
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFile(file: Any, buffer: Any, off: Int, len: Int): Int {
        // RandomAccessFile.read returns -1 at end of file, while a skipped read returns 0, which a
        // read loop sees as no progress rather than end of input.
        return if (IoUtils.ioGate() < 0) {
            (file as RandomAccessFile).read(buffer as ByteArray, off, len)
        } else 0
    }

    @JvmStatic
    fun lastVisiblePosition(list: Any): Int {
        return if (ViewCallHelper.gate() <= 0) {
            (list as ListView).lastVisiblePosition
        } else 0
    }

    @JvmStatic
    fun selectedAudioTrackRes(): Int {
        return if (PlayerBridge.gate() >= 0) {
            R.string.mi__selected_audio_track
        } else 0
    }

    @JvmStatic
    fun removeViewSafe(parent: Any, child: Any) {
        // Does the same removal as removeChildView, but on an IjkVideoView parent and under a
        // different gate.
        if (DownloaderHelper.downloaderGate() <= 0) {
            (parent as IjkVideoView).removeView(child as View)
        }
    }

    @JvmStatic
    fun setVisibilityOf(view: Any, visibility: Int) {
        // visibility is expected to be View.VISIBLE, INVISIBLE or GONE.
        if (UiBridge.gate() < 0) {
            (view as View).visibility = visibility
        }
    }

    @JvmStatic
    fun firstOf(pair: Any): Any? {
        return if (CastHelper.gate() < 0) {
            (pair as Pair<*, *>).first
        } else null
    }

    @JvmStatic
    fun dispatchPreSend(listener: Any, map: Any) {
        // map must be a java.util.HashMap, not just any Map. callPreSend below forwards here.
        if (GuardedCallHelper.gate() > 0) {
            (listener as TDExposureManager.OnPreSendListener).onPreSend(map as HashMap<String, Any>)
        }
    }

    @JvmStatic
    fun setAspectRatio(view: Any, num: Int, den: Int) {
        // num and den are passed through as the numerator and denominator of the sample aspect
        // ratio.
        if (IoUtils.ioGate() < 0) {
            (view as TextureRenderView).setVideoSampleAspectRatio(num, den)
        }
    }

    @JvmStatic
    fun parentOf(view: Any): ViewParent? {
        // Only a strictly positive gate reads the parent; otherwise null, which is
        // indistinguishable from a detached view.
        return if (DelegateHelper.gate() > 0) {
            (view as IjkVideoView).parent
        } else null
    }

    @JvmStatic
    fun textureViewEnabled(settings: Any): Boolean {
        return if (GuardedCallHelpers.gate() <= 0) {
            (settings as Settings).enableTextureView
        } else false
    }

    @JvmStatic
    fun streamFmtRes(): Int {
        return if (GuardedCallHelpers.gate() <= 0) {
            R.string.mi_stream_fmt1
        } else 0
    }

    @JvmStatic
    fun profileLevelRes(): Int {
        return if (DelegateHelper.gate() >= 0) {
            R.string.mi_profile_level
        } else 0
    }

    @JvmStatic
    fun detachedSurfaceEnabled(settings: Any): Boolean {
        return if (GuardedCallHelper.gate() > 0) {
            (settings as Settings).enableDetachedSurfaceTextureView
        } else false
    }

    @JvmStatic
    fun assignUrl(model: Any, url: Any) {
        if (DownloaderHelper.downloaderGate() <= 0) {
            (model as MusicModel).url = url as String
        }
    }

    @JvmStatic
    fun selectedVideoTrackRes(): Int {
        return if (DownloaderHelper.downloaderGate() < 0) {
            R.string.mi__selected_video_track
        } else 0
    }

    @JvmStatic
    fun newFixedPool(n: Int): ExecutorService? {
        // Executors.newFixedThreadPool throws IllegalArgumentException for n <= 0. Each call
        // creates a new pool that the caller must shut down.
        return if (IoUtils.ioGate() < 0) {
            java.util.concurrent.Executors.newFixedThreadPool(n)
        } else null
    }

    @JvmStatic
    fun getParams(): Map<*, *>? {
        return if (IoUtils.ioGate() < 0) {
            ApiClient.getCommonParams()
        } else null
    }

    @JvmStatic
    fun startsWith(s: Any, prefix: Any): Boolean {
        // A false result covers both a skipped call and a non-matching prefix.
        return if (PlayerBridge.gate() > 0) {
            (s as String).startsWith(prefix as String)
        } else false
    }

    // Gate readers and short-table decoders under the names their callers use: each gate returns
    // this object's gate value, each decoder forwards to the decoder above, and a literal decoder
    // hands back its input unchanged.
    @JvmStatic fun decode(text: String): String = text
    @JvmStatic fun guardValue(): Int = keyOffset()
    /**
     * data!! throws NullPointerException on null before decodeChars runs; decodeRange and
     * decodeString below behave the same way.
     */
    @JvmStatic fun decode(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeChars(data!!, offset, count, key)
    @JvmStatic fun probe(): Int = keyOffset()
    @JvmStatic fun checkCount(): Int = keyOffset()
    @JvmStatic fun readStep(): Int = keyOffset()
    @JvmStatic fun getSeed(): Int = keyOffset()
    @JvmStatic fun utilsFlag(): Int = keyOffset()
    @JvmStatic fun gateValue(): Int = keyOffset()
    @JvmStatic fun getRank(): Int = keyOffset()
    @JvmStatic fun decodeRange(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeChars(data!!, offset, count, key)
    @JvmStatic fun stateCode(): Int = keyOffset()
    @JvmStatic fun decoderFlag(): Int = keyOffset()
    @JvmStatic fun size(): Int = keyOffset()
    @JvmStatic fun decodeString(data: ShortArray?, offset: Int, count: Int, key: Int): String = decodeChars(data!!, offset, count, key)
    @JvmStatic fun getDecoderCode(): Int = keyOffset()
    @JvmStatic fun flag(): Int = keyOffset()
    @JvmStatic fun convert(text: String): String = text
    @JvmStatic fun count(): Int = keyOffset()
    @JvmStatic fun getGuardFlag(): Int = keyOffset()
    @JvmStatic fun seed(): Int = keyOffset()
    @JvmStatic fun getGuardCode(): Int = keyOffset()
    @JvmStatic fun getPendingSize(): Int = keyOffset()
    @JvmStatic fun decodeText(text: String): String = text
    @JvmStatic fun getFlag(): Int = keyOffset()
    /**
     * This is the one alias that negates keyOffset, so with sentinelValue 0 it returns -324 while
     * its siblings return 324.
     */
    @JvmStatic fun decodeState(): Int = -keyOffset()
    @JvmStatic fun decoderGuard(): Int = keyOffset()
    @JvmStatic fun readFlag(): Int = keyOffset()
    @JvmStatic fun nextSeed(): Int = keyOffset()
    @JvmStatic fun seedE(): Int = keyOffset()
    @JvmStatic fun readSeed(): Int = keyOffset()
    /**
     * Forwards to split, so it also returns null when CastHelper's gate is positive.
     */
    @JvmStatic fun decodeSequence(text: Any, regex: Any): Array<String>? = split(text, regex)
    @JvmStatic fun callPreSend(listener: Any, map: Any) = dispatchPreSend(listener, map)
    @JvmStatic fun stateOf(task: Any): Int = getPath(task)
    @JvmStatic fun getCode(task: Any): Int = getPath(task)
    @JvmStatic fun stateFor(task: Any): Int = getPath(task)
    @JvmStatic fun reportError(task: Any, t: Any) = reportFailure(task, t)
}
