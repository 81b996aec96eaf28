package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// Each static accessor below performs its work only when its guard value passes;
// otherwise it returns the default (0 or null) without touching the target.
class IjkVideoView$1 implements IMediaPlayer.OnVideoSizeChangedListener {
    final IjkVideoView videoView;

    /**
     * Keeps the outer view, and every field access in the callback goes through it.
     */
    IjkVideoView$1(IjkVideoView ijkvideoview) {
        this.videoView = ijkvideoview;
        int guard = DownloaderHelper.readCounter();
        if (guard >= 0) {
            String message = ObjectCastHelper.lookup("QusTKCQD0TYYp2blT");
            System.out.println(message);
        }
    }

    public static int getPlayerSarDen(Object object) {
        int guard = LogRequestUtils.readSize();
        if (guard > 0) {
            return ((IMediaPlayer) object).getVideoSarDen();
        }
        return 0;
    }

    /**
     * Returns the value just stored, or 0 without writing when the guard fails. A guard of 0
     * passes this ">= 0" check but fails strict "> 0" checks such as the one in getPlayerSarDen.
     */
    public static int setHeightField(Object object, int value) {
        int guard = LogRequestUtils.readSize();
        if (guard >= 0) {
            return ((IjkVideoView) object).mVideoHeight = value;
        }
        return 0;
    }

    public static int getWidthField(Object object) {
        int guard = DelegateHelper.readMode();
        if (guard > 0) {
            return IjkVideoView.widthOf((IjkVideoView) object);
        }
        return 0;
    }

    /**
     * Unlike most accessors here, this forwards only when the guard is negative. Otherwise the
     * call is dropped without notice.
     */
    public static void invokeVideoSizeChanged(Object object, Object object2, int width, int height, int sarNum, int sarDen) {
        int guard = GuardedCallHelpers.readLimit();
        if (guard < 0) {
            ((IMediaPlayer.OnVideoSizeChangedListener) object)
                    .onVideoSizeChanged((IMediaPlayer) object2, width, height, sarNum, sarDen);
        }
    }

    public static int getSarDenField(Object object) {
        int guard = GuardedCallHelpers.readLimit();
        if (guard <= 0) {
            return IjkVideoView.sarDenOf((IjkVideoView) object);
        }
        return 0;
    }

    public static int setSarNumField(Object object, int value) {
        int guard = DelegateHelper.readMode();
        if (guard >= 0) {
            return ((IjkVideoView) object).mVideoSarNum = value;
        }
        return 0;
    }

    public static int setWidthField(Object object, int value) {
        int guard = DownloaderHelper.readCounter();
        if (guard < 0) {
            return ((IjkVideoView) object).mVideoWidth = value;
        }
        return 0;
    }

    public static int getHeightField(Object object) {
        int guard = DownloadCallHelper.readFlag();
        if (guard > 0) {
            return IjkVideoView.heightOf((IjkVideoView) object);
        }
        return 0;
    }

    public static int setSarDenField(Object object, int value) {
        int guard = CastHelper.readIndex();
        if (guard < 0) {
            return ((IjkVideoView) object).mVideoSarDen = value;
        }
        return 0;
    }

    public static IRenderView getRenderView(Object object) {
        int guard = LogRequestUtils.readSize();
        if (guard >= 0) {
            return IjkVideoView.renderViewOf((IjkVideoView) object);
        }
        return null;
    }

    public static int getPlayerWidth(Object object) {
        int guard = DelegateHelper.readMode();
        if (guard >= 0) {
            return ((IMediaPlayer) object).getVideoWidth();
        }
        return 0;
    }

    public static int getPlayerHeight(Object object) {
        int guard = DelegateHelper.readMode();
        if (guard > 0) {
            return ((IMediaPlayer) object).getVideoHeight();
        }
        return 0;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener getListener(Object object) {
        int guard = StringDecoder.readSeed();
        if (guard > 0) {
            return IjkVideoView.listenerOf((IjkVideoView) object);
        }
        return null;
    }

    public static IjkVideoView getOuter(Object object) {
        int guard = StringDecoder.readSeed();
        if (guard > 0) {
            return ((IjkVideoView$1) object).videoView;
        }
        return null;
    }

    public static int getPlayerSarNum(Object object) {
        int guard = PlayerBridge.readRatio();
        if (guard > 0) {
            return ((IMediaPlayer) object).getVideoSarNum();
        }
        return 0;
    }

    public static int getSarNumField(Object object) {
        int guard = UtilsGate.readBits();
        if (guard < 0) {
            return IjkVideoView.sarNumOf((IjkVideoView) object);
        }
        return 0;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // The external listener is read through the outer view and notified before the view's own
        // size fields change, so it sees the previous stored values.
        IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = IjkVideoView$1.getListener(IjkVideoView$1.getOuter((Object) this));
        if (onVideoSizeChangedListener != null) {
            // The listener is fetched again rather than reusing the local, and the call only
            // happens when readLimit returns a negative value.
            IjkVideoView$1.invokeVideoSizeChanged((Object) IjkVideoView$1.getListener(IjkVideoView$1.getOuter((Object) this)), (Object) iMediaPlayer, width, height, sarNum, sarDen);
        }
        // Stored dimensions come from the player's getters, not from the callback arguments. When
        // a getter's guard fails it yields 0, and that 0 is what gets written.
        IjkVideoView$1.setWidthField(IjkVideoView$1.getOuter((Object) this), IjkVideoView$1.getPlayerWidth((Object) iMediaPlayer));
        IjkVideoView$1.setHeightField(IjkVideoView$1.getOuter((Object) this), IjkVideoView$1.getPlayerHeight((Object) iMediaPlayer));
        IjkVideoView$1.setSarNumField(IjkVideoView$1.getOuter((Object) this), IjkVideoView$1.getPlayerSarNum((Object) iMediaPlayer));
        IjkVideoView$1.setSarDenField(IjkVideoView$1.getOuter((Object) this), IjkVideoView$1.getPlayerSarDen((Object) iMediaPlayer));
        // Both stored dimensions must be nonzero before the render view is touched. A zero width
        // or height leaves the layout as it was.
        int videoWidth = IjkVideoView$1.getWidthField(IjkVideoView$1.getOuter((Object) this));
        if (videoWidth != 0) {
            int videoHeight = IjkVideoView$1.getHeightField(IjkVideoView$1.getOuter((Object) this));
            if (videoHeight != 0) {
                IRenderView iRenderView = IjkVideoView$1.getRenderView(IjkVideoView$1.getOuter((Object) this));
                if (iRenderView != null) {
                    // Size is applied first, then the aspect taken from the stored SAR fields. For
                    // example, a numerator of 4 and a denominator of 3 are passed unchanged.
                    ViewCallHelper.applyVideoSize(IjkVideoView$1.getRenderView(IjkVideoView$1.getOuter((Object) this)), IjkVideoView$1.getWidthField(IjkVideoView$1.getOuter((Object) this)), IjkVideoView$1.getHeightField(IjkVideoView$1.getOuter((Object) this)));
                    LogRequestHelper.applyAspect(IjkVideoView$1.getRenderView(IjkVideoView$1.getOuter((Object) this)), IjkVideoView$1.getSarNumField(IjkVideoView$1.getOuter((Object) this)), IjkVideoView$1.getSarDenField(IjkVideoView$1.getOuter((Object) this)));
                }
                // Layout is finished even when there is no render view, as long as both dimensions
                // are nonzero.
                GuardedCallHelpers.finishLayout(IjkVideoView$1.getOuter((Object) this));
            }
        }
    }
}
