/*
 * Plays one remote video in a VideoView with the platform MediaController attached, and keeps the
 * playback position across pause and resume. initViews sets up the controls, registers this
 * activity as the completion, error, prepared and touch listener, and sets the source; onStart
 * then starts playback. onPause saves the position in resumePosition and stops playback, and
 * onResume seeks back to it once.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;

public class DancePlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {

    private VideoView videoView;
    private MediaController mediaController;
    /**
     * -1 means no saved position; a value of 0 or more is a millisecond offset taken from
     * getCurrentPosition in onPause.
     */
    private int resumePosition = -1;


    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_danceplay);
    }

    @Override
    public void initViews() {
        videoView = (VideoView) findViewById(R.id.mVideoView);
        //创建mediaController
        this.mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // A timeout of 0 keeps the controller visible until it is hidden, rather than letting it
        // fade after the default delay.
        mediaController.show(0);
        //设置事件监听
        videoView.setOnCompletionListener(this);//播放完成
        videoView.setOnErrorListener(this);//播放错误
        videoView.setOnPreparedListener(this);//播放准备
        videoView.setOnTouchListener(this);//手机touch事件
        //设置播放源
        Uri uri = Uri.parse("http://media.example/51E4FCB4AB4D925F9C33DC5901307461-20.mp4?k=YOUR_ACCESS_KEY&t=1470882098");
        videoView.setVideoURI(uri);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != videoView) {
            videoView = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.e("text", "发生未知错误");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.e("text", "媒体服务器死机");
                break;
            default:
                Log.e("text", "onError " + what);
                break;
        }
        // The extra code is logged for every error type, including the two named cases.
        Log.e("text", "onError " + extra);
        // Returning false marks the error as unhandled, so VideoView goes on with its own error
        // handling.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position must be read before stopPlayback releases the player, or it would be lost.
        resumePosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 跳转到播放位置
        if (resumePosition >= 0) {
            videoView.seekTo(resumePosition);
            // Resetting to -1 stops a later resume without a pause from seeking to a stale
            // position.
            resumePosition = -1;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始播放
        videoView.start();
        //设为可获得焦点
        videoView.setFocusable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
