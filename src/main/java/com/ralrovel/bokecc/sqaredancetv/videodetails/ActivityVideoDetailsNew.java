/*
 * Shows the detail page for one video on a TV grid, identified by a video id from the launch
 * extras or from a deep-link URI. The video-info request builds the header row, and only its
 * success triggers the recommendation request. Recommendation sections are then added as card
 * rows, video rows and a footer, in that order. Every row goes into one ArrayObjectAdapter. A map
 * from row position to its items drives exposure logging when focus moves between rows, and item
 * clicks are routed to this page again, an album, a view-more list or a payment flow chosen by pay
 * channel.
 */
package com.ralrovel.bokecc.sqaredancetv.videodetails;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.ActivityCollector;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.TransLucentActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.ViewMoreActivity;
import com.ralrovel.bokecc.sqaredancetv.album.ActivityAlbum;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.CustomPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoDetailPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.presenter.TypeVideoDetailsCardPresenter;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.InitStartData;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.datasdk.model.VideoInfoDes;
import com.caldedex.channelpay.Channelinit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ActivityVideoDetailsNew extends BaseActivity implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener {

    /**
     * Vertical grid holding all rows; the header row added by addVideoHearItem is always adapter
     * position 0 when the video-info request succeeds.
     */
    private TabVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mAdapter;
    /**
     * Video id being shown; starts empty so getSchemeIntent can tell whether the extras supplied
     * one.
     */
    private String vid = "";
    private String zjid = "";
    /**
     * Position of this video in the list it was opened from, passed on to the player; 0 when the
     * extra is absent.
     */
    private int position = 0;
    /**
     * Intent extra keys used by callers that open this page; the search key is forwarded to the
     * player.
     */
    public static final String INTENT_VID = "vid";
    public static final String INTENT_SEARCH_KEY = "search_key";
    public static final String INTENT_MAP_PARAM = "map_param";
    public static final String INTENT_ZJID = "zjid";
    public static final String INTENT_POS = "pos";
    private VideoExposure mVideoExposure = new VideoExposure(null);
    /**
     * Details of the current video, set only by a successful getHttpVideoInfo; the play, collect
     * and collect-toggle paths check or update it.
     */
    private VideoInfo mVideoInfo;
    private TextView mTvVipInfo;
    private LinearLayout mLLtitle;
    private String key;
    private LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Quit when the integrity check fails
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public String getPageName() {
        // Page code used when recording page and module entries for logging.
        return "TVP003";
    }

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_video_details_new);
    }

    @Override
    public void initViews() {
        // The back bar is only shown and wired on touch screens; a remote-only device uses the
        // system back key instead.
        llBack = findViewById(R.id.ll_base_title);
        mTvVipInfo = findViewById(R.id.tv_vip_info);
        mLLtitle = findViewById(R.id.ll_title);
        // Clears the scheme flag here; getSchemeIntent sets it again only when the video id comes
        // from the launch URI.
        setScheme(false);
        initRecyclerView();
        setListener();
        if(ScreenUtils.getTouchscreen()){
            llBack.setVisibility(View.VISIBLE);
            llBack.setOnClickListener(v -> {
                // A page opened by deep link may have nothing under it in the task, so the main
                // screen is started before this one closes.
                if (getScheme()) {
                    toMain();
                }
                finish();
            });
        }
    }
    /**
     * Creates the grid and its adapter; every network callback below adds rows through mAdapter,
     * so this must have run before any response arrives.
     */
    private void initRecyclerView() {
        mVerticalGridView = findViewById(R.id.hg_content);
        // Pressing up from the top row moves focus to the VIP prompt button above the grid.
        mVerticalGridView.setFocusNextUpListener(new TabVerticalGridView.FocusNextUpListener() {
            @Override
            public void nextUp() {
                mTvVipInfo.requestFocus();
            }
        });
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40.0f));
        // The selector picks a row presenter for each item and reports clicks and selections back
        // to this activity through the two listener interfaces it implements.
        CustomPresenterSelector customPresenterSelector = new CustomPresenterSelector(this, this);
        mAdapter = new ArrayObjectAdapter(customPresenterSelector);
        ItemBridgeAdapter mItemBridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(mItemBridgeAdapter);
    }

    /**
     * Falls back to a deep link only when the extras gave no video id: it marks the launch as
     * scheme and reads the "videoId" query parameter, leaving vid null when the intent has no URI.
     */
    private void getSchemeIntent() {
        if (!TextUtils.isEmpty(vid)) return;
        setScheme(true);
        Uri uri = getIntent().getData();
        vid = uri == null ? null : uri.getQueryParameter("videoId");
    }

    private void setListener() {
        initListener();
    }

    @Override
    public void initDatas() {
        vid = getIntent().getStringExtra(INTENT_VID);
        zjid = getIntent().getStringExtra(INTENT_ZJID);
        position = getIntent().getIntExtra(INTENT_POS, 0);
        key = getIntent().getStringExtra(INTENT_SEARCH_KEY);
        getSchemeIntent();
        if (TextUtils.isEmpty(vid)) {
            finish();
            return;
        }
        super.initDatas();
        // 请求视频信息
        getHttpVideoInfo();
        // The VIP prompt request runs in parallel with the video request and only affects the top
        // bar.
        getHttpVipState();
        // When the main screen is not alive, as after a deep-link launch, the app-wide init data
        // and user info it would normally load are fetched here.
        if (ActivityCollector.getActivity(NewMainActivity.class) == null) {
            Log.i(TAG, "initDatas: newMainAcitivity is null");
            SqareApplication.mApp.getinitData();
            initUserInfo();
        } else {
            Log.i(TAG, "initDatas: newMainAcitivity is not null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds the video to favourites, using this page's vid when the given id is empty.
     */
    private void saveCollect(String vid) {
        String id = TextUtils.isEmpty(vid) ? this.vid : vid;
        RxHelper.apiService().saveCollect(id).enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                ToastUtil.getInstance().showToastShort("收藏成功～");
                // The collect button lives in the header row at position 0; if that row is not
                // bound to a view, only the model flag is updated.
                RecyclerView.ViewHolder header = mVerticalGridView.findViewHolderForAdapterPosition(0);
                TextView tvcollectBtn = header == null ? null : header.itemView.findViewById(R.id.tv_collect);
                if (tvcollectBtn != null) tvcollectBtn.setText("已收藏");
                // Setting is_fav keeps toCollect's toggle in step, so the next press cancels
                // instead of adding again.
                mVideoInfo.setIs_fav("1");
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                ToastUtil.getInstance().showToastShort("收藏失败～");
            }
        });
    }


    /**
     * Mirror of saveCollect: removes the favourite, resets the button text and sets is_fav to "0".
     */
    private void cancelCollect(String vid) {
        String id = TextUtils.isEmpty(vid) ? this.vid : vid;
        RxHelper.apiService().cancelCollect(id).enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                ToastUtil.getInstance().showToastShort("收藏已取消～");
                RecyclerView.ViewHolder header = mVerticalGridView.findViewHolderForAdapterPosition(0);
                TextView tvcollectBtn = header == null ? null : header.itemView.findViewById(R.id.tv_collect);
                if (tvcollectBtn != null) tvcollectBtn.setText("收藏");
                mVideoInfo.setIs_fav("0");
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                ToastUtil.getInstance().showToastShort("取消收藏失败～");
            }
        });
    }

    /**
     * Fetches start-up data; the VIP bar stays hidden unless the response carries a non-empty
     * prompt text. Failures are ignored.
     */
    private void getHttpVipState() {
        RxHelper.apiService().start().enqueue(new CommonCallBack<InitStartData>() {
            @Override
            public void onCResponse(Call<BaseModel<InitStartData>> call, BaseModel<InitStartData> response) {
                if (response.getDatas() != null) {
                    String home_propmt = response.getDatas().getHome_propmt();
                    if (!TextUtils.isEmpty(home_propmt)) {
                        initTopVipView(home_propmt);
                    }
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<InitStartData>> call, Throwable t) {
            }
        });
    }

    /**
     * Loads recommended sections for the current vid and turns them into rows below the header.
     * Returns silently on a null, empty or failed response.
     */
    private void getRecommendVideos() {
        RxHelper.apiService().getRecommendVideo(vid).enqueue(new CommonCallBack<List<VideoInfoDes>>() {
            @Override
            public void onCResponse(Call<BaseModel<List<VideoInfoDes>>> call, BaseModel<List<VideoInfoDes>> response) {
                if (response == null) return;
                if (response.getDatas() == null) return;
                if (response.getDatas().size() == 0) return;
                List<VideoInfoDes> list = response.getDatas();

                // Only the first section of type "card" is added, and it is added before the other
                // sections so all card rows take the lowest positions after the header.
                for (int j = 0; j < list.size(); j++) {
                    if (TextUtils.equals(list.get(j).getType(), "card")) {
                        addCardItem(list.get(j));
                        break;
                    }
                }
                addVideosItem(list);
                addFooterItem();
                // Focus is requested after a 100 ms delay so the newly added rows have been laid
                // out and the first child exists.
                mVerticalGridView.postDelayed(() -> mVerticalGridView.getChildAt(0).requestFocus(), 100);
            }

            @Override
            public void onCFailure(Call<BaseModel<List<VideoInfoDes>>> call, Throwable t) {

            }
        });
    }

    /**
     * Set by createItemList and cleared by the first addVideoItem call, so only the first row of
     * each section gets a header title.
     */
    boolean showTitle;// 显示标题

    /**
     * Converts each non-card section with at least one video into a single-block TabData and hands
     * it to createItemList.
     */
    private void addVideosItem(List<VideoInfoDes> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.equals(list.get(i).getType(), "card")) {
                if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                    TabData tabData = new TabData();
                    List<OtherBlock> block = new ArrayList<>();
                    OtherBlock otherBlock = new OtherBlock();
                    // A "daren" section becomes block type 5 with intent type "2", and a
                    // placeholder entry flagged is_show_more "1" is appended so the row ends with
                    // a view-more tile. Every other section becomes type 2 with intent type "1".
                    if (TextUtils.equals(list.get(i).getType(), "daren")) {
                        otherBlock.setType("5");
                        otherBlock.setStype("2");
                        VideoInfo videoInfo = new VideoInfo();// 添加查看更多tag
                        videoInfo.setName("查看更多");
                        videoInfo.setIs_show_more("1");
                        list.get(i).getList().add(videoInfo);
                    } else {
                        otherBlock.setStype("1");
                        otherBlock.setType("2");
                    }
                    otherBlock.setF_module(list.get(i).getF_module());
                    otherBlock.setName(list.get(i).getName());
                    otherBlock.setPic(list.get(i).getPic());
                    otherBlock.setVideos(list.get(i).getList());
                    block.add(otherBlock);
                    tabData.setBlock(block);
                    createItemList(tabData);
                }
            }
        }
    }

    /**
     * Builds card rows: each video first gets a position value taken from Constants.CardBg_Maps by
     * its index.
     */
    private void addCardItem(VideoInfoDes o) {
        if (o == null) return;
        if (o.getList() == null) return;
        for (int i = 0; i < o.getList().size(); i++) {
            o.getList().get(i).setPosition(Constants.CardBg_Maps.get(i));
        }

        // Only full groups of six become rows; for example, groups of 6, 6 and 2 give two rows and
        // the last two videos are not shown.
        List<List<VideoInfo>> realLists = Utils.splitList(o.getList(), 6);
        for (int i = 0; i < realLists.size(); i++) {
            if (realLists.get(i).size() < 6) {
                continue;
            }
            List<ItemBean> itemlist = new ArrayList<>();
            for (int n = 0; n < realLists.get(i).size(); n++) {
                itemlist.add(new ItemBean("", "", realLists.get(i).get(n).getName(), "", 0, "", null));
            }
            List<ItemBean> list = new ArrayList<>(itemlist);
            // Stores the row's names under its expected adapter position; cardLocation ends at the
            // last card row's position, which the selection listener uses to tell card rows from
            // video rows.
            mItemConcurrentHashMap.put(location, list);
            itemlist.clear();
            cardLocation = location;
            location++;
            // Card rows are added without a header because the title passed is empty.
            addTextItem(realLists.get(i), "");
        }
    }

    /**
     * Maps a row's adapter position to the ItemBeans shown in it, read by the selection listener
     * for exposure logging; rows without an entry, such as the header and footer, log nothing.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();

    private void addTextItem(List<VideoInfo> videoInfos, String title) {
        TypeVideoDetailsCardPresenter mPresenter = new TypeVideoDetailsCardPresenter();
        ArrayObjectAdapter mItemListRowAdapter = new ArrayObjectAdapter(mPresenter);
        mItemListRowAdapter.addAll(0, videoInfos);
        HeaderItem mHeaderItem = null;
        if (!TextUtils.isEmpty(title))
            mHeaderItem = new HeaderItem(title);
        addWithTryCatch(new ListRow(mHeaderItem, mItemListRowAdapter));
    }

    private void addFooterItem() {
        Footer mFooter = new Footer();
        addWithTryCatch(mFooter);
    }

    /**
     * Next row position to record; it starts at 1 because position 0 is the header row, and each
     * stored entry is followed by one added row.
     */
    private int location = 1;
    /**
     * Highest card-row position; 0 when there are no cards, which matches only the header row, and
     * that row has no map entry.
     */
    private int cardLocation = 0;

    /**
     * Shows the top VIP prompt with the given text and wires its focus styling and purchase
     * action.
     */
    private void initTopVipView(String opt) {
        mTvVipInfo.setVisibility(View.VISIBLE);
        mLLtitle.setVisibility(View.VISIBLE);
        mTvVipInfo.setText(opt);
        mTvVipInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus grows the button to 1.11 times in 100 ms and shrinks it back in 400 ms,
                // swapping between filled and outlined styles.
                v.animate().scaleX(hasFocus ? 1.11f : 1.0f)
                        .scaleY(hasFocus ? 1.11f : 1.0f)
                        .setDuration(hasFocus ? 100 : 400)
                        .start();
                if (hasFocus) {
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_bg_corner_ff9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFffffff"));
                } else {
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_stroke_9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFff9800"));
                }
            }
        });
        mTvVipInfo.setOnClickListener(v -> {
            // The purchase path depends on the pay channel. Only the first and last branches fall
            // through to the click-logging code below; the other two return early and log nothing.
            if (TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
                Intent intent = new Intent(mActivity, TransLucentActivity.class);
                startActivity(intent);
            } else if (TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)){
                // The channel order needs a logged-in user; the callback result is written
                // straight into the user's VIP flag.
                if (SqareApplication.mUserInfo == null) return;
                if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()){
                    ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
                    return;
                }
                Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), s -> {
                    SqareApplication.mUserInfo.setVip(s);
                    return null;
                });
                return;
            } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)){
                IntentUtils.startJimiMockCashierActivity(mActivity);
                return;
            } else {
                Intent intent = new Intent(mActivity, PayVipActivity.class);
                startActivity(intent);
            }
            // Logs the VIP click with the current vid and zjid, marking module TVM000 as the
            // source; a JSON error is only printed.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("p_vid", vid);
                jsonObject.put("p_zjid", zjid);
                LogPageManager.getInstance().getCurrent().moduleName = "TVM000";
                LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName)
                        .setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                        .setC_module("TVM000")
                        .setC_page("TVP003")
                        .setElement_name("tovippage")
                        .setElement_json(jsonObject.toString())
                        .viewClick();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches the video's details; on success it builds the header row from them and only then
     * requests recommendations, so the header is always the first row. A failed request shows the
     * exit dialog, while a success with no data leaves the page empty.
     */
    private void getHttpVideoInfo() {
        RxHelper.apiService().getVideoInfo(vid).enqueue(new CommonCallBack<VideoInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<VideoInfo>> call, BaseModel<VideoInfo> response) {
                if (response != null && response.getDatas() != null) {
                    mVideoInfo = response.getDatas();
                    List<VideoInfo> playlist = new ArrayList<>();
                    playlist.add(mVideoInfo);
                    addVideoHearItem(playlist);
                    getRecommendVideos();
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<VideoInfo>> call, Throwable t) {
                showExitDialog();
            }
        });
    }


    /**
     * Turns each block into video rows sized by its type, recording each row's items in the
     * position map.
     */
    public void createItemList(TabData tabData) {
        showTitle = true;
        for (int i = 0; i < tabData.getBlock().size(); i++) {
            OtherBlock block = tabData.getBlock().get(i);
            List<VideoInfo> videoInfoList = new ArrayList<>();
            List<ItemBean> itemlist = new ArrayList<>();
            if (block.getVideos() != null) {
                // Sets width, height and per-row count from the block type before any row is cut.
                createOtherBlock(block);
                for (int j = 0; j < block.getVideos().size(); j++) {
                    // Only types 2 and 5 are built; this check runs before the modulo below, so
                    // getNumber is only reached for types that createOtherBlock gave a non-zero
                    // count.
                    if (block.getType() != 2 && block.getType() != 5) {// 不支持的
                        continue;
                    }
                    ItemBean item = new ItemBean(block.getId(),
                            block.getTab_id(),
                            block.getVideos().get(j).getTitle(),
                            block.getPic(),
                            block.getType(),
                            block.getF_module(),
                            null);
                    VideoInfo videoInfo = block.getVideos().get(j);
                    videoInfo.setWidth(block.getWidth());
                    videoInfo.setHeight(block.getHeight());
                    // Positions are 1-based within the block and are used for exposure and click
                    // reporting.
                    videoInfo.setPosition(j + 1);
                    videoInfo.setStype(block.getStype());
                    videoInfo.setType(block.getType());
                    videoInfo.setName(block.getVideos().get(j).getTitle());
                    item.setPos(j + 1);
                    videoInfo.setFromBlock(block.getId());
                    item.setVideoInfo(videoInfo);
                    videoInfoList.add(videoInfo);
                    itemlist.add(item);
                    // Because videoInfoList is cleared after each row, this fires when the list
                    // reaches the row size. For a type 2 block (4 per row) with 10 videos, two
                    // rows of 4 are added and the last 2 are dropped.
                    if (videoInfoList.size() % block.getNumber() == 0) {
                        // The ItemBean list is copied before clearing, and
                        // ArrayObjectAdapter.addAll copies the videos into its own list, so
                        // clearing both lists here does not empty the row just added.
                        List<ItemBean> list = new ArrayList<>(itemlist);
                        mItemConcurrentHashMap.put(location, list);
                        itemlist.clear();
                        location++;
                        addVideoItem(videoInfoList, block.getName(), block.getPic());
                        videoInfoList.clear();
                    }
                }
            }
        }
    }

    /**
     * Sets tile size and per-row count for each known block type; other types are left unchanged.
     */
    private void createOtherBlock(OtherBlock OtherBlock) {
        switch (OtherBlock.getType()) {
            case 1:
                OtherBlock.setWidth(546);
                OtherBlock.setHeight(308);
                OtherBlock.setNumber(3);
                break;
            case 2:
                OtherBlock.setWidth(400);
                OtherBlock.setHeight(225);
                OtherBlock.setNumber(4);
                break;
            case 4:
                OtherBlock.setWidth(840);
                OtherBlock.setHeight(473);
                OtherBlock.setNumber(2);
                break;
            case 5:
                OtherBlock.setWidth(253);
                OtherBlock.setHeight(337);
                OtherBlock.setNumber(6);
                break;
        }
    }

    /**
     * Adds the header row for the current video, whose presenter calls back here to play, pay or
     * toggle the favourite.
     */
    private void addVideoHearItem(List<VideoInfo> mList) {
        TypeVideoDetailPresenter mPresenter = new TypeVideoDetailPresenter();
        mPresenter.setiVideoDetail(new TypeVideoDetailPresenter.IVideoDetail() {
            @Override
            public void toPlay() {
                if (mVideoInfo == null) return;
                // Records this page and module before opening the player, which receives the album
                // id, list position and search key from the intent.
                LogPageManager.getInstance().addPage(getPageName(), "TVM006");
                PlayerActivity.toPlayerActivity(ActivityVideoDetailsNew.this, mVideoInfo, zjid,position, key);
            }

            @Override
            public void toPay() {
                // Same pay-channel routing as the top VIP button, with an extra stop when the user
                // id is empty; the click is logged with module TVM005.
                Intent intent;
                if (TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)){
                     intent = new Intent(mActivity, TransLucentActivity.class);
                     startActivity(intent);
                }else if (TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)){
                    if (SqareApplication.mUserInfo == null) return;
                    if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()){
                        ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
                        return;
                    }
                    if(SqareApplication.mUserInfo != null && TextUtils.isEmpty(SqareApplication.mUserInfo.getId())){
                        Log.i(TAG, "initTopVipView: id is null");
                        return;
                    }
                    Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), s -> {
                        SqareApplication.mUserInfo.setVip(s);
                        return null;
                    });
                    return;
                } else if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)){
                    IntentUtils.startJimiMockCashierActivity(mActivity);
                    return;
                } else {
                    intent = new Intent(mActivity, PayVipActivity.class);
                    startActivity(intent);
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("p_vid", vid);
                    jsonObject.put("p_zjid", zjid);
                    LogPageManager.getInstance().getCurrent().moduleName = "TVM005";
                    LogPageManager.getInstance().setF_page(LogPageManager.getInstance().getOnPage().pageName)
                            .setF_module(LogPageManager.getInstance().getOnPage().moduleName)
                            .setC_module("TVM005")
                            .setC_page("TVP003")
                            .setElement_name("tovippage")
                            .setElement_json(jsonObject.toString())
                            .viewClick();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void toCollect() {
                // Collecting needs a logged-in user with an openid; otherwise the login screen is
                // opened.
                if (SqareApplication.mUserInfo == null || TextUtils.isEmpty(SqareApplication.mUserInfo.getOpenid())) {
                    ToastUtil.getInstance().showToastShort("登陆后才可以收藏哦～");
                    IntentUtils.toLogin(mActivity, 0);
                    return;
                }
                if (mVideoInfo == null) return;
                // The is_fav flag decides the action: "1" cancels the favourite, and any other
                // value, including null, adds it.
                if ("1".equals(mVideoInfo.getIs_fav())) {
                    cancelCollect(mVideoInfo.getVid());
                } else {
                    saveCollect(mVideoInfo.getVid());
                }
            }
        });
        ArrayObjectAdapter mItemListRowAdapter = new ArrayObjectAdapter(mPresenter);
        mItemListRowAdapter.addAll(0, mList);
        addWithTryCatch(new ListRow(mItemListRowAdapter));
    }

    /**
     * Adds one row of video tiles; the header title is taken only for the first row after
     * createItemList raised showTitle.
     */
    private void addVideoItem(List<VideoInfo> list, String title, String path) {
        TypeVideoPresenter mPresenter = new TypeVideoPresenter();
        ArrayObjectAdapter mItemListRowAdapter = new ArrayObjectAdapter(mPresenter);
        mItemListRowAdapter.addAll(0, list);
        HeaderItem mHeaderItem = null;
        if (showTitle) {
            showTitle = false;
            mHeaderItem = new HeaderItem(title);
        }
        addWithTryCatch(new ListRow(mHeaderItem, mItemListRowAdapter));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVerticalGridView != null){
            // Unregisters the selection listener added in initListener.
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private void initListener() {
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }

    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            Log.i(TAG, "onChildViewHolderSelected: " + position);
            List<ItemBean> list = mItemConcurrentHashMap.get(position);
            if (list == null || list.size() == 0) return;
            // Rows up to cardLocation report a card display event. Later rows whose first item has
            // type 5 report a daren event. All other rows record page data and go to video
            // exposure tracking.
            if (position <= cardLocation) {
                emptylogCardDisplay(list, "e_playpage_video_card_sw");
            } else {
                if (list.get(0).getType() == 5) {
                    emptylogCardDisplay(list, "e_playpage_daren_card_sw");
                    return;
                }
                LogPageManager.getInstance().addPage(getPageName(), list.get(0).getContent());
                mVideoExposure.showVideo(list);
            }
        }
    };

    /**
     * Adds a row unless the grid is in the middle of a layout pass, in which case the row is
     * skipped entirely; any exception from the add is printed rather than thrown.
     */
    private void addWithTryCatch(Object item) {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadCache() {
    }

    /**
     * Routes a tile click by the video's intent type, ignoring rapid repeat clicks.
     */
    private void VideoInfoItemClick(VideoInfo info) {
        if (Utils.isFastClick()) {
            return;
        }
        ItemBean item = new ItemBean();
        item.setId("");
        item.setIntent_type(info.getStype());
        item.setType(2);
        item.setVideoInfo(info);
        switch (item.getIntent_type()) {
            case "1":
                // The view-more placeholder opens the list for the block it came from.
                if (!TextUtils.isEmpty(info.getIs_show_more()) && "1".equals(info.getIs_show_more())) {
                    ViewMoreActivity.newInstance(mActivity, info.getFromBlock());
                    return;
                }
                // Opens the chosen video in a new detail page and closes this one so the back
                // stack does not grow. The back_main extra carries whether this page was opened by
                // deep link.
                Intent intent = new Intent(mActivity, ActivityVideoDetailsNew.class);
                intent.putExtra(ActivityVideoDetailsNew.INTENT_VID, info.getVid());
                intent.putExtra(ActivityVideoDetailsNew.INTENT_POS, info.getPosition());
                intent.putExtra("back_main", getScheme() ? "1" : "0");
                mActivity.startActivity(intent);
                finish();
                break;
            case "2":
                // Intent type "2" comes from daren rows; its placeholder opens a fixed view-more
                // list, and other tiles open the album for the video's pid. Unknown intent types
                // do nothing.
                if (!TextUtils.isEmpty(info.getIs_show_more()) && "1".equals(info.getIs_show_more())) {
                    ViewMoreActivity.newInstance(mActivity, "11", 2);
                    return;
                }
                Intent item1 = new Intent(mActivity, ActivityAlbum.class);
                item1.putExtra("pid", info.getPid());
                mActivity.startActivity(item1);
                break;
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Object o) {
        // Header-row clicks are ignored here because that row's presenter calls the IVideoDetail
        // callbacks directly.
        if (viewHolder instanceof TypeVideoDetailPresenter.ViewHolder) {
            return;
        } else if (viewHolder instanceof TypeVideoDetailsCardPresenter.ViewHolder) {
            // A card tile opens the view-more list for its card id and logs the click by name.
            if (item instanceof VideoInfo) {
                ViewMoreActivity.newInstance(mActivity, ((VideoInfo) item).getCardid(), 1);
                emptylogClick(((VideoInfo) item).getName(), "e_playpage_video_card_ck");
            }
        } else {
            if (item instanceof VideoInfo) {
                VideoInfoItemClick((VideoInfo) item);
                // Daren clicks report only the daren event. Other video clicks also report through
                // VideoExposure with the current zjid and the tile's 1-based position.
                if (((VideoInfo) item).getType() == 5) {
                    emptylogClick(((VideoInfo) item).getName(), "e_playpage_daren_card_ck");
                    return;
                }
                ItemBean item1 = new ItemBean();
                item1.setId(zjid);
                item1.setType(2);
                item1.setVideoInfo(((VideoInfo) item));
                mVideoExposure.itemOnclick(item1, ((VideoInfo) item).getPosition(), zjid);
            }
        }
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Object o) {
    }

    /**
     * Reports a display event whose p_name joins the row's item names with commas, for example
     * "A,B,C". Leading empty or null names are skipped without adding a comma.
     */
    private void emptylogCardDisplay(List<ItemBean> list, String event_id) {
        String name = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(name)) {
                name = list.get(i).getName();
            } else {
                name += "," + list.get(i).getName();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("p_name", name);
        TDLogUtils.reportEventTv(map);
    }

    /**
     * Reports a single click event with the item name as p_name.
     */
    private void emptylogClick(String itemName, String event_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("p_name", itemName);
        TDLogUtils.reportEventTv(map);
    }
}
