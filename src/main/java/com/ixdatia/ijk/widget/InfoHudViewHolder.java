/*
 * Shows live playback figures of an IjkMediaPlayer as rows of a TableLayout. setMediaPlayer stores
 * the player and starts a chain of code-1 handler messages spaced 500 ms apart. Each tick reads
 * decoder, frame-rate, cache, cost, speed and bit-rate values through the gated static helpers of
 * HudHandler, formats them with formatClock, formatSize and formatRateString, and writes them
 * through setRowValue. updateLoadCost and updateSeekCost store costs that later ticks show. The
 * chain ends when the player is null or cannot be resolved to an IjkMediaPlayer.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.TableLayout;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

/**
 * The information HUD over a video view: rows of decoder, cache, cost and speed figures of the
 * player, refreshed twice a second while a player is set.
 */
public class InfoHudViewHolder {
    /**
     * Builds and updates the table; each row view it hands back is cached in mRowMap.
     */
    private final TableLayoutBinder mTableLayoutBinder;
    /**
     * Row views keyed by row id, so each id gets one row added on first use and only its value
     * text changed afterwards.
     */
    private final SparseArray<View> mRowMap = new SparseArray<>();
    /**
     * Read on every tick; once null, the next tick does not reschedule and the HUD stops
     * refreshing.
     */
    private IMediaPlayer mMediaPlayer;
    /**
     * Load and seek costs in ms, as last passed to the update methods; each tick shows them
     * unchanged until they are replaced.
     */
    private long mLoadCost;
    private long mSeekCost;
    /**
     * Field initializers run before the constructor body, so the handler exists from construction
     * on. HudHandler relies on Handler's no-argument constructor, so a holder must be built on a
     * thread that has a Looper, and every tick then runs on that thread.
     */
    private final Handler mHandler = new HudHandler(this);

    public InfoHudViewHolder(Context context, TableLayout tableLayout) {
        mTableLayoutBinder = new TableLayoutBinder(context, tableLayout);
    }

    /**
     * The first call for an id, say 7 with "1.50 sec", appends a row and stores its view under 7;
     * later calls for 7 only replace that row's value text.
     */
    private void setRowValue(int id, String value) {
        View rowView = mRowMap.get(id);
        if (rowView == null) {
            mRowMap.put(id, mTableLayoutBinder.appendRow2(id, value));
        } else {
            mTableLayoutBinder.setValueText(rowView, value);
        }
    }

    public void setMediaPlayer(IMediaPlayer mp) {
        mMediaPlayer = mp;
        // Clearing pending code-1 messages first keeps a single refresh chain when a player is set
        // twice; without this, two chains would tick side by side.
        mHandler.removeMessages(1);
        // The first refresh comes 500 ms later; a null player leaves nothing scheduled, which
        // stops the HUD.
        if (mp != null) mHandler.sendEmptyMessageDelayed(1, 500);
    }

    public void updateLoadCost(long time) {
        mLoadCost = time;
    }

    public void updateSeekCost(long time) {
        mSeekCost = time;
    }

    // Read by HudHandler. The names are its own; the comment tells what each gives.
    /** The load (prepare) cost in ms. */
    static long getLatency(InfoHudViewHolder holder) {
        return holder.mLoadCost;
    }

    /** The seek cost in ms. */
    static long fetchTotalBytes(InfoHudViewHolder holder) {
        return holder.mSeekCost;
    }

    static Handler getHandler(InfoHudViewHolder holder) {
        return holder.mHandler;
    }

    static IMediaPlayer getPlayer(InfoHudViewHolder holder) {
        return holder.mMediaPlayer;
    }

    /** Shows value in the row named by the string id, adding the row the first time. */
    static void access$100(InfoHudViewHolder holder, int id, String value) {
        holder.setRowValue(id, value);
    }

    /**
     * Switches to seconds at 1000 ms: 1500 gives "1.50 sec", while 999 gives "999 msec".
     */
    static String formatClock(long millis) {
        return millis >= 1000 ? String.format(Locale.US, "%.2f sec", millis / 1000f) : String.format(Locale.US, "%d msec", millis);
    }

    /**
     * Uses decimal units: 1500000 gives "1.50 MB", 2048 gives "2.0 KB", and 999 gives "999 B".
     */
    static String formatSize(long bytes) {
        if (bytes >= 1000 * 1000) return String.format(Locale.US, "%.2f MB", bytes / 1000f / 1000f);
        if (bytes >= 1000) return String.format(Locale.US, "%.1f KB", bytes / 1000f);
        return String.format(Locale.US, "%d B", bytes);
    }

