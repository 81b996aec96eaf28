package com.ixdatia.ijk.widget;

import android.os.Handler;
import android.os.Message;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

/**
 * Handler that rebuilds the info HUD rows from the current player's statistics and then re-posts
 * itself, so the rows refresh while message 1 keeps arriving.
 */
class InfoHudViewHolder$1 extends Handler {
    final InfoHudViewHolder owner;

    @Override
    public void handleMessage(Message msg) {
        // Only message code 1 is handled. Any other code is dropped without touching the HUD.
        if (com.ixdatia.datasdk.client.ObjectCastHelper.messageCode(msg) == 1) {
            IMediaPlayer mp = com.ixdatia.ijk.widget.InfoHudViewHolder$1.playerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this));
            // With no player, nothing is appended and no follow-up message is posted, so the
            // refresh loop stops until message 1 is sent again.
            if (mp != null) {
                IjkMediaPlayer ijkMediaPlayer = null;
                // The statistics getters exist only on IjkMediaPlayer. A MediaPlayerProxy is
                // unwrapped once, so a proxy around another proxy ends as null.
                if (com.ixdatia.ijk.widget.InfoHudViewHolder$1.playerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)) instanceof IjkMediaPlayer) {
                    ijkMediaPlayer = (IjkMediaPlayer) com.ixdatia.ijk.widget.InfoHudViewHolder$1.playerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this));
                } else if (com.ixdatia.ijk.widget.InfoHudViewHolder$1.playerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)) instanceof MediaPlayerProxy) {
                    IMediaPlayer realPlayer = com.ixdatia.ijk.widget.InfoHudViewHolder$1.internalPlayerOf((MediaPlayerProxy) com.ixdatia.ijk.widget.InfoHudViewHolder$1.playerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)));
                    if (realPlayer != null && (realPlayer instanceof IjkMediaPlayer)) {
                        ijkMediaPlayer = (IjkMediaPlayer) realPlayer;
                    }
                }
                // Returning here also skips the re-post below, so the loop ends whenever the
                // player is not backed by an IjkMediaPlayer.
                if (ijkMediaPlayer == null) {
                    return;
                }
                // Values 1 and 2 each pick their own decoder label. Any other value, including the
                // 0 that videoDecoderOf returns when its guard fails, gets the default text.
                int vdec = com.ixdatia.ijk.widget.InfoHudViewHolder$1.videoDecoderOf(ijkMediaPlayer);
                if (vdec != 1) {
                    if (vdec == 2) {
                        // The decode calls read consecutive offset and length pairs from
                        // encodedStrings: 0+10, 10+7, 17+11, 28+6, 34+5, 39+2 and 41+8. The last
                        // one ends at 49, the array length.
                        com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.app.GuardedCallHelper.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 0, 10, 785));
                    } else {
                        com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.defaultDecoderText());
                    }
                } else {
                    com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.app.GuardedCallHelper.rowIdPrimary(), com.ixdatia.datasdk.callback.DelegateHelper.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 10, 7, 1302));
                }
                float vfps = com.ixdatia.ijk.widget.InfoHudViewHolder$1.videoOutputFpsOf(ijkMediaPlayer);
                float vdps = com.ixdatia.ijk.widget.InfoHudViewHolder$1.videoDecodeFpsOf(ijkMediaPlayer);
                // The format arguments are passed as decode rate first and output rate second.
                // Reordering them changes the displayed text.
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdFps(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.libijk.PlayerBridge.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 17, 11, 2787), new Object[]{com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(vdps), com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(vfps)}));
                long vcachedDuration = com.ixdatia.ijk.widget.InfoHudViewHolder$1.videoCachedDurationOf(ijkMediaPlayer);
                long acachedDuration = com.ixdatia.ijk.widget.InfoHudViewHolder$1.audioCachedDurationOf(ijkMediaPlayer);
                long vcachedBytes = com.ixdatia.ijk.widget.InfoHudViewHolder$1.videoCachedBytesOf(ijkMediaPlayer);
                long acachedBytes = com.ixdatia.ijk.widget.InfoHudViewHolder$1.audioCachedBytesOf(ijkMediaPlayer);
                long tcpSpeed = com.ixdatia.ijk.widget.InfoHudViewHolder$1.tcpSpeedOf(ijkMediaPlayer);
                long bitRate = com.ixdatia.ijk.widget.InfoHudViewHolder$1.bitRateOf(ijkMediaPlayer);
                long seekLoadDuration = com.ixdatia.ijk.widget.InfoHudViewHolder$1.seekLoadDurationOf(ijkMediaPlayer);
                // One format string serves both cache rows and is decoded once. It takes a
                // duration text and a byte-size text, in that order.
                String cacheFormat = com.ixdatia.liblog.callback.ViewCallHelper.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 28, 6, 2980);
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.libijk.PlayerBridge.rowIdCacheText(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), cacheFormat, new Object[]{com.ixdatia.ijk.widget.InfoHudViewHolder$1.formatDuration(vcachedDuration), com.ixdatia.ijk.widget.InfoHudViewHolder$1.formatBytes(vcachedBytes)}));
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.utils.StringDecoder.rowIdVideoCache(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), cacheFormat, new Object[]{com.ixdatia.ijk.widget.InfoHudViewHolder$1.formatDuration(acachedDuration), com.ixdatia.ijk.widget.InfoHudViewHolder$1.formatBytes(acachedBytes)}));
                Long latency = com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(com.ixdatia.ijk.widget.InfoHudViewHolder$1.latencyOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)));
                // Shared by the three single-value rows below. Each call passes exactly one boxed
                // long.
                String costFormat = com.ixdatia.android.downloader.internal.DownloaderHelper.decodeFrom(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 34, 5, 2378);
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.CastHelper.rowIdSeekCount(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{latency}));
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdSeek(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(com.ixdatia.ijk.widget.InfoHudViewHolder$1.holderValueOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)))}));
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.datasdk.callback.DelegateHelper.rowIdCache(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), costFormat, new Object[]{com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers.boxLong(seekLoadDuration)}));
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.liblog.request.LogRequestUtils.rowIdSpeed(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.datasdk.utils.StringDecoder.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 39, 2, 1362), new Object[]{com.ixdatia.ijk.widget.InfoHudViewHolder$1.formatSpeed(tcpSpeed, 1000L)}));
                // The bit rate is divided by 1000 as a float, so 1500000 is shown as 1500.0.
                com.ixdatia.ijk.widget.InfoHudViewHolder$1.appendInfo(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this), com.ixdatia.liblog.request.LogRequestUtils.rowIdFrames(), com.ixdatia.datasdk.client.ObjectCastHelper.localeFormat(com.ixdatia.datasdk.app.GuardedCallHelper.defaultLocale(), com.ixdatia.libijk.PlayerBridge.decodeString(com.ixdatia.ijk.widget.InfoHudViewHolder$1.getEncodedStrings(), 41, 8, 706), new Object[]{com.ixdatia.android.downloader.internal.DownloaderHelper.boxFloat(((float) bitRate) / 1000.0f)}));
                com.ixdatia.android.downloader.internal.DownloadCallHelper.sendMessage(com.ixdatia.ijk.widget.InfoHudViewHolder$1.handlerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)), 1);
                // Schedules the next refresh 500 ms later, which is about two updates per second
                // while the player stays available.
                com.ixdatia.datasdk.app.GuardedCallHelper.sendDelayedMessage(com.ixdatia.ijk.widget.InfoHudViewHolder$1.handlerOf(com.ixdatia.ijk.widget.InfoHudViewHolder$1.ownerOf(this)), 1, 500);
            }
        }
    }

    /**
     * Stores the owning holder. Every row update and the re-posting handler are looked up through
     * it.
     */
    InfoHudViewHolder$1(InfoHudViewHolder owner) {
        this.owner = owner;
        if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() >= 0) {
            Double value = Double.decode(com.ixdatia.android.downloader.internal.DownloaderHelper.decodeLiteral("FldZbLUUO"));
            System.out.println(value);
        }
    }

    // Encoded display text, decoded by the helper classes at fixed offsets.
    private static final short[] encodedStrings = {860, 884, 885, 888, 880, 850, 894, 885, 884, 882, 1399, 1376, 1397, 1401, 1394, 1395, 1397, 2758, 2765, 2769, 2693, 2755, 2764, 2755, 2758, 2765, 2769, 2693, 2945, 3031, 2952, 2948, 2945, 3031, 2415, 2350, 2410, 2343, 2361, 1399, 1313, 743, 748, 752, 676, 738, 681, 672, 689};

    /**
     * Returns null when the guard check fails, so the decode helpers then receive no table.
     */
    public static short[] getEncodedStrings() {
        if (com.ixdatia.libijk.PlayerBridge.guardValue() >= 0) {
            return com.ixdatia.ijk.widget.InfoHudViewHolder$1.encodedStrings;
        }
        return null;
    }

    /**
     * Each accessor below runs its real call only when its guardValue() check passes. Otherwise it
     * returns 0, 0.0f or null, so the HUD shows zeros or null texts instead of failing.
     */
    public static float videoOutputFpsOf(Object instance) {
        if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() <= 0) {
            return ((IjkMediaPlayer) instance).getVideoOutputFramesPerSecond();
        }
        return 0.0f;
    }

    /**
     * When the guard fails this returns null. The player lookup and row updates are then handed a
     * null holder.
     */
    public static InfoHudViewHolder ownerOf(Object instance) {
        if (com.ixdatia.android.downloader.internal.DownloaderHelper.guardValue() < 0) {
            return ((InfoHudViewHolder$1) instance).owner;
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
     * The text is cast to String. The row is not updated at all when the guard check fails.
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
     * Returns the player wrapped by the proxy. A null result makes the caller stop before reading
     * any statistics.
     */
    public static IMediaPlayer internalPlayerOf(Object instance) {
        if (com.ixdatia.datasdk.callback.UiBridge.guardValue() <= 0) {
            return ((MediaPlayerProxy) instance).getInternalMediaPlayer();
        }
        return null;
    }

    /**
     * The divisor is passed straight through. The handler uses 1000 for the TCP speed row.
     */
    public static String formatSpeed(long speed, long divisor) {
        if (com.ixdatia.datasdk.utils.UtilsGate.guardValue() <= 0) {
            return InfoHudViewHolder.formatRateString(speed, divisor);
        }
        return null;
    }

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
     * Returns 0 when the guard fails, which the handler treats like an unrecognised decoder.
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
