/*
 * Runs one IjkMediaPlayer inside a bound service and exposes it through MusicBinder. A client
 * passes a play list and a chosen track; the service either toggles the current track or prepares
 * the new one asynchronously. The prepared callback then stores the track and the queue and starts
 * playback, and the completion callback calls findNext, which wraps around the queue and calls
 * onPlayOrPause again with the following track. Every start or pause posts an EventMusicPlayState
 * on EventBus. A one-second RxJava timer, started in onCreate and disposed in onDestroy, reports
 * play time through TDLogUtils after every five seconds of actual playback.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ixdatia.datasdk.model.MusicModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicService extends BaseService {

    private String TAG = MusicService.class.getSimpleName();
    // playerBinder
    private MusicBinder binder = new MusicBinder();
    // media player
    private IjkMediaPlayer mediaPlayer;
    // 正在准备
    private boolean prepareing = false;
    // 播放列表
    private ArrayList<MusicModel> musicQueue = new ArrayList<>();
    // 当前播放的歌曲
    private MusicModel curMusicModel;
    /**
     * Optional callback that findNext tells about the finished track and the next one just before
     * it starts the next one; set through MusicBinder.setListener.
     */
    private OnPlayListener playListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy; EventBus only accepts registration of a class
        // with at least one @Subscribe method, which eventMusicPlayState supplies.
        EventBus.getDefault().register(this);
        // One timer for the service's lifetime; registTimer returns early if one already exists.
        registTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance goes to every client, so all clients share one player and one
        // queue.
        return binder;
    }

    @Override
    public void onDestroy() {
        // Setting the field to null after release makes isPlaying and the binder getters fall back
        // to false or 0.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Stops the ticks so the timer no longer queries the released player.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 播放或暂停音乐
     */
    private void onPlayOrPause(final List<MusicModel> list, final MusicModel music) {
        if (music == null) {
            return;
        }
        Log.i(TAG, "play: ===" + music.getName());
        // A track with no path, or whose path FileUtils.isFileExit rejects, is ignored without any
        // event.
        if (TextUtils.isEmpty(music.getPath(getApplicationContext()))) {
            return;
        }
        if (!FileUtils.isFileExit(music.getPath(getApplicationContext()))) {
            return;
        }
        // While a previous prepareAsync is pending, new requests are dropped, not queued.
        if (prepareing) {
            return;
        }
        prepareing = true;
        // The player is created on the first request and reused for every later track.
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
        }
        try {
            // The same path as the current track means a toggle: pause if playing, start
            // otherwise, with no new preparation; the queue is still replaced by the given list.
            if (curMusicModel != null && curMusicModel.getPath(getApplicationContext()).equals(music.getPath(getApplicationContext()))) {
                //点击同一个 状态切换
                if (mediaPlayer.isPlaying()) {
                    playerStartOrPause(curMusicModel, false);
                } else {
                    playerStartOrPause(curMusicModel, true);
                }
                prepareing = false;
                musicQueue.clear();
                musicQueue.addAll(list);
            } else {
                // A different track resets the player before setDataSource, and the listeners are
                // set again for every new track.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(music.getPath(getApplicationContext()));
                // curMusicModel and the queue change only after preparation succeeds, so a track
                // that fails to prepare leaves the previous current track in place.
                mediaPlayer.setOnPreparedListener(mp -> {
                    Log.i(TAG, "onPlayOrPause: -------setOnPreparedListener---");
                    prepareing = false;
                    curMusicModel = music;
                    musicQueue.clear();
                    musicQueue.addAll(list);
                    playerStartOrPause(music, true);
                });

                // Returns true (handled) only if the error came during preparation; either way the
                // flag is cleared so the next request is not blocked.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    Log.i(TAG, "onPlayOrPause: setOnErrorListener " + what + " " + extra);
                    boolean failedPreparing = prepareing;
                    prepareing = false;
                    return failedPreparing;
                });
                // 设置歌曲播放完成时的监听器
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    Log.i(TAG, "onPlayOrPause: setOnCompletionListener");
                    findNext();
                });
                // Only logs the info codes and returns false for all of them.
                mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                        switch (what) {
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                                Log.d(TAG, "MEDIA_INFO_BUFFERING_START:" + what + " " + extra);
                                break;
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                                Log.d(TAG, "MEDIA_INFO_BUFFERING_END:" + what + " " + extra);
                                break;
                            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                                Log.d(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                                break;
                            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                                Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                                Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                                Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                                Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                                Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                                break;
                            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                                Log.d(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                                break;
                            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                                break;
                        }
                        return false;
                    }
                });
                // Preparation ends in the prepared or error callback; until then prepareing stays
                // true.
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // A setDataSource failure clears the flag so later requests are accepted.
            prepareing = false;
            e.printStackTrace();
        }
    }

    /**
     * 开始或暂停播放，并发送播放状态事件
     */
    private void playerStartOrPause(MusicModel music, boolean play) {
        // Every caller reaches this with a player in place: onPlayOrPause creates it, and the
        // binder callers check it first.
        if (play) {
            mediaPlayer.start();
            EventBus.getDefault().post(new EventMusicPlayState(music, true));
        } else {
            mediaPlayer.pause();
            EventBus.getDefault().post(new EventMusicPlayState(music, false));
        }
    }


    /**
     * 寻找下一首
     */
    private void findNext() {
        // With an empty queue, playback stops after the current track.
        if (musicQueue.isEmpty())
            return;
        // curPos stays 0 if the current track's path is not found, so the pick becomes index 1, or
        // index 0 in a one-track queue.
        int curPos = 0;
        for (int i = 0; i < musicQueue.size(); i++) {
            if (musicQueue.get(i).getPath(getApplicationContext()).equals(curMusicModel.getPath(getApplicationContext()))) {
                curPos = i;
                break;
            }
        }
        curPos = curPos + 1;
        // Wraps around: with three tracks and the current one at index 2, 2 + 1 equals the size 3,
        // so playback returns to index 0.
        curPos = curPos == musicQueue.size() ? 0 : curPos;
        // A copy is needed because onPlayOrPause clears musicQueue before adding the list; passing
        // musicQueue itself would leave it empty.
        ArrayList<MusicModel> list = new ArrayList<>();
        list.addAll(musicQueue);
        if (playListener != null) {
            playListener.onComplete(curMusicModel, musicQueue.get(curPos));
        }
        onPlayOrPause(list, musicQueue.get(curPos));
    }

    /**
     * 播放状态实时回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMusicPlayState(EventMusicPlayState music) {
    }

    /**
     * Non-null once registTimer has run, which also guards against a second timer.
     */
    Disposable timerDisposable;
    /**
     * Counts seconds of actual playback since the last report; it is reset after each report, so
     * between ticks it stays in 0..4.
     */
    int playTime = 0;//播放计时（秒）

    /**
     * 开始对定时器使用的RxJava进行封装，防止内存泄漏
     */
    private void registTimer() {
        if (timerDisposable != null)
            return;
        // Emits every second; onBackpressureLatest keeps only the newest tick if the main thread
        // falls behind, and observeOn runs the check on the main thread.
        timerDisposable = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Paused time, or time with no current track, is not counted.
                        if (isPlaying() && curMusicModel != null) {
                            //实际播放时间
                            playTime++;
                            // For example, after five playing seconds playTime is 5, one event
                            // with the track's mp3id and name is sent, and the count starts again
                            // at 0.
                            if (playTime != 0 && playTime % 5 == 0) {//每5秒一次
                                HashMap<String, String> param = new HashMap<>();
                                param.put("event_id", "e_playertv_playtime");
                                param.put("p_mp3id", curMusicModel.getMp3id());
                                param.put("p_title", curMusicModel.getName());
                                TDLogUtils.reportEventTv(param);
                                playTime = 0;
                            }
                        }
                    }
                });
    }

    /**
     * 判断是否正在播放
     */
    private boolean isPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            return true;
        return false;
    }


    /**
     * Client API handed out by onBind; its methods read and change the service's player, queue and
     * current track directly.
     */
    public class MusicBinder extends Binder {

        /**
         * 播放或暂停指定歌曲，并设置播放列表
         */
        public void playOrPause(List<MusicModel> list, MusicModel model) {
            onPlayOrPause(list, model);
        }

        /**
         * 重置播放列表
         */
        public void resetQueue(List<MusicModel> list) {
            musicQueue.clear();
            musicQueue.addAll(list);
            // An empty list pauses a playing track but keeps curMusicModel set.
            if (musicQueue.isEmpty()) {
                //播放列表为空 我要停止当前播放
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playerStartOrPause(curMusicModel, false);
                }
            }
        }

        /**
         * 删除歌曲（删除的为空或是当前歌曲时暂停播放器）
         */
        public void onDel(MusicModel model) {
            // Matches by id, while the other methods compare paths; a null model also pauses, and
            // the queue itself is left as it is.
            if (model == null || curMusicModel != null && model.getId().equals(curMusicModel.getId())) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playerStartOrPause(curMusicModel, false);
                }
            }
        }

        /**
         * 获取当前播放进度
         * action:get
         */
        public int getCurPosition() {
            if (mediaPlayer != null) {
                // Position as reported by the player, narrowed to int; 0 when no player exists
                // yet.
                return (int) mediaPlayer.getCurrentPosition();
            }
            return 0;
        }

        /**
         * 获取歌曲时长
         * action:get
         */
        public int getDuration() {
            if (mediaPlayer != null) {
                return (int) mediaPlayer.getDuration();
            }
            return 0;
        }

        /**
         * 判断是否正在播放
         */
        public boolean isPlaying() {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }

        //获取当前正在播放的歌曲信息
        public MusicModel getCurPlayingModel() {
            // Returns null while paused as well as when nothing has played.
            if (curMusicModel != null && isPlaying()) {
                return curMusicModel;
            }
            return null;
        }

        public List<MusicModel> getMusicQueue() {
            // Returns the live list, which the play paths clear and refill.
            return musicQueue;
        }

        /**
         * 跳转到指定位置
         */
        public void seekTo(int pos) {
            // Does nothing before the first play request has created the player.
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(pos);
                LogUtil.e("seekTo" + pos);
            }
        }

        public void setListener(OnPlayListener listener) {
            // Only one listener is kept; a later call replaces it.
            playListener = listener;
        }
    }


    /**
     * Implemented by the client passed to setListener; onComplete is called from findNext before
     * the next track is prepared.
     */
    interface OnPlayListener {
        void onComplete(MusicModel current, MusicModel next);
    }

}
