package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Render callback for the outer ListIjkVideoView. Each surface event is acted on only when its
 * holder belongs to the view's current render view.
 */
class ListIjkVideoView$9 implements IRenderView.IRenderCallback {
    private static final short[] encodedStrings = { 1419, 1418, 1463, 1425, 1430, 1410, 1413, 1415, 1409, 1447, 1420, 1413, 1418, 1411, 1409, 1408, 1502, 1476, 1420, 1419, 1416, 1408, 1409, 1430, 1502, 2445, 2503, 2510, 2515, 2508, 2496, 2517, 2393, 2306, 2383, 1744, 1684, 2031, 2030, 2003, 2037, 2034, 2022, 2017, 2019, 2021, 1987, 2024, 2017, 2030, 2023, 2021, 2020, 1978, 1952, 2037, 2030, 2029, 2017, 2036, 2019, 2024, 2021, 2020, 1952, 2034, 2021, 2030, 2020, 2021, 2034, 1952, 2019, 2017, 2028, 2028, 2018, 2017, 2019, 2027, 1930, 3284, 3285, 3304, 3278, 3273, 3293, 3290, 3288, 3294, 3320, 3273, 3294, 3290, 3279, 3294, 3295, 3201, 3227, 3283, 3284, 3287, 3295, 3294, 3273, 3201, 2605, 2643, 2660, 2671, 2661, 2660, 2675, 2647, 2664, 2660, 2678, 2619, 1758, 1697, 1671, 1664, 1684, 1683, 1681, 1687, 1702, 1687, 1674, 1670, 1671, 1664, 1687, 1736, 1643, 1584, 1582, 1571, 1587, 1583, 1661, 2050, 2118, 2123, 2119, 2121, 2118, 2138, 407, 406, 427, 397, 394, 414, 409, 411, 413, 443, 394, 413, 409, 396, 413, 412, 450, 472, 397, 406, 405, 409, 396, 411, 400, 413, 412, 472, 394, 413, 406, 412, 413, 394, 472, 411, 409, 404, 404, 410, 409, 411, 403, 498, 1825, 1824, 1821, 1851, 1852, 1832, 1839, 1837, 1835, 1802, 1835, 1853, 1850, 1852, 1825, 1847, 1835, 1834, 1908, 1902, 1830, 1825, 1826, 1834, 1835, 1852, 1908, 2384, 2385, 2412, 2378, 2381, 2393, 2398, 2396, 2394, 2427, 2394, 2380, 2379, 2381, 2384, 2374, 2394, 2395, 2309, 2335, 2378, 2385, 2386, 2398, 2379, 2396, 2391, 2394, 2395, 2335, 2381, 2394, 2385, 2395, 2394, 2381, 2335, 2396, 2398, 2387, 2387, 2397, 2398, 2396, 2388, 2357 };
    final ListIjkVideoView outerView;

