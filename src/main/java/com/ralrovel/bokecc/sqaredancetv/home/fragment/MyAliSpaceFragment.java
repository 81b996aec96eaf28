/*
 * Builds the "my" page of a TV app as a fragment. It shows the signed-in user's name, avatar and
 * membership state, up to three favourite and three watch-history videos, and entry rows that open
 * other screens. initDatas is the central refresh: it reads the static SqareApplication.mUserInfo,
 * lets getUserInfo reuse or fetch the user record by pay channel, loads history from preferences
 * on a background executor and fetches favourites over the network. The user record is shared
 * through SqareApplication.mUserInfo and preferences, and this page both reads and overwrites it.
 * Refreshes are triggered by visibility changes, returns from launched screens, a sticky EventBus
 * event and logout, and they need the views that initView binds.
 */
package com.ralrovel.bokecc.sqaredancetv.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.BaseFragment;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.ActivityAbout;
import com.ralrovel.bokecc.sqaredancetv.activity.ActivityHelp;
import com.ralrovel.bokecc.sqaredancetv.activity.ActivityWelfare;
import com.ralrovel.bokecc.sqaredancetv.activity.ChangeVipActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitLoginDialog;
import com.ralrovel.bokecc.sqaredancetv.history.ActivityHistory;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.music.MusicActivity;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.DateFormate;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.GlideRoundTransform;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SingleLineUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TvVerticalScrollView;
import com.google.gson.Gson;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.request.LogHashMap;
import com.caldedex.channelpay.Channelinit;
import com.caldedex.channelpay.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

