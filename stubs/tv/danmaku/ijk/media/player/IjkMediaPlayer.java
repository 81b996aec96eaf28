/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java is not served here;
 * its decoder is native code). A player without a renderer: prepareAsync reads the length and the
 * picture size of an MP4 source from its header (the length of an MP3 source from its frames) on a
 * worker thread, then reports the size and prepared (or an error when the source can't be read).
 * While started the position follows the clock, times the speed; at the end it stops there and
 * reports completion, or starts over when looping. Pause and seek work. Nothing is decoded or
 * drawn, so the decoder statistics read 0.
 */
package tv.danmaku.ijk.media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Unlike ijkplayer's player, which decodes whatever its FFmpeg build can open, a source this code
 * cannot read as MP4 or MP3 goes to the error callback instead of playing, as does an MP4 whose
 * movie header gives no length. The buffering, info and timed-text listeners are stored but never
 * called, so no rendering-start or buffering event ever arrives. The clock-driven position never
 * waits on a network source the way the native player's does.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private static final int MOOV = 0x6d6f6f76, TRAK = 0x7472616b, MVHD = 0x6d766864, TKHD = 0x746b6864;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Runnable endOfStream = this::onEndOfStream;
    private Context context;
    private String source;
    // Raised by reset and release, so the result of an earlier prepare is dropped.
    private int session;
    private boolean prepared, playing, looping;
    private long duration, position, startedAt;
    private int videoWidth, videoHeight;
    private float speed = 1f;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnTimedTextListener onTimedTextListener;

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        source = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        this.context = context;
        setDataSource(uri.toString());
    }

    @Override
    public void prepareAsync() {
        final String path = source;
        final int current = session;
        new Thread(() -> {
            long[] info;
            try (InputStream in = open(path)) {
                info = readHeader(in);
            } catch (IOException | RuntimeException e) {
                info = null;
            }
            final long[] header = info;
            handler.post(() -> {
                if (current == session) onHeader(header);
            });
        }, "IjkMediaPlayer prepare").start();
    }

    private void onHeader(long[] header) {
        if (header == null || header[0] <= 0) {
            if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) {
                if (onCompletionListener != null) onCompletionListener.onCompletion(this);
            }
            return;
        }
        duration = header[0];
        videoWidth = (int) header[1];
        videoHeight = (int) header[2];
        prepared = true;
        if (videoWidth > 0 && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, getVideoSarNum(), getVideoSarDen());
        }
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
    }

    private InputStream open(String path) throws IOException {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(path);
        if (context != null && (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme))) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("cannot open " + path);
            return in;
        }
        return new URL(path).openStream();
    }

    /** Returns {length in ms, width, height}: the movie header's length and the largest track picture. */
    private static long[] readHeader(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(in));
        data.mark(4);
        int first = data.readUnsignedShort();
        data.reset();
        if (first == 0x4944 || (first & 0xffe0) == 0xffe0) return readMp3(data);
        while (true) {
            long size = data.readInt() & 0xffffffffL;
            int type = data.readInt();
            long header = 8;
            if (size == 1) {
                size = data.readLong();
                header = 16;
            }
            if (size < header) throw new IOException("not an MP4 source");
            if (type == MOOV) {
                byte[] moov = new byte[(int) (size - header)];
                data.readFully(moov);
                long[] info = new long[3];
                readBoxes(ByteBuffer.wrap(moov), moov.length, info);
                return info;
            }
            skip(data, size - header);
        }
    }

    /** Returns {length in ms, 0, 0} of an MP3 source: from its Xing frame count, else from its bit rate and size. */
    private static long[] readMp3(DataInputStream data) throws IOException {
        byte[] head = new byte[10];
        data.readFully(head, 0, 4);
        long offset = 4;
        if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
            data.readFully(head, 4, 6);
            long tag = ((head[6] & 0x7f) << 21) | ((head[7] & 0x7f) << 14) | ((head[8] & 0x7f) << 7) | (head[9] & 0x7f);
            tag += (head[5] & 0x10) != 0 ? 10 : 0;
            offset = 10 + tag + 4;
            skip(data, tag);
            data.readFully(head, 0, 4);
        }
        int b1 = head[1] & 0xff, b2 = head[2] & 0xff, b3 = head[3] & 0xff;
        int version = (b1 >> 3) & 3;
        if ((head[0] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || ((b1 >> 1) & 3) != 1 || version == 1) {
            throw new IOException("not an MP3 source");
        }
        boolean mpeg1 = version == 3;
        int[] kbps = mpeg1 ? new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0}
                : new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
        long bitRate = kbps[b2 >> 4] * 1000L;
        int sampleRate = new int[]{44100, 48000, 32000, 0}[(b2 >> 2) & 3] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        if (bitRate == 0 || sampleRate == 0) throw new IOException("not an MP3 source");
        boolean mono = (b3 >> 6) == 3;
        byte[] side = new byte[(mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17)) + 12];
        data.readFully(side);
        ByteBuffer xing = ByteBuffer.wrap(side, side.length - 12, 12);
        int tag = xing.getInt();
        if ((tag == 0x58696e67 || tag == 0x496e666f) && (xing.getInt() & 1) != 0) {
            long frames = xing.getInt() & 0xffffffffL;
            return new long[]{frames * (mpeg1 ? 1152 : 576) * 1000 / sampleRate, 0, 0};
        }
        long size = offset + side.length;
        byte[] buffer = new byte[1 << 16];
        for (int read; (read = data.read(buffer)) > 0; ) size += read;
        return new long[]{(size - offset + 4) * 8 * 1000 / bitRate, 0, 0};
    }

    private static void skip(DataInputStream data, long count) throws IOException {
        for (long left = count; left > 0; ) {
            long skipped = data.skip(left);
            if (skipped <= 0) throw new IOException("source ends early");
            left -= skipped;
        }
    }

    private static void readBoxes(ByteBuffer buf, int end, long[] info) {
        while (buf.position() + 8 <= end) {
            int start = buf.position();
            int size = buf.getInt();
            int type = buf.getInt();
            if (size < 8 || start + size > end) return;
            if (type == TRAK) {
                readBoxes(buf, start + size, info);
            } else if (type == MVHD) {
                int version = buf.get();
                buf.position(buf.position() + 3 + (version == 1 ? 16 : 8));
                long scale = buf.getInt() & 0xffffffffL;
                long length = version == 1 ? buf.getLong() : buf.getInt() & 0xffffffffL;
                info[0] = scale == 0 ? 0 : length * 1000 / scale;
            } else if (type == TKHD) {
                int width = buf.getInt(start + size - 8) >>> 16;
                int height = buf.getInt(start + size - 4) >>> 16;
                if ((long) width * height > info[1] * info[2]) {
                    info[1] = width;
                    info[2] = height;
                }
            }
            buf.position(start + size);
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endOfStream);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) return;
        position = Math.max(0, Math.min(msec, duration));
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        final int current = session;
        handler.post(() -> {
            if (current == session && onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
    }

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfStream);
        if (playing) handler.postDelayed(endOfStream, (long) Math.ceil((duration - position) / speed));
    }

    private void onEndOfStream() {
        position = duration;
        playing = false;
        if (looping) {
            start();
        } else if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getDuration() {
        return prepared ? duration : 0;
    }

    @Override
    public void reset() {
        session++;
        handler.removeCallbacksAndMessages(null);
        prepared = playing = false;
        duration = position = 0;
        videoWidth = videoHeight = 0;
        source = null;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onTimedTextListener = null;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /** An MP4 picture without its own aspect box has square pixels. */
    @Override
    public int getVideoSarNum() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    // No renderer: the display, the surface and the screen flag are taken and not drawn on.
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    // Statistics come from the native decoder; with none, there is nothing to count.
    public void openStatisticInfo(int intervalMs) {
    }

    /**
     * In ijkplayer this reports 1 for its software decoder and 2 for MediaCodec; the 0 returned
     * here is the library's value for an unknown decoder.
     */
    public int getVideoDecoder() {
        return 0;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    public long getVideoCachedDuration() {
        return 0;
    }

    public long getAudioCachedDuration() {
        return 0;
    }

    public long getVideoCachedBytes() {
        return 0;
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getBitRate() {
        return 0;
    }

    public long getSeekLoadDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }
}
