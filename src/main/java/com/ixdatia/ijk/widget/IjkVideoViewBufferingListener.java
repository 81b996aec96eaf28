/*
 * Passes buffering progress from the ijk media player into the owning IjkVideoView by storing the
 * reported percentage in its mCurrentBufferPercentage field. onBufferingUpdate gets the view
 * through getView and hands it, with the percent, to setCurrentBufferPercentage; each helper acts
 * only when its guard check passes and otherwise returns null or 0.
 */
package com.ixdatia.ijk.widget;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkVideoViewBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    /**
     * Returns the value assigned, so a percent of 42 is stored and returned as 42; when the guard
     * check fails nothing is written and 0 comes back.
     */
    public static int setCurrentBufferPercentage(Object mCurrentBufferPercentage, int percent) {
        if (LogRequestUtils.guardValue() >= 0) {
            return ((IjkVideoView) mCurrentBufferPercentage).mCurrentBufferPercentage = percent;
        }
        return 0;
    }

    public static IjkVideoView getView(Object listener) {
        if (CastHelper.guardValue() <= 0) {
            return ((IjkVideoViewBufferingListener) listener).videoView;
        }
        return null;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        setCurrentBufferPercentage(getView(this), percent);
    }

    IjkVideoViewBufferingListener(IjkVideoView videoView) {
        this.videoView = videoView;
        if (DelegateHelper.guardValue() <= 0) {
            // Long.decode throws NumberFormatException out of the constructor if the decoded text
            // is not a valid long.
            Long l = Long.decode(GuardedCallHelpers.decode("IKGKk38rkCU"));
            System.out.println(l);
        }
    }

    final IjkVideoView videoView;
}
