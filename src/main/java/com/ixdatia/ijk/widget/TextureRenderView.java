/*
 * Shows video through a TextureView and relays its SurfaceTexture lifecycle to registered
 * IRenderCallback listeners. The listener set in the constructor records the texture and its size
 * and notifies callbacks. On destruction it drops the texture and releases the Surface last given
 * to a player. Each getSurfaceHolder call returns a new wrapper, but every wrapper reads and
 * writes this view's mSurfaceTexture and mSurface. Rotation is applied both to the view and to the
 * MeasureHelper, which swaps the measure specs for 90 and 270.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Render view on a TextureView: the player draws into its SurfaceTexture.
 */
public class TextureRenderView extends TextureView implements IRenderView {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    private final Map<IRenderCallback, Object> mCallbacks = new ConcurrentHashMap<>();
    /**
     * Non-null only between the available and destroyed callbacks; addRenderCallback replays
     * creation only while it is set.
     */
    private SurfaceTexture mSurfaceTexture;
    private int mWidth;
    private int mHeight;
    /**
     * The Surface last passed to a player by bindToMediaPlayer. It is released when a new one
     * replaces it or when the texture is destroyed.
     */
    private Surface mSurface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;
                for (IRenderCallback callback : mCallbacks.keySet()) {
                    callback.onSurfaceCreated(getSurfaceHolder(), width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;
                for (IRenderCallback callback : mCallbacks.keySet()) {
                    // The format is always passed as 0.
                    callback.onSurfaceChanged(getSurfaceHolder(), 0, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Callbacks are told first, while mSurfaceTexture and mSurface are still set, and
                // only then are both dropped.
                for (IRenderCallback callback : mCallbacks.keySet()) {
                    callback.onSurfaceDestroyed(getSurfaceHolder());
                }
                mSurfaceTexture = null;
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        // Returns false, unlike SurfaceRenderView.
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Unlike the SurfaceView variant, no buffer size is fixed here; non-positive sizes are
        // ignored.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        // For 90 or 270 the helper measures against the swapped box, and setRotation then turns
        // the view about its centre to fill that box.
        mMeasureHelper.setVideoRotation(degree);
        setRotation(degree);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mMeasureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mCallbacks.put(callback, callback);
        // A late subscriber gets onSurfaceCreated with the last recorded size but, unlike in
        // SurfaceRenderView, no onSurfaceChanged.
        if (mSurfaceTexture != null) callback.onSurfaceCreated(getSurfaceHolder(), mWidth, mHeight);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    public ISurfaceHolder getSurfaceHolder() {
        return new ISurfaceHolder() {
            @Override
            public void bindToMediaPlayer(IMediaPlayer mp) {
                if (mp != null) {
                    // A new Surface is made on every bind, and the previous one is released only
                    // after the player has switched. With no texture, the player is given null and
                    // mSurface ends up null.
                    Surface surface = openSurface();
                    mp.setSurface(surface);
                    if (mSurface != null) mSurface.release();
                    mSurface = surface;
                }
            }

            @Override
            public IRenderView getRenderView() {
                return TextureRenderView.this;
            }

            @Override
            public SurfaceHolder getSurfaceHolder() {
                // TextureView has no SurfaceHolder, so players bind through setSurface instead.
                return null;
            }

            @Override
            public Surface openSurface() {
                SurfaceTexture texture = getSurfaceTexture();
                // Each call makes a new Surface; a Surface obtained here outside bindToMediaPlayer
                // is not tracked in mSurface, so the caller must release it.
                return texture == null ? null : new Surface(texture);
            }

            @Override
            public SurfaceTexture getSurfaceTexture() {
                return mSurfaceTexture;
            }
        };
    }
}
