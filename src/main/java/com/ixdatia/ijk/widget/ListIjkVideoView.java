/*
 * Plays one source in a list row through an IMediaPlayer, with source setup and release run on
 * ListIjkPlayerManager's thread. setVideoURI, or a new surface with no player, reaches openVideo,
 * which builds the player type Settings picks, wires the internal listeners and queues the view;
 * the manager then calls prepare(), and later release() frees the player that release(boolean)
 * parked under the view's monitor. The nested listener classes reach the view's fields, including
 * inherited player and state fields, through static accessors, and each of their helpers acts only
 * when an outside guard value passes its test. Playback starts from the prepared or surface
 * callbacks once the requested state is 3.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view for list items: like IjkVideoView, but the player is given its source and
 * prepared, and later released, on ListIjkPlayerManager's thread, so a list can switch players
 * without holding up the main thread.
 */
public class ListIjkVideoView extends PlayerControlLayout {
    /**
     * Returned by accessTag, which SurfaceCallback.logState calls at the start of each surface
     * callback and again before a mismatched event is dropped.
     */
    private String TAG = "ListIjkVideoView";


    /**
     * Source for the next player. setVideoURI sets it, openVideo returns early while it is null,
     * and prepare() passes it to setDataSource on the manager's thread, so it has to be set before
     * the view is queued.
     */
    private Uri mUri;

    /**
     * Holder of the attached render view's surface. SurfaceCallback stores it when a surface is
     * created and stores null when it is destroyed; prepare() binds the player to it, or clears
     * the player's display while it is still null.
     */
    IRenderView.ISurfaceHolder mSurfaceHolder;
    // A player let go by release(boolean), released on the manager's thread by release(), or by the
    // next release(boolean) if it is still waiting then.
    private IMediaPlayer mReleasingPlayer;
    /**
     * Video size copied from the player argument in onPrepared. setRenderView passes it on only
     * when both values are positive, and onPrepared and onSurfaceChanged compare it with the
     * surface size before starting playback.
     */
    int mVideoWidth;
    int mVideoHeight;
    /**
     * Surface size last reported by onSurfaceChanged for the current render view. The resize check
     * in onPrepared needs it to equal the video size, for example a 1280x720 surface for a
     * 1280x720 video, before it starts playback.
     */
    int mSurfaceWidth;
    int mSurfaceHeight;
    /**
     * Sample aspect ratio terms. setRenderView applies them only when both are positive, and
     * onPrepared hands them to the render view right after sizing it.
     */
    int mVideoSarNum;
    int mVideoSarDen;

    /**
     * Optional controller: hidden on errors and on completion, enabled and shown from onPrepared.
     * The uses here test it for null before calling into it.
     */
    private IMediaController mMediaController;
    /**
     * Outside callbacks registered through the setters below. The internal listeners look them up
     * at event time, so a setter call takes effect on the next event without touching the player.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    /**
     * Application context rather than the view's own; Settings, the IjkExoMediaPlayer constructor
     * and setDataSource all receive it.
     */
    private final Context mAppContext;
    /**
     * The render type is read from it once, in the constructor, while the player type is read
     * again on each openVideo, so a changed player setting applies from the next source opened.
     */
    private final Settings mSettings;
    /**
     * Current render view or null. SurfaceCallback compares each event holder's render view with
     * this reference and drops events from any other view.
     */
    private IRenderView mRenderView;

    /**
     * Info HUD holder, tested for null before each use; openVideo gives it the new player and
     * release(boolean) gives it null.
     */
    private InfoHudViewHolder mHudViewHolder;
    /**
     * Wall-clock milliseconds stamped when openVideo creates a player; onPrepared reads it back
     * through readSeekPosition.
     */
    private long mPrepareStartTime;
    /**
     * Stamped with DownloadCallHelper.currentTime() at the top of onPrepared and read back in the
     * same callback through readPrepareStartTime.
     */
    long mPrepareEndTime;
    /**
     * Stamped in onSeekComplete; the seek time sent to the HUD is this value minus the inherited
     * mSeekStartTime.
     */
    long mSeekEndTime;
    /**
     * Subtitle line added above the render view in the constructor and handed to other classes
     * through findTextView.
     */
    private final TextView subtitleDisplay;

    /**
     * These listener objects are built by field initializers, which Java runs after the superclass
     * constructor but before the rest of this constructor, so their constructors see mAppContext,
     * mSettings and the render view still unset; they only store the reference to this view.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = new PreparedListener(this);
    private final IMediaPlayer.OnCompletionListener mCompletionListener = new CompletionListener(this);
    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new BufferingUpdateListener(this);
    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new SeekCompleteListener(this);
    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new VideoSizeListener(this);
    private final IMediaPlayer.OnTimedTextListener mOnTimedTextListener = new ListIjkVideoViewTimedTextListener(this);
    /**
     * Registered on each render view attached through setRenderView and removed again when that
     * view is replaced, so surface events arrive only from attached views.
     */
    private final IRenderView.IRenderCallback mSHCallback = new SurfaceCallback(this);

