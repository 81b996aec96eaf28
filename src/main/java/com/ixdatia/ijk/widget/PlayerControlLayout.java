/*
 * Answers MediaController's queries from a playback state that subclasses drive. Subclasses set
 * mMediaPlayer and move mCurrentState and mTargetState through the STATE_ constants. Each query
 * first asks isInPlaybackState, so with no player, during preparation or after an error the
 * answers fall back to fixed values. A seek asked for too early is stored rather than sent to the
 * player.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The playback state and the MediaPlayerControl answers that IjkVideoView and ListIjkVideoView share: each view
 * opens, prepares and releases its own player; the state, position, seek and buffer answers read the fields here.
 */
abstract class PlayerControlLayout extends FrameLayout implements MediaController.MediaPlayerControl {
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_PLAYBACK_COMPLETED = 5;

    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;
    IMediaPlayer mMediaPlayer;
    int mCurrentBufferPercentage;
    /**
     * Pending seek target in milliseconds; 0 means none is stored.
     */
    int mSeekWhenPrepared;
    long mSeekStartTime;

    PlayerControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDuration() {
        // -1 marks an unknown duration; the player's long value is cast to int.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // Before the player is ready the target is only stored. Once ready, the seek goes straight
        // to the player, its start time is stamped and any stored target is cleared to 0.
        if (isInPlaybackState()) {
            mSeekStartTime = System.currentTimeMillis();
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports the stored percentage whenever a player exists, even while it is still
        // preparing; with no player it reports 0.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    boolean isInPlaybackState() {
        // True in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a player set; false with
        // no player or in ERROR, IDLE or PREPARING.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        // Pausing and seeking in both directions are offered unconditionally, and the audio
        // session id is fixed at 0.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
