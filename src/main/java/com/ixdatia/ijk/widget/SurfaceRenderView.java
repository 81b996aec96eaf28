/*
 * Shows video through a SurfaceView and relays its surface lifecycle to registered IRenderCallback
 * listeners. The SurfaceHolder callbacks record whether the surface exists, along with its last
 * format and size, and a callback added later is replayed created-then-changed from that record.
 * Measuring goes through a MeasureHelper fed by the size, sample-ratio and aspect setters. One
 * ISurfaceHolder wraps getHolder() and is handed to every callback so it can bind a player.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Render view on a SurfaceView: the player draws into its SurfaceHolder.
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    /**
     * Keyed by the callback itself, so adding one twice keeps a single entry. The concurrent map
     * lets the loops below keep running while callbacks add or remove themselves, and a null
     * callback is rejected by put.
     */
    private final Map<IRenderCallback, Object> mCallbacks = new ConcurrentHashMap<>();
    /**
     * One shared holder object. bindToMediaPlayer gives the player the SurfaceHolder through
     * setDisplay and does nothing for a null player.
     */
    private final ISurfaceHolder mSurfaceHolder = new ISurfaceHolder() {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) mp.setDisplay(getHolder());
        }

        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return getHolder();
        }

        @Override
        public Surface openSurface() {
            return getHolder().getSurface();
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return null;
        }
    };
    /**
     * True between surfaceCreated and surfaceDestroyed. mFormat, mWidth and mHeight keep the last
     * surfaceChanged values even after the surface is destroyed.
     */
    private boolean mCreated;
    private int mFormat;
    private int mWidth;
    private int mHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        // Returns true unconditionally, unlike the texture view.
        return true;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored. The buffer is fixed to the video size, so the
        // surface keeps the video's pixel dimensions while onMeasure scales the view.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            getHolder().setFixedSize(videoWidth, videoHeight);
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

    /**
     * Rotation is never passed to mMeasureHelper, so it stays 0 there and doMeasure never swaps
     * the specs for this view.
     */
    @Override
    public void setVideoRotation(int degree) {
        // A SurfaceView can't be turned; the player turns the picture.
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
        // A late subscriber gets the current surface at once, with the format and size from the
        // last surfaceChanged.
        if (mCreated) {
            callback.onSurfaceCreated(mSurfaceHolder, mWidth, mHeight);
            callback.onSurfaceChanged(mSurfaceHolder, mFormat, mWidth, mHeight);
        }
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mCreated = true;
        for (IRenderCallback callback : mCallbacks.keySet()) {
            // The size is not known at creation, so 0x0 is passed; the real size follows in
            // surfaceChanged.
            callback.onSurfaceCreated(mSurfaceHolder, 0, 0);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mFormat = format;
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks.keySet()) {
            callback.onSurfaceChanged(mSurfaceHolder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the callbacks are told, so a callback added during teardown gets no
        // replay.
        mCreated = false;
        for (IRenderCallback callback : mCallbacks.keySet()) {
            callback.onSurfaceDestroyed(mSurfaceHolder);
        }
    }
}
