/*
 * Turns a parent's measure specs into a width and height for the video view. The setters only
 * store the video size, sample aspect ratio, rotation and mode, with no checks. doMeasure, called
 * from a view's onMeasure, combines them into mMeasuredWidth and mMeasuredHeight, and the two
 * getters hand those to setMeasuredDimension. A caller that wants zero sizes kept out must filter
 * them before calling the setters.
 */
package com.ixdatia.ijk.widget;

import android.view.View;

/**
 * Works out a render view's measured size from the video size, its sample aspect ratio, its
 * rotation and the chosen aspect-ratio mode (IRenderView.AR_*).
 */
public final class MeasureHelper {
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Sample aspect ratio as numerator over denominator; it is used only when both are positive,
     * so 0/0 means square pixels.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;
    /**
     * Only 90 and 270 change the measurement; any other value is measured as if it were 0.
     */
    private int mVideoRotationDegree;
    /**
     * Results of the last doMeasure; both stay 0 until the first call.
     */
    private int mMeasuredWidth;
    private int mMeasuredHeight;
    private int mCurrentAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mVideoSarNum = videoSarNum;
        mVideoSarDen = videoSarDen;
    }

    public void setVideoRotation(int videoRotationDegree) {
        mVideoRotationDegree = videoRotationDegree;
    }

    public void setAspectRatio(int aspectRatio) {
        mCurrentAspectRatio = aspectRatio;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter-turned video is laid out in a box with its sides swapped, so the two specs
        // trade places before any size is read from them.
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        // These are the results when no aspect rule applies (AR_MATCH_PARENT, or a video size
        // still unknown): getDefaultSize takes the spec size under EXACTLY or AT_MOST and the
        // video size under UNSPECIFIED.
        int width = View.getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mCurrentAspectRatio != IRenderView.AR_MATCH_PARENT && mVideoWidth > 0 && mVideoHeight > 0) {
            int boxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int boxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            float videoRatio;
            if (mCurrentAspectRatio == IRenderView.AR_16_9_FIT_PARENT) {
                videoRatio = 16f / 9f;
            } else if (mCurrentAspectRatio == IRenderView.AR_4_3_FIT_PARENT) {
                videoRatio = 4f / 3f;
            } else {
                // The display ratio is the storage ratio times the SAR, e.g. 720x576 with SAR
                // 16:15 gives 1.25 * 16 / 15 = 1.333.
                videoRatio = (float) mVideoWidth / mVideoHeight;
                if (mVideoSarNum > 0 && mVideoSarDen > 0) videoRatio = videoRatio * mVideoSarNum / mVideoSarDen;
            }
            // The fixed 16:9 and 4:3 ratios are inverted for a quarter turn; the video's own ratio
            // is not.
            if ((mVideoRotationDegree == 90 || mVideoRotationDegree == 270)
                    && (mCurrentAspectRatio == IRenderView.AR_16_9_FIT_PARENT || mCurrentAspectRatio == IRenderView.AR_4_3_FIT_PARENT)) videoRatio = 1f / videoRatio;
            // Wrap is never larger than the video or the box. A 800x400 video (ratio 2) in a
            // 600x200 box gives width 600, then height min(300, 200) = 200, then width min(600,
            // 400) = 400.
            if (mCurrentAspectRatio == IRenderView.AR_ASPECT_WRAP_CONTENT) {
                width = Math.min(mVideoWidth, boxWidth);
                height = Math.min((int) (width / videoRatio), boxHeight);
                width = Math.min(width, (int) (height * videoRatio));
            } else if (boxHeight == 0 || boxWidth == 0) {
                width = boxWidth == 0 ? (int) (boxHeight * videoRatio) : boxWidth;
                height = boxHeight == 0 ? (int) (boxWidth / videoRatio) : boxHeight;
            } else {
                // Example: fitting a 1920x1080 video (ratio 1.78) in a 1080x1920 box. The box
                // ratio 0.56 is not wider, so width is 1080 and height 1080 / 1.78 = 607. Fill
                // takes the other branch instead: height 1920, width 3413.
                boolean wider = (float) boxWidth / boxHeight > videoRatio;
                // Fill covers the box (one side overflows); every other mode fits inside it.
                if (wider == (mCurrentAspectRatio == IRenderView.AR_ASPECT_FILL_PARENT)) {
                    width = boxWidth;
                    height = (int) (boxWidth / videoRatio);
                } else {
                    height = boxHeight;
                    width = (int) (boxHeight * videoRatio);
                }
            }
        }
        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
