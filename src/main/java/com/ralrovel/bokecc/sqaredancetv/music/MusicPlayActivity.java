/*
 * Plays a track through a bound MusicService and shows its title, team and position, along with a
 * spinning disc and a needle animation. The track arrives as the serializable "model" extra;
 * without it the screen closes. All playback goes through musicBinder, which stays null until
 * onServiceConnected, so each user action and the once-per-second refresh check it first. The
 * refresh also follows the service when it switches tracks, replacing musicModel when the paths
 * differ. A disc click or ENTER/DPAD_CENTER toggles play and pause, and each toggle flips the
 * animations and reports an analytics event.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ixdatia.datasdk.model.MusicModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import np.AppIntegrityChecker;

/**
 * 音乐播放
 */
public class MusicPlayActivity extends BaseActivity {
  private LinearLayout ll_back;
  private TextView tv_curPos;
  private TextView tv_duration;
  private TextView tv_name;
  private TextView tv_team;
  private SeekBar seekbar;
  private ImageView song_bg;
  private ImageView iv_needle;

  /**
   * Spins the disc one full turn every 15 s and repeats without end; it is paused rather than
   * cancelled, so resume continues from the current angle.
   */
  private ObjectAnimator roatationAnimator;
  private MusicService.MusicBinder musicBinder;
  /**
   * The needle swings from 0 to 20 degrees on play and back on pause around a fixed pivot of 14
   * local px, and fillAfter keeps the final angle.
   */
  private RotateAnimation needleStartAnimator;
  private RotateAnimation needleEndAnimator;
  private Disposable disposable;
  private ServiceConnection connection;
  private MusicModel musicModel;

