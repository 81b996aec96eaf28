/*
 * Chooses and switches among the CDN sources of one video while it plays on an IjkVideoView. The
 * constructor either checks one direct URL or requests the source list from the API. That list is
 * ordered by Android version and the saved source preference, and index 0 is played, after an
 * existence check when the entry names a CDN source. Player errors come back through onPlayError,
 * which replays the same URL or, via PlayHandler, steps mPlayingid to the next source; a failed
 * existence check also steps forward. When no source is left, AlertHandler shows a blocking dialog
 * whose button finishes the activity, while buffer events drive a once-per-second polling
 * runnable.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.delegate.IChooseSource;
import com.ralrovel.bokecc.sqaredancetv.delegate.ITaskInterface;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.ErrorCode;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.task.CheckUrlFileisexists;
import com.orhanobut.logger.Logger;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.Mp4Model;
import com.ixdatia.datasdk.model.NewMp4Model;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**播放时，CDN源切换规则处理类。
 */
public class ChoosePlaySource implements IChooseSource {
    public final String CC_KEY = "cc";
    private IjkVideoView player;
    private VideoInfo mVideoInfo;
    /**
     * Index into mMp4Models of the source being played; it only moves forward, one entry per
     * switch, and is set back to 0 when a new list arrives.
     */
    private int mPlayingid;
    private String mPlayingUrl;
    /**
     * Shared by all sources, unlike rePlayNum, which the source-switch branch of onPlayError sets
     * back to 0.
     */
    private int replaytime;


    /**
     * Only limits replays of the same URL when the list holds exactly one source; the cap is 2.
     */
    private int rePlayNum;//重试的次数

    /**
     * Quality digit taken from the suffix of the current CDN source by setDefine; stays null until
     * a source with a known suffix is seen.
     */
    private String mDefine;

    private boolean isError;
    private boolean isPlayCC;

    /**
     * Ordered candidate sources, filled from each successful API response and read by index
     * mPlayingid.
     */
    private ArrayList<Mp4Model> mMp4Models = new ArrayList<Mp4Model>();
    /**
     * Waiting time taken from the first source's timeout field; falls back to 10 when that field
     * is empty or not a number.
     */
    private int chooseTime = 10;

    /**
     * Set by onBufferStart and cleared by onBufferEnd; the polling runnable keeps rescheduling
     * itself only while this is true.
     */
    private boolean isBuffering;
    private long buffertime_play_start;
    private int mlastRate;
    /**
     * Becomes true as soon as the source list response arrives, even if the list turns out empty.
     */
    private boolean isGetUrls = false;
    private Activity mActivity;
    private String currentCdnSource;
    private int curCdnPos; // 当前播放的cdn源的在列表中的位置

    /**
     * At most one existence check runs at a time: a new one starts only while this is null, and
     * the task callbacks set it back to null.
     */
    private CheckUrlFileisexists mCheckUrlFileisexits;

    /**
     * Kept so AlertHandler does not open a second dialog over one that is still showing.
     */
    private Dialog dialog;

    private List<Mp4Model> hdList = new ArrayList<>();
    private List<Mp4Model> sdList = new ArrayList<>();

    private AlertHandler alertHandler;

    private PlayHandler playHander;
    /**
     * A null videoInfo with a non-empty direct URL checks and plays that URL alone, leaving the
     * source list empty; otherwise the list is requested, and that request does nothing when
     * videoInfo is null.
     */
    public ChoosePlaySource(Activity activity, IjkVideoView player, VideoInfo videoInfo, String placeHudorSource) {
        mActivity = activity;
        this.player = player;
        mVideoInfo = videoInfo;
        alertHandler = new AlertHandler(this);

        playHander = new PlayHandler(this);
        if(videoInfo == null && !TextUtils.isEmpty(placeHudorSource)){
            checkVideoUrlisExtist(placeHudorSource);
        } else{
            getMp4SourceUrls();
        }
    }

    public ArrayList<Mp4Model> getMp4Models() {
        return mMp4Models;
    }
    public boolean isPlayCC() {
        return isPlayCC;
    }

    public int getPlayingid() {
        return mPlayingid;
    }


    public String getPlayingUrl() {
        return mPlayingUrl;
    }

    public String getDefine() {
        return mDefine;
    }

    public int getChooseTime() {
        return chooseTime;
    }


    public String getCurrentCdnSource() {
        return currentCdnSource;
    }

    public boolean isGetUrls() {
        return isGetUrls;
    }

