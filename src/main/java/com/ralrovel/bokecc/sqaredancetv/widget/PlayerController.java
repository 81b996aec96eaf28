package com.ralrovel.bokecc.sqaredancetv.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkVideoView;

/**
 * The player screen's control bar (the given layout, fl_control): play/pause button, current and
 * total time, progress bar in percent of the duration, and the seek mark shown while LEFT/RIGHT
 * steps the position by 10 s. The bar hides itself 5 s after it was shown while the video plays.
 */
public class PlayerController {
    private static final int HIDE_DELAY = 5000;
    private static final int STEP = 10 * 1000;

    public ImageView iv_controller;
    private final IjkVideoView mVideoView;
    private final RelativeLayout mControlView;
    private final TextView mTvCurrentTime, mTvPlayerTime;
    private final SeekBar mSkbProgress;
    private final TextView mTvOp;
    private final Handler mHandler = new Handler();
    private final Runnable mHideRunnable = this::hideControllerViewNow;
    private boolean isStop;
    /** Position previewed by LEFT/RIGHT, or -1 when no step is pending. */
    private int mOpPosition = -1;

    public PlayerController(Activity activity, IjkVideoView videoView, RelativeLayout controlView, VideoInfo videoInfo) {
        mVideoView = videoView;
        mControlView = controlView;
        iv_controller = controlView.findViewById(R.id.iv_controller);
        mTvCurrentTime = controlView.findViewById(R.id.tv_current_time);
        mTvPlayerTime = controlView.findViewById(R.id.tv_player_time);
        mSkbProgress = controlView.findViewById(R.id.skb_progress);
        mTvOp = controlView.findViewById(R.id.tv_op);
        mSkbProgress.setMax(100);
    }

    public void setPlayerTime(String time) {
        mTvPlayerTime.setText(time);
    }

    /** The real position is shown again, so a pending step starts from it next time. */
    public void setCurrentPlayerTime(String time) {
        mOpPosition = -1;
        mTvCurrentTime.setText(time);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSkbProgress.setOnSeekBarChangeListener(listener);
    }

    public SeekBar getSkbProgress() {
        return mSkbProgress;
    }

    /** Progress in percent of the duration. */
    public void seekTo(int percent) {
        mSkbProgress.setProgress(percent);
    }

    /** A tap shows the bar, or hides it while the video plays. */
    public void showOrHideControlView(boolean isVideoStart) {
        if (mControlView.getVisibility() == View.VISIBLE && isVideoStart) {
            hideControllerViewNow();
        } else {
            showControlView(isVideoStart);
        }
    }

    public void setIvControllerImage(boolean isPlaying) {
        iv_controller.setImageResource(isPlaying ? R.drawable.ic_stop : R.drawable.ic_start);
    }

    /** Told the state before the toggle: a pause keeps the bar up, a resume lets it hide. */
    public void playerPauseOrPlay(boolean wasPlaying) {
        setIvControllerImage(!wasPlaying);
        showControlView(!wasPlaying);
    }

    public void playerForward() {
        step(STEP);
    }

    public void playerBack() {
        step(-STEP);
    }

    private void step(int delta) {
        int duration = mVideoView.getDuration();
        if (duration <= 0) {
            return;
        }
        if (mOpPosition < 0) {
            mOpPosition = mVideoView.getCurrentPosition();
        }
        mOpPosition = Math.max(0, Math.min(duration, mOpPosition + delta));
        mTvCurrentTime.setText(Utils.millsecondsToStr(mOpPosition));
        mSkbProgress.setProgress((int) (100L * mOpPosition / duration));
        mTvOp.setText(delta > 0 ? "快进 10 秒" : "快退 10 秒");
        mTvOp.setVisibility(View.VISIBLE);
        showControlView(true);
    }

    public void hideOpView() {
        mTvOp.setVisibility(View.GONE);
    }

    /** Hides the bar after the usual delay. */
    public void hideControllerView() {
        mHandler.removeCallbacks(mHideRunnable);
        if (!isStop) {
            mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
        }
    }

    public void hideControllerViewNow() {
        mHandler.removeCallbacks(mHideRunnable);
        mControlView.setVisibility(View.GONE);
        mTvOp.setVisibility(View.GONE);
    }

    private void showControlView(boolean hideLater) {
        mControlView.setVisibility(View.VISIBLE);
        if (hideLater) {
            hideControllerView();
        } else {
            mHandler.removeCallbacks(mHideRunnable);
        }
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
