/*
 * Copies the video size and sample aspect ratio reported by an IMediaPlayer into a
 * ListIjkVideoView, passes the event on to that view's own size listener, and resizes the render
 * view. onVideoSizeChanged drives the flow: it reaches the view through getVideoView, writes four
 * fields through the static setters, reads them back through the getters, and applies layout only
 * when the stored width and height are both nonzero. Each static helper gates its main work on an
 * int read from another class; when the check fails, the value-returning helpers give 0 or null
 * instead.
 */
package com.ixdatia.ijk.widget;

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
import com.ixdatia.liblog.request.LogRequestHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * The view this listener updates. It is set once in the constructor and read only through
     * getVideoView.
     */
    final ListIjkVideoView videoView;

    
    VideoSizeListener(ListIjkVideoView videoView){
        this.videoView = videoView;
        // This check only prints a looked-up value and does not change the listener's state.
        if (DelegateHelper.readSeed() <= 0) {
            Double d = Double.valueOf(ObjectCastHelper.lookupValue("JFXniTT5HUEv51"));
            System.out.println(d);
        }
    }

   
    @Override
    public void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen) {
        // The listener is fetched here only to test for null. The notify call below looks it up
        // again rather than reusing this local.
        var listener = getVideoSizeListenerOf(getVideoView(this));

        if (listener != null)
            notifyVideoSizeChanged(getVideoSizeListenerOf(getVideoView(this)), player, width, height, sarNum, sarDen);

        // The setters copy values from the player, not from the event arguments, so the view gets
        // whatever the player reports at this point. A setter whose guard fails leaves its field
        // as it was and returns 0.
        setVideoWidthField(getVideoView(this), getPlayerWidth(player));
        setVideoHeightField(getVideoView(this), getPlayerHeight(player));
        setVideoSarNumField(getVideoView(this), getPlayerSarNum(player));
        setVideoSarDenField(getVideoView(this), getPlayerSarDen(player));

        // Layout waits until both the width and the height are nonzero, so a 0
        // from the player or from a guarded getter skips it.
        if (getVideoWidthOf(getVideoView(this)) != 0 && getVideoHeightOf(getVideoView(this)) != 0) {
            // If the render view is null, layout and offsets are skipped but requestLayout still
            // runs. For example, with a 1920x1080 size and no render view, only the view's layout
            // request happens.
            var mRenderView = getRenderView(getVideoView(this));
            if (mRenderView != null) {
                ViewCallHelper.applyLayout(getRenderView(getVideoView(this)), getVideoWidthOf(getVideoView(this)), getVideoHeightOf(getVideoView(this)));
                LogRequestHelper.applyOffsets(getRenderView(getVideoView(this)), getVideoSarNumOf(getVideoView(this)), getVideoSarDenOf(getVideoView(this)));
            }
            DownloaderHelper.requestLayout(getVideoView(this));
        }
    }

    // Each accessor below only does its work when its guard value passes; otherwise it returns a default.

    public static int setVideoSarDenField(Object target, int value) {
        // Writes only when the guard is strictly positive, so a guard of 0 leaves mVideoSarDen
        // unchanged. It returns the assigned value.
        int guard = PlayerBridge.readCount();
        if (guard > 0) {
            return ((ListIjkVideoView) target).mVideoSarDen = value;
        }
        return 0;
    }

    public static int setVideoHeightField(Object target, int value) {
        // Unlike the SarDen setter, this one also accepts a guard of 0.
        int guard = PlayerBridge.readCount();
        if (guard >= 0) {
            return ((ListIjkVideoView) target).mVideoHeight = value;
        }
        return 0;
    }

    public static int setVideoWidthField(Object target, int value) {
        int guard = ObjectCastHelper.readState();
        if (guard <= 0) {
            return ((ListIjkVideoView) target).mVideoWidth = value;
        }
        return 0;
    }

    
    public static int getVideoHeightOf(Object target) {
        // Returns the field only for a negative guard. A 0 here makes the width-and-height test
        // fail, so layout is skipped.
        int guard = CastHelper.readDelta();
        if (guard < 0) {
            return ListIjkVideoView.getVideoHeightField((ListIjkVideoView) target);
        }
        return 0;
    }

    public static ListIjkVideoView getVideoView(Object target) {
        // Returns null for any guard of 0 or more.
        int guard = UiBridge.readStatus();
        if (guard < 0) {
            return ((VideoSizeListener) target).videoView;
        }
        return null;
    }

    
    public static int getPlayerWidth(Object player) {
        // Shares the UtilsGate guard with getPlayerSarDen and getVideoSarDenOf, so these three
        // pass or fail together on each read.
        int guard = UtilsGate.readValue();
        if (guard < 0) {
            return ((IMediaPlayer) player).getVideoWidth();
        }
        return 0;
    }

    public static int getPlayerHeight(Object player) {
        int guard = StringDecoder.readFlag();
        if (guard >= 0) {
            return ((IMediaPlayer) player).getVideoHeight();
        }
        return 0;
    }

    
    public static int getVideoWidthOf(Object target) {
        // Accepts a guard of 0 or less, the opposite sign test from getVideoHeightOf.
        int guard = DownloaderHelper.readIndex();
        if (guard <= 0) {
            return ListIjkVideoView.getVideoWidthField((ListIjkVideoView) target);
        }
        return 0;
    }

    public static int getPlayerSarDen(Object player) {
        int guard = UtilsGate.readValue();
        if (guard < 0) {
            return ((IMediaPlayer) player).getVideoSarDen();
        }
        return 0;
    }

    public static int getPlayerSarNum(Object player) {
        // Passes for a guard of 0 or less; otherwise the stored SAR numerator becomes 0 through
        // its setter.
        int guard = GuardedCallHelpers.readSize();
        if (guard <= 0) {
            return ((IMediaPlayer) player).getVideoSarNum();
        }
        return 0;
    }


    public static int setVideoSarNumField(Object target, int value) {
        // Uses the same StringDecoder flag as getPlayerHeight, but getRenderView needs that flag
        // strictly positive.
        int guard = StringDecoder.readFlag();
        if (guard >= 0) {
            return ((ListIjkVideoView) target).mVideoSarNum = value;
        }
        return 0;
    }


    
    public static int getVideoSarNumOf(Object target) {
        // The numerator read here feeds applyOffsets together with the denominator from
        // getVideoSarDenOf.
        int guard = ViewCallHelper.readLevel();
        if (guard < 0) {
            return ListIjkVideoView.getVideoSarNumField((ListIjkVideoView) target);
        }
        return 0;
    }

    
    public static IMediaPlayer.OnVideoSizeChangedListener getVideoSizeListenerOf(Object target) {
        // A null result means the event is not forwarded, while the view's fields are still
        // updated.
        int guard = LogRequestUtils.readMode();
        if (guard >= 0) {
            return ListIjkVideoView.getVideoSizeListenerField((ListIjkVideoView) target);
        }
        return null;
    }


   
    public static int getVideoSarDenOf(Object target) {
        int guard = UtilsGate.readValue();
        if (guard < 0) {
            return ListIjkVideoView.getVideoSarDenField((ListIjkVideoView) target);
        }
        return 0;
    }


    public static IRenderView getRenderView(Object target) {
        // A flag of exactly 0 lets the height and SAR numerator through but returns null here, so
        // render-view sizing is skipped.
        int guard = StringDecoder.readFlag();
        if (guard > 0) {
            return ListIjkVideoView.getRenderViewField((ListIjkVideoView) target);
        }
        return null;
    }

    public static void notifyVideoSizeChanged(Object listener, Object player, int width, int height, int sarNum, int sarDen) {
        // The listener is invoked only when this guard is positive. The status block after it runs
        // separately and only prints a value.
        int guard = GuardedCallHelper.readCode();
        if (guard > 0) {
            ((IMediaPlayer.OnVideoSizeChangedListener) listener)
                    .onVideoSizeChanged((IMediaPlayer) player, width, height, sarNum, sarDen);
        }

        int status = UiBridge.readStatus();
        if (status >= 0) {
            int parseInt = Integer.parseInt(LogRequestUtils.lookupText("Q3P"));
            System.out.println(parseInt);
        }
    }
}
