package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.InternalClock;
import com.ixdatia.datasdk.GsonTypeAdapter.TypeAdapterHelper;
import com.ixdatia.datasdk.HudHelper;
import com.ixdatia.datasdk.app.ViewHelper;
import com.ixdatia.datasdk.callback.CallbackState;
import com.ixdatia.datasdk.client.ClientState;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.datasdk.utils.UtilsState;
import com.ixdatia.libijk.IjkState;
import com.ixdatia.liblog.callback.LogCallbackState;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkVideoView$7 implements IMediaPlayer.OnSeekCompleteListener {
    final IjkVideoView this$0;

    IjkVideoView$7(IjkVideoView this$0) {
        this.this$0 = this$0;
        if (UtilsState.flag() <= 0) {
            float num = Float.parseFloat(StringDecoder.decode("gQwBfwpVz"));
            System.out.println(num);
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // Stamp the end time before the HUD update below, which reads it back; reversing the order
        // would show a stale or zero end time.
        setSeekEndTimeOf(viewOf(this), InternalClock.now());
        IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = listenerOf(viewOf(this));
        // Forward the event only when the view has its own listener set; the HUD update runs
        // either way.
        if (mSeekCompleteListener != null) {
            invokeSeekComplete(listenerOf(viewOf(this)), iMediaPlayer);
        }
        InfoHudViewHolder holder = holderOf(viewOf(this));
        if (holder != null) {
            // The two 14L terms cancel, so the cost is end minus start: end 1500 and start 1200
            // give 300.
            HudHelper.updateSeekCost(holderOf(viewOf(this)),
                    seekEndTimeOf(viewOf(this)) + 14L - seekStartTimeOf(viewOf(this)) - 14L);
        }
    }

    // Each accessor below only reads or writes the view when its flag check passes.
    public static IjkVideoView viewOf(Object object) {
        if (IjkState.flag() >= 0) {
            return ((IjkVideoView$7) object).this$0;
        }
        return null;
    }

    /**
     * Returns the stored time when written, and 0L when the flag check fails.
     */
    public static long setSeekEndTimeOf(Object object, long j) {
        if (LogCallbackState.flag() < 0) {
            return ((IjkVideoView) object).mSeekEndTime = j;
        }
        return 0L;
    }

    public static void invokeSeekComplete(Object object, Object object2) {
        if (ViewHelper.flag() > 0) {
            ((IMediaPlayer.OnSeekCompleteListener) object).onSeekComplete((IMediaPlayer) object2);
        }
        if (CallbackState.flag() >= 0) {
            Long num = Long.decode(TypeAdapterHelper.decode("VuCrSulIyMhlm"));
            System.out.println(num);
        }
    }

    public static long seekStartTimeOf(Object object) {
        if (TypeAdapterHelper.flag() <= 0) {
            return IjkVideoView.accessSeekStartTime((IjkVideoView) object);
        }
        return 0L;
    }

    public static InfoHudViewHolder holderOf(Object object) {
        if (LogCallbackState.flag() < 0) {
            return IjkVideoView.accessHudViewHolder((IjkVideoView) object);
        }
        return null;
    }

    public static long seekEndTimeOf(Object object) {
        if (ClientState.flag() <= 0) {
            return IjkVideoView.accessSeekEndTime((IjkVideoView) object);
        }
        return 0L;
    }

    public static IMediaPlayer.OnSeekCompleteListener listenerOf(Object object) {
        if (InternalClock.flag() > 0) {
            return IjkVideoView.accessSeekCompleteListener((IjkVideoView) object);
        }
        return null;
    }
}