//我的
public class MyAliSpaceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root inflated in onCreateView; every findViewById lookup in initView goes through it, so it
     * must be set before initView runs.
     */
    private View mView;
    /**
     * Tag for the Log.i calls in onClick and refVipData.
     */
    protected String TAG = "MyAliSpaceFragment";
    /**
     * Set in onAttach by casting the host context, so the host must be a BaseActivity or onAttach
     * throws ClassCastException. Used for preferences, login, ordering and the Glide corner
     * transform.
     */
    private BaseActivity mActivity;
    private RelativeLayout mRelativeLayoutAbout;//关于
    private TvVerticalScrollView mScrollView;
    private RelativeLayout mRelativeLayoutExit;//退出登录
    private LinearLayout mLlUserLogin;//用户已登录
    private TextView mTvNoLogin;//用户未登录
    private ImageView mIvAva;//用户头像
    private RelativeLayout mRelativeLayoutHelp;//使用帮助
    private RelativeLayout mRelativeLayoutHistoryOne;//播放历史一个
    private RelativeLayout mRelativeLayoutHistoryTow;//播放历史2个
    private RelativeLayout mRelativeLayoutHistoryThree;//播放历史3个
    private RelativeLayout mRelativeLayoutHistoryMore;//更多历史
    private RelativeLayout mRelativeLayoutCollectOne;//收藏历史一个
    private RelativeLayout mRelativeLayoutCollectTow;//收藏历史2个
    private RelativeLayout mRelativeLayoutCollectThree;//收藏历史3个
    private RelativeLayout mRelativeLayoutCollectMore;//更多收藏
    /**
     * Placeholder shown while history is loading or when it is empty; it also takes focus when the
     * history screen returns with nothing to show.
     */
    private RelativeLayout mRelativeLayoutEmpty;//历史为空
    /**
     * Favourites placeholder; showCollectList makes it visible before each request and hides it
     * only when items arrive.
     */
    private RelativeLayout mLinearLayoutCollectEmpty;//收藏历史为空
    /**
     * User card at the top of the page; a click on it starts login when no user is known. It is
     * also handed to the scroll view in initView.
     */
    private ImgConstraintLayout mRelativeLayoutVipInfo;//vip信息

    private TextView mTvVip;//vip信息
    /**
     * Stays false until onCreateView has bound the views, so setUserVisibleHint, which can fire
     * earlier, does not refresh views that are still null.
     */
    private boolean createView = false;

    private TextView mTvNickName;//昵称
    /**
     * A RelativeLayout whose click runs the channel-specific membership purchase flow in onClick.
     */
    private RelativeLayout mIvVip;//成为VIP
    private RelativeLayout rlWelfare;//福利
    private RelativeLayout rlVipChange;//兑换VIP
    /**
     * Music entry; shown only when ChannelUtil.checkBSLPay() is true.
     */
    private RelativeLayout ivMusic;//跳转音乐页面


    /**
     * Icon inside the purchase button; its drawable depends on the same checkBSLPay result as the
     * music entry.
     */
    private ImageView ivVip;//VIP
    /**
     * Created lazily on the first showExitDialog call and reused afterwards; onDestroy dismisses
     * it if it is still showing.
     */
    private ExitLoginDialog exitLoginDialog;
    /**
     * Request code for opening the history list screen; onActivityResult reloads history and moves
     * focus when it sees this code.
     */
    private int MY_HISTORY_RES = 1000;
    /**
     * Request code for the same list screen opened in favourites mode; on return only the
     * favourites are reloaded.
     */
    private int MY_COLLECT_RES = 1001;
    /**
     * Working copy of the user record. initDatas takes it from SqareApplication, initUserInfo
     * replaces it with server data, and saveUserInfo publishes it back.
     */
    UserInfo mUserInfo;

    /**
     * Every favourite returned by the server, in order. Indexes 0 to 2 match slots One, Tow and
     * Three, and the focus listeners read them to report exposure.
     */
    private List<VideoInfo> collectionVideoList = new ArrayList<>();
    /**
     * Parsed watch history in stored order. It is replaced only on the UI thread, after parsing
     * has finished, so the slot focus listeners never see a half-filled list.
     */
    private List<VideoInfo> historyVideoList = new ArrayList<>();
    private VideoExposure mVideoExposure;

    {
        // Instance initializer, so the exposure reporter exists before any view or listener can
        // use it; it is built with a null argument.
        mVideoExposure = new VideoExposure(null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked; a host that is not a BaseActivity fails here with
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_myali_space, container, false);
        // initView must run before initDatas, because initDatas writes to the views it binds.
        initView();
        initDatas();
        // Set only after the first initDatas, so later visibility changes refresh the page and the
        // first creation does not refresh twice.
        createView = true;
        // The subscriber is sticky, so a pending sticky EventBusBean is delivered as soon as this
        // call registers it. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on every show once the views exist, and records TVP001/TVM001 as the current
        // page for the click logs built elsewhere on this page.
        if (isVisibleToUser && createView) {
            initDatas();
            LogPageManager.getInstance().addPage("TVP001", "TVM001");
        }
    }

    /**
     * Binds all views, applies visibility that depends on the channel, then wires the listeners.
     * It must run once per inflated layout before any refresh.
     */
    private void initView() {


        mRelativeLayoutAbout = (RelativeLayout) mView.findViewById(R.id.rl_me_about);
        mScrollView = (TvVerticalScrollView) mView.findViewById(R.id.scrollView);
        mLlUserLogin = (LinearLayout) mView.findViewById(R.id.ll_user_login);
        mTvNoLogin = (TextView) mView.findViewById(R.id.tv_user_no_login);
        mIvAva = (ImageView) mView.findViewById(R.id.iv_ava);
        mRelativeLayoutHelp = (RelativeLayout) mView.findViewById(R.id.rl_me_help);
        mRelativeLayoutHistoryOne = (RelativeLayout) mView.findViewById(R.id.rl_history_one);
        mRelativeLayoutHistoryTow = (RelativeLayout) mView.findViewById(R.id.rl_history_tow);
        mRelativeLayoutHistoryThree = (RelativeLayout) mView.findViewById(R.id.rl_history_three);
        mRelativeLayoutHistoryMore = (RelativeLayout) mView.findViewById(R.id.rl_history_more);
        rlWelfare = mView.findViewById(R.id.rl_welfare);
        rlVipChange = mView.findViewById(R.id.rl_vip_change);

        mRelativeLayoutEmpty = mView.findViewById(R.id.rl_history_empty);
        mRelativeLayoutCollectOne = (RelativeLayout) mView.findViewById(R.id.rl_collect_one);
        mRelativeLayoutCollectTow = (RelativeLayout) mView.findViewById(R.id.rl_collect_tow);
        mRelativeLayoutCollectThree = (RelativeLayout) mView.findViewById(R.id.rl_collect_three);
        mRelativeLayoutCollectMore = (RelativeLayout) mView.findViewById(R.id.rl_collect_more);
        mLinearLayoutCollectEmpty = mView.findViewById(R.id.rl_collect_empty);
        mRelativeLayoutExit = (RelativeLayout) mView.findViewById(R.id.rl_me_exit);
        mTvVip = (TextView) mView.findViewById(R.id.tv_vip);
        mTvNickName = (TextView) mView.findViewById(R.id.tv_nickname);
        mIvVip = (RelativeLayout) mView.findViewById(R.id.iv_vip);
        // Pressing D-pad up from the purchase button moves focus to the view with id hg_title.
        mIvVip.setNextFocusUpId(R.id.hg_title);
        ivVip = mView.findViewById(R.id.iv_vip2);
        ivMusic = mView.findViewById(R.id.iv_music);
        // One channel check drives two things: whether the music entry is visible and which VIP
        // icon is drawn.
        if (ChannelUtil.checkBSLPay()) {
            ivMusic.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.icon_me_vip2);
        } else {
            ivMusic.setVisibility(View.GONE);
            ivVip.setImageResource(R.drawable.icon_me_vip);
        }

        // For the GUANGXI_YIDONG pay channel the welfare and VIP-exchange rows are removed. Other
        // channels keep the visibility set in the layout.
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            rlWelfare.setVisibility(View.GONE);
            rlVipChange.setVisibility(View.GONE);
        }
        mRelativeLayoutVipInfo = (ImgConstraintLayout) mView.findViewById(R.id.rl_vip_info);
        mScrollView.setFocusableView(mRelativeLayoutVipInfo);
        setOnListener();
    }

    /**
     * Routes the fixed rows' clicks to onClick and attaches focus listeners to the six video
     * slots. Clicks on the slots themselves are set per item in setHistoryDate, because they
     * depend on the loaded data.
     */
    private void setOnListener() {
        mRelativeLayoutAbout.setOnClickListener(this);
        mRelativeLayoutHistoryMore.setOnClickListener(this);
        mRelativeLayoutCollectMore.setOnClickListener(this);
        mRelativeLayoutHelp.setOnClickListener(this);
        mRelativeLayoutVipInfo.setOnClickListener(this);
        mRelativeLayoutExit.setOnClickListener(this);
        rlVipChange.setOnClickListener(this);
        rlWelfare.setOnClickListener(this);
        mIvVip.setOnClickListener(this);
        ivMusic.setOnClickListener(this);
        // Each slot reports exposure for the item at its own index when it gains focus. For
        // example, focusing slot Three reads index 2 of collectionVideoList.
        mRelativeLayoutCollectOne.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(collectionVideoList, 0);
        });
        mRelativeLayoutCollectTow.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(collectionVideoList, 1);
        });
        mRelativeLayoutCollectThree.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(collectionVideoList, 2);
        });
        mRelativeLayoutHistoryOne.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(historyVideoList, 0);
        });
        mRelativeLayoutHistoryTow.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(historyVideoList, 1);
        });
        mRelativeLayoutHistoryThree.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                exposureVideo(historyVideoList, 2);
        });


    }


    /**
     * Ignores positions past the list end. For example, with two history items, focusing slot
     * Three gives position 2, and 2 >= size 2 returns without reporting.
     */
    private void exposureVideo(List<VideoInfo> list, int position) {
        if (list == null || list.size() <= position) return;
        mVideoExposure.showVideo(list.get(position));
    }

    /**
     * 设置收藏和历史的数据
     *
     * @param view
     * @param data
     */
    private void setHistoryDate(RelativeLayout view, final VideoInfo data, final String modelName) {
        // A null view is skipped quietly; a null item hides the slot. This is how the loaders
        // blank out unused slots.
        if (view == null) return;
        if (data == null) {//隐藏
            view.setVisibility(View.GONE);
            return;
        } else {//显示
            view.setVisibility(View.VISIBLE);
        }

        // The child ids are looked up inside the slot itself, so all six slot layouts must contain
        // iv_video_image, iv_vip and tv_video_des.
        ImageView videoImg = (ImageView) view.findViewById(R.id.iv_video_image);
        ImageView ivVip = (ImageView) view.findViewById(R.id.iv_vip);
        TextView vidoeDes = (TextView) view.findViewById(R.id.tv_video_des);
        vidoeDes.setText(data.getTitle());
        // Uses the application context, so the load is not cancelled with this fragment.
        // CenterCrop is applied first, then the rounded transform, and the placeholder shows until
        // the image is ready.
        Glide.with(SqareApplication.getAppContext())
                .load(StringUtils.addHttpUrl(data.getPic()))
                .transform(new CenterCrop(), new GlideRoundTransform(mActivity))
                .placeholder(R.drawable.ic_default_bg_c)
                .dontAnimate()
                .into(videoImg);

        // The click listener is replaced on every refresh and captures this slot's item and module
        // name. It logs the click with the source page and module still read from LogPageManager's
        // on-page, and only then overwrites the current page and module, so the player sees this
        // page as its source.
        view.setOnClickListener(v -> {
            LogUtil.e("now " + LogPageManager.getInstance().getOnPage().pageName + "  current" + LogPageManager.getInstance().getCurrent().pageName);

            LogHashMap logs = new LogHashMap();
            VideoInfo videoInfo = data;
            logs.put("vid", videoInfo.getVid());
            // The constant fields mark this as page "1", item_type "1" and no refresh. Only vid
            // and the module name change between slots.
            logs.put("page", "1");
            logs.put("item_type", "1");
            logs.put("refresh", "no");
            logs.put("c_page", "TVP001");
            logs.put("c_module", modelName);
            logs.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
            logs.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
            TDLog.get().getInitListener().onAction(1, logs);
            // These writes must follow the log above, because f_page and f_module were read from
            // LogPageManager before they change.
            LogPageManager.getInstance().getCurrent().moduleName = modelName;
            LogPageManager.getInstance().getCurrent().pageName = "TVP001";
            //跳转到视频播放页
            PlayerActivity.toPlayerActivity(v.getContext(), videoInfo, videoInfo.getTitle(), 0, "");
        });
        // The per-slot VIP badge is hidden for every item shown here, whatever the item holds.
        ivVip.setVisibility(View.GONE);


    }


    /**
     * Refreshes the whole page. It shows the cached name first, then starts the user, history and
     * favourites loads. The history and favourites loads finish asynchronously and fill their
     * slots later.
     */
    public void initDatas() {
        // Used only as a 0/1 flag: 1 means a user record with a non-empty name exists.
        int uid = 0;
        mUserInfo = SqareApplication.mUserInfo;
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getName()))
            uid = 1;
        if (uid != 0) {
            // Names longer than 10 characters are cut to their first 10 on the shared
            // SqareApplication.mUserInfo object itself. A 12-character name keeps characters 0 to
            // 9 from then on.
            if (mUserInfo.getName().length() > 10) mUserInfo.setName(mUserInfo.getName().substring(0, 10));
            mTvNickName.setText(mUserInfo.getName());
        }

        // When the record also has a uid, it is appended to the already trimmed name and
        // overwrites the text set just above.
        if (uid != 0&&!TextUtils.isEmpty(mUserInfo.getUid())) {
            mTvNickName.setText(mUserInfo.getName() + mUserInfo.getUid());
        }
        // The boolean passed here does not change anything getUserInfo does.
        getUserInfo(false);
        // Resets the history slots to the empty state before the background load starts, so old
        // items are not shown while parsing runs.
        showEmptyData();
        // false means neither loader moves focus; only returns from launched screens pass true.
        showHistory(false);
        showCollectList(false);
    }

    /**
     * Shows the empty favourites placeholder first, so something is visible while the request is
     * pending or if it fails.
     */
    private void showCollectList(boolean isShow) {

        mLinearLayoutCollectEmpty.setVisibility(View.VISIBLE);
        getCollectData(isShow);
    }

    /**
     * Hides all three slots and "more" before requesting, then fills slots from the response in
     * order. For example, 2 items fill One and Tow; 5 items fill One, Tow and Three and show
     * "more". With isShow true, focus goes to the last visible slot, to "more", or to the
     * placeholder.
     */
    private void getCollectData(boolean isShow) {
        mRelativeLayoutCollectOne.setVisibility(View.GONE);
        mRelativeLayoutCollectTow.setVisibility(View.GONE);
        mRelativeLayoutCollectThree.setVisibility(View.GONE);
        mRelativeLayoutCollectMore.setVisibility(View.GONE);
        RxHelper.apiService().getCollectList("")
                .enqueue(new CommonCallBack<List<VideoInfo>>() {
                    @Override
                    public void onCResponse(Call<BaseModel<List<VideoInfo>>> call, BaseModel<List<VideoInfo>> response) {
                        if (response != null && response.getDatas() != null) {
                            List<VideoInfo> dataList = response.getDatas();
                            // The list keeps every returned item, not just the three shown, and is
                            // replaced only when a response carries data.
                            collectionVideoList.clear();
                            collectionVideoList.addAll(dataList);
                            if (dataList.size() == 0) {
                                mLinearLayoutCollectEmpty.setVisibility(View.VISIBLE);
                                // The focus request is posted, so it runs after the visibility
                                // change above has been handled.
                                mLinearLayoutCollectEmpty.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isShow)
                                            mLinearLayoutCollectEmpty.requestFocus();
                                    }
                                });
                            } else {
                                if (dataList.size() == 1) {
                                    mLinearLayoutCollectEmpty.setVisibility(View.GONE);
                                    setHistoryDate(mRelativeLayoutCollectTow, null, "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectThree, null, "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectOne, dataList.get(0), "TVM002");
                                    if (isShow)
                                        mRelativeLayoutCollectOne.requestFocus();
                                } else if (dataList.size() == 2) {
                                    mLinearLayoutCollectEmpty.setVisibility(View.GONE);
                                    setHistoryDate(mRelativeLayoutCollectThree, null, "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectOne, dataList.get(0), "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectTow, dataList.get(1), "TVM002");
                                    if (isShow)
                                        mRelativeLayoutCollectTow.requestFocus();
                                } else if (dataList.size() > 2) {
                                    mLinearLayoutCollectEmpty.setVisibility(View.GONE);
                                    setHistoryDate(mRelativeLayoutCollectOne, dataList.get(0), "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectTow, dataList.get(1), "TVM002");
                                    setHistoryDate(mRelativeLayoutCollectThree, dataList.get(2), "TVM002");
                                    mRelativeLayoutCollectMore.setVisibility(View.VISIBLE);
                                    if (isShow)
                                        mRelativeLayoutCollectMore.requestFocus();
                                }
                            }

                        } else {
                            // A null response or null data is treated like an empty list.
                            mLinearLayoutCollectEmpty.setVisibility(View.VISIBLE);
                            if (isShow)
                                mLinearLayoutCollectEmpty.requestFocus();
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<List<VideoInfo>>> call, Throwable t) {

                    }
                });
    }

    /**
     * Executor taken from SingleLineUtil on each showHistory call. All preference reads and JSON
     * parsing for history run on it, off the UI thread.
     */
    private ExecutorService singleThreadExecutor;

    /**
     * Loads history in the background and then updates views on the UI thread through
     * BackgroundTasks. isShow only decides whether focus moves to the last filled slot, to "more"
     * or to the placeholder.
     */
    private void showHistory(boolean isShow) {
        singleThreadExecutor = SingleLineUtil.getInstance().getSingle();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reloads the static SharedPreferencesUtils.listWatchHistory from storage, and the
                // copy below is taken from it. The loop then works on a local list instead of the
                // shared static one.
                SharedPreferencesUtils.loadWatchHistory(SqareApplication.mApp);
                final List<VideoInfo> videoInfoList = new ArrayList<>();
                List<String> strList = new ArrayList<>();
                // If nothing has been loaded, the method returns without touching the UI, so the
                // empty state from showEmptyData remains.
                if (SharedPreferencesUtils.listWatchHistory == null) return;
                strList.addAll(SharedPreferencesUtils.listWatchHistory);
                if (strList.size() == 0) {
                    BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRelativeLayoutEmpty.setVisibility(View.VISIBLE);
                            mRelativeLayoutEmpty.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isShow)
                                        mRelativeLayoutEmpty.requestFocus();
                                }
                            });
                        }
                    });
                    return;
                }
                for (int i = 0; i < strList.size(); i++) {
                    // Blank entries are skipped, so the parsed list can be shorter than the stored
                    // one. If every entry is blank, the UI gets the empty branch below.
                    if (TextUtils.isEmpty(strList.get(i))) continue;
                    VideoInfo data = new Gson().fromJson(strList.get(i), VideoInfo.class);
                    // The watch date shown later is derived from the stored watch time: the parsed
                    // value is divided by 1000 and then formatted by DateFormate.getDatetime1.
                    data.setWatchdate(DateFormate.getDatetime1(DateFormate.parseDatetimeToTime(data.getWatchtime()) / 1000));
                    videoInfoList.add(data);
                }
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Updated on the UI thread, so the focus listeners see the same items the
                        // slots will show.
                        historyVideoList.clear();
                        historyVideoList.addAll(videoInfoList);
                        if (videoInfoList.size() == 0) {
                            mRelativeLayoutEmpty.setVisibility(View.VISIBLE);
                            mRelativeLayoutEmpty.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isShow)
                                        mRelativeLayoutEmpty.requestFocus();
                                }
                            });

                        } else {
                            // Same slot rules as for favourites. For example, 1 item fills slot
                            // One and blanks Tow and Three; 3 or more fill all three slots and
                            // show "more".
                            if (videoInfoList.size() == 1) {
                                mRelativeLayoutEmpty.setVisibility(View.GONE);
                                setHistoryDate(mRelativeLayoutHistoryTow, null, "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryThree, null, "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryOne, videoInfoList.get(0), "TVM003");
                                if (isShow)
                                    mRelativeLayoutHistoryOne.requestFocus();
                            } else if (videoInfoList.size() == 2) {
                                mRelativeLayoutEmpty.setVisibility(View.GONE);
                                setHistoryDate(mRelativeLayoutHistoryThree, null, "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryOne, videoInfoList.get(0), "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryTow, videoInfoList.get(1), "TVM003");
                                if (isShow)
                                    mRelativeLayoutHistoryTow.requestFocus();
                            } else if (videoInfoList.size() > 2) {
                                mRelativeLayoutEmpty.setVisibility(View.GONE);
                                setHistoryDate(mRelativeLayoutHistoryOne, videoInfoList.get(0), "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryTow, videoInfoList.get(1), "TVM003");
                                setHistoryDate(mRelativeLayoutHistoryThree, videoInfoList.get(2), "TVM003");
                                mRelativeLayoutHistoryMore.setVisibility(View.VISIBLE);
                                if (isShow)
                                    mRelativeLayoutHistoryMore.requestFocus();
                            }
                        }
                    }
                });


            }
        });


    }

    /**
     * Puts the history area into its loading/empty state: all three slots and "more" hidden,
     * placeholder visible.
     */
    private void showEmptyData() {
        mRelativeLayoutHistoryOne.setVisibility(View.GONE);
        mRelativeLayoutHistoryTow.setVisibility(View.GONE);
        mRelativeLayoutHistoryThree.setVisibility(View.GONE);
        mRelativeLayoutHistoryMore.setVisibility(View.GONE);
        mRelativeLayoutEmpty.setVisibility(View.VISIBLE);
    }

    public void initEvents() {
    }

    @Override
    public void fetchData() {

    }

    /**
     * Dispatches on view id. The two "more" rows and the purchase fallback use request codes, so
     * onActivityResult can tell which part of the page to reload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_me_about:
                startActivity(new Intent(getContext(), ActivityAbout.class));
                break;
            case R.id.rl_me_exit:
                showExitDialog();
                break;
            case R.id.rl_me_help:
                startActivity(new Intent(getContext(), ActivityHelp.class));
                break;
            case R.id.rl_collect_more:
                // The same list screen serves favourites and history. The "collect" extra and
                // MY_COLLECT_RES set this call apart from the history call below.
                Intent collect = new Intent(getContext(), ActivityHistory.class);
                collect.putExtra("collect", "collect");
                startActivityForResult(collect, MY_COLLECT_RES);
                break;
            case R.id.rl_history_more:
                startActivityForResult(new Intent(getContext(), ActivityHistory.class), MY_HISTORY_RES);
                break;
            case R.id.rl_vip_change:
                startActivity(new Intent(getContext(), ChangeVipActivity.class));
                break;
            case R.id.rl_welfare:
                startActivity(new Intent(getContext(), ActivityWelfare.class));
                break;
            case R.id.rl_vip_info:
                // Acts only when there is no stored wx_open_id and no user in memory; a click by a
                // known user does nothing. The click is logged before the login decision.
                if ("".equals(SharedPreferencesUtils.getString(mActivity, "wx_open_id")) && SqareApplication.mUserInfo == null) {
                    LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName).setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                            .setC_module("TVM001").setC_page("TVP001").viewClick();
                    // 天津联通和广西移动渠道不在此处跳转登录
                    if (!TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)
                            && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
                        IntentUtils.toLogin(mActivity,0);
                    }

                }
                break;
            case R.id.iv_vip:
                // Logs the purchase click and records this page before branching, so every
                // channel's flow starts with the same log entries.
                LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName).setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                        .setC_module("TVM001").setC_page("TVP001").setElement_name("tovippage").viewClick();
                LogPageManager.getInstance().addPage("TVP001", "TVM001");
                if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                    // TJ_LIANTONG hands payment to a subscriber elsewhere. The event is posted
                    // sticky, so a subscriber that registers after this call still receives it.
                    EventBusBean bean = new EventBusBean(EventBusBean.EVENTBUS_GET_USERINFO);
                    bean.setTJLianTongOpenPay(true);
                    EventBus.getDefault().postSticky(bean);
                } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
                    // A guest (the operator gave no user) has no order to place, as on the details screen.
                    if (SqareApplication.mUserInfo == null) return;
                    if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()) {
                        ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
                        return;
                    }
                    // Orders with the user id and a product id read from preferences. The callback
                    // stores the result on the shared user record, and the lambda returns null
                    // because its function type requires a return value.
                    Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), aBoolean -> {
                        SqareApplication.mUserInfo.setVip(aBoolean);
                        return null;
                    });
                } else if(TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_JIMI)){
                    IntentUtils.startJimiMockCashierActivity(mActivity);
                } else {
                    // Request code 1 makes onActivityResult scroll to the top and refresh the
                    // whole page after purchase.
                    startActivityForResult(new Intent(getContext(), PayVipActivity.class), 1);
                }
                break;
            case R.id.iv_music:
                Log.i(TAG, "onClick: mUserInfo = " + JsonHelper.getInstance().toJson(SqareApplication.mUserInfo));
                // Music is blocked only when no user is known and a network is connected. An
                // offline device without a user goes straight to the music screen.
                if (SqareApplication.mUserInfo == null && NetWorkHelper.isNetworkConnected(getMyActivity())) {
                    ToastUtil.getInstance().showToastLong("请登录后重试");
                    return;
                }
                TDLogUtils.reportEvent("e_playertv_entrance_ck");
                LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName).setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                        .setC_module("TVM001").setC_page("TVP001")
                        .setElement_name("tomusicpage").viewClick();
                LogPageManager.getInstance().addPage("TVP001", "TVM001");
                startActivity(new Intent(getContext(), MusicActivity.class));
                break;
        }

    }

    /**
     * Reuses one dialog but sets its listener again on each call. Confirming clears the stored ids
     * and signs the user out in memory, then refreshes the page.
     */
    public void showExitDialog() {
        if (exitLoginDialog == null) {
            exitLoginDialog = new ExitLoginDialog(getActivity());
        }
        exitLoginDialog.setListener(new ExitLoginDialog.OnClickListener() {
            @Override
            public void no() {
                exitLoginDialog.dismiss();
            }

            @Override
            public void exit() {
                SharedPreferencesUtils.saveString(mActivity, "wx_open_id", "");
                SharedPreferencesUtils.saveString(mActivity, "key_other_open_id", "");
                SharedPreferencesUtils.saveString(mActivity, "wx_un_id", "");
                // The token names the user in every backend call, so it goes too.
                SharedPreferencesUtils.saveString(mActivity, "wx_access_token", "");
                SqareApplication.mUserInfo = null;
                // Focus moves to the help row before the refresh. On most channels the refresh
                // hides the exit row from which the dialog was opened.
                mRelativeLayoutHelp.requestFocus();
                initDatas();
                exitLoginDialog.dismiss();
            }
        });
        // Prevents showing a dialog that is already on screen; the listener above has been
        // replaced either way.
        if (exitLoginDialog.isShowing()) {
            return;
        }
        exitLoginDialog.show();
    }

    /**
     * For GUANGXI_YIDONG and JIMI it only redraws from the in-memory user through refVipData.
     * Other channels decide login from the stored wx_open_id or TJ_LIANTONG profile, clear the
     * user when both are empty, and otherwise fetch the user from the server.
     */
    private void getUserInfo(boolean isConsumptionRecord) {
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) || TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
            refVipData();
            return;
        } else {
            if ("".equals(SharedPreferencesUtils.getString(mActivity, "wx_open_id")) && TextUtils.isEmpty(SharedPreferencesUtils.loadTjLiantongUserProfile(mActivity))) {
                mTvNoLogin.setVisibility(View.VISIBLE);
                mLlUserLogin.setVisibility(View.GONE);
                if (!TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG))
                    mRelativeLayoutExit.setVisibility(View.GONE);
                // Without a stored id or profile, the shared user is cleared, so other screens
                // also see a signed-out state.
                SqareApplication.mUserInfo = null;
                mIvAva.setImageDrawable(null);
                mIvAva.setImageDrawable(getResources().getDrawable(R.drawable.default_round_head));
            } else {
                mTvNoLogin.setVisibility(View.GONE);
                mLlUserLogin.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG))
                    mRelativeLayoutExit.setVisibility(View.VISIBLE);

            }

            // The same login test as above. After the signed-out UI is set, it stops here without
            // a network request.
            if ("".equals(SharedPreferencesUtils.getString(mActivity, "wx_open_id")) && TextUtils.isEmpty(SharedPreferencesUtils.loadTjLiantongUserProfile(mActivity))) {
                return;
            }

            if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG) && !TextUtils.isEmpty(SharedPreferencesUtils.loadTjLiantongUserProfile(mActivity))) {
                // The stored profile is a JSON string parsed with fastjson; its user id, carrier
                // id and token form the request.
                UserProfile profile = JSON.parseObject(SharedPreferencesUtils.loadTjLiantongUserProfile(mActivity), UserProfile.class);
                RxHelper.apiService().getUserInfoTjLiantong(profile.getUserId(), profile.getCarrierId(), profile.getAidlToken()).enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                        if (response != null && response.getDatas() != null) {
                            final UserInfo data = response.getDatas();
                            // Membership on this channel comes from authorization: "1" means
                            // member, any other value or null means not a member. The result is
                            // stored in memory and preferences before the UI is updated.
                            if (TextUtils.equals(data.getAuthorization(), "1")) {
                                data.setVip(true);
                            } else {
                                data.setVip(false);
                            }
                            SqareApplication.mUserInfo = data;
                            SharedPreferencesUtils.saveWXUserInfo(mActivity, JSON.toJSONString(data));
                            initUserInfo(data);
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {

                    }
                });
            } else {
                RxHelper.apiService().getUserInfoV2(SharedPreferencesUtils.getString(mActivity, "wx_open_id")).enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                        if (response != null && response.getDatas() != null) {
                            // initUserInfo replaces mUserInfo with the server record before
                            // saveUserInfo publishes and persists it.
                            initUserInfo(response.getDatas());
                            Glide.with(SqareApplication.getAppContext())
                                    .load(StringUtils.addHttpUrl(mUserInfo.getAvatar()))
                                    .placeholder(R.drawable.default_round_head)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .transform(new RoundedCornersTransformation(DisplayAdaptive.toLocalPx(100), 0, RoundedCornersTransformation.CornerType.ALL))
                                    .into(mIvAva);
                            saveUserInfo();
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                        // On failure the label says "not a member". The user record that initDatas
                        // copied into mUserInfo is still saved back, so the shared record is kept.
                        mTvVip.setText("暂不是会员");
                        saveUserInfo();
                    }
                });
            }
        }
    }

    /**
     * Publishes mUserInfo to the static field and stores it as fastjson JSON; both copies are kept
     * in step here.
     */
    private void saveUserInfo() {
        SqareApplication.mUserInfo = mUserInfo;
        SharedPreferencesUtils.saveWXUserInfo(getContext(), JSON.toJSONString(mUserInfo));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null scroll view means the layout was never created, so results that arrive before
        // onCreateView are ignored.
        if (mScrollView == null) return;
        if (requestCode == MY_HISTORY_RES) {
            // History is reloaded with focus moved to it, and then the whole page is refreshed.
            showHistory(true);
            initDatas();
        } else if (requestCode == MY_COLLECT_RES) {
            showCollectList(true);
        } else if (requestCode == 1) {
            // Return from purchase (request code 1): the page scrolls back to the top and reloads
            // the user's membership state.
            mScrollView.scrollTo(0, 0);
            initDatas();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. Dismissing a showing dialog keeps it from
        // outliving the host window.
        EventBus.getDefault().unregister(this);
        if (exitLoginDialog != null && exitLoginDialog.isShowing()) {
            exitLoginDialog.dismiss();
        }
    }

    @Override
    protected String getPageName() {
        // The same page id this fragment writes into its click logs.
        return "TVP001";
    }


    /**
     * Renders name, membership label and avatar from the given record and keeps it as mUserInfo.
     * The name starts as "用户"+uid and is replaced by the name alone (GUANGXI_YIDONG, JIMI) or
     * name+uid (others) when a name exists. data must not be null, because the membership branches
     * read it without a check.
     */
    private void initUserInfo(UserInfo data) {
        mUserInfo = data;
        if (mUserInfo != null) {
            mTvNickName.setText("用户" + mUserInfo.getUid());
        }
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getName())) {
            if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) || TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
                mTvNickName.setText(mUserInfo.getName());
            } else {
                mTvNickName.setText(mUserInfo.getName() + mUserInfo.getUid());
            }
        }

        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            // TJ_LIANTONG: only authorization "1" counts as a member, and the vip flag is set to
            // match.
            if (TextUtils.equals(data.getAuthorization(), "1")) {
                mTvVip.setText("会员用户");
                mUserInfo.setVip(true);
            } else {
                mTvVip.setText("暂不是会员");
                mUserInfo.setVip(false);
            }
        } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            // GUANGXI_YIDONG keeps whatever vip flag the record already has. The order callback in
            // onClick sets that flag.
            if (mUserInfo.isVip()) {
                mTvVip.setText("会员用户");
            } else {
                mTvVip.setText("暂不是会员");
            }
        } else {
            // Other channels derive membership from remaindays, which must be empty or an integer
            // string. For example, "30" shows "会员有效剩余30天" and sets vip true, while "" or "0" shows
            // "暂不是会员" and sets vip false.
            if (TextUtils.isEmpty(mUserInfo.getRemaindays()) || Integer.parseInt(mUserInfo.getRemaindays()) <= 0) {
                mTvVip.setText("暂不是会员");
                mUserInfo.setVip(false);
            } else {
                mTvVip.setText("会员有效剩余" + mUserInfo.getRemaindays() + "天");
                mUserInfo.setVip(true);
            }
        }

        // Loads the avatar as a circle. The corner radius of toLocalPx(100) combines with
        // centerCrop to round the square image.
        Glide.with(SqareApplication.getAppContext())
                .load(StringUtils.addHttpUrl(mUserInfo.getAvatar()))
                .placeholder(R.drawable.default_round_head) // 占位图
                .centerCrop()

                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(DisplayAdaptive.toLocalPx(100), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(mIvAva);
    }


    /**
     * Runs on the main thread and also receives a sticky event posted before registration. Only
     * the refresh-user code triggers a page refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusBean busBean) {
        // 处理事件
        if (busBean.getCode() == EventBusBean.EVENTBUS_REFRESH_USERINFO) {
            initDatas();
        }


        // Every sticky EventBusBean is removed after handling, whatever its code, so it is not
        // delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(EventBusBean.class);
    }

    @Override
    protected String getUmPageName() {
        // Page name reported for page-view statistics; it carries the same TVP001 id.
        return "page_view_TVP001";
    }

    /**
     * Redraws the page from the in-memory user without a request and does nothing when no user
     * exists. GUANGXI_YIDONG and JIMI reach it through getUserInfo.
     */
    public void refVipData() {
        if (SqareApplication.mUserInfo == null) return;
        Log.i(TAG, "refVipData: ");
        mTvNoLogin.setVisibility(View.GONE);
        mLlUserLogin.setVisibility(View.VISIBLE);
        // The exit row is shown here only for channels other than GUANGXI_YIDONG, TJ_LIANTONG and
        // JIMI; for those three its visibility is left unchanged.
        if (!TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) && !TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG) && !TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_JIMI))
            mRelativeLayoutExit.setVisibility(View.VISIBLE);
        initUserInfo(SqareApplication.mUserInfo);

    }
}
