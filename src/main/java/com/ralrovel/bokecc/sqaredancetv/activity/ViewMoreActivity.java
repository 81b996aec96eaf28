/*
 * Shows the videos for an id as rows in a vertical leanback grid, fetched by one of three backend
 * calls picked by the fromtype extra. Each answer ends in createItemList, which sizes the block by
 * its type and splits its videos into rows of getNumber() items. It adds each row to mAdapter and
 * stores that row's ItemBeans in mItemConcurrentHashMap under the row's index. Moving the focus to
 * a row reports those beans through mVideoExposure. Clicking a video reports the click and opens a
 * detail, album, collection or player screen according to the video's stype.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.album.ActivityAlbum;
import com.ralrovel.bokecc.sqaredancetv.album.ActivityAlbumCollection;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.datasdk.model.ViewMoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import retrofit2.Call;

public class ViewMoreActivity extends BaseActivity implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener{

    private TabVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mAdapter;
    /**
     * Maps a row index to that row's ItemBeans; createItemList fills it, and the row selection
     * listener reads it to report what was shown.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();
    private VideoExposure mVideoExposure = new VideoExposure(null);
    private ProgressBar pbLoading;
    private LinearLayout llBack;
    /**
     * The id from the intent, also sent with each click report.
     */
    private String id;
    /**
     * Read from the fromtype extra and 0 when the extra is missing; any value other than 0, 1 or 2
     * sends no request, so the spinner stays.
     */
    private int fromType = 0;//0是普通的查看更多 1是单独的卡片详情查看更多视频

    /**
     * Named fromtype values matching the 1 and 2 branches of initDatas.
     */
    public static final int TYPE_VIDEODETAIL_CARD=1;
    public static final int TYPE_VIDEODETAIL_PEOPLE=2;

    /**
     * @param context
     * @param id
     *      查看更多的id
     */
    public static void newInstance(Context context, String id){
        // Without fromtype, initDatas reads 0 and loads the plain view-more list.
        Intent intent = new Intent(context, ViewMoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param id
     *      查看更多的id
     * @param fromType
     * 来源类型
     */
    public static void newInstance(Context context, String id,int fromType){
        Intent intent = new Intent(context, ViewMoreActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromtype", fromType);
        context.startActivity(intent);
    }

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_view_more);
    }

    @Override
    public void initViews() {
        llBack = this.findViewById(R.id.ll_back);
        mVerticalGridView = (TabVerticalGridView) findViewById(R.id.hg_content);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        // Puts 40 design pixels between rows, scaled to the screen by DisplayAdaptive.
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40f));
        ContentPresenterSelector selector = new ContentPresenterSelector(this, this);
        mAdapter = new ArrayObjectAdapter(selector);
        // Bridges the row adapter to the RecyclerView-based grid, so rows added to mAdapter later
        // appear through it.
        final ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(bridgeAdapter);
        // Row focus changes drive the exposure report in onSelectedListener.
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);

        LogPageManager.getInstance().addPage("TVP009", "TVM012");

        // Only touch screens show the on-screen back control, which closes the page.
        if (ScreenUtils.getTouchscreen()) {
            llBack.setVisibility(View.VISIBLE);
            llBack.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public void initDatas() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            fromType=getIntent().getIntExtra("fromtype",0);

            // Each branch ends in createItemList once data arrives; a null intent loads nothing.
            if (fromType == 0){
                //普通的查查更多的网络请求
                getHttpData(id);
            }else if (fromType == 1){
                //视频详情底部，卡片作品的查看更多的请求
                getCardMoreData(id);
            }else if (fromType == 2){
                //舞者页面查看更多的请求
                getLoadDareData(id);
            }
        }
    }

    private void getHttpData(final String id) {
        // A null or empty id sends no request, so the spinner stays.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RxHelper.apiService().getMoreData(id).enqueue(new CommonCallBack<ViewMoreBean>() {

            @Override
            public void onCResponse(Call<BaseModel<ViewMoreBean>> call, BaseModel<ViewMoreBean> result) {
                // The spinner is hidden and the grid shown only for a result with data; an empty
                // answer or a failure changes nothing on screen.
                if (result != null && result.getDatas() != null) {
                    pbLoading.setVisibility(View.GONE);
                    mVerticalGridView.setVisibility(View.VISIBLE);
                    createVideoData(result.getDatas());
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<ViewMoreBean>> call, Throwable t) {

            }
        });
    }

    private void getCardMoreData(final String id){
        if (TextUtils.isEmpty(id)){
            return;
        }
        RxHelper.apiService().getCardMoreData(id).enqueue(new CommonCallBack<ViewMoreBean>() {

            @Override
            public void onCResponse(Call<BaseModel<ViewMoreBean>> call, BaseModel<ViewMoreBean> result) {
                // Same rule as getHttpData: the grid appears only for a result with data.
                if (result!=null&&result.getDatas()!=null){
                    pbLoading.setVisibility(View.GONE);
                    mVerticalGridView.setVisibility(View.VISIBLE);
                    createVideoData(result.getDatas());
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<ViewMoreBean>> call, Throwable t) {

            }
        });
    }

    private void getLoadDareData(final String id){
        RxHelper.apiService().getTabList(id).enqueue(new CommonCallBack<TabData>() {

            @Override
            public void onCResponse(Call<BaseModel<TabData>> call, BaseModel<TabData> result) {
                if (result!=null&&result.getDatas()!=null){
                    pbLoading.setVisibility(View.GONE);
                    mVerticalGridView.setVisibility(View.VISIBLE);
                    // Only the first block of the tab is shown, and it goes straight to
                    // createItemList; an empty block list leaves the grid visible but empty.
                    if (result.getDatas().getBlock() != null && result.getDatas().getBlock().size() > 0) {
                        createItemList(result.getDatas().getBlock().get(0));
                    }
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<TabData>> call, Throwable t) {

            }
        });
    }

    private void createOtherBlock(OtherBlock otherBlock){
        // Sets card size and cards per row by block type: for example, type 2 gives 400 by 225
        // cards, four per row, so 10 videos make rows of 4, 4 and 2. Any other type keeps the
        // block's own values.
        switch (otherBlock.getType()) {
            case 1:
                otherBlock.setWidth(546);
                otherBlock.setHeight(308);
                otherBlock.setNumber(3);
                break;
            case 2:
                otherBlock.setWidth(400);
                otherBlock.setHeight(225);
                otherBlock.setNumber(4);
                break;
            case 4:
                otherBlock.setWidth(840);
                otherBlock.setHeight(473);
                otherBlock.setNumber(2);
                break;
            case 5:
                otherBlock.setWidth(253);
                otherBlock.setHeight(337);
                otherBlock.setNumber(6);
                break;
        }
    }



    /**
     * Wraps a view-more answer as a block named after its info, carrying its video list and stype,
     * and hands it to createItemList.
     */
    private void createVideoData(ViewMoreBean data){
        OtherBlock otherBlock = new OtherBlock();
        otherBlock.setName(data.getInfo().getName());
        otherBlock.setPic(data.getInfo().getPic());
        // Uses type 5 (six 253 by 337 cards per row) when fromType is 2 and type 1 (three 546 by
        // 308 cards per row) otherwise.
        if (fromType==2){
            otherBlock.setType("5");
        }else {
            otherBlock.setType("1");
        }
        otherBlock.setVideos(data.getLists());
        otherBlock.setStype(data.getInfo().getStype());
        createItemList(otherBlock);

    }




    /**
     * 组装数据
     * @param otherBlock
     */
    public void createItemList(OtherBlock otherBlock) {
        // Hold the videos and beans of the row being built; both are emptied after each full row.
        List<VideoInfo> videoItemList = new ArrayList<>();
        List<ItemBean> itemBeans = new ArrayList<>();
        // A block without a video list adds no rows.
        if (otherBlock.getVideos() == null)
            return;
        createOtherBlock(otherBlock);
        //重新组织数据格式
        int number = 0;

        for (int j = 0; j < otherBlock.getVideos().size(); j++) {
            // Each video gets its own bean carrying the block's id, tab id, name, pic and type.
            ItemBean itemBean = new ItemBean(otherBlock.getId(), otherBlock.getTab_id(), otherBlock.getName(),otherBlock.getPic(),
                    otherBlock.getType(), "", null);
            VideoInfo videoInfo = otherBlock.getVideos().get(j);
            // Every video takes the block's card size and stype; position and bean pos are
            // 1-based, so the first video is 1.
            videoInfo.setWidth(otherBlock.getWidth());
            videoInfo.setHeight(otherBlock.getHeight());
            videoInfo.setStype(otherBlock.getStype());
            videoInfo.setPosition(j + 1);
            itemBean.setPos(j + 1);
            videoInfo.setFromBlock(otherBlock.getId());
            itemBean.setVideoInfo(videoInfo);
            videoItemList.add(videoInfo);
            itemBeans.add(itemBean);

            // A row is emitted each time the count reaches getNumber(). With type 1 and 7 videos,
            // rows hold videos 1-3, 4-6 and (after the loop) 7 under keys 0, 1 and 2.
            if (videoItemList.size() % otherBlock.getNumber() == 0) {
                // 组织HashMap<number,itemBeans>
                List<ItemBean> itemBeanArrayList = new ArrayList<>(itemBeans);
                // A copy is stored because itemBeans is cleared and reused for the next row.
                mItemConcurrentHashMap.put(number, itemBeanArrayList);
                // 清除itemBeans
                itemBeans.clear();
                number++;
                //添加VideoItems
                addVideoItem(videoItemList,otherBlock.getName(),otherBlock.getPic());
                // 清除 videoItemList
                videoItemList.clear();
            }
        }
        // A last row shorter than getNumber() is shown too.
        if (!videoItemList.isEmpty()) {
            // The key is number, which the loop has already advanced past the last full row; with
            // type 1 and 7 videos it is 2.
            mItemConcurrentHashMap.put(number, new ArrayList<>(itemBeans));
            addVideoItem(videoItemList, otherBlock.getName(), otherBlock.getPic());
        }
    }

    /**
     * 添加VideoItem
     *
     * @param videoItems
     */
    private void addVideoItem(List<VideoInfo> videoItems,String name,String imgUrl) {
        // Each row gets its own adapter with TypeVideoPresenter; addAll copies the items in, so
        // clearing videoItemList afterwards leaves the row intact.
        ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new TypeVideoPresenter());
        itemAdapter.addAll(0, videoItems);
        ListRow listRow = new ListRow(itemAdapter);
        addWithTryCatch(listRow);
    }

    private void addWithTryCatch(Object o) {
        try {
            // RecyclerView rejects adapter changes during layout, so a row arriving then is
            // skipped; any exception is printed and that row is not added.
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // mAdapter only receives rows from addVideoItem, whose items are VideoInfo, so the cast
        // holds for them.
        VideoInfoItemClick((VideoInfo) item);
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

    }

    private void VideoInfoItemClick(VideoInfo videoInfo) {
        // Ignores a click that follows the previous one too quickly.
        if (Utils.isFastClick()) {
            return;
        }
        // The bean exists only for the click report: an empty id, type 2, the intent type taken
        // from the video's stype, and it is sent with the 1-based position and the page's id.
        ItemBean itemBean = new ItemBean();
        itemBean.setId("");
        itemBean.setIntent_type(videoInfo.getStype());
        itemBean.setType(2);
        itemBean.setVideoInfo(videoInfo);
        mVideoExposure.itemOnclick(itemBean, videoInfo.getPosition(), id);
        // Routes by stype: 1 opens the detail page with vid and position, 2 opens the album by
        // pid, 3 fetches the video first, and 4 opens the collection by cid. Other non-empty
        // values only report the click, and an empty stype fetches the video as 3 does.
        if (!TextUtils.isEmpty(itemBean.getIntent_type())) {
            switch (itemBean.getIntent_type()) {
                case "1":// 播放视频
                    Intent intent = new Intent(mActivity, ActivityVideoDetailsNew.class);
                    intent.putExtra("vid", videoInfo.getVid());
                    intent.putExtra("pos", videoInfo.getPosition());
                    mActivity.startActivity(intent);
                    break;
                case "2":
                    Intent intent1 = new Intent(mActivity, ActivityAlbum.class);
                    intent1.putExtra("pid", videoInfo.getPid());
                    mActivity.startActivity(intent1);
                    break;
                case "3":
                    getHttpVideoInfo(videoInfo.getVid(), videoInfo.getPosition());
                    break;
                case "4":
                    Intent intent3 = new Intent(mActivity, ActivityAlbumCollection.class);
                    intent3.putExtra("cid", videoInfo.getCid());
                    mActivity.startActivity(intent3);
                    break;
            }
        } else {
            getHttpVideoInfo(videoInfo.getVid(), videoInfo.getPosition());
        }
    }

    private void getHttpVideoInfo(final String vid, final int pos) {
        // Fetches full video info before opening the player at the clicked item's position; no
        // data or a failure opens nothing.
        RxHelper.apiService().getVideoInfo(vid).enqueue(new CommonCallBack<VideoInfo>() {

            @Override
            public void onCResponse(Call<BaseModel<VideoInfo>> call, BaseModel<VideoInfo> result) {
                if (result != null && result.getDatas() != null) {
                    // The fetched info, not the clicked item, goes to the player.
                    PlayerActivity.toPlayerActivity(mActivity, result.getDatas(), "", pos, "");
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<VideoInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    protected String getPageName() {
        // Matches the page code registered with LogPageManager in initViews.
        return "TVP009";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0); // 主动终止应用
            finish();
            return;
        }
    }
    /**
     * The position is the focused row's index in the grid, the same key createItemList used for
     * that row's beans; with type 1 and 7 videos, focusing row 1 reports the beans of videos 4 to
     * 6.
     */
    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int subposition) {
            super.onChildViewHolderSelected(parent, view, position, subposition);
            LogUtil.e(TAG, "onChildViewHolderSelected() returned: " + position);
            if (mVerticalGridView == null) {
                return;
            }
            List<ItemBean> beanList = mItemConcurrentHashMap.get(position);
            // A row with no stored beans reports nothing.
            if (beanList != null && beanList.size() != 0) {
                //上报
                mVideoExposure.showVideo(beanList);
            }
        }
    };
}