    ListIjkVideoView$9(final ListIjkVideoView outerView) {
        this.outerView = outerView;
        if (CastHelper.castFlag() >= 0) {
            final float parseFloat = Float.parseFloat(GuardedCallHelpers.decodeValue("q0jLzaf6K"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Returns the view's target state only when gateFlag is negative, otherwise 0.
     */
    public static int getTargetState(final Object view) {
        if (UtilsGate.gateFlag() < 0) {
            return ListIjkVideoView.accessTargetState((ListIjkVideoView) view);
        }
        return 0;
    }

    /**
     * Writes and returns the height only when downloadFlag is negative. Otherwise nothing is
     * written and 0 is returned.
     */
    public static int setSurfaceHeight(final Object view, final int height) {
        if (DownloaderHelper.downloadFlag() < 0) {
            return ((ListIjkVideoView) view).mSurfaceHeight = height;
        }
        return 0;
    }

    public static IMediaPlayer getMediaPlayer(final Object view) {
        if (PlayerBridge.bridgeFlag() >= 0) {
            return ListIjkVideoView.accessMediaPlayer((ListIjkVideoView) view);
        }
        return null;
    }

    /**
     * Returns null when gateFlag is positive, so every accessor below receives that null.
     */
    public static ListIjkVideoView getOuterView(final Object callback) {
        if (UtilsGate.gateFlag() <= 0) {
            return ((ListIjkVideoView$9) callback).outerView;
        }
        return null;
    }

    /**
     * Stores and returns the holder only when requestFlag is non-negative, otherwise null with no
     * write.
     */
    public static IRenderView.ISurfaceHolder setSurfaceHolder(final Object view, final Object holder) {
        if (LogRequestUtils.requestFlag() >= 0) {
            return ((ListIjkVideoView) view).mSurfaceHolder = (IRenderView.ISurfaceHolder) holder;
        }
        return null;
    }

    /**
     * Writes the width only when requestFlag is non-negative. Otherwise nothing is written and 0
     * is returned.
     */
    public static int setSurfaceWidth(final Object view, final int width) {
        if (LogRequestUtils.requestFlag() >= 0) {
            return ((ListIjkVideoView) view).mSurfaceWidth = width;
        }
        return 0;
    }

    public static IRenderView getRenderView(final Object view) {
        if (DownloaderHelper.downloadFlag() < 0) {
            return ListIjkVideoView.accessRenderView((ListIjkVideoView) view);
        }
        return null;
    }

    /**
     * Unlike the other accessors, this runs only for a strictly positive requestFlag.
     */
    public static void openPlayer(final Object view) {
        if (LogRequestUtils.requestFlag() > 0) {
            ListIjkVideoView.access$2900((ListIjkVideoView) view);
        }
        if (CastHelper.castFlag() >= 0) {
            final String s = LogRequestUtils.decodeMessage("rDnseg7rv3NStC2VpJLv7lp4p5dn");
            System.out.println(s);
        }
    }

    // Encoded message table, or null when the guard value is positive.
    public static short[] getEncodedStrings() {
        if (ViewCallHelper.viewFlag() <= 0) {
            return ListIjkVideoView$9.encodedStrings;
        }
        return null;
    }

    public static int getVideoHeight(final Object view) {
        if (LogRequestUtils.requestFlag() >= 0) {
            return ListIjkVideoView.accessVideoHeight((ListIjkVideoView) view);
        }
        return 0;
    }

    /**
     * The player is bound to the holder only when guardFlag is negative.
     */
    public static void openVideo(final Object view, final Object player, final Object holder) {
        if (GuardedCallHelpers.guardFlag() < 0) {
            ListIjkVideoView.accessBindHolder((ListIjkVideoView) view, (IMediaPlayer) player,
                    (IRenderView.ISurfaceHolder) holder);
        }
        if (GuardedCallHelper.callFlag() <= 0) {
            final Long value = Long.decode(DownloaderHelper.decodeKey("OLyfgWax"));
            System.out.println(value);
        }
    }

    /**
     * A result of 0 here also means no seek is done in onSurfaceChanged.
     */
    public static int getSeekPosition(final Object view) {
        if (DownloaderHelper.downloadFlag() < 0) {
            return ListIjkVideoView.accessSeekPosition((ListIjkVideoView) view);
        }
        return 0;
    }

    public static int getVideoWidth(final Object view) {
        if (PlayerBridge.bridgeFlag() >= 0) {
            return ListIjkVideoView.accessVideoWidth((ListIjkVideoView) view);
        }
        return 0;
    }

    public static String logState(final Object view) {
        if (UiBridge.uiFlag() <= 0) {
            return ListIjkVideoView.accessTag((ListIjkVideoView) view);
        }
        return null;
    }

    @Override
    public void onSurfaceChanged(final IRenderView.ISurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        // This stays 1 unless the render view waits for a resize and the surface size differs from
        // the video size.
        int hasValidSize = 1;
        logState(getOuterView(this));
        final StringBuilder sb = new StringBuilder();
        // The log text is built from slices of the table, each given as an offset and length, with
        // the holder, format and size appended.
        LogRequestUtils.appendText(sb, GuardedCallHelpers.decodeChars(getEncodedStrings(), 0, 25, 1508));
        GuardedCallHelper.appendObject(sb, surfaceHolder);
        LogRequestUtils.appendText(sb, DelegateHelper.decodeSlice(getEncodedStrings(), 25, 7, 2465));
        GuardedCallHelper.appendInt(sb, format);
        LogRequestUtils.appendText(sb, CastHelper.decodeRange(getEncodedStrings(), 32, 3, 2421));
        GuardedCallHelper.appendInt(sb, width);
        LogRequestUtils.appendText(sb, UiBridge.decodeSegment(getEncodedStrings(), 35, 2, 1788));
        GuardedCallHelper.appendInt(sb, height);
        LogRequestUtils.builderToString(sb);
        final IRenderView holderView = GuardedCallHelpers.getRenderView(surfaceHolder);
        final IRenderView renderView = getRenderView(getOuterView(this));
        // Identity check. Events from any render view other than the one now attached are logged
        // and dropped before the stored surface size is touched.
        if (holderView != renderView) {
            logState(getOuterView(this));
            ViewCallHelper.decodePart(getEncodedStrings(), 37, 44, 1920);
            if (ObjectCastHelper.objectFlag() >= 0) {
                final float parseFloat = Float.parseFloat(GuardedCallHelpers.decodeValue("5mWn6laecgCZH8Xr1dIwvWWHcrfNm"));
                System.out.println(parseFloat);
            }
            return;
        }
        // The new surface size is stored before the start checks, so it is kept even when playback
        // does not start.
        setSurfaceWidth(getOuterView(this), width);
        setSurfaceHeight(getOuterView(this), height);
        final int targetState = getTargetState(getOuterView(this));
        // Playback can start here only when the target state equals 3.
        final int isValidState = (targetState == 3) ? 1 : 0;
        // If either dimension differs, start is blocked. For example, a 1280x720 video on a
        // 1280x719 surface does not start.
        final boolean waitsForResize = UiBridge.waitsForResize(getRenderView(getOuterView(this)));
        if (waitsForResize) {
            // The surface must match the video size before playback resumes
            if (getVideoWidth(getOuterView(this)) != width || getVideoHeight(getOuterView(this)) != height) {
                hasValidSize = 0;
            }
        }
        final IMediaPlayer mediaPlayer = getMediaPlayer(getOuterView(this));
        // All three must hold: a player exists, the target state is 3, and the size check passed.
        if (mediaPlayer != null && isValidState != 0 && hasValidSize != 0) {
            // A seek is issued only for a nonzero stored position. The position is read again from
            // the same view when seeking.
            if (getSeekPosition(getOuterView(this)) != 0) {
                final ListIjkVideoView view = getOuterView(this);
                CastHelper.seekTo(view, getSeekPosition(view));
            }
            UiBridge.start(getOuterView(this));
        }
    }

    @Override
    public void onSurfaceCreated(final IRenderView.ISurfaceHolder surfaceHolder, final int width, final int height) {
        logState(getOuterView(this));
        final StringBuilder sb = new StringBuilder();
        LogRequestUtils.appendText(sb, LogRequestUtils.decodeShorts(getEncodedStrings(), 81, 25, 3259));
        GuardedCallHelper.appendObject(sb, surfaceHolder);
        LogRequestUtils.appendText(sb, DelegateHelper.decodeSlice(getEncodedStrings(), 106, 12, 2561));
        GuardedCallHelper.appendObject(sb, GuardedCallHelpers.getRenderView(surfaceHolder));
        LogRequestUtils.appendText(sb, CastHelper.decodeRange(getEncodedStrings(), 118, 16, 1778));
        GuardedCallHelper.appendObject(sb, GuardedCallHelpers.getSurface(surfaceHolder));
        LogRequestUtils.appendText(sb, GuardedCallHelpers.decodeChars(getEncodedStrings(), 134, 7, 1607));
        GuardedCallHelper.appendInt(sb, width);
        LogRequestUtils.appendText(sb, CastHelper.decodeRange(getEncodedStrings(), 141, 7, 2094));
        GuardedCallHelper.appendInt(sb, height);
        LogRequestUtils.builderToString(sb);
        final IRenderView holderView = GuardedCallHelpers.getRenderView(surfaceHolder);
        final IRenderView renderView = getRenderView(getOuterView(this));
        // As in onSurfaceChanged, a holder from a different render view is never stored or bound.
        if (holderView != renderView) {
            logState(getOuterView(this));
            ViewCallHelper.decodePart(getEncodedStrings(), 148, 44, 504);
            return;
        }
        // The holder is stored before any player work. An existing player is bound to this holder;
        // with no player, openPlayer is called instead.
        setSurfaceHolder(getOuterView(this), surfaceHolder);
        final IMediaPlayer mediaPlayer = getMediaPlayer(getOuterView(this));
        if (mediaPlayer != null) {
            final ListIjkVideoView view = getOuterView(this);
            openVideo(view, getMediaPlayer(view), surfaceHolder);
        } else {
            openPlayer(getOuterView(this));
        }
        if (DelegateHelper.delegateFlag() <= 0) {
            final Double value = Double.decode(CastHelper.decodeToken("FcqYImACrwUe"));
            System.out.println(value);
        }
    }

    @Override
    public void onSurfaceDestroyed(final IRenderView.ISurfaceHolder surfaceHolder) {
        logState(getOuterView(this));
        final StringBuilder sb = new StringBuilder();
        LogRequestUtils.appendText(sb, GuardedCallHelpers.decodeChars(getEncodedStrings(), 192, 27, 1870));
        GuardedCallHelper.appendObject(sb, surfaceHolder);
        LogRequestUtils.builderToString(sb);
        final IRenderView holderView = GuardedCallHelpers.getRenderView(surfaceHolder);
        final IRenderView renderView = getRenderView(getOuterView(this));
        // A destroy event from a different render view leaves the stored holder and the player
        // untouched.
        if (holderView != renderView) {
            logState(getOuterView(this));
            DownloaderHelper.decodeBlock(getEncodedStrings(), 219, 46, 2367);
            if (StringDecoder.decoderFlag() <= 0) {
                final Long value = Long.decode(ObjectCastHelper.decodeEntry("exFI2eqvRr74hcmbq29wyswj8ke0"));
                System.out.println(value);
            }
            return;
        }
        // The reference to the destroyed holder is cleared before the view is released through
        // releaseWithoutStop.
        setSurfaceHolder(getOuterView(this), null);
        DownloadCallHelper.releaseWithoutStop(getOuterView(this));
    }
}
