/*
 * Plays one source in a view that stacks a render view (surface, texture or none, picked from
 * Settings) under a subtitle line. setVideoURI calls openVideo, which releases the old player,
 * builds the player type from Settings, wires this view's listeners to it, sets the source, binds
 * the current surface holder and starts async preparation. mPreparedListener then pushes the video
 * size to the render view, applies a pending seek and starts playback when the target state asks
 * for it. SurfaceCallback binds players to surfaces as they appear, change and vanish. The nested
 * listener classes reach the view's fields only through static accessors, each gated on a value
 * read from a helper class.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.android.downloader.internal.InternalClock;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.GsonTypeAdapter.TypeAdapterHelper;
import com.ixdatia.datasdk.HudHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.app.ViewHelper;
import com.ixdatia.datasdk.callback.CallbackState;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ClientState;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.UtilsState;
import com.ixdatia.libijk.IjkState;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.LogCallbackState;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.RequestDecoder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

/**
 * The video view of the player screen: a render view (texture, surface or none, from Settings)
 * with the player chosen in Settings under it. A source set with setVideoPath is prepared at once;
 * start, pause and seekTo act on the player once it is prepared, and a seek asked for earlier is
 * done when it is.
 */
public class IjkVideoView extends PlayerControlLayout {
    /**
     * Returned by getStatusText, which SurfaceCallback calls when a callback comes from a render
     * view that is no longer current.
     */
    private String TAG = "IjkVideoView";


    /**
     * setRender builds a surface view for 1 and a texture view for 2; any other value leaves the
     * view without a render view.
     */
    public static final int RENDER_NONE = 0;
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    /** Told when playback is started or paused through this view. */
    public interface OnStatusChangeListener {
        void onPause();

        void onStart();
    }

    /**
     * The source of the next openVideo; while it is null, openVideo returns without creating a
     * player.
     */
    private Uri mUri;
    // The source of the current player, for the error report.
    private String mSourceUrl;

    /**
     * Set by SurfaceCallback when a surface is created and cleared when it is destroyed; openVideo
     * binds each new player to it, and a null holder makes the player's display null.
     */
    IRenderView.ISurfaceHolder mSurfaceHolder;
    /**
     * Video size and sample aspect ratio, written by SizeChangedListener and onPrepared;
     * setRenderView copies them onto a new render view only when both values of a pair are above
     * zero.
     */
    int mVideoWidth;
    int mVideoHeight;
    /**
     * Size last reported by onSurfaceChanged; onPrepared compares it with the video size before
     * starting on a render view that must wait for a resize.
     */
    int mSurfaceWidth;
    int mSurfaceHeight;
    int mVideoSarNum;
    int mVideoSarDen;

    /**
     * Attached to each new player by attachMediaController; every use checks it for null, so the
     * view also works without controls.
     */
    private IMediaController mMediaController;
    /**
     * Caller listeners; the internal listeners below forward to each one when it is set, so
     * setting one to null only stops the forwarding.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    /**
     * Told only when start or pause actually changes the player, not when they only record a
     * target state.
     */
    private OnStatusChangeListener mOnStatusChangeListener;

    /**
     * Used for Settings, the audio service, the player's data source and the Exo player, so none
     * of them keeps the hosting screen's context.
     */
    private final Context mAppContext;
    private final Settings mSettings;
    private IRenderView mRenderView;
    /**
     * Kept so reinitVideoView can rebuild a render view of the same kind.
     */
    private int mCurrentRender = RENDER_NONE;
    private int mCurrentAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    /**
     * Applied again to every new player in openVideo, so a speed set before a source is opened
     * still takes effect.
     */
    private float mSpeed = 1f;
    /**
     * Read only by createPlayer, and only for a plain ijk player.
     */
    private boolean mOpenLog;

    private InfoHudViewHolder mHudViewHolder;
    /**
     * Stamped just before prepareAsync; onPrepared reports now minus this value as the load cost.
     */
    private long mPrepareStartTime;
    /**
     * Written by SeekCompleteListener when a seek ends; the seek cost is this value minus the
     * inherited seek start time.
     */
    long mSeekEndTime;
    /**
     * Bottom-aligned line that TimedTextListener fills with the player's timed text.
     */
    private final TextView subtitleDisplay;

    /**
     * Created once per view and set on every player openVideo builds, so a replaced player reports
     * to the same objects.
     */
    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new SizeChangedListener(this);
    private final IMediaPlayer.OnErrorListener mErrorListener = new IjkVideoViewErrorListener(this);
    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IjkVideoViewBufferingListener(this);
    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new SeekCompleteListener(this);
    private final IMediaPlayer.OnTimedTextListener mOnTimedTextListener = new TimedTextListener(this);
    private final IRenderView.IRenderCallback mSHCallback = new SurfaceCallback(this);

