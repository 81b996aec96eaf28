/*
 * Plays one video full screen on a TV. The static toPlayerActivity helpers check the VIP account
 * and pay channel before launching; the video comes from intent extras or a URI scheme. An
 * IjkVideoView is wired to a PlayerController overlay and to a ChoosePlaySource that picks the
 * play URL. A one-second ProgressTimerTask counts run time and times out source switching before
 * preparation; after preparation it posts to PlayerHandler, which moves the seek bar and shows
 * member and teaching hints. D-pad keys pause and resume, step 10 s seeks that are applied on key
 * up, and open a speed menu, while onProgressChanged enforces the free preview of VIP-only videos.
 * Statistics go out through sendVideoSpeed on seek, completion and onPause, and onDestroy tears
 * down the timer, receivers, wake lock and player.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.cibntv.terminalsdk.player.PlayerClient;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.VipTipsDialog;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.service.UploadLogService;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ChoosePlaySource;
import com.ralrovel.bokecc.sqaredancetv.utils.DateFormate;
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StatUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ThreadPoolUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.utils.WeakHandler;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.PlayerController;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.google.gson.Gson;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.liblog.app.TDLog;
import com.caldedex.channelpay.Channelinit;
import com.caldedex.channelpay.GxYiDongChannelUtil;
import com.caldedex.channelpay.model.ApkModel;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * initPlayer registers this activity as the video view's prepared, buffering-update and error
 * listener, and initViews registers it as the controller's seek bar listener.
 */