  private boolean isAnimRuning = false;
  private boolean isMoving = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 完整性校验失败时退出
    if (!AppIntegrityChecker.check(this)) {
      System.exit(0);
      finish();
      return;
    }
  }

  @Override public void getRootLayoutId() {
    setContentView(R.layout.activity_music_play);
  }

  @Override public void loadCache() {

  }

  @Override public void initViews() {
    ll_back = findViewById(R.id.ll_back);
    tv_curPos = findViewById(R.id.tv_curPos);
    tv_duration = findViewById(R.id.tv_duration);
    tv_name = findViewById(R.id.tv_name);
    tv_team = findViewById(R.id.tv_team);
    seekbar = findViewById(R.id.seekbar);
    iv_needle = findViewById(R.id.iv_needle);
    song_bg = findViewById(R.id.song_bg);
    ll_back.setOnClickListener(view -> finish());
    song_bg.setOnClickListener(view -> {
      playOrPause(musicModel);
    });
    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (musicBinder == null) {
          return;
        }
        if (fromUser) {//只处理用户手动拖动进度条的情况
          // Seeks only when the target is more than 20 s before the end. Example: with max 180000
          // ms, progress 150000 gives 170000 < 180000 and seeks, while progress 170000 gives
          // 190000 and is ignored here, although onStopTrackingTouch still seeks to it.
          if ((progress + 20 * 1000) < seekBar.getMax()){
            musicBinder.seekTo(progress);
            int curPosition = musicBinder.getCurPosition();
            tv_curPos.setText(DateUtils.millsecondsToStr(curPosition));
          }
        }

        Log.i(TAG, "onProgressChanged: fromUser:"+fromUser+"  progress:"+progress+"  "+seekBar.getMax()+"   cur:"+DateUtils.millsecondsToStr(musicBinder.getCurPosition())+"   duration:"+DateUtils.millsecondsToStr(musicBinder.getDuration()));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // On release it seeks to the final thumb position with no end-margin check.
      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        if (musicBinder != null){
          musicBinder.seekTo(seekBar.getProgress());
        }
      }
    });

    initAnim();
    TDLogUtils.reportEvent("e_playertv_details_sw");
  }

  @Override public void initDatas() {
    // Without a model there is nothing to show or play, so the screen closes before the views are
    // filled.
    musicModel = (MusicModel) getIntent().getSerializableExtra("model");
    if (musicModel == null){
      finish();
      return;
    }
    tv_name.setText(musicModel.getName());
    tv_team.setText(musicModel.getTeam());
    startAnim();
  }

  @Override public void initEvents() {
    bindService();
    // Ticks every second on the main thread; the seekbar updates it makes arrive with fromUser
    // false, so onProgressChanged does not seek.
    disposable = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
          if (musicBinder != null && musicBinder.getCurPlayingModel() != null){
            // Tracks are compared by file path, so a change of the playing track in the service
            // updates the labels.
            if (!musicModel.getPath(this).equals(musicBinder.getCurPlayingModel().getPath(this))){
              musicModel = musicBinder.getCurPlayingModel();
              tv_name.setText(musicModel.getName());
              tv_team.setText(musicModel.getTeam());
            }
            int curPosition = musicBinder.getCurPosition();
            tv_curPos.setText(DateUtils.millsecondsToStr(curPosition));
            int duration = musicBinder.getDuration();
            tv_duration.setText(DateUtils.millsecondsToStr(duration));
            // Max is set before progress so the position is not clamped to an older, smaller max.
            seekbar.setMax(duration);
            seekbar.setProgress(curPosition);
          }


        });
  }

  @Override protected void onDestroy() {
    if (disposable != null){
      disposable.dispose();
    }
    // connection is set only in bindService, so unbinding is skipped if binding never started.
    if (connection != null) {
      unbindService(connection);
    }
    super.onDestroy();
  }

  private void bindService() {
    Intent intent = new Intent(this, MusicService.class);
    connection = new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {
        //绑定成功以后，将musicBinder实例化
        musicBinder = (MusicService.MusicBinder) service;
      }

      @Override public void onServiceDisconnected(ComponentName name) {

      }
    };
    // BIND_AUTO_CREATE starts MusicService if it is not running; the binder arrives later in
    // onServiceConnected.
    bindService(intent, connection, BIND_AUTO_CREATE);
  }

  private void playOrPause(MusicModel model) {
    if (musicBinder == null){
      return;
    }

    // Animations and the event follow the state before the toggle: playing leads to the pause
    // animation and event 2, otherwise to the play animation and event 1.
    if (musicBinder.isPlaying()) {
      pauseAnim();
      sendEvent("2");
    } else {
      startAnim();
      sendEvent("1");
    }
    // Passes the service its own current queue together with this model.
    musicBinder.playOrPause(musicBinder.getMusicQueue(), model);
  }

  private void initAnim() {
    roatationAnimator = ObjectAnimator.ofFloat(song_bg, "rotation", 0f, 360.0f);
    roatationAnimator.setDuration(15 * 1000).setInterpolator(new LinearInterpolator());
    roatationAnimator.setRepeatCount(Animation.INFINITE);
    roatationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    needleStartAnimator = new RotateAnimation(0, 20, Animation.ABSOLUTE,
        DisplayAdaptive.toLocalPx(14f), Animation.ABSOLUTE,
        DisplayAdaptive.toLocalPx(14f));
    needleEndAnimator = new RotateAnimation(20, 0, Animation.ABSOLUTE,
        DisplayAdaptive.toLocalPx(14f), Animation.ABSOLUTE,
        DisplayAdaptive.toLocalPx(14f));
    needleStartAnimator.setDuration(600);
    needleStartAnimator.setInterpolator(new AccelerateInterpolator());
    needleStartAnimator.setFillAfter(true);
    needleEndAnimator.setDuration(600);
    needleEndAnimator.setInterpolator(new AccelerateInterpolator());
    needleEndAnimator.setFillAfter(true);

    // Starts the animations here only if a bound service is already playing.
    if (musicBinder != null && musicBinder.isPlaying()) {
      roatationAnimator.start();
      iv_needle.startAnimation(needleStartAnimator);
      isAnimRuning = true;
    }
  }

  private void startAnim() {
    // resume continues a paused animator from its angle; start is needed the first time because
    // resume has no effect on an animator that was never started.
    if (roatationAnimator.isStarted()) {
      roatationAnimator.resume();
    } else {
      roatationAnimator.start();
    }
    iv_needle.startAnimation(needleStartAnimator);
    isAnimRuning = true;
  }

  private void pauseAnim() {
    roatationAnimator.pause();
    iv_needle.startAnimation(needleEndAnimator);
    isAnimRuning = false;
  }

  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
          playOrPause(musicModel);
          break;
      }
    }
    // The key is still passed on, so default key handling also sees it.
    return super.dispatchKeyEvent(event);
  }

  /**
   * 发送日志
   */
  private void sendEvent(String pos) {
    // Reports the click event with p_elementid "1" for play or "2" for pause.
    HashMap<String, String> map = new HashMap<>();
    map.put("event_id", "e_playertv_details_ck");
    map.put("p_elementid", pos);
    TDLogUtils.reportEventTv(map);
  }
}