    @Override
    public void onBufferStart() {
        // Each buffer start posts a fresh polling runnable and overwrites mPlay_buffer, so
        // reposting inside the runnable targets the latest one.
        isBuffering = true;
        buffertime_play_start = System.currentTimeMillis();
        mPlay_buffer = new ChoosePlaySource.Play_buffer_runnalbe();
        mPlay_buffer_hander.post(mPlay_buffer);

        //播放过程中出现卡顿，记录卡顿次数
        stuckNum++;

    }

    @Override
    public void onBufferEnd() {
        isBuffering = false;
    }

    public String getmPlayingUrl() {
        return mPlayingUrl;
    }

    private int stuckNum;//卡顿次数
    @Override
    public boolean onPlayError(IMediaPlayer mp,  int what, int extra) {
        Logger.d("onPlayError  what : " + what +" extra : "+extra);
        try {
            if (playvideoSpeed > 0) {
                mlastRate = playvideoSpeed;
                if(mMp4Models !=null && mMp4Models.size() > 0) {
                }
            }
            // The player is reset before any branch, so a later setVideoPath starts from the idle
            // state.
            mp.reset();
            // Extra 1 is what this class passes for its own give-up calls, so those skip the retry
            // branch and cannot loop back into it; extra 0 skips it too.
            if ((extra != 0 && extra != 1 && replaytime <30) ) {
                replaytime++;//replaytime 不会重置，达到30后不再重试播放
                if (mMp4Models.size() == 1 && rePlayNum < 2){
                    //单源片，最多只允许重试2次
                    playHander.sendEmptyMessageDelayed(1, 1000);
                    rePlayNum++;
                    return false;
                }
                // More than one source, or the single source has used both replays: move on to the
                // next source.
                playHander.sendEmptyMessageDelayed(2, 1000);
                return false;
            }else if(extra !=0 && (mMp4Models.size() > 0)
                    && mPlayingid + 1 < mMp4Models.size() && isPlayCC) {
                //自动切换到下一个源播放
                rePlayNum = 0;
                // Clearing it makes the next error for the new source skip this branch.
                isPlayCC = false;
                playHander.sendEmptyMessageDelayed(2, 1000);
                return false;
            } else {
                isError = true;//自动切换CDN源失败后才算真正的失败
                // The player's what code becomes the message code; AlertHandler shows a dialog
                // only for the three ErrorCode values it checks, so other codes just leave isError
                // set.
                Message message = new Message();
                message.what = what;
                if (alertHandler != null) {
                    alertHandler.sendMessage(message);
                }
            }
        }catch (IllegalStateException e){
            Log.e("player error", "" + e);
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * Forces an immediate switch to the next source through the same path an error takes, ending
     * in the give-up dialog when none is left.
     */
    public void setHandler() {
        playHander.sendEmptyMessageDelayed(2, 0);
    }

    /*
        根据视频地址检查视频文件是否存在
      */
    private void checkVideoUrlisExtist(final String videourl){


        // An empty URL does nothing, and a call made while an earlier check is still pending is
        // dropped, not queued.
        LogUtil.e("pos "+ getPlayingid() + "播放源 ==== " + videourl);
        if(!TextUtils.isEmpty(videourl)){
            if(mCheckUrlFileisexits == null){
                mCheckUrlFileisexits = new CheckUrlFileisexists(new ITaskInterface() {

                    @Override
                    public void onPostExecute(Object obj) {
                        // Cleared first because the recursive check below only starts when this
                        // field is null.
                        mCheckUrlFileisexits = null;
                        boolean isok = (Boolean) obj;
                        if(!isok){
                            // The toast appears for every failed check, including ones that are
                            // followed by a switch to the next source.
                            Toast.makeText(SqareApplication.getAppContext(),"该视频暂时无法播放，请观看其他视频！",Toast.LENGTH_SHORT).show();
                        }
                        try {
                            if (isok) {//返回成功
                                isPlayCC = false;
                                playVideoOther(videourl);
                            } else {//返回失败
                                // Failed check: try the next entry with the same rule as the first
                                // pick, checking it only when it names a CDN source; with no entry
                                // left, INVALID_REQUEST with extra 1 goes to onPlayError's dialog
                                // branch, since no next source exists for its second branch.
                                if(mPlayingid+1 <mMp4Models.size()){
                                    //自动切换源播放
                                    mPlayingid++;
                                    mPlayingUrl = mMp4Models.get(mPlayingid).getUrl();
                                    String cdnsource = mMp4Models.get(mPlayingid).getCdn_source();
                                    setDefine(cdnsource);
                                    currentCdnSource = cdnsource;
                                    //cdn源不为空时才检查视频文件是否存在
                                    if (!TextUtils.isEmpty(cdnsource)
                                            ) {
                                        checkVideoUrlisExtist(mPlayingUrl);
                                    } else {
                                        playVideoOther(mPlayingUrl);
                                    }

                                } else {//全部源都获取失败
                                    onPlayError(player.getIMediaPlayer(),ErrorCode.INVALID_REQUEST.Value(),1);
                                }
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancelled(Object obj) {
                        // A cancelled check also frees the slot so later checks can start.
                        mCheckUrlFileisexits = null;
                    }

                    @Override
                    public Object doInBackground(String... params) {

                        return null;
                    }

                });
                TaskUtils.execute(mCheckUrlFileisexits, videourl);
            }

        }
    }

    /**
     * Maps a CDN source name ending in _1 to _4 to the digits 1 to 4, so a name ending in _3 gives
     * 3; any other name, or null, keeps the previous mDefine.
     */
    private void setDefine(String cdnsource) {
        if(cdnsource == null) return;
        if(cdnsource.endsWith("_1")){
              mDefine = "1";
        } else if(cdnsource.endsWith("_2")){
            mDefine = "2";
        }else if(cdnsource.endsWith("_3")){
            mDefine = "3";
        }else if(cdnsource.endsWith("_4")){
            mDefine = "4";
        }
    }

    /**
     * Restarts the stored mPlayingUrl; when the player carries a tag, it is read as an Integer
     * position, the view is reinitialised and playback seeks there before starting. The listed
     * exceptions are only logged.
     */
    public void playVideoOther(){
        try{
            if(player == null || TextUtils.isEmpty(mPlayingUrl)) return;
            if(!TextUtils.isEmpty(mPlayingUrl))player.setVideoPath(mPlayingUrl);
            if(player.getTag() != null){
                player.reinitVideoView();
                player.seekTo((Integer) player.getTag());
            }
            player.start();
        } catch (IllegalArgumentException e) {
            Log.e("player error",e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error",e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", "" + e);
        } catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * Same as the no-argument version, but first stores url as the current URL, which
     * PlayHandler's replay message reuses.
     */
    private void playVideoOther(String url){
        try{
            if(player == null || TextUtils.isEmpty(url)) return;
            mPlayingUrl = url;
            if(!TextUtils.isEmpty(mPlayingUrl))player.setVideoPath(mPlayingUrl);
            if(player.getTag() != null){
                player.reinitVideoView();
                player.seekTo((Integer) player.getTag());
            }
            player.start();
        } catch (IllegalArgumentException e) {
            Log.e("player error",e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error",e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", "" + e);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Cancels with interruption allowed; a null or already cancelled task is left alone.
     */
    private void cancelTask(AsyncTask task) {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    /**
     * Runs only for a known video; the response handler fills the list, reorders it and starts the
     * first entry.
     */
    private void getMp4SourceUrls() {
        if(mVideoInfo == null) return;
        RxHelper.apiService().mp4source(mVideoInfo.getVid()).enqueue(new CommonCallBack<NewMp4Model>() {
            @Override
            public void onCResponse(Call<BaseModel<NewMp4Model>> call, BaseModel<NewMp4Model> model) {
                isGetUrls = true;
                NewMp4Model result = model.getDatas();
                // Quality order depends on the Android version: from API 23 hd comes before sd,
                // below it sd comes first, and pd is appended last in both. With hd [A], sd [B]
                // and pd [C], API 23 and up gives A,B,C and older versions give B,A,C.
                if(Build.VERSION.SDK_INT>=23){
                    if(result.getHd()!=null&&result.getHd().size()>0){
                        mMp4Models.addAll(result.getHd());
                    }
                    if(result.getSd()!=null&&result.getSd().size()>0){
                        mMp4Models.addAll(result.getSd());
                    }
                    if(result.getPd()!=null&&result.getPd().size()>0){
                        mMp4Models.addAll(result.getPd());
                    }
                }else {
                    if(result.getSd()!=null&&result.getSd().size()>0){
                        mMp4Models.addAll(result.getSd());
                    }
                    if(result.getHd()!=null&&result.getHd().size()>0){
                        mMp4Models.addAll(result.getHd());
                    }
                    if(result.getPd()!=null&&result.getPd().size()>0){
                        mMp4Models.addAll(result.getPd());
                    }
                }

                //根据用户播放源设置，根据选中的类型，进行播放源的优先重调：如果当前有可播放的cdn源——UCloud，那么优先进行提播
                changeCdnPos();

                if (mMp4Models != null && mMp4Models.size() > 0) {
                      if (mMp4Models.size() > 0) {
                        //取得允许播放中转等待时间
                        String timeout = mMp4Models.get(0).getTimeout();
                        try {
                            chooseTime = 10;
                            if (!TextUtils.isEmpty(timeout)) {
                                chooseTime = Integer.parseInt(timeout);
                            }
                        } catch (NumberFormatException ne) {
                            ne.printStackTrace();
                            chooseTime = 10;
                        }

                        String checkcdnsource = mMp4Models.get(0).getCdn_source();
                        // Every new list starts from its first entry, so earlier switching
                        // progress does not carry over.
                        curCdnPos = 0;
                        mPlayingid = 0;
                        // An entry with a CDN source is checked for existence first and the
                        // check's callback starts playback; an entry without one is played
                        // directly.
                        if (!TextUtils.isEmpty(checkcdnsource)) {
                            //播放前检查视频文件是否存在
                            isPlayCC = false;
                            checkVideoUrlisExtist(mMp4Models.get(mPlayingid).getUrl());
                            isPlayCC = false;
                            currentCdnSource = mMp4Models.get(mPlayingid).getCdn_source();
                            setDefine(currentCdnSource);
                        } else {
                            playVideoOther(mMp4Models.get(mPlayingid).getUrl());
                        }
                    }
                }
            }
            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                // Code 2 clears the stored login ids and user info, then asks for the list again
                // after 300 ms.
                if (code == 2) {
                    //清除用户登录信息后再次请求数据
                    SharedPreferencesUtils.saveString(mActivity, "wx_open_id", "");
                    SharedPreferencesUtils.saveString(mActivity, "key_other_open_id", "");
                    SqareApplication.mUserInfo = null;

                    BackgroundTasks.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getMp4SourceUrls();
                        }
                    }, 300);

                }

            }

            @Override
            public void onCFailure(Call<BaseModel<NewMp4Model>> call, Throwable t) {
                // No source list: a real failure, shown with the network dialog.
                isError = true;
                if (alertHandler != null) {
                    alertHandler.sendEmptyMessage(ErrorCode.NETWORK_ERROR.Value());
                }
            }

        });
    }

    //根据用户播放源设置，根据选中的类型，进行播放源的优先重调：如果当前有可播放的cdn源——UCloud，那么优先进行提播
    private void changeCdnPos() {

        // With the player_source preference at 1, each entry whose CDN source is exactly ucloud
        // moves to the front in its current order and the rest keep theirs; with entries a, U1, b,
        // U2 where U1 and U2 are ucloud, the list becomes U1, U2, a, b.
        SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(mActivity);
        boolean isYuntongFirst = mShared.getInt("player_source", 0) == 1;
        if (isYuntongFirst) {
            //ucloud 源优先
            ArrayList<Mp4Model> yuntongSaveList = new ArrayList<>();
            for (Mp4Model item : mMp4Models) {
                if (TextUtils.equals(item.getCdn_source(), "ucloud")) {
                    yuntongSaveList.add(item);
                }
            }
            if (yuntongSaveList.size() > 0) {
                for (Mp4Model item : yuntongSaveList) {
                    // Removing after the loop rather than inside it avoids a
                    // ConcurrentModificationException from the for-each iterator.
                    mMp4Models.remove(item);
                }
                mMp4Models.addAll(0, yuntongSaveList);
            }
        }

    }

    private void getNextCdn() {
        mMp4Models.size();
    }

    private void playCC(VideoInfo info) {
    }

    private void sendPlayingError(String vid, String type, String url, String define, String stuck, String extra) {
    }

    private void sendSwitchUrl(String vid, String extra, String fromCdn, String toCdn) {
    }

    /**
     * Reads ip, cdn and sdk version from the first three params; fewer params end in the catch,
     * with the exception kept in the field. It returns null, and on completion it clears
     * mPlayBufferTask.
     */
    public class PlayBufferTask extends AsyncTask<String,R.integer,String>
    {
        private Exception exception = null;//记录异常

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            cancelTask(mPlayBufferTask);
            mPlayBufferTask = null;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String ip = params[0];
                String cdn = params[1];
                String sdkVersion = params[2];
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }
            return null;
        }
    }

    /**
     * When positive at error time, onPlayError copies it into mlastRate.
     */
    private int playvideoSpeed;

    /**
     * desc: 卡顿期间每秒轮询一次，超过最长检测时间后停止
     **/
    private class Play_buffer_runnalbe implements Runnable{

        @Override
        public void run() {
            // While buffering continues, reschedules the current mPlay_buffer every second until
            // 30 minutes have passed since buffering began; once buffering is over, clearing the
            // whole handler also drops any other pending runnables.
            if(isBuffering){
                long playertime = System.currentTimeMillis() - buffertime_play_start;
                if(playertime <=  MAX_PLAY_BUFFER_TIME){
                    mPlay_buffer_hander.postDelayed(mPlay_buffer,1000);
                }
            }else {
                //卡顿结束，停止轮询
                mPlay_buffer_hander.removeCallbacksAndMessages(null);
            }
        }
    }
    private Play_buffer_runnalbe mPlay_buffer;
    private PlayBufferTask mPlayBufferTask;
    private static final long MAX_PLAY_BUFFER_TIME = 1800000;//一次卡顿最多检测30分钟
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds this object, and that thread must have a Looper.
     */
    Handler mPlay_buffer_hander = new Handler();

    /**
     * Static handler that reaches its owner through WeakHandler; message 1 replays the current URL
     * and message 2 advances to the next source.
     */
    private static class PlayHandler extends WeakHandler<ChoosePlaySource>{

        public PlayHandler(ChoosePlaySource should) {
            super(should);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //如果当前用户或activity已经销毁，则不需要继续往下执行
            ChoosePlaySource should = getOwner();
            if (should == null) return;

            LogUtil.e("handle"+msg.toString());
            try {
                if(msg.what == 1){
                    if (should.player != null) {
                        // The replay reuses the same URL and, unlike playVideoOther, does not seek
                        // to a tagged position.
                        should.player.setVideoPath(should.mPlayingUrl);
                        try {
                            should.player.start();
                        } catch (IllegalStateException ce) {
                            ce.printStackTrace();
                        }

                    }

                }else if(msg.what ==2){
                    if (should.player != null
                            ) {
                        // After a direct-URL construction the list stays empty, so this test fails
                        // and the give-up call runs.
                        if (should.mPlayingid + 1 < should.mMp4Models.size() ) {
                            should.sendSwitchUrl(should.mVideoInfo.getVid(), "", should.mMp4Models.get(should.mPlayingid).getCdn_source(), should.mMp4Models.get(should.mPlayingid + 1).getCdn_source());
                            should.mPlayingid++;
                            should.mPlayingUrl = should.mMp4Models.get(should.mPlayingid).getUrl();
                            // The player is reset before the existence check, and that check
                            // starts the new URL only when the file is found.
                            should.player.getIMediaPlayer().reset();
                            String cdnsource = should.mMp4Models.get(should.mPlayingid).getCdn_source();
                            should.setDefine(cdnsource);
                            should.currentCdnSource = cdnsource;
                            should.isPlayCC = false;
                            should.checkVideoUrlisExtist(should.mPlayingUrl);
                        } else {
                            // No next source: extra 1 sends onPlayError into its dialog branch.
                            should.onPlayError(should.player.getIMediaPlayer(), ErrorCode.INVALID_REQUEST.Value(), 1);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner, non-static handler, so its click listener can finish the owning activity through
     * ChoosePlaySource.this.
     */
    private class AlertHandler extends WeakHandler<ChoosePlaySource>{
        AlertDialog.Builder builder;
        public AlertHandler(ChoosePlaySource owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            //如果当前用户或activity已经销毁，则不需要继续往下执行
            ChoosePlaySource owner = getOwner();
            if (owner == null) return;
            boolean showDialog = false;
            // No dialog is shown while the player reports that it is playing.
            if (owner.player != null && (owner.player.isPlaying())) {
                return;
            }

            DialogInterface.OnClickListener clickListener = null;
            String message = "";
            //更新弹框展示
            if (ErrorCode.INVALID_REQUEST.Value() == msg.what) {
                clickListener = onClickListener;
                message = "无法播放此视频，请检查视频状态";
                showDialog = true;
            } else if (ErrorCode.NETWORK_ERROR.Value() == msg.what) {
                clickListener = onClickListener;
                message = "无法播放此视频，请检查网络状态";
                showDialog = true;
            } else if (ErrorCode.PROCESS_FAIL.Value() == msg.what) {
                clickListener = onClickListener;
                message = "无法播放此视频，请检查帐户信息";
                showDialog = true;
            }

            if (showDialog) {
                // One dialog at a time: a message that arrives while one is showing is dropped,
                // even if its text differs.
                if (owner.dialog == null || !owner.dialog.isShowing()) {
                    builder = new AlertDialog.Builder(owner.mActivity);
                    // Not cancelable, so OK is the only way out, and OK finishes the activity.
                    owner.dialog = builder.setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("OK",clickListener)
                            .setCancelable(false)
                            .show();
                }
            }
            super.handleMessage(msg);
        }

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ChoosePlaySource.this.mActivity == null) return;
                ChoosePlaySource.this.mActivity.finish();
            }
        };
    }
}