    /**
     * The outside info listener runs first, then a rotation change goes to the render view;
     * returning true reports the event as handled whether or not anything used it.
     */
    private final IMediaPlayer.OnInfoListener mInfoListener = (mp, what, extra) -> {
        if (mOnInfoListener != null) mOnInfoListener.onInfo(mp, what, extra);
        // extra is passed on unchanged, so an event with extra 90 becomes setVideoRotation(90);
        // with no render view the rotation is not applied.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED && mRenderView != null) {
            mRenderView.setVideoRotation(extra);
        }
        return true;
    };

    /**
     * Both states go to STATE_ERROR so the target state no longer asks for playback, then the
     * controller is hidden and the outside listener told. That listener gets the mMediaPlayer
     * field, not mp, and the field is null once release(boolean) has run.
     */
    private final IMediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        if (mMediaController != null) mMediaController.hide();
        if (mOnErrorListener != null) mOnErrorListener.onError(mMediaPlayer, what, extra);
        return true;
    };

    /**
     * A view built in code gets no XML attributes; the two-argument constructor does all setup.
     */
    public ListIjkVideoView(Context context) {
        this(context, null);
    }

    public ListIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before Settings is built because Settings and later player creation both take it.
        mAppContext = context.getApplicationContext();
        mSettings = new Settings(mAppContext);
        // No-view mode wins over surface mode; with neither flag set a TextureRenderView is used.
        setRender(mSettings.getEnableNoView() ? IjkVideoView.RENDER_NONE
                : mSettings.getEnableSurfaceView() ? IjkVideoView.RENDER_SURFACE_VIEW : IjkVideoView.RENDER_TEXTURE_VIEW);
        // Built after setRender, whose render view goes in at child index 0, so this later child
        // is drawn above the video.
        subtitleDisplay = new TextView(context);
        // TextView.setTextSize(float) takes scaled pixels, so this is 24sp.
        subtitleDisplay.setTextSize(24);
        subtitleDisplay.setGravity(Gravity.CENTER);
        // Full width, wrapped height, pinned to the bottom edge of this layout.
        addView(subtitleDisplay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Swaps the render view: the old one is detached completely before the new one gets any known
     * sizes and is added beneath the other children. A null argument only detaches, which is how
     * RENDER_NONE leaves the view without video output.
     */
    public void setRenderView(IRenderView renderView) {
        if (mRenderView != null) {
            // Clearing the display first stops the player from drawing into a surface whose view
            // is about to leave the hierarchy.
            if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            // Removing the callback keeps later surface events of the old view away from
            // SurfaceCallback.
            mRenderView.removeRenderCallback(mSHCallback);
            removeView(mRenderView.getView());
            mRenderView = null;
        }
        if (renderView == null) return;
        mRenderView = renderView;
        // Known sizes are pushed before the view is added so its first layout already uses them;
        // zero values, as before onPrepared, are skipped.
        if (mVideoWidth > 0 && mVideoHeight > 0) renderView.setVideoSize(mVideoWidth, mVideoHeight);
        if (mVideoSarNum > 0 && mVideoSarDen > 0) renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        addView(renderView.getView(), 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after mRenderView holds the new view, so SurfaceCallback's identity checks already
        // compare against it.
        renderView.addRenderCallback(mSHCallback);
    }

    /** IjkVideoView.RENDER_*. */
    public void setRender(int render) {
        // A SurfaceView-based view gets its player binding later, when SurfaceCallback sees its
        // surface created.
        if (render == IjkVideoView.RENDER_SURFACE_VIEW) {
            setRenderView(new SurfaceRenderView(getContext()));
        } else if (render == IjkVideoView.RENDER_TEXTURE_VIEW) {
            // A texture view is bound to an existing player before it is attached, so a player
            // created earlier keeps its output when the render type changes.
            TextureRenderView renderView = new TextureRenderView(getContext());
            if (mMediaPlayer != null) renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer);
            setRenderView(renderView);
        } else {
            // Any other value, including RENDER_NONE, removes the current render view and adds
            // none.
            setRenderView(null);
        }
    }

    public void setVideoPath(String path) {
        // Uri.parse accepts any string without checking it, so this step cannot reject a path.
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        // mUri and a zero resume position are set before openVideo, which reads the former while
        // its later callbacks read the latter; a new source therefore starts from position 0.
        mUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
        // Layout and redraw are requested after the player is queued; the video size stays unknown
        // until onPrepared copies it.
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Without a source there is nothing to open, and the current player is kept.
        if (mUri == null) return;
        // false keeps mTargetState, so a start() requested before the source changed still applies
        // to the new player.
        release(false);
        // Any player type other than the Exo and Android values yields IjkMediaPlayer.
        int playerType = mSettings.getPlayer(mAppContext);
        mMediaPlayer = playerType == Settings.PV_PLAYER__IjkExoMediaPlayer ? new IjkExoMediaPlayer(mAppContext)
                : playerType == Settings.PV_PLAYER__AndroidMediaPlayer ? new AndroidMediaPlayer() : new IjkMediaPlayer();
        // All listeners are attached here, before the view is handed to the manager, so
        // prepareAsync cannot report to a player that lacks them.
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mMediaPlayer.setOnTimedTextListener(mOnTimedTextListener);
        // Buffer percent and state for the new player are reset before queueing: 0 and
        // STATE_PREPARING.
        mCurrentBufferPercentage = 0;
        mCurrentState = STATE_PREPARING;
        // Start stamp for the prepare-time report; with a start of 1200 and an end stamp of 5000,
        // onPrepared reports 3800.
        mPrepareStartTime = System.currentTimeMillis();
        // The HUD switches to the new player at once, although that player is not yet prepared.
        if (mHudViewHolder != null) mHudViewHolder.setMediaPlayer(mMediaPlayer);
        // Queueing is the last step; setDataSource and prepareAsync run later in prepare() on the
        // manager's thread.
        ListIjkPlayerManager.getInstance().prepare(this);
    }

    /** On the manager's thread: gives the player its source and surface and starts preparing it. */
    public void prepare() {
        // The field is read once so every call below uses the same player even if release(boolean)
        // clears the field on the main thread meanwhile.
        IMediaPlayer mp = mMediaPlayer;
        // A player released before the manager reached it leaves nothing to prepare.
        if (mp == null) return;
        try {
            // mUri is read at this point rather than when the view was queued.
            mp.setDataSource(mAppContext, mUri);
            // With no holder yet the display is set to null; SurfaceCallback binds the player once
            // a surface of the current render view is created.
            bindSurfaceHolder(mp, mSurfaceHolder);
            // Keeps the screen on only while this player is playing.
            mp.setScreenOnWhilePlaying(true);
            // Returns at once; the prepared or error listener reports the outcome later.
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // Any of the three failures goes back to the manager instead of being reported from
            // this thread, so the state change and controller hide happen through onError.
            ListIjkPlayerManager.getInstance().onMainError(this);
        }
    }

    /** On the main thread, when the source could not be given to the player. */
    public void onError() {
        // Runs the same path as a player error: both states become STATE_ERROR, the controller
        // hides, and the outside listener gets MEDIA_ERROR_UNKNOWN with extra 0.
        mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        // Read through readOnPreparedListener when the player reports prepared.
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        // Read through getOnCompletionListener when playback completes.
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        // Called by mErrorListener after both states are set to STATE_ERROR.
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        // Called before the rotation handling in mInfoListener.
        mOnInfoListener = l;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
        // Stored for other classes, which read it through getVideoSizeListenerField.
        mOnVideoSizeChangedListener = l;
    }

    private void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        // With no player there is nothing to bind; with no holder the display is cleared so the
        // player stops drawing to a surface that may be gone.
        if (mp == null) return;
        if (holder == null) {
            mp.setDisplay(null);
            return;
        }
        // The holder attaches itself, which differs between surface-backed and texture-backed
        // render views.
        holder.bindToMediaPlayer(mp);
    }

    public void releaseWithoutStop() {
        // Detaches the display but leaves the player, its state and its position alone; a later
        // surface creation binds the player again through SurfaceCallback.
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
    }

    /** Lets the player go; the manager's thread releases it (see release()). */
    public void release(boolean clearTargetState) {
        // With no current player nothing is parked and no release is queued; a player parked
        // earlier waits until release() runs.
        if (mMediaPlayer == null) return;
        // A player still waiting for the manager's thread is released here first.
        release();
        synchronized (this) {
            // Parked under the view's monitor, the same lock release() takes, so only one caller
            // of release() can obtain this player.
            mReleasingPlayer = mMediaPlayer;
        }
        // Clearing the field makes a prepare() that has not yet read it return without touching
        // the parked player.
        mMediaPlayer = null;
        if (mHudViewHolder != null) mHudViewHolder.setMediaPlayer(null);
        // The current state becomes STATE_IDLE, while the target state is reset only on request,
        // so openVideo's release(false) keeps a pending play.
        mCurrentState = STATE_IDLE;
        if (clearTargetState) mTargetState = STATE_IDLE;
        // The manager is asked to call release() on its thread, where the parked player is reset
        // and released.
        ListIjkPlayerManager.getInstance().releaseMediaPlayer(this);
    }

    /** On the manager's thread: releases the player that release(boolean) let go. */
    public void release() {
        IMediaPlayer mp;
        // Take-and-clear happens under the lock, so when both release(boolean) and the manager's
        // thread call this, the parked player is released once and the second call sees null.
        synchronized (this) {
            mp = mReleasingPlayer;
            mReleasingPlayer = null;
        }
        if (mp != null) {
            // reset and release run outside the lock, so the lock is held only for the hand-off.
            mp.reset();
            mp.release();
        }
    }

    @Override
    public void start() {
        // The player starts only when it is in a playback state; otherwise only the target state
        // records the request, which the prepared and surface callbacks read later.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // Set in every case, including during preparation, so an early start() is kept as a
        // request.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // A player that is not playing is not paused, but the target state still records the pause
        // so later callbacks see it.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    // Read by the listener classes. The names are theirs; the comment tells what each returns
    // where the name says otherwise.
    static IRenderView readRenderView(ListIjkVideoView view) {
        // Used by PreparedListener.getRenderView; null when no render view is attached.
        return view.mRenderView;
    }

    /** The video's sample aspect ratio denominator. */
    static int readViewportWidth(ListIjkVideoView view) {
        // Used by PreparedListener.getViewportWidth, so onPrepared's ratio step gets its second
        // term from here.
        return view.mVideoSarDen;
    }

    static InfoHudViewHolder readInfoHudViewHolder(ListIjkVideoView view) {
        // Used by PreparedListener.getInfoHudViewHolder; a null result skips the prepare-time
        // report.
        return view.mHudViewHolder;
    }

    static int readSurfaceHeight(ListIjkVideoView view) {
        // Used by PreparedListener.getSurfaceHeight in the resize match, where it is compared with
        // the video height.
        return view.mSurfaceHeight;
    }

    /** The video's sample aspect ratio numerator. */
    static int readVideoX(ListIjkVideoView view) {
        // Used by PreparedListener.getVideoX as the first ratio term passed to the render view.
        return view.mVideoSarNum;
    }

    /** The surface width. */
    static int readVideoSarNum(ListIjkVideoView view) {
        // Used by PreparedListener.getVideoSarNum, where onPrepared compares it with the video
        // width.
        return view.mSurfaceWidth;
    }

    static IMediaPlayer readMediaPlayer(ListIjkVideoView view) {
        // Used by PreparedListener.getMediaPlayer; the outside prepared listener receives this
        // value.
        return view.mMediaPlayer;
    }

    /** The position to seek to once prepared. */
    static int readTargetState(ListIjkVideoView view) {
        // Used by PreparedListener.getTargetState; onPrepared passes a nonzero value, such as
        // 15000, to CastHelper.applyTargetState.
        return view.mSeekWhenPrepared;
    }

    /** The target state: PreparedListener starts playback when it is "playing". */
    static int readCurrentState(ListIjkVideoView view) {
        // Used by PreparedListener.getCurrentState, so the tests for 3 there are made on the
        // requested state.
        return view.mTargetState;
    }

    static IMediaController readMediaController(ListIjkVideoView view) {
        // Used by PreparedListener.getMediaController for enabling and showing the controller.
        return view.mMediaController;
    }

    /** The time preparing ended. */
    static long readPrepareStartTime(ListIjkVideoView view) {
        // Used by PreparedListener.getPrepareStartTime; it is the value the prepare-time report
        // subtracts from.
        return view.mPrepareEndTime;
    }

    static IMediaPlayer.OnPreparedListener readOnPreparedListener(ListIjkVideoView view) {
        // Used by PreparedListener.getOnPreparedListener.
        return view.mOnPreparedListener;
    }

    /** The video height. */
    static int readVideoY(ListIjkVideoView view) {
        // Used by PreparedListener.getVideoY; onPrepared needs it nonzero before it sizes the
        // render view.
        return view.mVideoHeight;
    }

    /** The video width. */
    static int readViewHeight(ListIjkVideoView view) {
        // Used by PreparedListener.getViewHeight; a zero width sends onPrepared to its fallback
        // start check.
        return view.mVideoWidth;
    }

    /** The time preparing started. */
    static long readSeekPosition(ListIjkVideoView view) {
        // Used by PreparedListener.getSeekPosition; it is the value subtracted in the prepare-time
        // report.
        return view.mPrepareStartTime;
    }

    static IMediaController getMediaController(ListIjkVideoView view) {
        // Same field as readMediaController; CompletionListener.getController uses this one.
        return view.mMediaController;
    }

    static IMediaPlayer getMediaPlayer(ListIjkVideoView view) {
        // Same field as readMediaPlayer; CompletionListener.getPlayer passes it to the outside
        // completion listener.
        return view.mMediaPlayer;
    }

    static IMediaPlayer.OnCompletionListener getOnCompletionListener(ListIjkVideoView view) {
        // Read by CompletionListener.getListener.
        return view.mOnCompletionListener;
    }

    static InfoHudViewHolder getInfoHolder(ListIjkVideoView view) {
        // Same field as readInfoHudViewHolder; SeekCompleteListener.getHolder uses this one.
        return view.mHudViewHolder;
    }

    static long getSeekStartTime(ListIjkVideoView view) {
        // mSeekStartTime is inherited; SeekCompleteListener subtracts it from mSeekEndTime.
        return view.mSeekStartTime;
    }

    static long getSeekEndTime(ListIjkVideoView view) {
        // Read back by SeekCompleteListener right after it writes the field.
        return view.mSeekEndTime;
    }

    static TextView findTextView(ListIjkVideoView view) {
        // The subtitle TextView built in the constructor.
        return view.subtitleDisplay;
    }

    static int getVideoWidthField(ListIjkVideoView view) {
        return view.mVideoWidth;
    }

    /** The sample aspect ratio numerator (VideoSizeListener passes it as the ratio's first term). */
    static int getVideoSarNumField(ListIjkVideoView view) {
        return view.mVideoSarNum;
    }

    /** The sample aspect ratio denominator. */
    static int getVideoSarDenField(ListIjkVideoView view) {
        return view.mVideoSarDen;
    }

    /** The video height (VideoSizeListener sizes the render view with it). */
    static int getVideoHeightField(ListIjkVideoView view) {
        return view.mVideoHeight;
    }

    static IRenderView getRenderViewField(ListIjkVideoView view) {
        return view.mRenderView;
    }

    static IMediaPlayer.OnVideoSizeChangedListener getVideoSizeListenerField(ListIjkVideoView view) {
        // The outside size listener stored by setOnVideoSizeChangedListener.
        return view.mOnVideoSizeChangedListener;
    }

    /** The target state: SurfaceCallback starts playback when it is "playing". */
    static int accessTargetState(ListIjkVideoView view) {
        return view.mTargetState;
    }

    static int accessVideoHeight(ListIjkVideoView view) {
        // Used by SurfaceCallback.getVideoHeight for the comparison with a new surface height.
        return view.mVideoHeight;
    }

    static int accessVideoWidth(ListIjkVideoView view) {
        // Used by SurfaceCallback.getVideoWidth for the comparison with a new surface width.
        return view.mVideoWidth;
    }

    static int accessSeekPosition(ListIjkVideoView view) {
        // Used by SurfaceCallback.getSeekPosition; a nonzero value makes onSurfaceChanged seek
        // before it starts.
        return view.mSeekWhenPrepared;
    }

    /** The log tag. */
    static String accessTag(ListIjkVideoView view) {
        return view.TAG;
    }

    static IMediaPlayer accessMediaPlayer(ListIjkVideoView view) {
        // Used by SurfaceCallback.getMediaPlayer; null before openVideo has run or after
        // release(boolean).
        return view.mMediaPlayer;
    }

    static IRenderView accessRenderView(ListIjkVideoView view) {
        // Used by SurfaceCallback.getRenderView for the holder identity checks.
        return view.mRenderView;
    }

    static void accessBindHolder(ListIjkVideoView view, IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        // Lets SurfaceCallback reach the private bindSurfaceHolder; a null holder clears the
        // display instead.
        view.bindSurfaceHolder(mp, holder);
    }

    /** Opens the source on a new surface that has no player yet. */
    static void access$2900(ListIjkVideoView view) {
        // openVideo returns early when no source is set, so a surface created before setVideoURI
        // opens nothing.
        view.openVideo();
    }

    /**
     * Prepared-listener bound to one ListIjkVideoView, the owner. The static helpers take Object and
     * cast it to the type they need, so an argument of another type throws ClassCastException. Each
     * helper touches its target only when the value from its own guard() call passes a test, and that
     * test differs from helper to helper. When the test fails, a getter returns null, 0 or 0L and a
     * setter leaves the field as it was.
     */
    private static final class PreparedListener implements IMediaPlayer.OnPreparedListener {
       /**
        * The view this listener reports to; getOwnerView returns it when its guard passes, and
        * each field access in onPrepared goes through that result.
        */
       final ListIjkVideoView owner;

       /**
        * The owner is stored before the switch loop runs, so it is already set if anything in the loop
        * throws.
        */
       PreparedListener(ListIjkVideoView view) {
          super();
          this.owner = view;
          // Read once; the branch below depends only on this value.
          int guard = GuardedCallHelpers.guard();
          // 1616 is the entry value, and its first XOR with 1633 selects case 49.
          int state = 1616;

          // Each pass XORs state with 1633: 1616 gives 49, 1709 gives 204 and 1678 gives 239. Case 14
          // is never reached from the starting value.
          while(true) {
             state ^= 1633;
             switch(state) {
             case 14:
                // Case 14 leaves the switch for the tail, which sets 1678 and ends in case 239.
                break;
             case 49:
                // With a non-negative guard the path runs 49, then 204, then falls into 239 and
                // returns. Any other guard goes 49, then 1678, then 239 and returns without printing.
                if(guard >= 0) {
                   state = 1709;
                   continue;
                }
                break;
             case 204:
                {
                   // This runs only on the non-negative-guard path. An exception from Float.valueOf
                   // would leave the constructor after owner has been set.
                   Float decoded = Float.valueOf(PlayerBridge.decodeString("PHZBZrAOj4fkxkslwybli7YB1i0C"));
                   System.out.println(decoded);
                }
             case 239:
                // Both paths end here with owner already stored.
                return;
             default:
                continue;
             }

             // 1678 ^ 1633 = 239, which returns.
             state = 1678;
          }
       }

       /**
        * Returns the owner's render view only when UtilsGate.guard() is negative, and null otherwise.
        * The state walk is 1616 to 49, then either 1709 to 204 (read) or 1678 to 239 (default). Every
        * getter and setter below follows this same walk, and only the guard test and the value read
        * change.
        */
       public static IRenderView getRenderView(Object target) {
          // Fetched once at entry; this single value decides between the read and the default.
          int guard = UtilsGate.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                IRenderView result;
                switch(state) {
                // 1616, 1709 and 1678 XOR 1633 give only 49, 204 and 239, so this case is not
                // reached from those values; every helper below uses the same three values.
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   // A failing guard leaves the switch for the tail below, which sets 1678 so the
                   // next pass lands on the default case.
                   break fallback;
                case 204:
                   // The cast runs only on this path, so a target of another type throws
                   // ClassCastException only when the guard passes.
                   result = ListIjkVideoView.readRenderView((ListIjkVideoView)target);
                   // This break exits the switch, not the loop, and reaches the return below with
                   // the value just read.
                   break;
                case 239:
                   {
                      // On the default path the target is never cast, so a null or mismatched target
                      // does not throw here.
                      result = null;
                      int exitState = 1740;

                      // The exit loop runs 1740 ^ 1757 = 17, is reset to 1771, then 1771 ^ 1757 = 54
                      // and returns the default.
                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             // Reached from case 49 or case 14; the next XOR turns 1678 into 239.
             state = 1678;
          }
       }

       /**
        * Reads the viewport width only when UtilsGate.guard() is zero or negative, and returns 0
        * otherwise.
        */
       public static int getViewportWidth(Object target) {
          // A zero guard reads here, whereas in getRenderView zero gives the default.
          int guard = UtilsGate.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard <= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mVideoSarDen; for a 16:15 sample ratio this is 15.
                   result = ListIjkVideoView.readViewportWidth((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      // 0 is also what setRenderView treats as unknown, so a skipped read and an
                      // unset ratio look the same to callers.
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the info HUD holder only when DelegateHelper.guard() is positive, and returns null
        * otherwise. onPrepared reports a duration only when this returns non-null.
        */
       public static InfoHudViewHolder getInfoHudViewHolder(Object target) {
          // Only a strictly positive value passes; zero and negative values give null.
          int guard = DelegateHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                InfoHudViewHolder result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard > 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mHudViewHolder, which is itself null when no HUD is attached.
                   result = ListIjkVideoView.readInfoHudViewHolder((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = null;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the surface height only when UiBridge.guard() is negative, and returns 0 otherwise.
        */
       public static int getSurfaceHeight(Object target) {
          // Same guard source and sign as getOwnerView and getPrepareStartTime.
          int guard = UiBridge.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mSurfaceHeight as set by the last onSurfaceChanged for the current
                   // render view, or 0 before any.
                   result = ListIjkVideoView.readSurfaceHeight((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Writes mPrepareEndTime and returns the written value only when PlayerBridge.guard() is
        * non-negative. Otherwise the field keeps its old value and 0L is returned, so callers cannot
        * tell a skipped write from a write of 0.
        */
       public static long setPrepareEndTime(Object target, long value) {
          // A non-negative guard writes, the opposite sign from getOwnerView, whose result
          // supplies the target.
          int guard = PlayerBridge.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                long result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard >= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                // The assignment expression yields value, which is also the result; for 5000 the
                // field and the result are both 5000.
                case 204:
                   // A null target throws NullPointerException on this field write.
                   result = ((ListIjkVideoView)target).mPrepareEndTime = value;
                   break;
                case 239:
                   {
                      result = 0L;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the video X value only when UtilsGate.guard() is negative, and returns 0 otherwise.
        */
       public static int getVideoX(Object target) {
          int guard = UtilsGate.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mVideoSarNum, the first sample-ratio term; 16 for a 16:15 ratio.
                   result = ListIjkVideoView.readVideoX((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads through readVideoSarNum only when LogRequestUtils.guard() is non-negative, and returns
        * 0 otherwise.
        */
       public static int getVideoSarNum(Object target) {
          // LogRequestUtils.guard() gates only this helper within this listener.
          int guard = LogRequestUtils.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard >= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mSurfaceWidth; onPrepared compares it with mVideoWidth, so a
                   // 1280-wide surface matches a 1280-wide video.
                   result = ListIjkVideoView.readVideoSarNum((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Returns the owner field only when UiBridge.guard() is negative. Otherwise it returns null,
        * and onPrepared passes that null on to every owner-based helper.
        */
       public static ListIjkVideoView getOwnerView(Object target) {
          int guard = UiBridge.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                ListIjkVideoView result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // The target must be an instance of this listener class, and a null target throws
                   // NullPointerException.
                   result = ((PreparedListener)target).owner;
                   break;
                case 239:
                   {
                      result = null;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Asks the player for its video width only when ViewCallHelper.guard() is zero or negative, and
        * returns 0 otherwise.
        */
       public static int readVideoWidth(Object target) {
          // Shares ViewCallHelper.guard() and its sign with getVideoY and getVideoHeight.
          int guard = ViewCallHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard <= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Asks the player passed in, not a stored field, so onPrepared copies the width
                   // of the player that was just prepared.
                   result = ((IMediaPlayer)target).getVideoWidth();
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the owner's media player only when DelegateHelper.guard() is positive, and returns null
        * otherwise.
        */
       public static IMediaPlayer getMediaPlayer(Object target) {
          int guard = DelegateHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                IMediaPlayer result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard > 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mMediaPlayer, the view's current player, which onPrepared passes to
                   // the outside listener.
                   result = ListIjkVideoView.readMediaPlayer((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = null;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Writes mVideoWidth only when UtilsGate.guard() is negative, and returns 0 with the field
        * unchanged otherwise.
        */
       public static int setVideoWidth(Object target, int value) {
          int guard = UtilsGate.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Writes mVideoWidth; for 1920 both the field and the result are 1920.
                   result = ((ListIjkVideoView)target).mVideoWidth = value;
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the target state only when DelegateHelper.guard() is non-negative, and returns 0
        * otherwise. A skipped read therefore looks the same as target state 0 to onPrepared.
        */
       public static int getTargetState(Object target) {
          int guard = DelegateHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard >= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mSeekWhenPrepared through readTargetState, so the value onPrepared
                   // tests for zero under the name targetState is the resume position.
                   result = ListIjkVideoView.readTargetState((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the current state only when DelegateHelper.guard() is positive, and returns 0
        * otherwise. In that case the checks in onPrepared for the value 3 fail.
        */
       public static int getCurrentState(Object target) {
          int guard = DelegateHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard > 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mTargetState through readCurrentState; the tests for 3 in onPrepared
                   // therefore check the requested state.
                   result = ListIjkVideoView.readCurrentState((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the media controller only when DownloadCallHelper.guard() is positive, and returns null
        * otherwise, which skips every controller call in onPrepared.
        */
       public static IMediaController getMediaController(Object target) {
          // Each call reads the guard afresh, and onPrepared calls this helper again before each
          // controller action.
          int guard = DownloadCallHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                IMediaController result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard > 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mMediaController, which may itself be null.
                   result = ListIjkVideoView.readMediaController((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = null;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Forwards onPrepared to the listener only when ObjectCastHelper.guard() is negative. Both
        * branches meet at the tail: the call path goes 49 to 1709 to 204, and the skip path goes 1678
        * to 239, then 1864 ^ 1881 = 17, reset to 48674, then 48674 ^ 1881 = 47483, which breaks out.
        */
       public static void dispatchPrepared(Object listener, Object player) {
          int guard = ObjectCastHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                afterDispatch: switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                // The first argument is cast to the listener type and the second to IMediaPlayer
                // only on this path.
                case 204:
                   ((IMediaPlayer.OnPreparedListener)listener).onPrepared((IMediaPlayer)player);
                   break;
                case 239:
                   {
                      // The skip loop takes two steps and then breaks to the shared tail below.
                      int skipState = 1864;

                      while(true) {
                         skipState ^= 1881;
                         switch(skipState) {
                         case 17:
                            skipState = 48674;
                            continue;
                         case 47483:
                            break afterDispatch;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                // The tail runs after both the dispatch and the skip. A zero or negative
                // DelegateHelper.guard() goes 17 to 1833 to 500 and prints before returning. Any other
                // value goes 17 to 1802 to 471 and returns directly.
                int tailGuard = DelegateHelper.guard();
                int exitState = 1740;

                while(true) {
                   exitState ^= 1757;
                   switch(exitState) {
                   case 17:
                      if(tailGuard <= 0) {
                         exitState = 1833;
                         continue;
                      }
                      break;
                   case 54:
                      break;
                   case 500:
                      {
                         // This is reached only when tailGuard is zero or negative. An exception from
                         // Integer.parseInt would escape after the listener has already run.
                         int parsed = Integer.parseInt(DownloaderHelper.decodeString("UqWrkcPnM7"));
                         // The parsed value goes to standard output.
                         System.out.println(parsed);
                      }
                   case 471:
                      return;
                   default:
                      continue;
                   }

                   // Reached from case 17 with a positive tailGuard; 1802 XOR 1757 gives 471, the
                   // plain return.
                   exitState = 1802;
                }
             }

             // 1678 XOR 1633 gives 239, the skip path.
             state = 1678;
          }
       }

       /**
        * Reads the prepare start time only when UiBridge.guard() is negative, and returns 0L
        * otherwise.
        */
       public static long getPrepareStartTime(Object target) {
          int guard = UiBridge.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                long result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mPrepareEndTime, the stamp written at the top of onPrepared when
                   // setPrepareEndTime's guard allowed it.
                   result = ListIjkVideoView.readPrepareStartTime((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0L;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the owner's onPrepared listener only when GuardedCallHelpers.guard() is negative, and
        * returns null otherwise.
        */
       public static IMediaPlayer.OnPreparedListener getOnPreparedListener(Object target) {
          int guard = GuardedCallHelpers.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                IMediaPlayer.OnPreparedListener result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns the outside listener from setOnPreparedListener, or null if none was
                   // set.
                   result = ListIjkVideoView.readOnPreparedListener((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = null;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the video Y value only when ViewCallHelper.guard() is zero or negative, and returns 0
        * otherwise. onPrepared treats 0 as a reason to skip all render-view sizing.
        */
       public static int getVideoY(Object target) {
          int guard = ViewCallHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard <= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mVideoHeight, copied from the player earlier in onPrepared when
                   // setVideoHeight's guard allowed it.
                   result = ListIjkVideoView.readVideoY((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Writes mCurrentState only when CastHelper.guard() is positive. Otherwise it returns 0 and the
        * state keeps its old value.
        */
       public static int setCurrentState(Object target, int value) {
          int guard = CastHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   // The write path is taken for a zero or negative CastHelper.guard(); a positive
                   // value breaks to the tail and ends in the default.
                   if(guard <= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Stores the given value as mCurrentState; onPrepared passes 2.
                   result = ((ListIjkVideoView)target).mCurrentState = value;
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Despite the shared naming, this asks the player argument, not the owner, for its height. It
        * does so only when ViewCallHelper.guard() is zero or negative, and returns 0 otherwise.
        */
       public static int getVideoHeight(Object target) {
          int guard = ViewCallHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard <= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   result = ((IMediaPlayer)target).getVideoHeight();
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the view height only when PlayerBridge.guard() is positive, and returns 0 otherwise. A
        * 0 here sends onPrepared to the fallback start check.
        */
       public static int getViewHeight(Object target) {
          int guard = PlayerBridge.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard > 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mVideoWidth through readViewHeight; onPrepared passes it as the width
                   // when sizing the render view.
                   result = ListIjkVideoView.readViewHeight((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Writes mVideoHeight only when DelegateHelper.guard() is non-negative, and returns 0
        * otherwise.
        */
       public static int setVideoHeight(Object target, int value) {
          int guard = DelegateHelper.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                int result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard >= 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Writes mVideoHeight; 1080 in gives 1080 stored and returned.
                   result = ((ListIjkVideoView)target).mVideoHeight = value;
                   break;
                case 239:
                   {
                      result = 0;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * Reads the seek position only when GuardedCallHelpers.guard() is negative, and returns 0L
        * otherwise.
        */
       public static long getSeekPosition(Object target) {
          int guard = GuardedCallHelpers.guard();
          int state = 1616;

          while(true) {
             state ^= 1633;
             fallback: {
                long result;
                switch(state) {
                case 14:
                   break fallback;
                case 49:
                   if(guard < 0) {
                      state = 1709;
                      continue;
                   }
                   break fallback;
                case 204:
                   // Returns mPrepareStartTime through readSeekPosition, the wall-clock stamp
                   // taken in openVideo.
                   result = ListIjkVideoView.readSeekPosition((ListIjkVideoView)target);
                   break;
                case 239:
                   {
                      result = 0L;
                      int exitState = 1740;

                      while(true) {
                         exitState ^= 1757;
                         switch(exitState) {
                         case 17:
                            exitState = 1771;
                            continue;
                         case 54:
                            return result;
                         default:
                            continue;
                         }
                      }
                   }
                default:
                   continue;
                }

                return result;
             }

             state = 1678;
          }
       }

       /**
        * The order is fixed: stamp the end time, report, set state 2, notify the listener, enable the
        * controller, copy sizes, apply the target state, then size the render view and start or show
        * controls. Every exit is a return somewhere inside the nested loops.
        */
       @Override
       public void onPrepared(IMediaPlayer player) {
          // The end time is stamped before any other work, so the listener and the later steps run
          // after it is recorded.
          setPrepareEndTime(getOwnerView(this), DownloadCallHelper.currentTime());
          // getPrepareStartTime reads mPrepareEndTime and getSeekPosition reads mPrepareStartTime,
          // so the duration reported below is end stamp minus start stamp.
          InfoHudViewHolder holder = getInfoHudViewHolder(getOwnerView(this));
          // 1616 XOR 1633 gives 49, the holder test.
          int state = 1616;

          while(true) {
             state ^= 1633;
             switch(state) {
             case 14:
                break;
             case 49:
                // The duration is reported only with a non-null holder. A null holder breaks to the
                // loop tail, which reaches 239 directly.
                if(holder != null) {
                   state = 1709;
                   continue;
                }
                break;
             case 204:
                // The +3L and -3L cancel, even if the long arithmetic wraps, so this is start time
                // minus seek position. For example, start 5000 and seek 1200 report 3800.
                PlayerBridge.reportPrepareDuration(getInfoHudViewHolder(getOwnerView(this)), 3L + getPrepareStartTime(getOwnerView(this)) - 3L - getSeekPosition(getOwnerView(this)));
             // Both paths land here, so state 2 and listener dispatch happen whether or not a report
             // was made.
             case 239:
                {
                   // Stored before the external listener runs, so the listener sees current state 2
                   // whenever setCurrentState's guard allowed the write.
                   setCurrentState(getOwnerView(this), 2);
                   // Read once for the null test; the dispatch fetches the listener again through
                   // a fresh call.
                   IMediaPlayer.OnPreparedListener listener = getOnPreparedListener(getOwnerView(this));
                   int listenerState = 1740;

                   // The walk goes 1740 ^ 1757 = 17. A non-null listener goes to 1833 ^ 1757 = 500 and
                   // dispatches. A null one goes to 1802 ^ 1757 = 471 and skips.
                   while(true) {
                      listenerState ^= 1757;
                      switch(listenerState) {
                      case 17:
                         if(listener != null) {
                            listenerState = 1833;
                            continue;
                         }
                         break;
                      case 54:
                         break;
                      case 500:
                         // The listener receives the owner's media player, not the player argument
                         // passed to this method, so the two can differ.
                         dispatchPrepared(getOnPreparedListener(getOwnerView(this)), getMediaPlayer(getOwnerView(this)));
                      case 471:
                         {
                            // Fetched for the null test; the enable call fetches the controller
                            // again.
                            IMediaController controller = getMediaController(getOwnerView(this));
                            int controllerState = 1864;

                            // The walk goes 1864 ^ 1881 = 17. A non-null controller goes to 48736 ^
                            // 1881 = 47417 and enables it. A null one goes to 48705 ^ 1881 = 47384 and
                            // skips.
                            while(true) {
                               controllerState ^= 1881;
                               switch(controllerState) {
                               case 17:
                                  if(controller != null) {
                                     controllerState = 48736;
                                     continue;
                                  }
                                  break;
                               case 47417:
                                  // Falls through into the size copy, so the enabled-controller
                                  // and no-controller paths do the same work from here on.
                                  DelegateHelper.setControllerEnabled(getMediaController(getOwnerView(this)), true);
                               case 47384:
                                  {
                                     // Both sizes come from the player argument and are stored on the
                                     // owner before any layout step reads them.
                                     setVideoWidth(getOwnerView(this), readVideoWidth(player));
                                     setVideoHeight(getOwnerView(this), getVideoHeight(player));
                                     // Target state is read once, here. The later test for 0 uses this
                                     // captured value, even if applyTargetState changes the view.
                                     int targetState = getTargetState(getOwnerView(this));
                                     int targetStep = 48767;

                                     // The walk goes 48767 ^ 48784 = 239. A nonzero target state goes
                                     // to 48860 ^ 48784 = 76 and is applied. A zero one goes to 48829
                                     // ^ 48784 = 45.
                                     while(true) {
                                        targetStep ^= 48784;
                                        switch(targetStep) {
                                        case 14:
                                           break;
                                        case 76:
                                           // Receives the captured mSeekWhenPrepared value, for
                                           // example 15000; a zero value skips this call.
                                           CastHelper.applyTargetState(getOwnerView(this), targetState);
                                        case 45:
                                           {
                                              // getViewHeight reads mVideoWidth, so this tests
                                              // that a video width is known; a player that
                                              // reported width 0 sends the path to the fallback
                                              // start check.
                                              int viewHeight = getViewHeight(getOwnerView(this));
                                              int widthStep = 48891;

                                              // The walk goes 48891 ^ 48908 = 503. A nonzero height
                                              // goes to 49635 ^ 48908 = 32495. A zero height goes to
                                              // 48953 ^ 48908 = 53, which leaves the switch for the
                                              // fallback start check.
                                              while(true) {
                                                 widthStep ^= 48908;
                                                 stateCheck: {
                                                    startCheck: switch(widthStep) {
                                                    case 22:
                                                       break stateCheck;
                                                    case 53:
                                                       break;
                                                    case 503:
                                                       if(viewHeight != 0) {
                                                          widthStep = 49635;
                                                          continue;
                                                       }
                                                       break stateCheck;
                                                    case 32495:
                                                       {
                                                          // getVideoY reads mVideoHeight; with width 1280 and
                                                          // height 0 the render view is not sized and the
                                                          // fallback check runs.
                                                          int videoY = getVideoY(getOwnerView(this));
                                                          int heightStep = 49666;

                                                          while(true) {
                                                             heightStep ^= 49683;
                                                             switch(heightStep) {
                                                             case 17:
                                                                // A zero video Y goes to 49728 ^ 49683 = 83, which
                                                                // also leaves for the fallback start check. Sizing
                                                                // needs both values nonzero.
                                                                if(videoY != 0) {
                                                                   heightStep = 49759;
                                                                   continue;
                                                                }
                                                                break;
                                                             case 50:
                                                                break;
                                                             case 76:
                                                                {
                                                                   // Read once for the null test; the sizing calls
                                                                   // below read the render view again.
                                                                   IRenderView renderView = getRenderView(getOwnerView(this));
                                                                   int renderStep = 49790;

                                                                   // The walk goes 49790 ^ 49807 = 241. A null render
                                                                   // view goes to 51 and returns without starting
                                                                   // playback or showing controls, even when the state
                                                                   // is 3.
                                                                   while(true) {
                                                                      renderStep ^= 49807;
                                                                      switch(renderStep) {
                                                                      case 18:
                                                                         break;
                                                                      case 51:
                                                                         return;
                                                                      case 84:
                                                                         {
                                                                            // The render view is sized from the same two values
                                                                            // just checked to be nonzero, then given the video X
                                                                            // and viewport width.
                                                                            ViewCallHelper.setRenderSize(getRenderView(getOwnerView(this)), getViewHeight(getOwnerView(this)), getVideoY(getOwnerView(this)));
                                                                            LogRequestHelper.applyRenderRatio(getRenderView(getOwnerView(this)), getVideoX(getOwnerView(this)), getViewportWidth(getOwnerView(this)));
                                                                            // Asks the render view whether the surface has to
                                                                            // match the video size before playback may start.
                                                                            boolean needsResize = UiBridge.needsResize(getRenderView(getOwnerView(this)));
                                                                            int resizeStep = 49914;

                                                                            while(true) {
                                                                               resizeStep ^= 49931;
                                                                               resizeCheck: {
                                                                                  playCheck: switch(resizeStep) {
                                                                                  case 497:
                                                                                     // When no resize is needed, the walk goes 50627 ^
                                                                                     // 49931 = 1736 and goes straight to the play check.
                                                                                     // When one is needed, it goes 50658 ^ 49931 = 1769
                                                                                     // and the match checks run first.
                                                                                     if(needsResize) {
                                                                                        resizeStep = 50658;
                                                                                        continue;
                                                                                     }
                                                                                     break resizeCheck;
                                                                                  case 1711:
                                                                                     break resizeCheck;
                                                                                  case 1736:
                                                                                     break;
                                                                                  case 1769:
                                                                                     {
                                                                                        // the surface must already match the video size
                                                                                        int videoSarNum = getVideoSarNum(getOwnerView(this));
                                                                                        // The pair compared below is mSurfaceWidth against
                                                                                        // mVideoWidth, and the next pair mSurfaceHeight
                                                                                        // against mVideoHeight, so a 1280x720 video needs a
                                                                                        // 1280x720 surface.
                                                                                        int currentViewHeight = getViewHeight(getOwnerView(this));
                                                                                        int matchStep = 50689;

                                                                                        while(true) {
                                                                                           matchStep ^= 50706;
                                                                                           switch(matchStep) {
                                                                                           case 19:
                                                                                              // If these two values differ, the walk goes 50751 ^
                                                                                              // 50706 = 45 and returns. Nothing starts until a
                                                                                              // later callback finds them equal.
                                                                                              if(videoSarNum == currentViewHeight) {
                                                                                                 matchStep = 50782;
                                                                                                 continue;
                                                                                              }
                                                                                              break;
                                                                                           case 45:
                                                                                              return;
                                                                                           case 50:
                                                                                              break;
                                                                                           case 76:
                                                                                              {
                                                                                                 int surfaceHeight = getSurfaceHeight(getOwnerView(this));
                                                                                                 int currentVideoY = getVideoY(getOwnerView(this));
                                                                                                 int surfaceStep = 50813;

                                                                                                 while(true) {
                                                                                                    surfaceStep ^= 50830;
                                                                                                    switch(surfaceStep) {
                                                                                                    case 18:
                                                                                                       break;
                                                                                                    case 53:
                                                                                                       return;
                                                                                                    case 243:
                                                                                                       // Only equal values go 51557 ^ 50830 = 4075 on to
                                                                                                       // the play check. Unequal values go 50875 ^ 50830 =
                                                                                                       // 53 and return.
                                                                                                       if(surfaceHeight == currentVideoY) {
                                                                                                          surfaceStep = 51557;
                                                                                                          continue;
                                                                                                       }
                                                                                                       break;
                                                                                                    case 4075:
                                                                                                       break playCheck;
                                                                                                    default:
                                                                                                       continue;
                                                                                                    }

                                                                                                    surfaceStep = 50875;
                                                                                                 }
                                                                                              }
                                                                                           default:
                                                                                              continue;
                                                                                           }

                                                                                           matchStep = 50751;
                                                                                        }
                                                                                     }
                                                                                  default:
                                                                                     continue;
                                                                                  }

                                                                                  // getCurrentState reads mTargetState, so this start
                                                                                  // decision follows the state requested through
                                                                                  // start() or pause().
                                                                                  int currentState = getCurrentState(getOwnerView(this));
                                                                                  int playStep = 51588;

                                                                                  while(true) {
                                                                                     playStep ^= 51605;
                                                                                     switch(playStep) {
                                                                                     case 17:
                                                                                        // Current state 3 goes 51681 ^ 51605 = 116, which
                                                                                        // starts playback. Any other value goes 51650 ^
                                                                                        // 51605 = 87 and only shows controls when the player
                                                                                        // is not already playing.
                                                                                        if(currentState == 3) {
                                                                                           playStep = 51681;
                                                                                           continue;
                                                                                        }
                                                                                        break;
                                                                                     case 54:
                                                                                        break;
                                                                                     case 87:
                                                                                        {
                                                                                           // Asks through the owner whether playback is already
                                                                                           // running.
                                                                                           boolean playing = PlayerBridge.isPlaying(getOwnerView(this));
                                                                                           int pauseStep = 52611;

                                                                                           while(true) {
                                                                                              pauseStep ^= 52628;
                                                                                              switch(pauseStep) {
                                                                                              case 23:
                                                                                                 // If the player is already playing, the walk goes
                                                                                                 // 52673 ^ 52628 = 85 and returns with no controller
                                                                                                 // change.
                                                                                                 if(!playing) {
                                                                                                    pauseStep = 52704;
                                                                                                    continue;
                                                                                                 }
                                                                                                 break;
                                                                                              case 54:
                                                                                                 break;
                                                                                              case 85:
                                                                                                 return;
                                                                                              case 116:
                                                                                                 {
                                                                                                    int seekStep = 52735;

                                                                                                    while(true) {
                                                                                                       seekStep ^= 52752;
                                                                                                       seekCheck: {
                                                                                                          showCheck: switch(seekStep) {
                                                                                                          case 14:
                                                                                                             break seekCheck;
                                                                                                          case 45:
                                                                                                             break;
                                                                                                          case 1007:
                                                                                                             // A nonzero target state goes 52797 ^ 52752 = 45 and
                                                                                                             // shows the controller. A zero target state shows it
                                                                                                             // only when the position is positive.
                                                                                                             if(targetState == 0) {
                                                                                                                seekStep = 53479;
                                                                                                                continue;
                                                                                                             }
                                                                                                             break seekCheck;
                                                                                                          case 7927:
                                                                                                             {
                                                                                                                // Position read through the owner; only a positive
                                                                                                                // value shows the controller when no resume position
                                                                                                                // was set.
                                                                                                                int position = StringDecoder.currentPosition(getOwnerView(this));
                                                                                                                int positionStep = 53510;

                                                                                                                while(true) {
                                                                                                                   positionStep ^= 53527;
                                                                                                                   switch(positionStep) {
                                                                                                                   case 17:
                                                                                                                      // A position of 0 or below goes 53572 ^ 53527 = 83
                                                                                                                      // and returns without showing anything.
                                                                                                                      if(position > 0) {
                                                                                                                         positionStep = 53603;
                                                                                                                         continue;
                                                                                                                      }
                                                                                                                      break;
                                                                                                                   case 50:
                                                                                                                      break;
                                                                                                                   case 83:
                                                                                                                      return;
                                                                                                                   case 116:
                                                                                                                      break showCheck;
                                                                                                                   default:
                                                                                                                      continue;
                                                                                                                   }

                                                                                                                   positionStep = 53572;
                                                                                                                }
                                                                                                             }
                                                                                                          default:
                                                                                                             continue;
                                                                                                          }

                                                                                                          IMediaController pausedController = getMediaController(getOwnerView(this));
                                                                                                          int showStep = 53634;

                                                                                                          while(true) {
                                                                                                             showStep ^= 53651;
                                                                                                             switch(showStep) {
                                                                                                             case 17:
                                                                                                                // A null controller goes 53696 ^ 53651 = 83 and
                                                                                                                // returns. Every path through here ends the method.
                                                                                                                if(pausedController != null) {
                                                                                                                   showStep = 53727;
                                                                                                                   continue;
                                                                                                                }
                                                                                                                break;
                                                                                                             case 50:
                                                                                                                break;
                                                                                                             case 76:
                                                                                                                {
                                                                                                                   // Shown with 0 as its second argument. This call
                                                                                                                   // differs from the one-argument show used after a
                                                                                                                   // start.
                                                                                                                   StringDecoder.showController(getMediaController(getOwnerView(this)), 0);
                                                                                                                   // The exit loop steps 53758 XOR 53775 = 1009, resets
                                                                                                                   // to 54440, then 54440 XOR 53775 = 1703 and returns.
                                                                                                                   int exitStep = 53758;

                                                                                                                   while(true) {
                                                                                                                      exitStep ^= 53775;
                                                                                                                      switch(exitStep) {
                                                                                                                      case 1009:
                                                                                                                         exitStep = 54440;
                                                                                                                         continue;
                                                                                                                      case 1703:
                                                                                                                         return;
                                                                                                                      default:
                                                                                                                         continue;
                                                                                                                      }
                                                                                                                   }
                                                                                                                }
                                                                                                             case 83:
                                                                                                                return;
                                                                                                             default:
                                                                                                                continue;
                                                                                                             }

                                                                                                             showStep = 53696;
                                                                                                          }
                                                                                                       }

                                                                                                       seekStep = 52797;
                                                                                                    }
                                                                                                 }
                                                                                              default:
                                                                                                 continue;
                                                                                              }

                                                                                              pauseStep = 52673;
                                                                                           }
                                                                                        }
                                                                                     case 116:
                                                                                        {
                                                                                           // Playback starts before the controller is looked
                                                                                           // up. A null controller still leaves playback
                                                                                           // started, then returns via 51774 ^ 51729 = 47.
                                                                                           UiBridge.startPlayback(getOwnerView(this));
                                                                                           IMediaController playingController = getMediaController(getOwnerView(this));
                                                                                           int startStep = 51712;

                                                                                           while(true) {
                                                                                              startStep ^= 51729;
                                                                                              switch(startStep) {
                                                                                              case 14:
                                                                                                 break;
                                                                                              case 17:
                                                                                                 if(playingController != null) {
                                                                                                    startStep = 51805;
                                                                                                    continue;
                                                                                                 }
                                                                                                 break;
                                                                                              case 47:
                                                                                                 return;
                                                                                              case 76:
                                                                                                 {
                                                                                                    ObjectCastHelper.showController(getMediaController(getOwnerView(this)));
                                                                                                    // The exit loop steps 51836 XOR 51853 = 241, resets
                                                                                                    // to 52518, then 52518 XOR 51853 = 1963 and returns.
                                                                                                    int exitStep = 51836;

                                                                                                    while(true) {
                                                                                                       exitStep ^= 51853;
                                                                                                       switch(exitStep) {
                                                                                                       case 241:
                                                                                                          exitStep = 52518;
                                                                                                          continue;
                                                                                                       case 1963:
                                                                                                          return;
                                                                                                       default:
                                                                                                          continue;
                                                                                                       }
                                                                                                    }
                                                                                                 }
                                                                                              default:
                                                                                                 continue;
                                                                                              }

                                                                                              startStep = 51774;
                                                                                           }
                                                                                        }
                                                                                     default:
                                                                                        continue;
                                                                                     }

                                                                                     playStep = 51650;
                                                                                  }
                                                                               }

                                                                               resizeStep = 50627;
                                                                            }
                                                                         }
                                                                      case 241:
                                                                         // A non-null render view goes 49883 XOR 49807 = 84,
                                                                         // the sizing step; a null one goes 49852 XOR 49807 =
                                                                         // 51.
                                                                         if(renderView != null) {
                                                                            renderStep = 49883;
                                                                            continue;
                                                                         }
                                                                         break;
                                                                      default:
                                                                         continue;
                                                                      }

                                                                      renderStep = 49852;
                                                                   }
                                                                }
                                                             case 83:
                                                                break startCheck;
                                                             default:
                                                                continue;
                                                             }

                                                             heightStep = 49728;
                                                          }
                                                       }
                                                    default:
                                                       continue;
                                                    }

                                                    // Read on the fallback path only; the sized path
                                                    // makes its own read before its start decision.
                                                    int pendingState = getCurrentState(getOwnerView(this));
                                                    int fallbackStep = 54533;

                                                    while(true) {
                                                       fallbackStep ^= 54550;
                                                       switch(fallbackStep) {
                                                       case 19:
                                                          // This fallback is reached when view height or video
                                                          // Y is 0. It starts playback only for current state
                                                          // 3: 54626 ^ 54550 = 116. Any other state goes 54595
                                                          // ^ 54550 = 85 and returns with no controller call.
                                                          if(pendingState == 3) {
                                                             fallbackStep = 54626;
                                                             continue;
                                                          }
                                                          break;
                                                       case 50:
                                                          break;
                                                       case 85:
                                                          return;
                                                       case 116:
                                                          // Starts without sizing the render view or touching
                                                          // the controller.
                                                          UiBridge.startPlayback(getOwnerView(this));
                                                          return;
                                                       default:
                                                          continue;
                                                       }

                                                       fallbackStep = 54595;
                                                    }
                                                 }

                                                 widthStep = 48953;
                                              }
                                           }
                                        case 239:
                                           // Tests the captured resume position; a nonzero value
                                           // is applied before the size checks.
                                           if(targetState != 0) {
                                              targetStep = 48860;
                                              continue;
                                           }
                                           break;
                                        default:
                                           continue;
                                        }

                                        targetStep = 48829;
                                     }
                                  }
                               case 47483:
                                  break;
                               default:
                                  continue;
                               }

                               controllerState = 48705;
                            }
                         }
                      default:
                         continue;
                      }

                      // Reached with a null listener; 1802 XOR 1757 gives 471, which skips the
                      // dispatch.
                      listenerState = 1802;
                   }
                }
             default:
                continue;
             }

             // This is reached when the HUD holder is null. 1678 ^ 1633 = 239 skips the report and
             // goes on to the state-2 step.
             state = 1678;
          }
       }
    }

    /**
     * Completion listener tied to one ListIjkVideoView. It sets both the current and the target state
     * to 5, then hides the controller, then notifies the view's own completion listener.
     */
    private static final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    	/**
    	 * The view whose states, controller and listener onCompletion updates; getOuter returns it
    	 * only for a strictly positive DownloadCallHelper.seedD().
    	 */
    	final ListIjkVideoView videoView;
    	CompletionListener(ListIjkVideoView videoView) {
    		// Stored before the seed check, so the field is set even when the parse below throws.
    		this.videoView = videoView;
    		// Integer.parseInt throws NumberFormatException on non-numeric text, and that would escape
    		// the constructor.
    		if (PlayerBridge.seedA() <= 0) {
    			String s = "9KiYvoenpj5jEG9GxdIdpeM";
    			int result = Integer.parseInt(DelegateHelper.decodeText(s));
    			System.out.println(result);
    		}
    	}

    	@Override
    	public void onCompletion(IMediaPlayer mp) {
    		// Both states are written before the listener runs, so a listener that reads the view
    		// already sees state 5.
    		setCurrentState(getOuter(this), 5);
    		// setCurrentState writes when StringDecoder.seedE() is zero or positive and
    		// setTargetState when CastHelper.seedG() is zero or negative, so either state can stay
    		// as it was.
    		setTargetState(getOuter(this), 5);
    		// The controller and the listener are optional. A null result skips that step.
    		if (getController(getOuter(this)) != null) {
    			// Hidden before the outside listener runs, so that listener sees the controller
    			// already hidden.
    			ViewCallHelper.hide(getController(getOuter(this)));
    		}
    		if (getListener(getOuter(this)) != null) {
    			// invokeCompletion takes the listener first and the player second, and the player
    			// passed is the view's current mMediaPlayer rather than mp.
    			invokeCompletion(getListener(getOuter(this)), getPlayer(getOuter(this)));
    		}
    	}


    	/**
    	 * Each accessor returns null or 0 unless its guard passes. Callers must treat null as absent.
    	 */
    	public static IMediaPlayer getPlayer(Object object) {
    		IMediaPlayer result = null;
    		// Reads when PlayerBridge.seedA() is zero or positive.
    		if (PlayerBridge.seedA() >= 0) {
    			IMediaPlayer mediaPlayer = ListIjkVideoView.getMediaPlayer((ListIjkVideoView) object);
    			result = mediaPlayer;
    		}
    		return result;
    	}


    	public static IMediaPlayer.OnCompletionListener getListener(Object target) {
    		IMediaPlayer.OnCompletionListener result = null;
    		// Passes for a zero or negative seedB, while getController needs a strictly negative
    		// one, so a seedB of 0 yields the listener but no controller.
    		if (GuardedCallHelpers.seedB() <= 0) {
    			IMediaPlayer.OnCompletionListener onCompletionListener = ListIjkVideoView.getOnCompletionListener((ListIjkVideoView) target);
    			result = onCompletionListener;
    		}
    		return result;
    	}


    	public static void invokeCompletion(Object mp, Object target) {
    		// Calls only for a negative seedC; the cast of the first argument to the listener type
    		// happens only then.
    		if (ViewCallHelper.seedC() < 0) {
    			((IMediaPlayer.OnCompletionListener) mp).onCompletion((IMediaPlayer) target);
    		}
    	}


    	/**
    	 * Returns the stored value, or 0 when the guard skips the write.
    	 */
    	public static int setCurrentState(Object target, int tmp) {
    		int result = 0;
    		// The empty branch is the skip: a negative seedE leaves mCurrentState as it was and
    		// the result stays 0.
    		if (StringDecoder.seedE() < 0) { } else {
    			int i = (((ListIjkVideoView) target).mCurrentState = tmp);
    			result = i;
    		}
    		return result;
    	}


    	public static ListIjkVideoView getOuter(Object target) {
    		ListIjkVideoView result = null;
    		// Only a strictly positive seedD returns the view; otherwise every accessor call in
    		// onCompletion receives null.
    		if (DownloadCallHelper.seedD() > 0) {
    			ListIjkVideoView listIjkVideoView = ((CompletionListener) target).videoView;
    			result = listIjkVideoView;
    		}
    		return result;
    	}


    	public static IMediaController getController(Object target) {
    		IMediaController result = null;
    		if (GuardedCallHelpers.seedB() < 0) {
    			// Returns mMediaController through the package accessor.
    			IMediaController iMediaController = ListIjkVideoView.getMediaController((ListIjkVideoView) target);
    			result = iMediaController;
    		}
    		return result;
    	}


    	public static int setTargetState(Object target, int tmp) {
    		int result = 0;
    		// Writes for a zero or negative seedG; for 5 both the field and the result are 5.
    		if (CastHelper.seedG() <= 0) {
    			((ListIjkVideoView) target).mTargetState = tmp;
    			result = tmp;
    		}
    		return result;
    	}

    }

    /**
     * Copies the player's buffering percentage into the inherited mCurrentBufferPercentage of one
     * view; the view lookup is gated by StringDecoder.seedE() and the write by CastHelper.seedG().
     */
    private static final class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    	/**
    	 * The view whose buffer percentage is updated.
    	 */
    	final ListIjkVideoView videoView;
    	BufferingUpdateListener(ListIjkVideoView videoView) {
    		// Stored before the seed check, so the field is set even if the parse below throws.
    		this.videoView = videoView;
    		if (PlayerBridge.seedA() <= 0) {
    			String s = "BMcGaw5NDA8A6ZXuq18MPbFbL";
    			// Float.valueOf throws NumberFormatException on unparseable text, and that would escape
    			// the constructor.
    			Float result = Float.valueOf(StringDecoder.decodeString(s));
    			System.out.println(result);
    		}
    	}

    	@Override
    	public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    		// videoView starts null. The case that fills it has to run before the buffer write, or the
    		// write gets a null target.
    		ListIjkVideoView videoView = null;
    		// The state string is passed to DelegateHelper.stateCode, whose integer result picks
    		// the case; the strings are used for nothing else.
    		String state = "\u06e5\u06e8\u06e2";
    		while (true) {
    			// Each case sets the next state string and loops again. Any code that matches no case
    			// ends the callback.
    			switch (DelegateHelper.stateCode(state)) {
    			 case 1750593 :
    				 // Writes percent, for example 42, to the view fetched in the lookup case,
    				 // then moves to the next state.
    				 setBufferPercentage(videoView, percent);
    				 state = "\u06e2\u06e7\u06e0";
    				 continue;
    			 case 1752735 :
    				 // Fetches the view that the write case needs.
    				 videoView = getOuter(this);
    				 state = "\u06e3\u06e1\u06df";
    				 continue;
    			 default :

    				// The loop's only exit.
    				return;

    			}
    		}
    	}


    	/**
    	 * Stores percent unchanged. Returns it, or 0 when the guard skips the write.
    	 */
    	public static int setBufferPercentage(Object t, int value) {
    		int result = 0;
    		// Writes only for a negative seedG; 42 in gives 42 back, otherwise 0.
    		if (CastHelper.seedG() < 0) {
    			int i = (((ListIjkVideoView) t).mCurrentBufferPercentage = value);
    			result = i;
    		}
    		return result;
    	}


    	public static ListIjkVideoView getOuter(Object o) {
    		ListIjkVideoView result = null;
    		// Returns the view only for a strictly positive seedE.
    		if (StringDecoder.seedE() > 0) {
    			ListIjkVideoView listIjkVideoView = ((BufferingUpdateListener) o).videoView;
    			result = listIjkVideoView;
    		}
    		return result;
    	}

    }

    /**
     * Reports how long a seek took to one view's info HUD; the end time is stored on the view
     * first and then read back for the subtraction.
     */
    private static final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    	/**
    	 * The view whose seek timing is recorded.
    	 */
    	final ListIjkVideoView videoView;
    	SeekCompleteListener(ListIjkVideoView videoView) {
    		// Stored before the seed check, so the field is set even if the parse below throws.
    		this.videoView = videoView;
    		if (UtilsGate.seedF() >= 0) {
    			String s = "gDOS6lJOqq1zHQ2sXZbjamLa3lS3w";
    			// Integer.valueOf throws NumberFormatException on non-numeric text.
    			Integer result = Integer.valueOf(UiBridge.decodeText(s));
    			System.out.println(result);
    		}
    	}

    	@Override
    	public void onSeekComplete(IMediaPlayer mp) {
    		// The end time is stamped before the holder check, so it is recorded even when no HUD
    		// holder exists.
    		setSeekEnd(getOuter(this), DownloadCallHelper.currentTime());
    		// Fetched for the null test; applySeek fetches the holder again.
    		if (getHolder(getOuter(this)) != null) {
    			// Read back from the field rather than from the value just passed, so a skipped
    			// write leaves the older stored end time, and a skipped read gives 0.
    			long seekEnd = getSeekEnd(getOuter(this));
    			long seekStart = getSeekStart(getOuter(this));
    			// Passes end minus start. For example, start 1000 and end 1350 gives 350, in the unit
    			// currentTime returns.
    			CastHelper.applySeek(getHolder(getOuter(this)),seekEnd-seekStart);
    		}
    	}


    	/**
    	 * Returns null unless the guard passes, and the other accessors here then cast a null target.
    	 */
    	public static ListIjkVideoView getOuter(Object obj) {
    		ListIjkVideoView result = null;
    		// Only a strictly positive seedA returns the view.
    		if (PlayerBridge.seedA() > 0) {
    			ListIjkVideoView videoView = ((SeekCompleteListener) obj).videoView;
    			result = videoView;
    		}
    		return result;
    	}


    	public static long getSeekStart(Object target) {
    		long result = 0L;
    		// Reads the inherited mSeekStartTime when seedE is zero or positive.
    		if (StringDecoder.seedE() >= 0) {
    			long l = ListIjkVideoView.getSeekStartTime((ListIjkVideoView) target);
    			result = l;
    		}
    		return result;
    	}


    	public static InfoHudViewHolder getHolder(Object o) {
    		InfoHudViewHolder result = null;
    		// Same seedE test as getSeekStart and setSeekEnd.
    		if (StringDecoder.seedE() >= 0) {
    			InfoHudViewHolder infoHudViewHolder = ListIjkVideoView.getInfoHolder((ListIjkVideoView) o);
    			result = infoHudViewHolder;
    		}
    		return result;
    	}


    	public static long getSeekEnd(Object target) {
    		long result = 0L;
    		// Requires a strictly positive seedD, unlike the seedE tests of the other accessors
    		// here.
    		if (DownloadCallHelper.seedD() > 0) {
    			long l = ListIjkVideoView.getSeekEndTime((ListIjkVideoView) target);
    			result = l;
    		}
    		return result;
    	}


    	/**
    	 * Returns the stored value, or 0 when the guard skips the write.
    	 */
    	public static long setSeekEnd(Object target, long seekEnd) {
    		long result = 0L;
    		// Writes when seedE is zero or positive; for 1350 both the field and the result are
    		// 1350.
    		if (StringDecoder.seedE() >= 0) {
    			long j = (((ListIjkVideoView) target).mSeekEndTime = seekEnd);
    			result = j;
    		}
    		return result;
    	}

    }

    /**
     * Render callback for the outer ListIjkVideoView. Each surface event is acted on only when its
     * holder belongs to the view's current render view.
     */
    private static final class SurfaceCallback implements IRenderView.IRenderCallback {
        /**
         * Read only in slices given by offset and length, each passed with its own key argument to
         * a decoding helper; the slices run end to end from offset 0, grouped by callback in the
         * order changed, created, destroyed.
         */
        private static final short[] encodedStrings = { 1419, 1418, 1463, 1425, 1430, 1410, 1413, 1415, 1409, 1447, 1420, 1413, 1418, 1411, 1409, 1408, 1502, 1476, 1420, 1419, 1416, 1408, 1409, 1430, 1502, 2445, 2503, 2510, 2515, 2508, 2496, 2517, 2393, 2306, 2383, 1744, 1684, 2031, 2030, 2003, 2037, 2034, 2022, 2017, 2019, 2021, 1987, 2024, 2017, 2030, 2023, 2021, 2020, 1978, 1952, 2037, 2030, 2029, 2017, 2036, 2019, 2024, 2021, 2020, 1952, 2034, 2021, 2030, 2020, 2021, 2034, 1952, 2019, 2017, 2028, 2028, 2018, 2017, 2019, 2027, 1930, 3284, 3285, 3304, 3278, 3273, 3293, 3290, 3288, 3294, 3320, 3273, 3294, 3290, 3279, 3294, 3295, 3201, 3227, 3283, 3284, 3287, 3295, 3294, 3273, 3201, 2605, 2643, 2660, 2671, 2661, 2660, 2675, 2647, 2664, 2660, 2678, 2619, 1758, 1697, 1671, 1664, 1684, 1683, 1681, 1687, 1702, 1687, 1674, 1670, 1671, 1664, 1687, 1736, 1643, 1584, 1582, 1571, 1587, 1583, 1661, 2050, 2118, 2123, 2119, 2121, 2118, 2138, 407, 406, 427, 397, 394, 414, 409, 411, 413, 443, 394, 413, 409, 396, 413, 412, 450, 472, 397, 406, 405, 409, 396, 411, 400, 413, 412, 472, 394, 413, 406, 412, 413, 394, 472, 411, 409, 404, 404, 410, 409, 411, 403, 498, 1825, 1824, 1821, 1851, 1852, 1832, 1839, 1837, 1835, 1802, 1835, 1853, 1850, 1852, 1825, 1847, 1835, 1834, 1908, 1902, 1830, 1825, 1826, 1834, 1835, 1852, 1908, 2384, 2385, 2412, 2378, 2381, 2393, 2398, 2396, 2394, 2427, 2394, 2380, 2379, 2381, 2384, 2374, 2394, 2395, 2309, 2335, 2378, 2385, 2386, 2398, 2379, 2396, 2391, 2394, 2395, 2335, 2381, 2394, 2385, 2395, 2394, 2381, 2335, 2396, 2398, 2387, 2387, 2397, 2398, 2396, 2388, 2357 };
        /**
         * The view whose render view this callback watches; getOuterView returns it for a zero or
         * negative gateFlag.
         */
        final ListIjkVideoView outerView;

        SurfaceCallback(final ListIjkVideoView outerView) {
            // Stored before the flag check, so the field is set even if the parse below throws.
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
            // gateFlag also drives getOuterView: a negative value yields both the view and its
            // target state, while zero yields the view with a target state of 0, which blocks the
            // start in onSurfaceChanged.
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
            // Writes mSurfaceHeight only for a negative downloadFlag, the same test that
            // getRenderView and getSeekPosition use.
            if (DownloaderHelper.downloadFlag() < 0) {
                return ((ListIjkVideoView) view).mSurfaceHeight = height;
            }
            return 0;
        }

        public static IMediaPlayer getMediaPlayer(final Object view) {
            // Reads for a zero or positive bridgeFlag, the same test as getVideoWidth.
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
                return ((SurfaceCallback) callback).outerView;
            }
            return null;
        }

        /**
         * Stores and returns the holder only when requestFlag is non-negative, otherwise null with no
         * write.
         */
        public static IRenderView.ISurfaceHolder setSurfaceHolder(final Object view, final Object holder) {
            // Also called with null on destroy, which clears the stored holder under the same flag
            // test.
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
                // Writes mSurfaceWidth under the same requestFlag test as setSurfaceHolder and
                // getVideoHeight.
                return ((ListIjkVideoView) view).mSurfaceWidth = width;
            }
            return 0;
        }

        public static IRenderView getRenderView(final Object view) {
            if (DownloaderHelper.downloadFlag() < 0) {
                // Returns mRenderView for the identity checks; when this yields null, a check
                // passes only for a holder whose own render-view lookup is also null.
                return ListIjkVideoView.accessRenderView((ListIjkVideoView) view);
            }
            return null;
        }

        /**
         * Unlike the other accessors, this runs only for a strictly positive requestFlag.
         */
        public static void openPlayer(final Object view) {
            if (LogRequestUtils.requestFlag() > 0) {
                // Opens the view's stored source through access$2900, which is openVideo.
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
                // Each decoding call in the callbacks takes this result as its table.
                return SurfaceCallback.encodedStrings;
            }
            return null;
        }

        public static int getVideoHeight(final Object view) {
            if (LogRequestUtils.requestFlag() >= 0) {
                // Returns mVideoHeight for the comparison with the new surface height.
                return ListIjkVideoView.accessVideoHeight((ListIjkVideoView) view);
            }
            return 0;
        }

        /**
         * The player is bound to the holder only when guardFlag is negative.
         */
        public static void openVideo(final Object view, final Object player, final Object holder) {
            if (GuardedCallHelpers.guardFlag() < 0) {
                // Binds through the view's private helper; a null holder clears the display
                // instead.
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
                // Returns mSeekWhenPrepared.
                return ListIjkVideoView.accessSeekPosition((ListIjkVideoView) view);
            }
            return 0;
        }

        public static int getVideoWidth(final Object view) {
            if (PlayerBridge.bridgeFlag() >= 0) {
                // Returns mVideoWidth for the comparison with the new surface width.
                return ListIjkVideoView.accessVideoWidth((ListIjkVideoView) view);
            }
            return 0;
        }

        public static String logState(final Object view) {
            if (UiBridge.uiFlag() <= 0) {
                // Returns the view's tag for a zero or negative uiFlag, otherwise null.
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
            // Message text: each decoded slice is followed by the holder, format, width and
            // height, in that order.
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
            // The render view that owns this holder, compared by reference with the attached one.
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
            // Read after the new size is stored; only the value 3 allows the start below.
            final int targetState = getTargetState(getOuterView(this));
            // Playback can start here only when the target state equals 3.
            final int isValidState = (targetState == 3) ? 1 : 0;
            // If either dimension differs, start is blocked. For example, a 1280x720 video on a
            // 1280x719 surface does not start.
            final boolean waitsForResize = UiBridge.waitsForResize(getRenderView(getOuterView(this)));
            if (waitsForResize) {
                // The surface must match the video size before playback resumes
                if (getVideoWidth(getOuterView(this)) != width || getVideoHeight(getOuterView(this)) != height) {
                    // Clearing this blocks the start but keeps the stored surface size, so a later
                    // event with a matching size can start playback.
                    hasValidSize = 0;
                }
            }
            // Read once for the condition; the seek and start calls look the view up again.
            final IMediaPlayer mediaPlayer = getMediaPlayer(getOuterView(this));
            // All three must hold: a player exists, the target state is 3, and the size check passed.
            if (mediaPlayer != null && isValidState != 0 && hasValidSize != 0) {
                // A seek is issued only for a nonzero stored position. The position is read again from
                // the same view when seeking.
                if (getSeekPosition(getOuterView(this)) != 0) {
                    final ListIjkVideoView view = getOuterView(this);
                    // Seeks to the stored position, for example 15000, before the start, so
                    // playback resumes there rather than at 0.
                    CastHelper.seekTo(view, getSeekPosition(view));
                }
                // Starts through the view; this callback writes no state field itself.
                UiBridge.start(getOuterView(this));
            }
        }

        @Override
        public void onSurfaceCreated(final IRenderView.ISurfaceHolder surfaceHolder, final int width, final int height) {
            logState(getOuterView(this));
            // Message parts: holder, its render view, its surface, width and height, each after a
            // decoded slice.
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
            // Same reference check as in onSurfaceChanged, using the holder's own render view.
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
            // Read once for the branch; the bind call fetches the player again.
            final IMediaPlayer mediaPlayer = getMediaPlayer(getOuterView(this));
            if (mediaPlayer != null) {
                final ListIjkVideoView view = getOuterView(this);
                // An existing player, such as one created by setVideoURI before this surface
                // existed, is attached to the new holder.
                openVideo(view, getMediaPlayer(view), surfaceHolder);
            } else {
                // With no player the view opens its stored source and queues prepare(), which
                // binds the holder stored above when setSurfaceHolder's write took place.
                openPlayer(getOuterView(this));
            }
            if (DelegateHelper.delegateFlag() <= 0) {
                final Double value = Double.valueOf(CastHelper.decodeToken("FcqYImACrwUe"));
                System.out.println(value);
            }
        }

        @Override
        public void onSurfaceDestroyed(final IRenderView.ISurfaceHolder surfaceHolder) {
            logState(getOuterView(this));
            final StringBuilder sb = new StringBuilder();
            // The message holds one decoded slice followed by the holder.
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
            // The player keeps its state and position; only its display is detached.
            DownloadCallHelper.releaseWithoutStop(getOuterView(this));
        }
    }
}