    public IjkVideoView(Context context) {
        this(context, null);
    }

    /**
     * The render choice gives no view precedence over a surface view: with getEnableNoView true
     * the render is RENDER_NONE whatever getEnableSurfaceView says; with both false a texture view
     * is used.
     */
    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppContext = context.getApplicationContext();
        mSettings = new Settings(mAppContext);
        setRender(mSettings.getEnableNoView() ? RENDER_NONE
                : mSettings.getEnableSurfaceView() ? RENDER_SURFACE_VIEW : RENDER_TEXTURE_VIEW);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The view asks for focus as soon as it is built.
        requestFocus();
        subtitleDisplay = new TextView(context);
        subtitleDisplay.setTextSize(24);
        subtitleDisplay.setGravity(Gravity.CENTER);
        // Added after the render view, and setRenderView always inserts at index 0, so a render
        // view swapped in later still lies under the subtitles.
        addView(subtitleDisplay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Replaces the render view: the old one is detached first (player display cleared, callback
     * removed, view removed) so no player keeps drawing into a view that is leaving the layout.
     */
    public void setRenderView(IRenderView renderView) {
        if (mRenderView != null) {
            if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            mRenderView.removeRenderCallback(mSHCallback);
            removeView(mRenderView.getView());
            mRenderView = null;
        }
        // A null render view leaves the player with no display, as RENDER_NONE wants.
        if (renderView == null) return;
        mRenderView = renderView;
        // The new view receives the current aspect ratio and any size already known, so a swap
        // during playback keeps the picture's shape.
        renderView.setAspectRatio(mCurrentAspectRatio);
        if (mVideoWidth > 0 && mVideoHeight > 0) renderView.setVideoSize(mVideoWidth, mVideoHeight);
        if (mVideoSarNum > 0 && mVideoSarDen > 0) renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        addView(renderView.getView(), 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The callback is added last, once the view is in the layout and sized.
        renderView.addRenderCallback(mSHCallback);
    }

    public void setRender(int render) {
        mCurrentRender = render;
        if (render == RENDER_SURFACE_VIEW) {
            // A surface view gets no player here; SurfaceCallback.onSurfaceCreated binds it once
            // its surface exists.
            setRenderView(new SurfaceRenderView(getContext()));
        } else if (render == RENDER_TEXTURE_VIEW) {
            TextureRenderView renderView = new TextureRenderView(getContext());
            // A texture view's holder is bound to the running player before the view is attached,
            // so playback moves to it right away.
            if (mMediaPlayer != null) renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer);
            setRenderView(renderView);
        } else {
            setRenderView(null);
        }
    }

    /** Puts a fresh render view of the current kind under the player. */
    public void reinitVideoView() {
        setRender(mCurrentRender);
    }

    public void setHudView(TableLayout tableLayout) {
        mHudViewHolder = new InfoHudViewHolder(getContext(), tableLayout);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new source drops any seek position left from the previous one.
        mSeekWhenPrepared = 0;
        // The source is opened at once; nothing waits for a surface, since SurfaceCallback binds
        // it later.
        openVideo();
        requestLayout();
        invalidate();
    }

    /** Player statistics are gathered from the next player on. */
    public void openLog() {
        mOpenLog = true;
    }

    public IMediaPlayer getIMediaPlayer() {
        return mMediaPlayer;
    }

    private void openVideo() {
        // No source set yet: nothing to open.
        if (mUri == null) return;
        // false keeps the target state, so a start asked for before this call still starts the new
        // player once it is prepared.
        release(false);
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is requested for music with no focus listener; release gives it up again.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            mMediaPlayer = createPlayer(mSettings.getPlayer(mAppContext));
            // Reapplies the stored speed to the player just created.
            setSpeed(mSpeed);
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            // Buffering updates go first to the internal listener, then to the caller's, if set.
            mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                mBufferingUpdateListener.onBufferingUpdate(mp, percent);
                if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            });
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setOnTimedTextListener(mOnTimedTextListener);
            mCurrentBufferPercentage = 0;
            // Recorded before setDataSource, so the error report has the source even when setting
            // it throws.
            mSourceUrl = mUri.toString();
            mMediaPlayer.setDataSource(mAppContext, mUri);
            // With no surface holder yet (surface not created, or RENDER_NONE) the display is set
            // to null; onSurfaceCreated binds it later.
            bindSurfaceHolder(mMediaPlayer, mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mPrepareStartTime = System.currentTimeMillis();
            mMediaPlayer.prepareAsync();
            // The state becomes preparing only after prepareAsync returns; an exception in the
            // steps above skips it.
            mCurrentState = STATE_PREPARING;
            attachMediaController();
            if (mHudViewHolder != null) mHudViewHolder.setMediaPlayer(mMediaPlayer);
        } catch (IOException | IllegalArgumentException e) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private IMediaPlayer createPlayer(int playerType) {
        // The Exo setting and the platform player each get their own type; every other setting
        // value gets a plain IjkMediaPlayer.
        if (playerType == Settings.PV_PLAYER__IjkExoMediaPlayer) return new IjkExoMediaPlayer(mAppContext);
        if (playerType == Settings.PV_PLAYER__AndroidMediaPlayer) return new AndroidMediaPlayer();
        IjkMediaPlayer player = new IjkMediaPlayer();
        // Statistics (argument 5000) are turned on only for a plain ijk player and only after
        // openLog.
        if (mOpenLog) player.openStatisticInfo(5000);
        return player;
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // The controller anchors to the parent when that is a View, otherwise to this view; it
            // is enabled only in a playback state.
            mMediaController.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * Runs when preparation ends: records load cost and state, informs the caller, reads the video
     * size, applies a pending seek, sizes the render view, then starts or shows the controller.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mHudViewHolder != null) mHudViewHolder.updateLoadCost(System.currentTimeMillis() - mPrepareStartTime);
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mMediaPlayer);
            if (mMediaController != null) mMediaController.setEnabled(true);
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            // Read into a local before seekTo runs, so the check below sees the position pending
            // at prepare time whatever seekTo does to the field.
            int seekToPosition = mSeekWhenPrepared;
            // Example: with 30000 pending, the player seeks to 30000 before any start; with 0 no
            // seek is made.
            if (seekToPosition != 0) seekTo(seekToPosition);
            if (mVideoWidth != 0 && mVideoHeight != 0 && mRenderView != null) {
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                // A surface view starts once its surface has the video's size (see SurfaceCallback).
                if (mRenderView.shouldWaitForResize() && (mSurfaceWidth != mVideoWidth || mSurfaceHeight != mVideoHeight)) return;
            }
            // start was asked for earlier, so playback begins now; otherwise a paused view that is
            // away from the start shows the controller.
            if (mTargetState == STATE_PLAYING) {
                start();
                if (mMediaController != null) mMediaController.show();
            } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0) && mMediaController != null) {
                // show(0) keeps the controller up until it is hidden, e.g. paused after a pending
                // seek to 30000.
                mMediaController.show(0);
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Both states become completed, so the target is no longer playing and
            // onSurfaceChanged does not start the finished video again.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) mMediaController.hide();
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mMediaPlayer);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The caller sees each info event first; the rotation event then also turns the render
            // view by extra degrees.
            if (mOnInfoListener != null) mOnInfoListener.onInfo(mp, what, extra);
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED && mRenderView != null) {
                mRenderView.setVideoRotation(extra);
            }
            // Every info event is reported as handled, whatever the caller's listener returned.
            return true;
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener l) {
        mOnStatusChangeListener = l;
    }

    /**
     * A null player is ignored; a null holder clears the player's display instead of binding.
     */
    private void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        if (mp == null) return;
        if (holder == null) {
            mp.setDisplay(null);
            return;
        }
        holder.bindToMediaPlayer(mp);
    }

    /** Lets the player go on without a surface (the render view's surface is gone). */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
    }

    public void release(boolean clearTargetState) {
        // Without a player nothing happens, including the state reset and the audio focus release.
        if (mMediaPlayer != null) {
            // reset comes before release; the HUD then loses its player so it stops reading the
            // old one.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (mHudViewHolder != null) mHudViewHolder.setMediaPlayer(null);
            mCurrentState = STATE_IDLE;
            // Only a caller's release clears the target state; openVideo keeps it for the next
            // player.
            if (clearTargetState) mTargetState = STATE_IDLE;
            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void start() {
        // Before the player is prepared only the target state changes, and onPrepared starts
        // playback later.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            if (mOnStatusChangeListener != null) mOnStatusChangeListener.onStart();
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pausing a player that is not playing changes nothing but the target, which still stops
        // onPrepared from starting it.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            if (mOnStatusChangeListener != null) mOnStatusChangeListener.onPause();
        }
        mTargetState = STATE_PAUSED;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // A proxy such as IjkExoMediaPlayer is unwrapped so the speed reaches the IjkMediaPlayer
        // inside; a platform player keeps its speed, but mSpeed is kept for the next player.
        IMediaPlayer player = mMediaPlayer instanceof MediaPlayerProxy ? ((MediaPlayerProxy) mMediaPlayer).getInternalMediaPlayer() : mMediaPlayer;
        if (player instanceof IjkMediaPlayer) ((IjkMediaPlayer) player).setSpeed(speed);
    }

    public void setAspectRatio(int aspectRatio) {
        mCurrentAspectRatio = aspectRatio;
        // Stored so that a render view made later gets the same ratio.
        if (mRenderView != null) mRenderView.setAspectRatio(aspectRatio);
    }

    // Read by the listener classes. The names are theirs; the comment tells what each returns.
    static int widthOf(IjkVideoView view) {
        return view.mVideoWidth;
    }

    static int heightOf(IjkVideoView view) {
        return view.mVideoHeight;
    }

    static int sarNumOf(IjkVideoView view) {
        return view.mVideoSarNum;
    }

    static int sarDenOf(IjkVideoView view) {
        return view.mVideoSarDen;
    }

    static IRenderView renderViewOf(IjkVideoView view) {
        return view.mRenderView;
    }

    static IMediaPlayer.OnVideoSizeChangedListener listenerOf(IjkVideoView view) {
        return view.mOnVideoSizeChangedListener;
    }

    /**
     * Reads the seek start time inherited from PlayerControlLayout.
     */
    static long accessSeekStartTime(IjkVideoView view) {
        return view.mSeekStartTime;
    }

    static long accessSeekEndTime(IjkVideoView view) {
        return view.mSeekEndTime;
    }

    static InfoHudViewHolder accessHudViewHolder(IjkVideoView view) {
        return view.mHudViewHolder;
    }

    static IMediaPlayer.OnSeekCompleteListener accessSeekCompleteListener(IjkVideoView view) {
        return view.mOnSeekCompleteListener;
    }

    static TextView accessTimedTextView(IjkVideoView view) {
        return view.subtitleDisplay;
    }

    static IMediaPlayer.OnErrorListener accessOnErrorListener(IjkVideoView view) {
        return view.mOnErrorListener;
    }

    static Context accessContext(IjkVideoView view) {
        return view.getContext();
    }

    static IMediaController accessMediaController(IjkVideoView view) {
        return view.mMediaController;
    }

    static IMediaPlayer accessMediaPlayer(IjkVideoView view) {
        return view.mMediaPlayer;
    }

    static String accessSourceUrl(IjkVideoView view) {
        return view.mSourceUrl;
    }

    /** The log tag. */
    static String getStatusText(IjkVideoView view) {
        return view.TAG;
    }

    /**
     * Lets SurfaceCallback bind a surface with the same null handling as openVideo.
     */
    static void attachSurface(IjkVideoView view, IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        view.bindSurfaceHolder(mp, holder);
    }

    static int getVideoWidth(IjkVideoView view) {
        return view.mVideoWidth;
    }

    static int getVideoHeight(IjkVideoView view) {
        return view.mVideoHeight;
    }

    /** The target state: SurfaceCallback starts playback when it is "playing". */
    static int getCurrentState(IjkVideoView view) {
        return view.mTargetState;
    }

    /** The position to seek to once playback can start. */
    static int getTargetState(IjkVideoView view) {
        return view.mSeekWhenPrepared;
    }

    static IMediaPlayer getMediaPlayer(IjkVideoView view) {
        return view.mMediaPlayer;
    }

    static IRenderView getRenderView(IjkVideoView view) {
        return view.mRenderView;
    }

    /** Opens the source on a new surface that has no player yet. */
    static void release(IjkVideoView view) {
        // openVideo returns at once when no source has been set.
        view.openVideo();
    }

    // Each static accessor below performs its work only when its guard value passes;
    // otherwise it returns the default (0 or null) without touching the target.
    private static final class SizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {
        /**
         * The view whose fields this listener updates.
         */
        final IjkVideoView videoView;

        SizeChangedListener(IjkVideoView ijkvideoview) {
            this.videoView = ijkvideoview;
            // The counter only decides whether a looked-up message is printed; the view's fields
            // are not touched here.
            int guard = DownloaderHelper.readCounter();
            if (guard >= 0) {
                String message = ObjectCastHelper.lookup("QusTKCQD0TYYp2blT");
                System.out.println(message);
            }
        }

        /**
         * Each accessor casts its argument to the stated type, so a wrong object throws
         * ClassCastException when its guard passes.
         */
        public static int getPlayerSarDen(Object object) {
            int guard = LogRequestUtils.readSize();
            if (guard > 0) {
                return ((IMediaPlayer) object).getVideoSarDen();
            }
            return 0;
        }

        /**
         * The assignment's value is returned; with the guard failing the field keeps its old value
         * and 0 is returned.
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
         * The call reaches the caller's listener only while GuardedCallHelpers.readLimit() is
         * negative.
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

        /**
         * Unlike the height setter, the width is written only while the counter is negative.
         */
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

        /**
         * Both getListener and getOuter pass only while StringDecoder.readSeed() is positive;
         * otherwise onVideoSizeChanged sees null and skips forwarding.
         */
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
                return ((SizeChangedListener) object).videoView;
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

        /**
         * Forwards the event to the caller, copies the player's width, height and sample aspect
         * ratio into the view, then, when width and height are both non-zero, passes them on and
         * finishes layout.
         */
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
            IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = SizeChangedListener.getListener(SizeChangedListener.getOuter((Object) this));
            if (onVideoSizeChangedListener != null) {
                SizeChangedListener.invokeVideoSizeChanged((Object) SizeChangedListener.getListener(SizeChangedListener.getOuter((Object) this)), (Object) iMediaPlayer, width, height, sarNum, sarDen);
            }
            // Each value is read from the player, not taken from the event's arguments; example: a
            // 1280x720 stream with ratio 1:1 stores 1280, 720, 1 and 1.
            SizeChangedListener.setWidthField(SizeChangedListener.getOuter((Object) this), SizeChangedListener.getPlayerWidth((Object) iMediaPlayer));
            SizeChangedListener.setHeightField(SizeChangedListener.getOuter((Object) this), SizeChangedListener.getPlayerHeight((Object) iMediaPlayer));
            SizeChangedListener.setSarNumField(SizeChangedListener.getOuter((Object) this), SizeChangedListener.getPlayerSarNum((Object) iMediaPlayer));
            SizeChangedListener.setSarDenField(SizeChangedListener.getOuter((Object) this), SizeChangedListener.getPlayerSarDen((Object) iMediaPlayer));
            int videoWidth = SizeChangedListener.getWidthField(SizeChangedListener.getOuter((Object) this));
            // A zero width or height leaves the render view as it was and skips the layout step.
            if (videoWidth != 0) {
                int videoHeight = SizeChangedListener.getHeightField(SizeChangedListener.getOuter((Object) this));
                if (videoHeight != 0) {
                    IRenderView iRenderView = SizeChangedListener.getRenderView(SizeChangedListener.getOuter((Object) this));
                    // The render view is given the size first and the aspect ratio second,
                    // matching the order in onPrepared.
                    if (iRenderView != null) {
                        ViewCallHelper.applyVideoSize(SizeChangedListener.getRenderView(SizeChangedListener.getOuter((Object) this)), SizeChangedListener.getWidthField(SizeChangedListener.getOuter((Object) this)), SizeChangedListener.getHeightField(SizeChangedListener.getOuter((Object) this)));
                        LogRequestHelper.applyAspect(SizeChangedListener.getRenderView(SizeChangedListener.getOuter((Object) this)), SizeChangedListener.getSarNumField(SizeChangedListener.getOuter((Object) this)), SizeChangedListener.getSarDenField(SizeChangedListener.getOuter((Object) this)));
                    }
                    // Runs even with no render view, once both sizes are non-zero.
                    GuardedCallHelpers.finishLayout(SizeChangedListener.getOuter((Object) this));
                }
            }
        }
    }

    private static final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
        /**
         * The view whose seek end time and HUD this listener updates.
         */
        final IjkVideoView this$0;

        SeekCompleteListener(IjkVideoView this$0) {
            this.this$0 = this$0;
            // UtilsState.flag() returns 1, so this condition is false and nothing is parsed or
            // printed.
            if (UtilsState.flag() <= 0) {
                float num = Float.parseFloat(StringDecoder.decode("gQwBfwpVz"));
                System.out.println(num);
            }
        }

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            // Wall-clock time from InternalClock.now; it is stored only while
            // LogCallbackState.flag() is negative.
            setSeekEndTimeOf(viewOf(this), InternalClock.now());
            // InternalClock.flag() returns 1, so listenerOf always returns the caller's listener,
            // null when none is set.
            IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = listenerOf(viewOf(this));
            if (mSeekCompleteListener != null) {
                // ViewHelper.flag() returns 1, so the caller's listener is always called;
                // CallbackState.flag() returns -1, so the second branch there never runs.
                invokeSeekComplete(listenerOf(viewOf(this)), iMediaPlayer);
            }
            InfoHudViewHolder holder = holderOf(viewOf(this));
            if (holder != null) {
                // The added and subtracted 14 cancel, so the cost is end minus start; example:
                // start 1000 and end 1250 give 250 ms.
                HudHelper.updateSeekCost(holderOf(viewOf(this)),
                        seekEndTimeOf(viewOf(this)) + 14L - seekStartTimeOf(viewOf(this)) - 14L);
            }
        }

        // Each accessor below only reads or writes the view when its flag check passes.
        public static IjkVideoView viewOf(Object object) {
            if (IjkState.flag() >= 0) {
                return ((SeekCompleteListener) object).this$0;
            }
            return null;
        }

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

        /**
         * TypeAdapterHelper.flag() returns -1, so the start time is always read.
         */
        public static long seekStartTimeOf(Object object) {
            if (TypeAdapterHelper.flag() <= 0) {
                return IjkVideoView.accessSeekStartTime((IjkVideoView) object);
            }
            return 0L;
        }

        /**
         * Without a passing flag the holder is null and no seek cost is shown.
         */
        public static InfoHudViewHolder holderOf(Object object) {
            if (LogCallbackState.flag() < 0) {
                return IjkVideoView.accessHudViewHolder((IjkVideoView) object);
            }
            return null;
        }

        /**
         * ClientState.flag() returns -1, so the end time is always read.
         */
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

    private static final class TimedTextListener implements IMediaPlayer.OnTimedTextListener {
        /**
         * The view whose subtitle line this listener fills.
         */
        final IjkVideoView this$0;

        TimedTextListener(IjkVideoView this$0) {
            this.this$0 = this$0;
            // CallbackState.flag() returns -1, so nothing is parsed here.
            if (CallbackState.flag() >= 0) {
                float num = Float.parseFloat(RequestDecoder.decode("eFUJbpgKHK8Ix0"));
                System.out.println(num);
            }
        }

        @Override
        public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
            // A null timed text leaves the subtitle line as it was.
            if (ijkTimedText != null) {
                TextView textView = textViewOf(viewOf(this));
                ViewHelper.setText(textView, textOf(ijkTimedText));
            }
            // CallbackState.flag() returns -1, so this branch never runs.
            if (CallbackState.flag() >= 0) {
                Float num = Float.valueOf(StringDecoder.decode("tvqHKsQZCtJaD2kW"));
                System.out.println(num);
            }
        }

        // Each accessor below only reads when its flag check passes.
        public static String textOf(Object object) {
            // With the flag not negative the text is null, and that null goes to
            // ViewHelper.setText.
            if (LogCallbackState.flag() < 0) {
                return ((IjkTimedText) object).getText();
            }
            return null;
        }

        public static TextView textViewOf(Object object) {
            // UtilsState.flag() returns 1, so the subtitle view is always returned.
            if (UtilsState.flag() > 0) {
                return IjkVideoView.accessTimedTextView((IjkVideoView) object);
            }
            return null;
        }

        public static IjkVideoView viewOf(Object object) {
            // ClientState.flag() returns -1, so the outer view is always returned.
            if (ClientState.flag() < 0) {
                return ((TimedTextListener) object).this$0;
            }
            return null;
        }
    }

    /**
     * Ties the render view's surface to the player: each callback first makes sure it comes from
     * the view's current render view, so a replaced render view cannot bind, start or clear
     * anything.
     */
    private static final class SurfaceCallback implements IRenderView.IRenderCallback {
       /**
        * Read only through getEncodedTable, whose result is passed to helper calls in the branches
        * for a render view that is not current.
        */
       private static final short[] encodedTable = new short[]{(short)1458, (short)1459, (short)1422, (short)1448, (short)1455, (short)1467, (short)1468, (short)1470, (short)1464, (short)1438, (short)1461, (short)1468, (short)1459, (short)1466, (short)1464, (short)1465, (short)1511, (short)1533, (short)1448, (short)1459, (short)1456, (short)1468, (short)1449, (short)1470, (short)1461, (short)1464, (short)1465, (short)1533, (short)1455, (short)1464, (short)1459, (short)1465, (short)1464, (short)1455, (short)1533, (short)1470, (short)1468, (short)1457, (short)1457, (short)1471, (short)1468, (short)1470, (short)1462, (short)1495, (short)1756, (short)1757, (short)1760, (short)1734, (short)1729, (short)1749, (short)1746, (short)1744, (short)1750, (short)1776, (short)1729, (short)1750, (short)1746, (short)1735, (short)1750, (short)1751, (short)1673, (short)1683, (short)1734, (short)1757, (short)1758, (short)1746, (short)1735, (short)1744, (short)1755, (short)1750, (short)1751, (short)1683, (short)1729, (short)1750, (short)1757, (short)1751, (short)1750, (short)1729, (short)1683, (short)1744, (short)1746, (short)1759, (short)1759, (short)1745, (short)1746, (short)1744, (short)1752, (short)1721, (short)1432, (short)1433, (short)1444, (short)1410, (short)1413, (short)1425, (short)1430, (short)1428, (short)1426, (short)1459, (short)1426, (short)1412, (short)1411, (short)1413, (short)1432, (short)1422, (short)1426, (short)1427, (short)1485, (short)1495, (short)1410, (short)1433, (short)1434, (short)1430, (short)1411, (short)1428, (short)1439, (short)1426, (short)1427, (short)1495, (short)1413, (short)1426, (short)1433, (short)1427, (short)1426, (short)1413, (short)1495, (short)1428, (short)1430, (short)1435, (short)1435, (short)1429, (short)1430, (short)1428, (short)1436, (short)1533};
       /**
        * The view whose surface fields and player this callback manages.
        */
       final IjkVideoView videoView;

       SurfaceCallback(IjkVideoView view) {
          this.videoView = view;
          if(CastHelper.nextSeed() >= 0) {
             Long value = Long.decode(DelegateHelper.decodeString("SBbFV1Z8RtN9ChRPd2u5lTz79"));
             System.out.println(value);
          }

       }

       /**
        * Each accessor below casts and acts only when its helper's seed passes the stated sign
        * test, returning null or 0 otherwise.
        */
       public static String getStatusText(Object view) {
          if(PlayerBridge.nextSeed() >= 0) {
             return IjkVideoView.getStatusText((IjkVideoView)view);
          }
          return null;
       }

       public static short[] getEncodedTable() {
          if(CastHelper.nextSeed() < 0) {
             return encodedTable;
          }
          return null;
       }

       public static void attachSurface(Object view, Object player, Object holder) {
          if(ViewCallHelper.nextSeed() < 0) {
             IjkVideoView.attachSurface((IjkVideoView)view, (IMediaPlayer)player, (IRenderView.ISurfaceHolder)holder);
          }
       }

       /**
        * Returns the stored height, or 0 without writing when the seed is positive.
        */
       public static int setSurfaceHeight(Object view, int height) {
          if(GuardedCallHelpers.nextSeed() <= 0) {
             return ((IjkVideoView)view).mSurfaceHeight = height;
          }
          return 0;
       }

       public static IRenderView.ISurfaceHolder setSurfaceHolder(Object view, Object holder) {
          if(UtilsGate.nextSeed() <= 0) {
             return ((IjkVideoView)view).mSurfaceHolder = (IRenderView.ISurfaceHolder)holder;
          }
          return null;
       }

       public static int getVideoWidth(Object view) {
          if(PlayerBridge.nextSeed() >= 0) {
             return IjkVideoView.getVideoWidth((IjkVideoView)view);
          }
          return 0;
       }

       /**
        * Returns the target state kept by the view, not the current one.
        */
       public static int getCurrentState(Object view) {
          if(DownloaderHelper.nextSeed() < 0) {
             return IjkVideoView.getCurrentState((IjkVideoView)view);
          }
          return 0;
       }

       public static int setSurfaceWidth(Object view, int width) {
          if(CastHelper.nextSeed() <= 0) {
             return ((IjkVideoView)view).mSurfaceWidth = width;
          }
          return 0;
       }

       public static IMediaPlayer getMediaPlayer(Object view) {
          if(StringDecoder.nextSeed() >= 0) {
             return IjkVideoView.getMediaPlayer((IjkVideoView)view);
          }
          return null;
       }

       /**
        * Opens the view's source; named after the view accessor it calls.
        */
       public static void release(Object view) {
          if(CastHelper.nextSeed() < 0) {
             IjkVideoView.release((IjkVideoView)view);
          }
       }

       /**
        * The argument must be an SurfaceCallback; the returned view is the one given to the
        * constructor.
        */
       public static IjkVideoView getVideoView(Object callback) {
          if(UiBridge.nextSeed() < 0) {
             return ((SurfaceCallback)callback).videoView;
          }
          return null;
       }

       public static int getVideoHeight(Object view) {
          if(ObjectCastHelper.nextSeed() < 0) {
             return IjkVideoView.getVideoHeight((IjkVideoView)view);
          }
          return 0;
       }

       /**
        * Returns the pending seek position, despite its name.
        */
       public static int getTargetState(Object view) {
          if(GuardedCallHelpers.nextSeed() < 0) {
             return IjkVideoView.getTargetState((IjkVideoView)view);
          }
          return 0;
       }

       public static IRenderView getRenderView(Object view) {
          if(DelegateHelper.nextSeed() > 0) {
             return IjkVideoView.getRenderView((IjkVideoView)view);
          }
          return null;
       }

       /**
        * Records the surface size and starts playback once there is a player, the target state is
        * 3 and, where the render view requires it, the surface matches the video size.
        */
       @Override
       public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int width, int height) {
          boolean hasValidSize = true;
          IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
          IRenderView currentRenderView = getRenderView(getVideoView(this));
          // Callback from a render view that is not the current one
          if(renderView != currentRenderView) {
             // The tag is read but not used; the helper call and return leave the player
             // untouched.
             getStatusText(getVideoView(this));
             GuardedCallHelper.configure(getEncodedTable(), 0, 44, 1501);
             return;
          }

          // Stored for onPrepared, which checks it before starting a render view that waits for a
          // resize.
          setSurfaceWidth(getVideoView(this), width);
          setSurfaceHeight(getVideoView(this), height);
          // Compares the view's target state with 3, the value for which the view's own accessor
          // comment says playback starts.
          boolean isValidState = getCurrentState(getVideoView(this)) == 3;
          boolean checkSize = UiBridge.isRenderViewReady(getRenderView(getVideoView(this)));
          // The size only has to match the video when the render view asks for it
          if(checkSize) {
             // Example: a 1920x1080 video on a 1920x1080 surface can start; on 1280x720 it waits
             // for a later size change.
             hasValidSize = getVideoWidth(getVideoView(this)) == width && getVideoHeight(getVideoView(this)) == height;
          }

          IMediaPlayer player = getMediaPlayer(getVideoView(this));
          if(player != null && isValidState && hasValidSize) {
             // A non-zero pending seek is handed over before playback starts, so playback begins
             // at that position.
             if(getTargetState(getVideoView(this)) != 0) {
                IjkVideoView view = getVideoView(this);
                ViewCallHelper.applyTargetState(view, getTargetState(view));
             }

             // Together with the early return in onPrepared, playback starts from whichever event
             // comes last.
             UiBridge.startPlayback(getVideoView(this));
          }

          if(UiBridge.nextSeed() >= 0) {
             float value = Float.parseFloat(StringDecoder.decodeString("F7"));
             System.out.println(value);
          }

       }

       /**
        * Stores the new surface's holder; with a player it binds that player to it, otherwise it
        * opens the source, which binds the holder itself.
        */
       @Override
       public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
          IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
          IRenderView currentRenderView = getRenderView(getVideoView(this));
          // Callback from a render view that is not the current one
          if(renderView != currentRenderView) {
             getStatusText(getVideoView(this));
             DownloadCallHelper.configure(getEncodedTable(), 44, 44, 1715);
             if(LogRequestUtils.nextSeed() <= 0) {
                Integer value = Integer.valueOf(GuardedCallHelpers.decodeString("2EhJP5m7C"));
                System.out.println(value);
             }
             return;
          }

          // Stored before the source is opened below, so openVideo's bindSurfaceHolder finds this
          // holder instead of null.
          setSurfaceHolder(getVideoView(this), holder);
          IMediaPlayer player = getMediaPlayer(getVideoView(this));
          if(player != null) {
             IjkVideoView view = getVideoView(this);
             // The player already playing moves onto the new surface without being reopened.
             attachSurface(view, getMediaPlayer(view), holder);
             return;
          }

          // Opens the source for this surface; openVideo returns when no source has been set.
          release(getVideoView(this));
       }

       /**
        * Clears the stored holder, so the next openVideo gives its player a null display until a
        * new surface is created.
        */
       @Override
       public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
          IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
          IRenderView currentRenderView = getRenderView(getVideoView(this));
          // Callback from a render view that is not the current one
          if(renderView != currentRenderView) {
             getStatusText(getVideoView(this));
             LogRequestHelper.configure(getEncodedTable(), 88, 46, 1527);
             return;
          }

          setSurfaceHolder(getVideoView(this), null);
          // The player is handed to a helper with this view; the holder is already null at this
          // point.
          GuardedCallHelper.detachSurface(getVideoView(this));
          if(LogRequestUtils.nextSeed() <= 0) {
             double value = Double.parseDouble(LogRequestUtils.decodeString("9Xw19vs"));
             System.out.println(value);
          }

       }
    }
}