    /** The rate of bytes over elapsedMillis, per second. */
    static String formatRateString(long bytes, long elapsedMillis) {
        // Zero or negative elapsed time would divide by zero, so it yields a fixed zero rate
        // instead.
        if (elapsedMillis <= 0) return "0 B/s";
        // Scales bytes to one second before formatting: 500000 bytes over 2000 ms gives 250000,
        // shown as "250.0 KB/s".
        return formatSize(bytes * 1000 / elapsedMillis) + "/s";
    }

    /**
     * Refresh loop bound to one holder; handleMessage reaches the holder and player only through
     * the static helpers below, each of which runs its call only when a helper class's
     * guardValue() has the sign it tests.
     */
    private static final class HudHandler extends Handler {
        final InfoHudViewHolder owner;

        @Override
        public void handleMessage(Message msg) {
            // Only code 1 triggers a refresh; other codes fall through doing nothing.
            if (com.ixdatia.datasdk.client.ObjectCastHelper.messageCode(msg) == 1) {
                IMediaPlayer mp = HudHandler.playerOf(HudHandler.ownerOf(this));
                // With no player, the method ends without rescheduling, so the chain stops here.
                if (mp != null) {
                    IjkMediaPlayer ijkMediaPlayer = null;
                    if (HudHandler.playerOf(HudHandler.ownerOf(this)) instanceof IjkMediaPlayer) {
                        ijkMediaPlayer = (IjkMediaPlayer) HudHandler.playerOf(HudHandler.ownerOf(this));
                    } else if (HudHandler.playerOf(HudHandler.ownerOf(this)) instanceof MediaPlayerProxy) {
                        IMediaPlayer realPlayer = HudHandler.internalPlayerOf((MediaPlayerProxy) HudHandler.playerOf(HudHandler.ownerOf(this)));
                        if (realPlayer != null && (realPlayer instanceof IjkMediaPlayer)) {
                            ijkMediaPlayer = (IjkMediaPlayer) realPlayer;
                        }
                    }
                    // Players of any other kind return before the re-arm at the end, so refreshing
                    // stops until setMediaPlayer is called again.
                    if (ijkMediaPlayer == null) {
                        return;
                    }
                    int vdec = HudHandler.videoDecoderOf(ijkMediaPlayer);
                    // The decoder code selects one of three texts for the same row: one for 1, one
                    // for 2, and a default for any other value.
                    if (vdec != 1) {
                        if (vdec == 2) {
                            HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.app.GuardedCallHelper.decodeString(HudHandler.getEncodedStrings(), 0, 10, 785));
                        } else {
                            HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.defaultDecoderText());
                        }
                    } else {
                        HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.callback.DelegateHelper.decodeString(HudHandler.getEncodedStrings(), 10, 7, 1302));
                    }
                    // Decode and output frame rates go into one row, with the decode rate first in
                    // the argument array.
                    float vfps = HudHandler.videoOutputFpsOf(ijkMediaPlayer);
                    float vdps = HudHandler.videoDecodeFpsOf(ijkMediaPlayer);
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdFps(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.libijk.PlayerBridge.decodeString(HudHandler.getEncodedStrings(), 17, 11, 2787), new Object[]{com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(vdps), com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(vfps)}));
                    long vcachedDuration = HudHandler.videoCachedDurationOf(ijkMediaPlayer);
                    long acachedDuration = HudHandler.audioCachedDurationOf(ijkMediaPlayer);
                    long vcachedBytes = HudHandler.videoCachedBytesOf(ijkMediaPlayer);
                    long acachedBytes = HudHandler.audioCachedBytesOf(ijkMediaPlayer);
                    long tcpSpeed = HudHandler.tcpSpeedOf(ijkMediaPlayer);
                    long bitRate = HudHandler.bitRateOf(ijkMediaPlayer);
                    long seekLoadDuration = HudHandler.seekLoadDurationOf(ijkMediaPlayer);
                    // One decoded format serves two cache rows, each filled with a cached duration
                    // and a cached size; 1500 ms and 2048 bytes, for example, become "1.50 sec"
                    // and "2.0 KB" when the gates let the formatters run.
                    String cacheFormat = com.ixdatia.liblog.callback.ViewCallHelper.decodeString(HudHandler.getEncodedStrings(), 28, 6, 2980);
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.libijk.PlayerBridge.rowIdCacheText(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), cacheFormat, new Object[]{HudHandler.formatDuration(vcachedDuration), HudHandler.formatBytes(vcachedBytes)}));
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.utils.StringDecoder.rowIdVideoCache(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), cacheFormat, new Object[]{HudHandler.formatDuration(acachedDuration), HudHandler.formatBytes(acachedBytes)}));
                    // Three rows share costFormat: the holder's load cost, its seek cost and the
                    // player's seek-load duration, each boxed as a Long.
                    Long latency = com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(HudHandler.latencyOf(HudHandler.ownerOf(this)));
                    String costFormat = com.ixdatia.android.downloader.internal.DownloaderHelper.decodeFrom(HudHandler.getEncodedStrings(), 34, 5, 2378);
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.CastHelper.rowIdSeekCount(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{latency}));
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdSeek(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(HudHandler.holderValueOf(HudHandler.ownerOf(this)))}));
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdCache(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(seekLoadDuration)}));
                    // The TCP speed is passed with 1000 ms as elapsed time, so the rate equals the
                    // raw value: 250000 gives "250.0 KB/s".
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.liblog.request.LogRequestUtils.rowIdSpeed(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.datasdk.utils.StringDecoder.decodeString(HudHandler.getEncodedStrings(), 39, 2, 1362), new Object[]{HudHandler.formatSpeed(tcpSpeed, 1000L)}));
                    // Bit rate is divided by 1000 as a float, so 1500000 becomes 1500.0 for the
                    // format.
                    HudHandler.appendInfo(HudHandler.ownerOf(this), com.ixdatia.liblog.request.LogRequestUtils.rowIdFrames(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.libijk.PlayerBridge.decodeString(HudHandler.getEncodedStrings(), 41, 8, 706), new Object[]{com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(((float) bitRate) / 1000.0f)}));
                    // Clears and then re-sends code 1 with a 500 ms delay on the holder's own
                    // handler, in the same order as setMediaPlayer, which keeps the chain going
                    // only after a full refresh.
                    com.ixdatia.android.downloader.internal.DownloadCallHelper.removeMessages(HudHandler.handlerOf(HudHandler.ownerOf(this)), 1);
                    com.ixdatia.datasdk.app.GuardedCallHelper.sendDelayedMessage(HudHandler.handlerOf(HudHandler.ownerOf(this)), 1, 500);
                }
            }
        }

        HudHandler(InfoHudViewHolder owner) {
            // Stored so the static helpers can reach the holder through ownerOf.
            this.owner = owner;
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() >= 0) {
                Double value = Double.valueOf(com.ixdatia.android.downloader.internal.DownloaderHelper.decodeLiteral("FldZbLUUO"));
                System.out.println(value);
            }
        }

        // Encoded display text, decoded by the helper classes at fixed offsets.
        private static final short[] encodedStrings = {860, 884, 885, 888, 880, 850, 894, 885, 884, 882, 1399, 1376, 1397, 1401, 1394, 1395, 1397, 2758, 2765, 2769, 2693, 2755, 2764, 2755, 2758, 2765, 2769, 2693, 2945, 3031, 2952, 2948, 2945, 3031, 2415, 2350, 2410, 2343, 2361, 1399, 1313, 743, 748, 752, 676, 738, 681, 672, 689};

        /**
         * Returns the shared table only while PlayerBridge's gate is zero or more, and null
         * otherwise; callers hand it to the decode helpers with a fixed offset, length and key.
         */
        public static short[] getEncodedStrings() {
            if (com.ixdatia.libijk.PlayerBridge.guardValue() >= 0) {
                return HudHandler.encodedStrings;
            }
            return null;
        }

        /**
         * Like the other value helpers below, this returns the player or holder value only when
         * its gate has the tested sign, and 0, 0.0f or null otherwise. The argument must be of the
         * cast type, or a ClassCastException is thrown.
         */
        public static float videoOutputFpsOf(Object instance) {
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() <= 0) {
                return ((IjkMediaPlayer) instance).getVideoOutputFramesPerSecond();
            }
            return 0.0f;
        }

        /**
         * Returns the handler's holder only for a negative gate, and null otherwise.
         */
        public static InfoHudViewHolder ownerOf(Object instance) {
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() < 0) {
                return ((HudHandler) instance).owner;
            }
            return null;
        }

        public static long latencyOf(Object instance) {
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() < 0) {
                return InfoHudViewHolder.getLatency((InfoHudViewHolder) instance);
            }
            return 0L;
        }

        /**
         * Writes nothing when the gate is positive; text must be a String for the cast to succeed.
         */
        public static void appendInfo(Object instance, int rowId, Object text) {
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() <= 0) {
                InfoHudViewHolder.access$100((InfoHudViewHolder) instance, rowId, (String) text);
            }
        }

        public static float videoDecodeFpsOf(Object instance) {
            if (com.ixdatia.datasdk.CastHelper.guardValue() < 0) {
                return ((IjkMediaPlayer) instance).getVideoDecodeFramesPerSecond();
            }
            return 0.0f;
        }

        public static long videoCachedDurationOf(Object instance) {
            if (com.ixdatia.liblog.callback.ViewCallHelper.guardValue() <= 0) {
                return ((IjkMediaPlayer) instance).getVideoCachedDuration();
            }
            return 0L;
        }

        public static long videoCachedBytesOf(Object instance) {
            if (com.ixdatia.datasdk.CastHelper.guardValue() <= 0) {
                return ((IjkMediaPlayer) instance).getVideoCachedBytes();
            }
            return 0L;
        }

        public static long holderValueOf(Object instance) {
            if (com.ixdatia.android.downloader.internal.DownloadCallHelper.guardValue() >= 0) {
                return InfoHudViewHolder.fetchTotalBytes((InfoHudViewHolder) instance);
            }
            return 0L;
        }

        public static String formatDuration(long duration) {
            if (com.ixdatia.datasdk.utils.UtilsGate.guardValue() <= 0) {
                return InfoHudViewHolder.formatClock(duration);
            }
            return null;
        }

        public static long seekLoadDurationOf(Object instance) {
            if (com.ixdatia.datasdk.utils.StringDecoder.guardValue() >= 0) {
                return ((IjkMediaPlayer) instance).getSeekLoadDuration();
            }
            return 0L;
        }

        public static Handler handlerOf(Object instance) {
            if (com.ixdatia.datasdk.utils.UtilsGate.guardValue() <= 0) {
                return InfoHudViewHolder.getHandler((InfoHudViewHolder) instance);
            }
            return null;
        }

        /**
         * Returns the proxy's internal player for a gate of zero or less; it may be null, which
         * handleMessage checks.
         */
        public static IMediaPlayer internalPlayerOf(Object instance) {
            if (com.ixdatia.datasdk.callback.UiBridge.guardValue() <= 0) {
                return ((MediaPlayerProxy) instance).getInternalMediaPlayer();
            }
            return null;
        }

        /**
         * divisor is the elapsed time in ms handed to formatRateString, so 1000 leaves speed
         * unscaled.
         */
        public static String formatSpeed(long speed, long divisor) {
            if (com.ixdatia.datasdk.utils.UtilsGate.guardValue() <= 0) {
                return InfoHudViewHolder.formatRateString(speed, divisor);
            }
            return null;
        }

        /**
         * Returns the holder's current player for a gate of zero or less; a null result ends the
         * tick.
         */
        public static IMediaPlayer playerOf(Object instance) {
            if (com.ixdatia.datasdk.client.ObjectCastHelper.guardValue() <= 0) {
                return InfoHudViewHolder.getPlayer((InfoHudViewHolder) instance);
            }
            return null;
        }

        public static long audioCachedDurationOf(Object instance) {
            if (com.ixdatia.libijk.PlayerBridge.guardValue() > 0) {
                return ((IjkMediaPlayer) instance).getAudioCachedDuration();
            }
            return 0L;
        }

        public static long tcpSpeedOf(Object instance) {
            if (com.ixdatia.datasdk.CastHelper.guardValue() <= 0) {
                return ((IjkMediaPlayer) instance).getTcpSpeed();
            }
            return 0L;
        }

        public static String formatBytes(long bytes) {
            if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() <= 0) {
                return InfoHudViewHolder.formatSize(bytes);
            }
            return null;
        }

        /**
         * A negative gate yields 0, which handleMessage treats as neither 1 nor 2 and so shows the
         * default decoder text.
         */
        public static int videoDecoderOf(Object instance) {
            if (com.ixdatia.datasdk.app.GuardedCallHelper.guardValue() >= 0) {
                return ((IjkMediaPlayer) instance).getVideoDecoder();
            }
            return 0;
        }

        public static long audioCachedBytesOf(Object instance) {
            if (com.ixdatia.liblog.request.LogRequestUtils.guardValue() > 0) {
                return ((IjkMediaPlayer) instance).getAudioCachedBytes();
            }
            return 0L;
        }

        public static long bitRateOf(Object instance) {
            if (com.ixdatia.datasdk.callback.DelegateHelper.guardValue() > 0) {
                return ((IjkMediaPlayer) instance).getBitRate();
            }
            return 0L;
        }
    }
}
