/*
 * Shows the details page for one video on a TV screen and lets the user play it, buy a membership
 * or add it to favourites. The video id comes from intent extras, or from the `videoId` query
 * parameter of the launch URI when no extra is present. With that id, `initDatas` starts the info
 * request and the membership-prompt request. Their callbacks fill the views and the cached
 * `mVideoInfo`, which the click handlers read. Rows of four related videos are added to a vertical
 * grid, and the row index is the key into `mItemConcurrentHashMap`, so selecting a row reports
 * exposure for that row's items.
 */
package com.ralrovel.bokecc.sqaredancetv.videodetails;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.GlideRoundTransform;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.InitStartData;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.VideoInfo;
import com.caldedex.channelpay.Channelinit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ActivityVideoDetails extends BaseActivity implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener {

    /**
     * Null until the video-info request succeeds; every play and collect handler returns early
     * while it is null, and the collect callbacks update its `is_fav` so later clicks toggle the
     * right way.
     */
    private VideoInfo mVideoInfo;
    private ImgConstraintLayout mClTypeSeven;

    private RelativeLayout mTvPayVip;
    private RelativeLayout mTvPlayVideo;
    private TextView mTvVideoName;
    private ImageView mIvVideoImage;
    private ImageView mTvVideo;
    private TextView mTvVideoType;
    private TextView mTvVideoFrom;
    private TextView mTvVideoGoal;
    private TextView mTvVideoAuthor;
    private TextView mTvNUmber;
    private TextView mTvCollect;

    /**
     * Video id, episode id, list position and search key, all read from the launching intent in
     * `initDatas` and passed on to the player and the logging calls.
     */
    private String vid = "";
    private String zjid = "";
    private int position = 0;
    private String key;
    private TextView mTvVipInfo;
    private LinearLayout mLLtitle;
    private LinearLayout llBack;
    private TabVerticalGridView mVerticalGridView;
    private VideoExposure mVideoExposure = new VideoExposure(null);
    private ArrayObjectAdapter mAdapter;
    private ImageView ivVip;
    private ScaleRelativeLayout mScaleCollect;
    /**
     * Maps a row's adapter position to the `ItemBean`s shown in that row. `createItemList` fills
     * it and the row-selection listener reads it, so the keys must stay in step with the order in
     * which rows are added to `mAdapter`.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();

    public static final String INTENT_VID = "vid";
    public static final String INTENT_ZJID = "zjid";
    public static final String INTENT_MAP_PARAM = "map_param";
    public static final String INTENT_POS = "pos";
    public static final String INTENT_SEARCH_KEY = "search_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the integrity check fails, `System.exit(0)` ends the whole process, so the `finish`
        // and `return` after it are only reached if the exit call returns.
        super.onCreate(savedInstanceState);
        if(!AppIntegrityChecker.checkIntegrity(this)){
            System.exit(0);
            finish();
            return;
        }

    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

    }

    @Override
    public String getPageName() {
        // The same page code is used as the current page in `onResume` and as the target page in
        // both membership click logs.
        return "TVP003";
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void getRootLayoutId() {
        // Must run before `initViews`, because every `findViewById` call there needs this layout
        // to be set.
        setContentView(R.layout.activity_video_details);
    }


    @Override
    public void initViews() {
        llBack = findViewById(R.id.ll_base_title);
        mTvVipInfo = findViewById(R.id.tv_vip_info);
        // Requesting focus on this view gives a remote-control user an initial focus target on the
        // video card.
        mClTypeSeven = findViewById(R.id.item_rl_video);
        ivVip = findViewById(R.id.iv_vip);
        mIvVideoImage = findViewById(R.id.iv_video_image);
        mTvPayVip = findViewById(R.id.rl_play_vip);
        mTvPlayVideo = findViewById(R.id.rl_play_video);
        mTvVideoName = findViewById(R.id.tv_video_name);
        mLLtitle = findViewById(R.id.ll_title);
        // Bound to the same view id as `ivVip`, so the badge that `getHttpVideoInfo` shows or
        // hides is also a shortcut that opens the player.
        mTvVideo = findViewById(R.id.iv_vip);
        mTvVideoType = findViewById(R.id.tv_video_type);
        mTvVideoFrom = findViewById(R.id.tv_video_from);
        mTvVideoGoal = findViewById(R.id.tv_video_goal);
        mTvVideoAuthor = findViewById(R.id.tv_video_author);
        mTvNUmber = findViewById(R.id.tv_video_player);
        mTvCollect = findViewById(R.id.tv_collect);
        mScaleCollect = findViewById(R.id.rl_collect_video);
        mClTypeSeven.requestFocus();
        // Called with false here; `getSchemeIntent` calls it again with true when the page is
        // entered through a URI rather than an intent extra.
        setScheme(false);
        initRecyclerView();
        setListener();

        // A back row is only shown on touch screens; elsewhere the view keeps its layout
        // visibility and has no click handler.
        if(ScreenUtils.getTouchscreen()) {
            llBack.setVisibility(View.VISIBLE);
            llBack.setOnClickListener(v -> {
                finish();
            });
        }
    }

    private void initRecyclerView() {
        mVerticalGridView = this.findViewById(R.id.hg_content);
        // The 40 design units are converted to local pixels so that row spacing scales with the
        // screen.
        int mVerticalSpace = DisplayAdaptive.toLocalPx(40f);
        mVerticalGridView.setVerticalSpacing(mVerticalSpace);
        ContentPresenterSelector presenterSelector = new ContentPresenterSelector(this, this);
        mAdapter = new ArrayObjectAdapter(presenterSelector);
        // `ItemBridgeAdapter` lets the leanback `ArrayObjectAdapter` of rows feed the
        // `RecyclerView`-based grid, and `ContentPresenterSelector` picks a presenter for each
        // row.
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(bridgeAdapter);
    }

    /**
     * 获取网页跳转过来的数据
     */
    private void getSchemeIntent() {
        // An id passed as an extra wins. The URI is only read, and `setScheme(true)` only called,
        // when no extra was supplied. If the URI has no `videoId` parameter, `vid` stays empty and
        // `initDatas` closes the page.
        if (!TextUtils.isEmpty(vid)) {
            return;
        }
        setScheme(true);
        Uri uri = getIntent().getData();
        if (uri != null) {
            vid = uri.getQueryParameter("videoId");
        }
    }

    private void setListener() {

        // All three play targets launch the player with the same arguments and do nothing until
        // the video info has loaded.
        ivVip.setOnClickListener(v -> {
            if (mVideoInfo == null) {
                return;
            }
            PlayerActivity.toPlayerActivity(ActivityVideoDetails.this, mVideoInfo, zjid, position, key);
        });

        mClTypeSeven.setOnClickListener(v -> {
            if (mVideoInfo == null) {
                return;
            }
            PlayerActivity.toPlayerActivity(ActivityVideoDetails.this, mVideoInfo, zjid, position, key);
        });

        mTvPlayVideo.setOnClickListener(v -> {
            if (mVideoInfo == null) {
                return;
            }
            PlayerActivity.toPlayerActivity(ActivityVideoDetails.this, mVideoInfo, zjid, position, key);
        });

        mTvPayVip.setOnClickListener(v -> {

            // The payment channel decides the flow. `PAYMENT_CHANNEL_TJ_LIANTONG` posts a sticky
            // user-info event flagged to open payment. `PAYMENT_CHANNEL_GUANGXI_YIDONG` places an
            // order directly. `PAYMENT_CHANNEL_JIMI` opens its cashier screen. Any other channel
            // opens `PayVipActivity`. Only the first and last cases fall through to the click log.
            if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                EventBusBean busBean = new EventBusBean(EventBusBean.EVENTBUS_GET_USERINFO);
                busBean.setTJLianTongOpenPay(true);
                EventBus.getDefault().postSticky(busBean);
            }else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
                // A user who is already a member gets a toast and no order.
                if(null!=SqareApplication.mUserInfo&&SqareApplication.mUserInfo.isVip()){
                    ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
                    return;
                }
                // The order uses the user id and a product id stored in shared preferences; the
                // callback copies its result into the user's VIP flag.
                Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), it -> {
                    SqareApplication.mUserInfo.setVip(it);
                    return null;
                });
                return;
            }else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
                IntentUtils.startJimiMockCashierActivity(mActivity);
                return;
            }else {
                startActivity(new Intent(this, PayVipActivity.class));
            }
            // Click log for the membership button: module `TVM005` on this page, with the video
            // and episode ids as JSON. A JSON error only prints a stack trace, so it never blocks
            // the payment screen that was already started.
            JSONObject paramsObjc = new JSONObject();
            try {
                paramsObjc.put("p_vid", vid);
                paramsObjc.put("p_zjid", zjid);
                LogPageManager.getInstance().getCurrent().moduleName = "TVM005";
                LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName)
                        .setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                        .setC_module("TVM005")
                        .setC_page("TVP003")
                        .setElement_name("tovippage")
                        .setElement_json(paramsObjc.toString()).viewClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        mScaleCollect.setOnClickListener(v -> {
            // 如果用户未登录，提示并跳转登录
            if (SqareApplication.mUserInfo == null || TextUtils.isEmpty(SqareApplication.mUserInfo.getOpenid())) {
                ToastUtil.getInstance().showToastShort("登陆后才可以收藏哦～");
                IntentUtils.toLogin(mActivity, 0);
                return;
            }
            if (mVideoInfo == null) {
                return;
            }
            // `is_fav` equal to "1" means the video is already a favourite, so the click removes
            // it; any other value, including null, adds it.
            if("1".equals(mVideoInfo.getIs_fav())){
                cancelCollect(mVideoInfo.getVid());
            }else{
                saveCollect(mVideoInfo.getVid());
            }
        });

        initListener();
    }

    @Override
    public void initDatas() {
        // The position extra defaults to 0 when it is absent.
        vid = getIntent().getStringExtra(INTENT_VID);
        zjid = getIntent().getStringExtra(INTENT_ZJID);
        position = getIntent().getIntExtra(INTENT_POS, 0);
        key = getIntent().getStringExtra(INTENT_SEARCH_KEY);
        getSchemeIntent();
        // With no id from either the extras or the URI, the page closes before `super.initDatas()`
        // and before any request is made.
        if (TextUtils.isEmpty(vid)) {
            finish();
            return;
        }
        super.initDatas();
        // The three requests run asynchronously and in no fixed order; each callback only touches
        // its own views.
        getHttpVideoInfo();
        getRecommendVideos();
        getHttpVipState();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers this page with module `TVM006` on every resume, so returning from the player
        // or the payment screen logs the page again.
        LogPageManager.getInstance().addPage("TVP003", "TVM006");
    }

    @Override
    public void initEvents() {


    }

    /**
     * 保存收藏
     *
     * @param vid
     */
    private void saveCollect(String vid) {
        // On a response, the label switches to the collected state and `mVideoInfo` is marked with
        // "1", so the next click on the collect button calls `cancelCollect`. On failure only a
        // toast is shown and the state is unchanged.
        RxHelper.apiService()
                .saveCollect(vid)
                .enqueue(new CommonCallBack<Object>() {
                    @Override
                    public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                        ToastUtil.getInstance().showToastShort("收藏成功～");
                        mTvCollect.setText("已收藏");
                        mVideoInfo.setIs_fav("1");
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                        ToastUtil.getInstance().showToastShort("收藏失败～");
                    }
                });
    }

    /**
     * 收藏删除
     *
     * @param vid
     */
    private void cancelCollect(String vid) {
        // Mirrors `saveCollect`: a response sets the label back and marks `is_fav` "0"; a failure
        // leaves both unchanged.
        RxHelper.apiService()
                .cancelCollect(vid)
                .enqueue(new CommonCallBack<Object>() {
                    @Override
                    public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                        ToastUtil.getInstance().showToastShort("收藏已取消～");
                        mTvCollect.setText("收藏");
                        mVideoInfo.setIs_fav("0");
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                        ToastUtil.getInstance().showToastShort("取消收藏失败～");
                    }
                });
    }

    /**
     * 获取会员提示信息
     */
    private void getHttpVipState() {
        // Uses the `start` endpoint only for its `home_propmt` text. The banner stays hidden when
        // that text is null or empty or when the call fails.
        RxHelper.apiService()
                .start()
                .enqueue(new CommonCallBack<InitStartData>() {

                    @Override
                    public void onCResponse(Call<BaseModel<InitStartData>> call, BaseModel<InitStartData> response) {
                        if (response.getDatas() != null) {
                            String str = response.getDatas().getHome_propmt();
                            if (!TextUtils.isEmpty(str)) {
                                initTopVipView(str);
                            }
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<InitStartData>> call, Throwable t) {

                    }
                });
    }

    /**
     * Shows the banner row with the prompt text and gives it the same membership flow as the pay
     * button, but the click log uses module `TVM000`.
     */
    private void initTopVipView(String str) {
        mTvVipInfo.setVisibility(View.VISIBLE);
        mLLtitle.setVisibility(View.VISIBLE);
        mTvVipInfo.setText(str);
        mTvVipInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the banner grows to 1.11 times its size in 100 ms; on blur it shrinks
                // back to 1.0 in 400 ms. The background and text colours swap with it.
                v.animate().scaleX(hasFocus ? 1.11f : 1.0f).scaleY(hasFocus ? 1.11f : 1.0f).setDuration(hasFocus ? 100 : 400).start();
                if(hasFocus){
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_bg_corner_ff9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFffffff"));
                }else{
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_stroke_9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFff9800"));
                }
            }
        });
        mTvVipInfo.setOnClickListener(v -> {
            if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                EventBusBean busBean = new EventBusBean(EventBusBean.EVENTBUS_GET_USERINFO);
                busBean.setTJLianTongOpenPay(true);
                EventBus.getDefault().postSticky(busBean);
            }else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
                if(null!=SqareApplication.mUserInfo&&SqareApplication.mUserInfo.isVip()){
                    ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
                    return;
                }
                Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), it -> {
                    SqareApplication.mUserInfo.setVip(it);
                    return null;
                });
                return;
            }else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
                IntentUtils.startJimiMockCashierActivity(mActivity);
                return;
            }else {
                startActivity(new Intent(mActivity, PayVipActivity.class));
            }
            JSONObject paramsObjc = new JSONObject();
            try {
                paramsObjc.put("p_vid", vid);
                paramsObjc.put("p_zjid", zjid);
                LogPageManager.getInstance().getCurrent().moduleName = "TVM000";
                LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName)
                        .setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                        .setC_module("TVM000")
                        .setC_page("TVP003")
                        .setElement_name("tovippage")
                        .setElement_json(paramsObjc.toString()).viewClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void getHttpVideoInfo() {
        RxHelper.apiService()
                .getVideoInfo(vid)
                .enqueue(new CommonCallBack<VideoInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<VideoInfo>> call, BaseModel<VideoInfo> response) {
                        // A response with no data leaves every view in its layout state and
                        // `mVideoInfo` null, so the action buttons stay inert.
                        if (response == null || response.getDatas() == null) {
                            return;
                        }
                        mVideoInfo = response.getDatas();
                        // Each optional field hides its line when empty. Its text is still set
                        // below with only the label prefix, so the hidden view never shows an
                        // empty value.
                        if(TextUtils.isEmpty(mVideoInfo.getUsername())) {
                            mTvVideoAuthor.setVisibility(View.GONE);
                        }else{
                            mTvVideoAuthor.setVisibility(View.VISIBLE);
                        }

                        if(TextUtils.isEmpty(mVideoInfo.getContent_from())) {
                            mTvVideoFrom.setVisibility(View.GONE);
                        }else{
                            mTvVideoFrom.setVisibility(View.VISIBLE);
                        }

                        if(TextUtils.isEmpty(mVideoInfo.getContent_degree())) {
                            mTvVideoType.setVisibility(View.GONE);
                        }else{
                            mTvVideoType.setVisibility(View.VISIBLE);
                        }

                        if(TextUtils.isEmpty(mVideoInfo.getStudy_goal())) {
                            mTvVideoGoal.setVisibility(View.GONE);
                        }else{
                            mTvVideoGoal.setVisibility(View.VISIBLE);
                        }

                        if(TextUtils.isEmpty(mVideoInfo.getHits_total())) {
                            mTvNUmber.setVisibility(View.GONE);
                        }else{
                            mTvNUmber.setVisibility(View.VISIBLE);
                        }

                        // `Utils.converttoYi` formats the raw play count before the label prefix
                        // is added.
                        mTvNUmber.setText("播放量：" + Utils.converttoYi(mVideoInfo.getHits_total(), true));
                        mTvVideoAuthor.setText("表演者：" + mVideoInfo.getUsername());
                        mTvVideoFrom.setText("内容形式：" + mVideoInfo.getContent_from());
                        mTvVideoGoal.setText("学习目标：" + mVideoInfo.getStudy_goal());
                        mTvVideoType.setText("难易程度：" + mVideoInfo.getContent_degree());
                        mTvVideoName.setText(mVideoInfo.getTitle());
                        // Only the value "1" shows the VIP badge; any other value hides it.
                        if ("1".equals(mVideoInfo.getVip())) {
                            mTvVideo.setVisibility(View.VISIBLE);
                        } else {
                            mTvVideo.setVisibility(View.GONE);
                        }

                        if("1".equals(mVideoInfo.getIs_fav())){
                            mTvCollect.setText("已收藏");
                        }else{
                            mTvCollect.setText("收藏");
                        }

                        // Glide is given the application context, so the request is not bound to
                        // this activity's lifecycle. It center-crops and rounds the image and
                        // caches the transformed result on disk.
                        Glide.with(SqareApplication.getAppContext())
                                .load(StringUtils.addHttpUrl(mVideoInfo.getPic()))
                                .transform(new CenterCrop(), new GlideRoundTransform(ActivityVideoDetails.this))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.ic_default_bg_c)
                                .dontAnimate()
                                .into(mIvVideoImage);

                    }

                    @Override
                    public void onCFailure(Call<BaseModel<VideoInfo>> call, Throwable t) {
                        // A failed info request hands control to `showExitDialog` from the base
                        // activity.
                        showExitDialog();
                    }
                });
    }

    /**
     * Set by `createItemList` and cleared by the first `addVideoItem` call, so only the first row
     * of a build gets a header.
     */
    boolean showTitle;

    /**
     * Only blocks of type 2 produce rows; other types and blocks with null videos add nothing. The
     * local `position` is the running row index used as the map key and shadows the field of the
     * same name.
     */
    public void createItemList(TabData tabData) {

        showTitle = true;

        int position = 0;
        for (int i = 0; i < tabData.getBlock().size(); i++) {
            OtherBlock block = tabData.getBlock().get(i);
            List<VideoInfo> videoItems = new ArrayList<>();
            List<ItemBean> itemBeans = new ArrayList<>();
            if (block.getVideos() == null) {
                continue;
            }

            // Videos are grouped by four, and a row is emitted whenever the group is full. For a
            // block of 9 videos, videos 1 to 4 become row 0 and videos 5 to 8 become row 1. The
            // 9th is given its position but never reaches a row, because groups are not flushed
            // when a block ends.
            for (int j = 0; j < block.getVideos().size(); j++) {
                switch (block.getType()) {
                    case 2:
                        ItemBean itemBean = new ItemBean(block.getId(), block.getTab_id(), block.getName(), block.getPic(), block.getType(), "", null);
                        VideoInfo videoInfo = block.getVideos().get(j);
                        // Each card is sized 400 by 225, and `setPosition` receives j + 1, so
                        // positions are one-based within the block.
                        videoInfo.setWidth(400);
                        videoInfo.setHeight(225);
                        videoInfo.setPosition(j + 1);
                        itemBean.setPos(j + 1);
                        videoInfo.setFromBlock(block.getId());
                        itemBean.setVideoInfo(videoInfo);
                        videoItems.add(videoInfo);
                        itemBeans.add(itemBean);
                        // 每满 4 个视频生成一行
                        if(videoItems.size()%4 == 0) {
                            // The beans are copied before being stored because `itemBeans` is
                            // cleared and reused for the next group right after.
                            ArrayList<ItemBean> list = new ArrayList<>(itemBeans);
                            mItemConcurrentHashMap.put(position, list);
                            position = position + 1;

                            itemBeans.clear();
                            addVideoItem(videoItems, block.getName(), block.getPic());
                            videoItems.clear();
                        }
                        break;
                }
            }



        }

    }

    /**
     * The block name becomes the header title and the block picture is stored in the header's
     * content description. Only the first row gets a header; the others are built with a null
     * header.
     */
    private void addVideoItem(List<VideoInfo> objects, String name, String pic) {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new TypeVideoPresenter());
        listRowAdapter.addAll(0, objects);
        ListRow listRow;
        HeaderItem headerItem = null;
        if (showTitle) {
            showTitle = false;
            headerItem = new HeaderItem(name);
            headerItem.setContentDescription(pic);
        }
        listRow = new ListRow(headerItem, listRowAdapter);
        addListRowWithTryCatch(listRow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that `initListener` registered, so the grid holds no reference to
        // it after destruction.
        if (mVerticalGridView != null) {
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            List<ItemBean> list = mItemConcurrentHashMap.get(position);
            if(list == null || list.size()==0) {
                return;
            }
            mVideoExposure.showVideo(list);
        }
    };

    private void initListener() {
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }
    private void addListRowWithTryCatch(Object o) {
        try {
            // The row is only added while the grid is not computing layout; otherwise it is
            // dropped without a retry. Any exception from the add is printed, not rethrown.
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(o);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void VideoInfoItemClick(VideoInfo videoInfo) {
        // Rapid repeat clicks are ignored, as decided by `Utils.isFastClick`.
        if (Utils.isFastClick()) {
            return;
        }
        // Opens a fresh details page for the clicked video with its position and the current
        // search key, then finishes this one so details pages do not pile up. The current `zjid`
        // is not forwarded.
        Intent intent = new Intent(mActivity, ActivityVideoDetails.class);
        intent.putExtra(ActivityVideoDetails.INTENT_VID, videoInfo.getVid());
        intent.putExtra(ActivityVideoDetails.INTENT_POS, videoInfo.getPosition());
        intent.putExtra(INTENT_SEARCH_KEY, key);
        mActivity.startActivity(intent);
        finish();
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Only `VideoInfo` items are handled. The exposure click is logged with `zjid` and type 2
        // after navigation starts, and it is logged even when the fast-click check stopped the
        // navigation.
        if (item instanceof VideoInfo) {

            VideoInfo videoInfo = (VideoInfo) item;
            VideoInfoItemClick(videoInfo);
            ItemBean bean = new ItemBean();
            bean.setId(zjid);
            bean.setType(2);
            bean.setVideoInfo(videoInfo);
            mVideoExposure.itemOnclick(bean, videoInfo.getPosition(), zjid);
        }
    }

    /**
     * Has an empty body, so the call from `initDatas` sends no request and adds no rows.
     */
    private void getRecommendVideos() {
    }
}