public class PlayerActivity extends BaseActivity implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnErrorListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = PlayerActivity.class.getSimpleName();

    private RelativeLayout fl_control, rl_loading;
    private LinearLayout ll_load;
    private TextView tv_loading;
    private FrameLayout flContent;

    /**
     * Play URL from the EXTRA_NAME_URL extra, passed to ChoosePlaySource;
     * toPlayerActivity(Context, String) puts its vid argument under that extra, so for that launch
     * this holds a vid and mVideoInfo stays null.
     */
    private String url;
    private String cdn_source;
    private ImageView ivBack, ivStart;
    /**
     * Read by ProgressTimerTask: while true, source-switch polling before preparation is suspended
     * and its counter reset.
     */
    private boolean isSurfaceDestroy = false;

    /**
     * When false, onPrepared pauses again right after starting, so the prepared video waits for
     * the user.
     */
    private boolean isPlay = true;
    /**
     * Runs ProgressTimerTask every second on the Timer's own background thread; both are cancelled
     * in onDestroy.
     */
    private Timer mTimer = new Timer();
    private TimerTask mTimerTask;
    private PowerManager.WakeLock wakeLock;
    private IjkVideoView mVideoView;
    private ChoosePlaySource mChoosePlaySource;
    /**
     * Target position in ms for D-pad seeks: built up by setForWard/setBackWard while a key is
     * held, applied by forWard/backWard on key up, and reapplied by onPrepared whenever it is
     * above zero.
     */
    private int currentPosition;
    /**
     * Static, so the most recently launched player overwrites it; the completion listener,
     * PlayerHandler and the watch-history write all read it, and it is null for a vid-only launch.
     */
    private static VideoInfo mVideoInfo;
    /**
     * Receives one empty message per timer tick once the video is prepared; its handleMessage does
     * the view updates.
     */
    private PlayerHandler playerHandler = new PlayerHandler(this);
    /**
     * Seconds to wait before ProgressTimerTask asks ChoosePlaySource to switch; overwritten on
     * each eligible tick with getChooseTime().
     */
    private int KEY_PLAYTIMEOUT = 15;
    /**
     * Ticks counted while unprepared and polling is allowed; reset after each switch or when
     * polling stops.
     */
    private int timeoutTime;
    /**
     * Static reference to the latest instance, used as the Context for statistics, toasts,
     * preferences and the pay flows.
     */
    private static Activity mActivity;
    /**
     * Set on preparation while rate is still 0, and sent as the start time in the exit content
     * report.
     */
    private String mVideoStartPlayTime = "";
    private RelativeLayout mRlPlayVip;
    private TextView mTvDes;
    private TextView mTvPlay;
    private ImageView iv_replay;
    /**
     * Free preview length in ms for VIP-only videos; 15000 until initDatas replaces it with
     * videoFreeTime seconds times 1000.
     */
    private int MAX_VIP_TIME = 15 * 1000;
    private TextView mTips;
    private VipTipsDialog vipTipsDialog;
    private String mVid = "";
    private TextView tvTitle;
    /**
     * Request code checked in onActivityResult.
     */
    private int REQ_CODE = 1;
    private String zjid = "";
    private String key = "";
    private int position = 0;
    private boolean isScheme;
    /**
     * Session id for the statistics: the time in ms when initPlayer ran, sent as playid.
     */
    private long playerId = 0;
    /**
     * One-shot flags per activity (showTip for the teaching tip, showVipTip for the member
     * banner), so PlayerHandler shows each at most once.
     */
    private boolean showTip = false;
    private boolean showVipTip = false;
    private TextView mTvMenuDes;
    private TextView mTvNowSelect125, mTvNowSelect100, mTvNowSelect075;
    /**
     * Speed marker shared by the menu, the confirmation and showMultiple: 117 means 0.75x, 256
     * normal and 293 1.25x, as the option listeners set them.
     */
    private int selectMultiple = 100 * 2 + 56;//默认  256
    private ScaleRelativeLayout scaleRelativeLayout075, scaleRelativeLayout100, scaleRelativeLayout125;

    private TextView mTvMultipleTitle;
    private TextView mTvMultipleDes;
    private TextView mTvMultipleError, mTvMultipleOk;
    private RelativeLayout relativeLayoutMultiple, relativeLayoutMultipleDes;
    /**
     * Main-thread handler for the delayed speed confirmation, focus requests and receiver work;
     * onDestroy removes everything posted to it.
     */
    private Handler mHandler = new Handler();
    /**
     * Arms the video view's click: the first click only sets it, and later clicks toggle playback;
     * the centre/enter key clears it again.
     */
    private boolean isTouch = false;
    /**
     * Mirrors the player's start and pause callbacks; the touch overlay uses it to decide which
     * controls to show.
     */
    private boolean isVideoStart = false;
    private boolean isOp;

    //统计
    private long buffertime;
    /**
     * Statistics: starttime is taken in initViews and buffertime is the ms until preparation; rate
     * is the seek bar progress and percent the watched share, both filled in by sendVideoSpeed.
     */
    private long starttime;
    private long endtime;
    private int rate;
    private String ishigh;
    private int percent;

    /**
     * Buffering start and end timestamps from the info listener, only logged.
     */
    private long startTime = 0;
    private boolean isPrepared;
    private long endTime = 0;
    /**
     * False while a left/right key is held, so PlayerHandler does not pull the seek bar back to
     * the player position during a seek; set true again on key up.
     */
    private boolean isStopOp = true;
    /**
     * Arrow key whose ACTION_UP commits the pending seek; -1 when none is pending.
     */
    private int lastKeyCode = -1;
    private String videotype = "-1";
    /**
     * Seconds since initPlayer, incremented by every timer tick whether or not the video plays;
     * sent as playtime and used for percent.
     */
    private long runTime = 0;
    /**
     * Extra statistics keys from the launcher; when present, its key and key_name entries replace
     * the search key in sendVideoSpeed.
     */
    private HashMap<String, String> mapParam;
    /**
     * Finishes the player when ACTION_CLOSE_SYSTEM_DIALOGS carries the home key reason; the
     * recent-apps reason is ignored. Registered in initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    finish();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                }
            }
        }
    };

    /**
     * Last pause and resume times in ms from playerPauseOrPlay; sendVideoSpeed derives the paused
     * duration from them.
     */
    private long pauseTime = 0;
    private long rePlayTime = 0;


    /**
     * Launch without statistics parameters; same VIP gate and extras as the full variant.
     */
    public static void toPlayerActivity(Context context, VideoInfo info, String activityzjid, int position, String key) {
        toPlayerActivity(context, info, activityzjid, position, key, null);
    }


    /**
     * A VIP account without an openid must bind first unless the pay channel is
     * PAYMENT_CHANNEL_TJ_LIANTONG. In that case nothing is started, and the login is opened from
     * the calling context.
     */
    public static void toPlayerActivity(Context context, VideoInfo info, String activityzjid, int position, String key, HashMap<String, String> mapParam) {
        if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()) {
            if (TextUtils.isEmpty(SqareApplication.mUserInfo.getOpenid()) && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                ToastUtil.getInstance().showToastShort("请先绑定微信");
                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException here.
                IntentUtils.toLogin((Activity) context, 0);
                return;
            }
        }

        // Runs for every launch that passes the gate; it acts only for the
        // PAYMENT_CHANNEL_TJ_LIANTONG channel with no VIP user, and it does not stop the player
        // from starting.
        checkTjLianTongVip(context);
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(Constants.EXTRA_NAME_VIDEOINFO, info);
        intent.putExtra(Constants.EXTRA_NAME_ACTIVITY, activityzjid);
        intent.putExtra("pos", position);
        intent.putExtra("search_key", key);
        // Only added when present; otherwise initViews leaves mapParam null and sendVideoSpeed
        // keeps the search key.
        if (mapParam != null) {
            intent.putExtra("map_param", mapParam);
        }
        context.startActivity(intent);
    }

    /**
     * Launch by vid alone: there is no VideoInfo extra, so the player shows a buffering title and
     * leaves mVid empty, which also skips reportClick and reportPlay.
     */
    public static void toPlayerActivity(Context context, String vid) {
        if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()) {
            if (TextUtils.isEmpty(SqareApplication.mUserInfo.getOpenid()) && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                ToastUtil.getInstance().showToastShort("请先绑定微信");
                IntentUtils.toLogin((Activity) context, 0);
                return;
            }
        }

        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            checkTjLianTongVip(context);
        }

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(Constants.EXTRA_NAME_URL, vid);
        context.startActivity(intent);
    }

    /**
     * Acts only for the PAYMENT_CHANNEL_TJ_LIANTONG channel with a missing or non-VIP user. With
     * no stored profile it starts the channel auth with this package name; otherwise it posts a
     * sticky EVENTBUS_GET_USERINFO event for a subscriber to refresh the user. Either way it
     * returns at once.
     */
    private static void checkTjLianTongVip(Context context) {
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG) && (SqareApplication.mUserInfo == null || SqareApplication.mUserInfo.isVip() == false)) {
            String tjLiantongUserProfileStr = SharedPreferencesUtils.loadTjLiantongUserProfile(context);
            if (TextUtils.isEmpty(tjLiantongUserProfileStr)) {
                Channelinit.INSTANCE.tjLianTongSpAuth(JSON.toJSONString(new ApkModel(context.getPackageName(), "3.2.0")));
            } else {
                EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_GET_USERINFO));
            }
        }
    }

    @Override
    public void getRootLayoutId() {
        // initViews looks up every view in this layout, so the layout must be set first.
        setContentView(R.layout.activity_player);
    }

    @Override
    public void initViews() {
        // Set before anything else so that StatUtils and later callbacks have a Context.
        mActivity = this;
        // Runs before the extras are read: a scheme launch with a vid sets isScheme, which skips
        // the extras below and keeps the VideoInfo built from the URI.
        pareScheme();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatUtils.onEvent(mActivity, "EVENT_VIDEO_SHOW");
        // Both clocks start here: starttime for buffertime, and mPlayStarttime for the 25 s rule
        // in the completion listener.
        starttime = System.currentTimeMillis();
        mPlayStarttime = System.currentTimeMillis();
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        ll_load = (LinearLayout) findViewById(R.id.ll_load);
        ll_load.setVisibility(View.VISIBLE);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        rl_loading.setVisibility(View.GONE);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        mRlPlayVip = (RelativeLayout) findViewById(R.id.rl_vip_play);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        mTvPlay = (TextView) findViewById(R.id.tv_play);
        iv_replay = (ImageView) findViewById(R.id.iv_replay);
        mTips = (TextView) findViewById(R.id.tv_tips);
        mTvMenuDes = (TextView) findViewById(R.id.tv_menu_des);
        mTvNowSelect075 = (TextView) findViewById(R.id.tv_now_select075);
        mTvNowSelect100 = (TextView) findViewById(R.id.tv_now_select100);
        mTvNowSelect125 = (TextView) findViewById(R.id.tv_now_select125);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivStart = (ImageView) findViewById(R.id.iv_start);
        if (ScreenUtils.getTouchscreen()) {
            ivBack.setVisibility(View.VISIBLE);
            ivStart.setVisibility(View.VISIBLE);
        }
        // A scheme URI without a vid leaves isScheme false, so the extras replace the VideoInfo
        // that pareScheme built.
        if (!isScheme) {
            mVideoInfo = (VideoInfo) getIntent().getSerializableExtra(Constants.EXTRA_NAME_VIDEOINFO);
            url = getIntent().getStringExtra(Constants.EXTRA_NAME_URL);
        }
        zjid = getIntent().getStringExtra(Constants.EXTRA_NAME_ACTIVITY);
        if (zjid == null)
            zjid = "";
        position = getIntent().getIntExtra("pos", 0);
        key = getIntent().getStringExtra("search_key");
        if (key == null) {
            key = "";
        }
        Serializable serializableExtra = getIntent().getSerializableExtra("map_param");
        if (serializableExtra != null) {
            mapParam = (HashMap<String, String>) serializableExtra;
        }
        videotype = 1 + "";
        if (mVideoInfo != null)
            mVid = mVideoInfo.getVid();
        // Member banner button: toggles playback and opens the pay flow, which finishes this
        // activity.
        mTvPlay.setOnClickListener(v -> {
            playerPauseOrPlay();
            startPay();
        });
        fl_control = (RelativeLayout) findViewById(R.id.fl_control);
        // Built with mVideoInfo, which may still be null here.
        mPlayerController = new PlayerController(this, mVideoView, fl_control, mVideoInfo);
        mPlayerController.setPlayerTime(Utils.millsecondsToStr(0));
        mPlayerController.setCurrentPlayerTime(Utils.millsecondsToStr(0));
        // Both user drags and PlayerHandler's progress updates arrive in onProgressChanged.
        mPlayerController.setOnSeekBarChangeListener(this);
        mPlayerController.iv_controller.setOnClickListener(v -> {
            LogUtil.e("iv_controller");
            playerPauseOrPlay();
        });
        if (mVideoInfo != null)
            tvTitle.setText(mVideoInfo.getTitle());
        else {
            tvTitle.setText("视频正在缓冲，请稍后....");
        }
        // initPlayer starts the timer with no delay, before mChoosePlaySource exists;
        // ProgressTimerTask checks it for null, and the player listeners use it only once playback
        // events arrive.
        initPlayer();
        mChoosePlaySource = new ChoosePlaySource(this, mVideoView, mVideoInfo, url);
        // Both receivers are unregistered in onDestroy.
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        registerTimerReceiver();
        // These two calls assign relativeLayoutMultiple and relativeLayoutMultipleDes, which
        // dispatchKeyEvent reads, so they must run before any key handling.
        initMenuDes();
        initMenuDesNext();
        ivBack.setOnClickListener(v -> finish());
        ivStart.setOnClickListener(v -> {
            LogUtil.e("ivStart");
            playerPauseOrPlay();
        });
        // Taps on the content area toggle the overlay only on touch screens.
        flContent.setOnClickListener(v -> {
            if (ScreenUtils.getTouchscreen()) {
                mPlayerController.showOrHideControlView(isVideoStart);
            } else {
                return;
            }
        });
        // Keeps isVideoStart and both play/pause icons in step with the player, however playback
        // was started or paused.
        mVideoView.setOnStatusChangeListener(new IjkVideoView.OnStatusChangeListener() {
            @Override
            public void onPause() {
                isVideoStart = false;
                ivStart.setImageResource(R.drawable.ic_start);
                mPlayerController.setIvControllerImage(false);
            }

            @Override
            public void onStart() {
                isVideoStart = true;
                ivStart.setImageResource(R.drawable.ic_stop);
                mPlayerController.setIvControllerImage(true);
            }
        });
    }

    /**
     * Confirmation shown after switching to 0.75x or 1.25x. The problem button reverts to speed 1
     * and marker 256; the OK button keeps the speed. Both close the dialog.
     */
    private void initMenuDesNext() {
        relativeLayoutMultipleDes = (RelativeLayout) findViewById(R.id.rl_multiple);
        mTvMultipleTitle = (TextView) findViewById(R.id.tv_multiple_title);
        mTvMultipleDes = (TextView) findViewById(R.id.tv_multiple_des);
        mTvMultipleOk = (TextView) findViewById(R.id.tv_multiple_ok);
        mTvMultipleError = (TextView) findViewById(R.id.tv_multiple_error);
        mTvMultipleError.setOnClickListener(v -> {
            switch (selectMultiple) {
                case 117:
                    mVideoView.setSpeed(1);
                    selectMultiple = 100 * 2 + 56;
                    ToastUtil.getInstance().showToast("很遗憾您的设备不支持慢放0.75倍速操作", 3000);
                    break;
                case 2 * 100 + 93:
                    mVideoView.setSpeed(1);
                    selectMultiple = 100 * 2 + 56;
                    ToastUtil.getInstance().showToast("很遗憾您的设备不支持快进1.25倍速操作", 3000);
                    break;
            }
            relativeLayoutMultipleDes.setVisibility(View.GONE);
        });
        mTvMultipleOk.setOnClickListener(v -> {
            switch (selectMultiple) {
                case 117:
                    ToastUtil.getInstance().showToast("已为您调整为慢放0.75倍速", 3000);
                    break;
                case 2 * 100 + 93:
                    ToastUtil.getInstance().showToast("已为您调整为快进1.25倍速", 3000);
                    break;
            }
            relativeLayoutMultipleDes.setVisibility(View.GONE);

        });
    }

    /**
     * Shows the confirmation one second after a speed change, unless the speed menu is open again
     * by then. It sets the title from the marker, focuses OK and hides the tip text. It is posted
     * on mHandler, so onDestroy cancels it.
     */
    private void showMenuDes(int multiple) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (relativeLayoutMultiple.getVisibility() == View.VISIBLE) {
                    return;
                }
                switch (multiple) {
                    case 117:
                        mTvMultipleTitle.setText("慢放" + "0.75" + "倍速");
                        break;
                    case 2 * 100 + 93:
                        mTvMultipleTitle.setText("快进" + "1.25" + "倍速");
                        break;
                }
                mTvMultipleDes.setText("画面是否有问题\n 例如卡顿、黑屏、音画同步");
                relativeLayoutMultiple.setVisibility(View.GONE);
                relativeLayoutMultipleDes.setVisibility(View.VISIBLE);
                mTvMultipleOk.requestFocus();
                if (mTips.getVisibility() == View.VISIBLE) {
                    mTips.setVisibility(View.GONE);
                }
            }
        }, 1000);

    }

    private void initMenuDes() {
        // The text is 14 characters: index 0 is white, 1 to 5 (the bracketed key name) orange and
        // 6 to 13 white, matching the span ends 1, 6 and 14.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("按[向下键]选择慢/快速播放");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff9800"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        spannableStringBuilder.setSpan(foregroundColorSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan1, 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 6, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvMenuDes.setText(spannableStringBuilder);

        relativeLayoutMultiple = findViewById(R.id.rl_key_down);
        scaleRelativeLayout075 = (ScaleRelativeLayout) findViewById(R.id.rl_play_075);
        scaleRelativeLayout100 = (ScaleRelativeLayout) findViewById(R.id.rl_play_100);
        scaleRelativeLayout125 = (ScaleRelativeLayout) findViewById(R.id.rl_play_125);
        // Normal speed: choosing the current speed only closes the menu. Otherwise it sets speed 1
        // and marker 256, shows a toast and resumes playback, with no confirmation step.
        scaleRelativeLayout100.setOnClickListener(v -> {
            if (selectMultiple == 256) {
                relativeLayoutMultiple.setVisibility(View.GONE);
                return;
            }
            mVideoView.setSpeed(1);
            selectMultiple = 256;
            ToastUtil.getInstance().showToast("已为您调整为正常倍速", 3000);
            relativeLayoutMultiple.setVisibility(View.GONE);
            startPlay();
        });
        // 1.25x: the confirmation is scheduled before the menu is hidden, but it runs a second
        // later and so finds the menu closed.
        scaleRelativeLayout125.setOnClickListener(v -> {
            if (selectMultiple == 293) {
                relativeLayoutMultiple.setVisibility(View.GONE);
                return;
            }
            mVideoView.setSpeed(1.25f);
            showMenuDes(2 * 100 + 93);
            selectMultiple = 293;
            relativeLayoutMultiple.setVisibility(View.GONE);
            startPlay();
        });
        // 0.75x works like the 1.25x option, with marker 117.
        scaleRelativeLayout075.setOnClickListener(v -> {
            if (selectMultiple == 117) {
                relativeLayoutMultiple.setVisibility(View.GONE);
                return;
            }
            mVideoView.setSpeed(0.75f);
            showMenuDes(117);
            selectMultiple = 117;
            relativeLayoutMultiple.setVisibility(View.GONE);
            startPlay();
        });
    }

    /**
     * Handles launches through the app's URI scheme (R.string.tangdouscheme), taking vid and title
     * from the query parameters. isScheme and mVid are set only for a non-empty vid; otherwise a
     * toast reports bad parameters. Any exception is printed and the launch falls back to the
     * extras.
     */
    private void pareScheme() {
        try {
            String scheme = this.getIntent().getScheme();
            String ixdatiaScheme = this.getResources().getString(R.string.tangdouscheme);
            if (!TextUtils.isEmpty(scheme) && scheme.equals(ixdatiaScheme)) {
                Uri uri = this.getIntent().getData();
                if (uri != null) {
                    String vid = uri.getQueryParameter("vid");
                    String title = uri.getQueryParameter("title");
                    mVideoInfo = new VideoInfo();
                    mVideoInfo.setVid(vid);
                    mVideoInfo.setTitle(title);
                    if (!TextUtils.isEmpty(vid)) {
                        mVid = vid;
                        isScheme = true;
                    } else {
                        ToastUtil.getInstance().showToastShort("跳转参数有误！");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {
        if (Constants.isNeedUploadLog)
            mVideoView.openLog();
        // The timer fires at once and then every 1000 ms; until onPrepared sets isPrepared it only
        // counts time and polls for source switching.
        mTimerTask = new ProgressTimerTask(this);
        playerId = System.currentTimeMillis();
        mTimer.schedule(mTimerTask, 0, 1000);
        isPrepared = false;
        // Portrait videos (height above width) get aspect ratio mode 0.
        if (mVideoInfo != null && mVideoInfo.getVideo_height() > mVideoInfo.getVideo_width()) {
            mVideoView.setAspectRatio(0);
        }
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                Log.i(TAG, "onVideoSizeChangedwidth " + width + " height " + height + " player.getDuration() " + mVideoView.isPlaying());
            }
        });
        // The first click only arms isTouch; each later click toggles playback.
        mVideoView.setOnClickListener(v -> {
            LogUtil.e("mVideoView");
            if (isTouch) {
                playerPauseOrPlay();
            }
            isTouch = true;
        });
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnBufferingUpdateListener(this);
        // Runs at the end of media. If the player has stopped and more than 25 s have passed since
        // initViews, it shows the cover, shows a toast and finishes; a video ending 20 s after
        // opening leaves the player on screen. If the player still reports playing, it is paused
        // when a VideoInfo exists.
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                Log.i(TAG, "OnCompletionListener");
                if (!mVideoView.isPlaying()) {
                    if (ChannelUtil.checkIsCIBN()) {
                        PlayerClient.getInstance().setOnCompletion(mVideoView.getCurrentPosition());
                    }
                    if ((System.currentTimeMillis() - mPlayStarttime) > 25 * 1000) {
                        iv_replay.setVisibility(View.VISIBLE);
                        if (mVideoInfo != null)
                            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(mVideoInfo.getPic())).centerCrop().into(iv_replay);
                        Toast.makeText(mActivity, "播放完成，已经返回", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    return;
                }

                if (mVideoInfo == null) {
                    return;
                }
                mVideoView.pause();

            }

        });
        // Buffering start and end show or hide the loading overlay and notify ChoosePlaySource.
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                Log.i(TAG, "onInfo: ============buffer: 1:" + what + " 2:" + extra);
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START://701:
                        Log.i("DancePlayActivity", "MediaPlayer.MEDIA_INFO_BUFFERING_START:701"
                                + "  starttime " + startTime);
                        startTime = System.currentTimeMillis();
                        rl_loading.setVisibility(View.VISIBLE);
                        mChoosePlaySource.onBufferStart();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END://702:
                        Log.i("DancePlayActivity", "MediaPlayer.MEDIA_INFO_BUFFERING_END:702"
                                + " endTime  " + endTime);
                        endTime = System.currentTimeMillis();
                        rl_loading.setVisibility(View.GONE);
                        mChoosePlaySource.onBufferEnd();
                        break;
                }
                return true;
            }
        });
        // Keeps the screen bright for the whole session; the lock is released in onDestroy.
        acquireWakeLock();
    }

    @Override
    public void initDatas() {
        // For example, videoFreeTime 30 gives 30000 ms. Playback starts here only if
        // ChoosePlaySource, built in initViews, already has a URL.
        MAX_VIP_TIME = SqareApplication.videoFreeTime * 1000;
        if (!TextUtils.isEmpty(mChoosePlaySource.getPlayingUrl())) {
            mChoosePlaySource.playVideoOther();
        }
    }

    private PlayerController mPlayerController;

    @Override
    public void initEvents() {

        // The click is reported on every opening. The play report is sent here only for VIP users;
        // other users get it after a successful result in onActivityResult.
        reportClick();

        if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()) {
            reportPlay();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG, "onProgressChanged  progress" + progress);
        // Progress is a percentage, so time = progress / 100 * duration; 50 on a 240000 ms video
        // gives 120000 ms.
        int time = (int) (progress / 100.0 * mVideoView.getDuration());
        // Checked on every change, including PlayerHandler's per-second updates, so the preview
        // limit applies without any user input.
        checkVipTime(time);
        if (fromUser) {
            seekTo(time);
            Log.d(TAG, "onStopTrackingTouch  time " + (int) (progress / 100.0 * mVideoView.getDuration()));
            mPlayerController.setCurrentPlayerTime(Utils.millsecondsToStr((int) (progress / 100.0 * mVideoView.getDuration())));
        }
        // Progress 99 is reported as complete.
        if (progress == 99) {
            sendVideoSpeed("complete");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStartTrackingTouch  progress");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStopTrackingTouch  progress " + seekBar.getProgress());
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // At 99% or more the loading overlay is hidden, along with the seek overlay left by an
        // arrow key.
        if (percent >= 99) {
            rl_loading.setVisibility(View.GONE);
            if (isOp) {
                mPlayerController.hideOpView();
                isOp = false;
            }
        }
        tv_loading.setText("缓冲" + percent + "%");
        // Every buffering update also checks the network and calls showExitDialog when offline.
        if (!NetWorkHelper.isNetworkConnected(this)) {
            showExitDialog();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (ChannelUtil.checkIsCIBN()) {
            PlayerClient.getInstance().setErrorLogCatch(what + "", "播放器错误日志上报", mVideoView.getCurrentPosition());
        }
        // After the optional PlayerClient log, the error is passed to ChoosePlaySource.
        mChoosePlaySource.onPlayError(mp, what, extra);
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogUtil.e("onPrepare ====  ");
        if (ChannelUtil.checkIsCIBN()) {
            PlayerClient.getInstance().setOnPrepared(mVideoView.getDuration());
        }
        // isPrepared switches ProgressTimerTask from source polling to posting progress messages.
        isPrepared = true;
        ll_load.setVisibility(View.GONE);
        mVideoView.start();
        if (ChannelUtil.checkIsCIBN()) {
            PlayerClient.getInstance().start();
        }
        mPlayerController.setPlayerTime(Utils.millsecondsToStr(mVideoView.getDuration()));
        // Duration in ms kept for the percent calculation in sendVideoSpeed.
        videoLengh = mVideoView.getDuration();
        if (!isPlay) {
            mVideoView.pause();
            if (ChannelUtil.checkIsCIBN()) {
                PlayerClient.getInstance().pause();
            }
        }
        // Every preparation, not only the first, reapplies a nonzero currentPosition left by D-pad
        // seeking.
        if (currentPosition > 0) {
            seekTo(currentPosition);
        }
        // Runs while sendVideoSpeed has not yet stored a nonzero rate; for example, starttime 1000
        // and preparation at 3300 give a buffertime of 2300.
        if (rate == 0) {
            endtime = System.currentTimeMillis();
            buffertime = endtime - starttime;
            mPlayerController.hideControllerView();
            mVideoStartPlayTime = DateUtils.getDateTime(DateUtils.DEFAULT_DATE_FORMAT3);
        }
        //观看视频记录
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Three seconds after preparation, the watch history is written on a new
                    // thread. This is not posted on mHandler, so onDestroy does not cancel it;
                    // with a null mVideoInfo the exception is caught and nothing is saved.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mVideoInfo.setWatchtime(DateFormate.getDatetime(System.currentTimeMillis()));
                                SharedPreferencesUtils.putWatchHistory(new Gson().toJson(mVideoInfo));
                                SharedPreferencesUtils.saveHasWatch(mActivity, "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    /**
     * Limits only VIP-only videos (getVip() is "1") watched by a missing or non-VIP user. Past
     * MAX_VIP_TIME it toggles playback (pausing a playing video) and sends the user to the dialog
     * or the pay flow; below the limit it shows the trial tip if that is hidden. With 15000 ms and
     * a 240000 ms video, progress 7 gives 16800 ms and triggers the pay step.
     */
    private void checkVipTime(int playerTime) {
        if (mVideoInfo != null && "1".equals(mVideoInfo.getVip())) {//收费影片
            if (null == SqareApplication.mUserInfo || !SqareApplication.mUserInfo.isVip()) {
                if (playerTime > MAX_VIP_TIME) {
                    if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
                        playerPauseOrPlay();
                        showVipTipDialog();
                    } else {
                        playerPauseOrPlay();
                        startPay();
                    }
                } else {
                    if (mTips.getVisibility() == View.GONE) {
                        mTips.setVisibility(View.VISIBLE);
                        mTips.setText(Html.fromHtml("试看" + SqareApplication.videoFreeTime + "秒，观看完整版请<font color=\"#ff9800\">开通会员</font>哦~"));
                    }
                }
            }
        }
    }

    /**
     * The dialog is created once per activity, but its listener is set on every call, and a dialog
     * already showing is not shown again. The no button opens the pay flow; exit closes the
     * player.
     */
    public void showVipTipDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new VipTipsDialog(PlayerActivity.this);
        }
        vipTipsDialog.setListener(new VipTipsDialog.OnClickListener() {
            @Override
            public void no() {
                vipTipsDialog.dismiss();
                startPay();
            }

            @Override
            public void exit() {
                vipTipsDialog.dismiss();
                finish();
            }
        });
        if (vipTipsDialog.isShowing()) {
            return;
        }
        vipTipsDialog.show();
    }

    /**
     * Logs the click toward the VIP page, then opens the pay flow for the current channel: a
     * translucent activity, the channel order call, a mock cashier, or PayVipActivity with the vid
     * and zjid. Every branch ends in finish(), so the player closes even when no order is placed.
     */
    private void startPay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("p_vid", mVid);
            jsonObject.put("p_zjid", zjid);
            LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName).setF_module(LogPageManager.getInstance().getOnPage().moduleName).setC_module("TVM005").setC_page("TVP008").setElement_name("tovippage").setElement_json(jsonObject.toString()).viewClick();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            startActivity(new Intent(mActivity, TransLucentActivity.class));
        } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            // The pay callback only updates the cached VIP flag; it does not resume playback. A
            // guest (the operator gave no user) has no order to place.
            if (SqareApplication.mUserInfo != null) Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), (isVip) -> {
                Log.i(TAG, "invoke: 支付成功 ");
                SqareApplication.mUserInfo.setVip(isVip);
                return null;
            });
        } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
            IntentUtils.startJimiMockCashierActivity(mActivity);
        } else {
            Intent intent = new Intent(this, PayVipActivity.class);
            intent.putExtra("p_vid", mVideoInfo.getVid());
            intent.putExtra("p_zjid", zjid);
            intent.putExtra("from_page", "TVP008");
            startActivity(intent);
        }
        finish();
    }

    private void setForWard() {
        if (null == mVideoView) {
            return;
        }
        // The first key-down (repeat count 0) starts from the player position. Held-key repeats
        // add to currentPosition without seeking, and the seek happens on key up; at 60000 ms,
        // three down events give 90000 ms.
        if (mRepeatCount == 0) {
            currentPosition = mVideoView.getCurrentPosition();
        }
        // Each step adds 10 s and stops at the duration. For example, 290000 ms of 300000 ms gives
        // 300000 ms on the next step.
        if (currentPosition < mVideoView.getDuration()) {
            currentPosition = Math.min(currentPosition + 10 * 1000, mVideoView.getDuration());
        } else {
            currentPosition = mVideoView.getDuration();
        }
        // PlayerClient is told the 10 s step and the new target.
        if (ChannelUtil.checkIsCIBN()) {
            PlayerClient.getInstance().seekTo(10 * 1000L, currentPosition);
        }
        mPlayerController.playerForward();
    }

    /**
     * Called on key up after forward steps: seeks to the built-up target, updates the time label,
     * resumes a paused player and reports ff.
     */
    public void forWard() {
        if (mVideoView != null) {
            seekTo(currentPosition);
            mPlayerController.setCurrentPlayerTime(Utils.millsecondsToStr(currentPosition));
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
                if (ChannelUtil.checkIsCIBN()) {
                    PlayerClient.getInstance().start();
                }
            }
        }
        sendVideoSpeed("ff");
    }

    private void setBackWard() {
        if (null == mVideoView) {
            return;
        }
        // Same accumulation as setForWard, going down by 10 s and stopping at 0, so 7000 ms
        // becomes 0.
        if (mRepeatCount == 0) {
            currentPosition = mVideoView.getCurrentPosition();
        }
        if (currentPosition > 10 * 1000) {
            currentPosition = currentPosition - 10 * 1000;
        } else {
            currentPosition = 0;
        }
        mPlayerController.playerBack();
    }

    /**
     * Applies backward steps on key up and reports them as fb.
     */
    public void backWard() {
        if (mVideoView != null) {
            seekTo(currentPosition);
            mPlayerController.setCurrentPlayerTime(Utils.millsecondsToStr(currentPosition));
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
                if (ChannelUtil.checkIsCIBN()) {
                    PlayerClient.getInstance().start();
                }
            }
        }
        sendVideoSpeed("fb");
    }

    /**
     * When the preference player_type is 2, the seek runs on ThreadPoolUtils' pool; any other
     * value, including the default 0, seeks on the calling thread.
     */
    private void seekTo(int time) {
        int player_type = PreferenceManager.getDefaultSharedPreferences(mActivity).getInt("player_type", 0);
        if (player_type == 2) {
            ThreadPoolUtils.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    mVideoView.seekTo(time);
                }
            });
        } else {
            mVideoView.seekTo(time);
        }
    }

    /**
     * Repeat count of the last key-down, 0 for a fresh press; setForWard and setBackWard reset
     * their base position only on 0.
     */
    private int mRepeatCount;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {

            preTime = System.currentTimeMillis();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                mRepeatCount = event.getRepeatCount();
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // While the speed menu or its confirmation is up, centre/enter goes to the
                        // default dispatch so the focused option is clicked.
                        if (isMultipleShowState()) {
                            return super.dispatchKeyEvent(event);
                        }
                        if (isDesMultipleShowState()) {
                            return super.dispatchKeyEvent(event);
                        }
                        LogUtil.e("key  playerPauseOrPlay");
                        playerPauseOrPlay();
                        isTouch = false;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (isMultipleShowState()) {
                            return super.dispatchKeyEvent(event);
                        }
                        // Left/right start a held seek: isStopOp false freezes PlayerHandler's bar
                        // updates until the key-up commit.
                        isOp = true;
                        isStopOp = false;
                        lastKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                        setBackWard();
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:

                        if (isMultipleShowState()) {
                            return super.dispatchKeyEvent(event);
                        }
                        isOp = true;
                        isStopOp = false;
                        lastKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                        setForWard();
                        break;
                    case KeyEvent.KEYCODE_BACK:
                        // Back closes an open speed menu and is consumed.
                        if (relativeLayoutMultiple.getVisibility() == View.VISIBLE) {
                            relativeLayoutMultiple.setVisibility(View.GONE);
                            return true;
                        }
                        // The player's own Back (a link opens home); BaseActivity.onKeyDown would only finish.
                        onBackPressed();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // With the menu open, up/down first put focus on the normal option and
                        // then move it; otherwise they open the menu and hide the key hint.
                        if (isMultipleShowState()) {
                            scaleRelativeLayout100.requestFocus();
                            return super.dispatchKeyEvent(event);
                        }
                        showMultiple();
                        mTvMenuDes.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Any ACTION_UP while an arrow seek is pending commits that seek and re-enables
                // the bar updates.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        isStopOp = true;
                        backWard();
                        lastKeyCode = -1;
                    } else if (lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        isStopOp = true;
                        forWard();
                        lastKeyCode = -1;
                    }
                }
            }

            return super.dispatchKeyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Opens the speed menu with only the current marker visible and focus on the current option.
     * The focus request is posted so that it runs after the menu becomes visible; an unknown
     * marker leaves no option marked or focused.
     */
    public void showMultiple() {

        scaleRelativeLayout100.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("scaleRelativeLayout100" + hasFocus);
            }
        });
        relativeLayoutMultiple.setVisibility(View.VISIBLE);
        mTvNowSelect125.setVisibility(View.GONE);
        mTvNowSelect100.setVisibility(View.GONE);
        mTvNowSelect075.setVisibility(View.GONE);
        mPlayerController.hideControllerViewNow();
        switch (selectMultiple) {
            case 117:
                mTvNowSelect075.setVisibility(View.VISIBLE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("scaleRelativeLayout075 requestFocus");
                        scaleRelativeLayout075.requestFocus();
                    }
                });
                break;
            case 2 * 100 + 56:
                mTvNowSelect100.setVisibility(View.VISIBLE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("scaleRelativeLayout100 requestFocus");
                        scaleRelativeLayout100.requestFocus();
                    }
                });
                break;
            case 2 * 100 + 93:
                mTvNowSelect125.setVisibility(View.VISIBLE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("scaleRelativeLayout125 requestFocus");
                        scaleRelativeLayout125.requestFocus();
                    }
                });
                break;
        }

    }

    /**
     * True while the menu or its confirmation is visible; key handling then defers to the default
     * dispatch.
     */
    public boolean isMultipleShowState() {
        return relativeLayoutMultiple.getVisibility() == View.VISIBLE || relativeLayoutMultipleDes.getVisibility() == View.VISIBLE;
    }

    public boolean isDesMultipleShowState() {
        return relativeLayoutMultipleDes.getVisibility() == View.VISIBLE;
    }

    public void dismissMultiple() {
        relativeLayoutMultiple.setVisibility(View.GONE);
    }

    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // One wake lock per session, tagged with the class name, at the bright-screen level
            // with ON_AFTER_RELEASE.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
            wakeLock.acquire();
        }
        if (mVideoView != null) {
            mVideoView.setKeepScreenOn(true);
        }
    }

    private void releaseWakeLock() {
        // Released only if held, then dropped, so acquireWakeLock would create a new one.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        if (mVideoView != null) {
            mVideoView.setKeepScreenOn(false);
        }
    }

    @Override
    protected void onDestroy() {

        // When log upload is on, UploadLogService is started as the player closes.
        if (Constants.isNeedUploadLog)
            startService(new Intent(this, UploadLogService.class));
        super.onDestroy();
        if (ChannelUtil.checkIsCIBN() && mVideoView != null) {
            PlayerClient.getInstance().onPlayerDestroy(mVideoView.getCurrentPosition());
        }
        // The wake lock, receivers, timer and handler callbacks go first and the player is
        // released last; nulling mVideoView makes any late timer tick return early.
        releaseWakeLock();
        unRegisterTimerReceiver();
        mTimer.cancel();
        mTimerTask.cancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mHomeKeyEventReceiver != null) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }
        // Clears every callback on the shared BackgroundTasks handler, not only this activity's,
        // including the banner hide.
        BackgroundTasks.getInstance().getHandler().removeCallbacksAndMessages(null);
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
        }
        if (mPlayerController != null) {
            mPlayerController.setStop(true);
            mPlayerController.onDestroy();
        }
        try {
            if (null != mVideoView) {
                mVideoView.release(true);
                mVideoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a scheme launch, the player is released right away instead of in onDestroy,
        // which then skips it because mVideoView is null.
        if (isScheme) {
            startActivity(new Intent(this, NewMainActivity.class));
        } else {
            try {
                if (mVideoView != null) {
                    mVideoView.release(true);
                    mVideoView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private void sendVideoSpeed(String action) {
        // ishigh and cdn_source come from the current ChoosePlaySource state; rate is the seek bar
        // progress, with 99 reported as 100.
        ishigh = mChoosePlaySource.getDefine();
        rate = mPlayerController.getSkbProgress().getProgress();
        if (rate == 99) {
            rate = 100;
        }
        if (videoLengh <= 0) {
            percent = 0;
        } else {
            // percent = ceil(runTime s * 1000 * 100 / length ms), capped at 5000. 90 s of a 60000
            // ms video gives 150; 3600 s gives 6000, which is capped. runTime includes buffering
            // and paused seconds.
            percent = (int) Math.ceil((runTime * 1000 * 100.0 / videoLengh));
        }
        if (percent > 5000) {
            percent = 5000;
        }
        cdn_source = mChoosePlaySource.getCurrentCdnSource();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cdn_source", cdn_source);
        map.put("buffertime", buffertime + "");
        map.put("videotype", videotype);
        map.put("percent", percent + "");
        map.put("playid", playerId + "");
        map.put("playtime", runTime + "");//播放时间也是在timer里面累加的
        map.put("rate", rate + "");
        map.put("new_activity", "播放页");
        map.put("vid", mVid);
        map.put("action", action);
        map.put("c_module", "TVM005");
        map.put("c_page", "TVP008");
        map.put("position", position + "");
        map.put("zjid", zjid);
        map.put("key", key);
        map.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
        map.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
        // Launcher parameters replace the search key, even when their values are null.
        if (mapParam != null) {
            String key = mapParam.get("key");
            String key_name = mapParam.get("key_name");
            map.put("key", key);
            map.put("key_name", key_name);
        }
        TDLog.get().getInitListener().onAction(8, map);
        Long zeroTime = 0L;

        // zeroTime is the pause length: 0 without a pause, resume minus pause after a resume, or
        // now minus pause while still paused. Pausing at 100000 and resuming at 130000 gives
        // 30000.
        if (pauseTime == 0) {
            zeroTime = 0L;
        } else {
            if (rePlayTime > pauseTime) {
                zeroTime = rePlayTime - pauseTime;
            } else {
                zeroTime = System.currentTimeMillis() - pauseTime;
            }
        }
        // Only exit reports, sent from onPause, also go to the channel content report, with the
        // start and end times and whether the video is VIP-only.
        if (TextUtils.equals(action, "exit")) {
            GxYiDongChannelUtil.INSTANCE.appReportContentInfo("com.ralrovel.bokecc.sqaredancetv", "示例应用", mVid,
                    mVideoStartPlayTime, DateUtils.getDateTime(DateUtils.DEFAULT_DATE_FORMAT3),
                    "3.2.0", GxYiDongChannelUtil.INSTANCE.getAccount(),
                    GxYiDongChannelUtil.INSTANCE.getCPID(), GxYiDongChannelUtil.INSTANCE.getCPNAME(), zeroTime + "",
                    mVideoInfo != null && TextUtils.equals("1", mVideoInfo.getVip()) ? "1" : "0");
        }
    }


    //应用运行后台 或者 前台
    public static boolean isRunBackground(Context context) {
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        //获取正在运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        // Finds this app's process by name and reports background only for IMPORTANCE_BACKGROUND;
        // a foreground process or no match returns false.
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {

            //获取包名看看是不是自己的app
            if (info.processName.equals(context.getPackageName())) {

                //返回进程状态，若为不可见进程（收到了stop方法）则进程在后台，若为其他进程状态则在前台
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
                    return true;
                break;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers page TVP008 in module TVM005 with LogPageManager, the same codes the reports
        // here use.
        LogPageManager.getInstance().addPage("TVP008", "TVM005");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause sends an exit report, so leaving and returning reports exit more than once
        // per session.
        sendVideoSpeed("exit");
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            if (ChannelUtil.checkIsCIBN()) {
                PlayerClient.getInstance().pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player finishes when it is stopped while the app is in the background.
        if (isRunBackground(this)) {
            LogUtil.e("isRunBackground ");
            finish();
        } else {
            LogUtil.e("is Not RunBackground ");
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    private void playerPauseOrPlay() {
        LogUtil.e("playerPauseOrPlay  ");

        // The controller is told the playing state from before the toggle.
        mPlayerController.playerPauseOrPlay(mVideoView.isPlaying());
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            // pauseTime and rePlayTime feed zeroTime in sendVideoSpeed; rePlayTime is set only
            // after a pause has been recorded.
            pauseTime = System.currentTimeMillis();
            if (ChannelUtil.checkIsCIBN()) {
                PlayerClient.getInstance().pause();
            }
        } else {
            mVideoView.start();
            if (pauseTime != 0) {
                rePlayTime = System.currentTimeMillis();
            }
            if (ChannelUtil.checkIsCIBN()) {
                PlayerClient.getInstance().start();
            }
        }
    }

    /**
     * Resumes only a paused player; used after a speed change.
     */
    private void startPlay() {
        if (null != mVideoView) {
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
                if (ChannelUtil.checkIsCIBN()) {
                    PlayerClient.getInstance().start();
                }
            }
        }
    }

    /**
     * Handles each timer tick once the video is prepared, through a weak reference to the
     * activity; it returns early unless the owner exists and is playing.
     */
    private class PlayerHandler extends WeakHandler<PlayerActivity> {

        public PlayerHandler(PlayerActivity owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                PlayerActivity activity = getOwner();
                if (activity == null) {
                    return;
                }
                if (activity.mVideoView == null) {
                    return;
                }
                if (!activity.mVideoView.isPlaying()) {
                    return;
                }
                int progress = activity.mVideoView.getCurrentPosition();
                int time = activity.mVideoView.getDuration();
                // Bar position is 100 * position / duration in integer arithmetic, so 45000 of
                // 180000 ms gives 25. The update is skipped while an arrow seek is held.
                if (time > 0) {
                    if (activity.isStopOp) {
                        activity.mPlayerController.setCurrentPlayerTime(Utils.millsecondsToStr(progress));
                        long pos = 100 * progress / time;
                        activity.mPlayerController.seekTo((int) pos);
                    }
                }
                // Hints are held back while the controller is visible.
                if (fl_control.getVisibility() == View.VISIBLE) {
                    return;
                }
                String hint = "";
                try {
                    // Member type "1" and "2" select the two banner texts, filled with the
                    // remaining days and the price; any formatting error leaves hint empty.
                    if (null != SqareApplication.mUserInfo && "1".equals(SqareApplication.mUserInfo.getMember_type())) {//未开通
                        hint = String.format(getResources().getString(R.string.buy_vip), SqareApplication.mUserInfo.getRemaindays(), StringUtils.changeF2Y(SqareApplication.mUserInfo.getFen()));
                    }

                    if (null != SqareApplication.mUserInfo && "2".equals(SqareApplication.mUserInfo.getMember_type())) {// 过期
                        hint = String.format(getResources().getString(R.string.buy_vip_lose), StringUtils.changeF2Y(SqareApplication.mUserInfo.getFen()));
                    }
                } catch (Exception e) {

                }


                int vipHintShow = SharedPreferencesUtils.getInt(mActivity, "vip_hint_show");
                if (!TextUtils.isEmpty(hint) && !showVipTip
                        && "1".equals(mVideoInfo.getVip())) {//收费影片&& showVipTip == false未弹出提示

                    // The stored vip_hint_show count limits the banner to two showings in all,
                    // since the shown code only increments it. The banner hides after 6000 ms
                    // through BackgroundTasks.
                    if (vipHintShow < 2 && SqareApplication.mUserInfo != null) {
                        SharedPreferencesUtils.saveString(mActivity, "day",
                                DateFormate.getDatetime(System.currentTimeMillis()));
                        SharedPreferencesUtils.saveInt(mActivity, "vip_hint_show",
                                vipHintShow + 1);
                        mTvDes.setText(hint);
                        mRlPlayVip.setVisibility(View.VISIBLE);
                        mTvPlay.requestFocus();
                        showVipTip = true;
                        BackgroundTasks.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRlPlayVip.setVisibility(View.GONE);
                            }
                        }, 6000);
                        return;
                    }

                }
                if (mRlPlayVip.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (showVipTip) {
                    return;
                }
                int showNumber = SharedPreferencesUtils.getInt(getApplicationContext(), "show_number");
                int teachNum = 0;
                // teachNum from float_time counts how often the teaching tip may appear, and
                // applies only when content_teach is "1"; the tip shows while teachNum exceeds the
                // stored show_number. float_time "3" with show_number 1 shows the tip and stores
                // 2. A non-numeric value throws and is caught below.
                if (!TextUtils.isEmpty(mVideoInfo.getFloat_time())) {
                    teachNum = Integer.parseInt(mVideoInfo.getFloat_time());
                }
                if (!"1".equals(mVideoInfo.getContent_teach())) {
                    teachNum = 0;
                }
                if (teachNum - showNumber > 0) {
                    // For VIP-only videos, non-VIP users also see the preview notice; for other
                    // videos only the teaching hint shows. Either tip stays for float_show_time
                    // seconds.
                    if ("1".equals(mVideoInfo.getVip())) {//收费影片
                        if (null == SqareApplication.mUserInfo || !SqareApplication.mUserInfo.isVip()) {
                            if (mTips.getVisibility() == View.GONE && showTip == false) {//提示窗未显示
                                mTips.setVisibility(View.VISIBLE);
                                SharedPreferencesUtils.saveInt(getApplicationContext(), "show_number", showNumber + 1);
                                showTip = true;
                                mTips.setText("试看" + SqareApplication.videoFreeTime + "秒，开通会员观看完整版。\n后面有背面+分解教学，学舞更容易～");
                                mTips.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTips.setVisibility(View.GONE);
                                    }
                                }, Integer.parseInt(mVideoInfo.getFloat_show_time()) * 1000);
                            }
                        }
                    } else {
                        if (showTip == false) {
                            mTips.setVisibility(View.VISIBLE);
                            showTip = true;
                            SharedPreferencesUtils.saveInt(getApplicationContext(), "show_number", showNumber + 1);
                            mTips.setText("后面有背面+分解教学，学舞更容易～");
                            mTips.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTips.setVisibility(View.GONE);
                                }
                            }, Integer.parseInt(mVideoInfo.getFloat_show_time()) * 1000);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static with a weak reference, so the Timer does not keep a closed activity alive; it runs on
     * the Timer thread and hands view work to playerHandler.
     */
    private static class ProgressTimerTask extends TimerTask {

        WeakReference<PlayerActivity> activityWeakReference;

        public ProgressTimerTask(PlayerActivity activity) {
            activityWeakReference = new WeakReference<PlayerActivity>(activity);
        }

        @Override
        public void run() {
            PlayerActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if (activity.mVideoView == null) {
                return;
            }
            // Counts every tick, prepared or not.
            activity.runTime++;
            // Before preparation, a source switch is requested after a wait, but only while
            // ChoosePlaySource has no error, its URL list is fetched and non-empty, and the
            // current index is not the last. With getChooseTime() 15, setHandler is called on the
            // seventeenth eligible tick, when the count is 16; any ineligible tick resets the
            // count.
            if (!activity.isPrepared) {
                //轮询
                if (activity.mChoosePlaySource != null && activity.mChoosePlaySource.isError() == false
                        && activity.isSurfaceDestroy == false && activity.mChoosePlaySource.isGetUrls() == true &&
                        activity.mChoosePlaySource.getMp4Models().size() > 0 && activity.mChoosePlaySource.getPlayingid() < activity.mChoosePlaySource.getMp4Models().size() - 1) {
                    activity.KEY_PLAYTIMEOUT = activity.mChoosePlaySource.getChooseTime();
                    if (activity.timeoutTime > activity.KEY_PLAYTIMEOUT) {
                        activity.mChoosePlaySource.setHandler();
                        activity.timeoutTime = 0;
                    } else {
                        activity.timeoutTime++;
                    }
                } else {
                    activity.timeoutTime = 0;
                }
                return;
            }
            activity.playerHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 hides the tip, resumes playback and sends the play report; any other
        // result closes the player.
        if (requestCode == REQ_CODE) {
            if (resultCode == 1) {
                if (mTips.getVisibility() == View.VISIBLE) {
                    mTips.setVisibility(View.GONE);
                }
                mVideoView.start();
                if (ChannelUtil.checkIsCIBN()) {
                    PlayerClient.getInstance().start();
                }
                reportPlay();
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Duration in ms from onPrepared; while it is 0, percent is reported as 0.
     */
    private long videoLengh;
    private long preTime;
    /**
     * Set in initViews; the completion listener finishes the player only after 25 s have passed
     * since then.
     */
    private long mPlayStarttime;

    /**
     * Fire-and-forget: skipped when mVid is empty, and both callbacks ignore the outcome.
     */
    private void reportClick() {

        if (!TextUtils.isEmpty(mVid)) {
            RxHelper.apiService().reportVideoClick(mVid).enqueue(new CommonCallBack<Object>() {
                @Override
                public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> baseModel) {

                }

                @Override
                public void onCFailure(Call<BaseModel<Object>> call, Throwable e) {
                }
            });
        }
    }

    /**
     * Same pattern as reportClick, for the play report.
     */
    private void reportPlay() {

        if (!TextUtils.isEmpty(mVid)) {
            RxHelper.apiService().reportVideoPlay(mVid).enqueue(new CommonCallBack<Object>() {
                @Override
                public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> baseModel) {

                }

                @Override
                public void onCFailure(Call<BaseModel<Object>> call, Throwable e) {
                }
            });
        }
    }

    @Override
    public String getPageName() {
        // Same page code as c_page in the reports and the pay log.
        return "TVP008";
    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP003";
    }

    @Override
    public void loadCache() {

    }

    /**
     * On each minute tick or connectivity change, posts to mHandler to pass the current position
     * to PlayerClient when checkIsCIBN() holds.
     */
    private BroadcastReceiver timer_netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ChannelUtil.checkIsCIBN()) {
                        PlayerClient.getInstance().setTimeTick(Long.valueOf(mVideoView.getCurrentPosition()));//设置TimeTick
                    }
                }
            });
        }
    };

    private void registerTimerReceiver() {
        IntentFilter filter = new IntentFilter();
        // ACTION_TIME_TICK is delivered only to receivers registered in code, so it is registered
        // here.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加接收网络连接状态改变的Action
        registerReceiver(timer_netReceiver, filter);
    }

    private void unRegisterTimerReceiver() {
        unregisterReceiver(timer_netReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after BaseActivity's onCreate; when AppIntegrityChecker.verify fails, the process
        // exits with status 0.
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
