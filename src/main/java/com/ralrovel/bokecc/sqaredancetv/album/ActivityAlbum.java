/*
 * Shows the videos of one album in a leanback vertical grid, three videos per row. The album id
 * comes from the "pid" extra or, for a link launch, from the link's albumId query parameter.
 * getRecommendVideos fetches the playlist and wraps it as an OtherBlock. createItemList splits
 * that block into rows and, for each row, stores its ItemBeans in a map keyed by row index. When
 * the grid selects a row, onSelectedListener logs exposure for that row's videos from the map.
 * Clicking a video opens the details screen with its id, the album id and its 1-based position.
 */
package com.ralrovel.bokecc.sqaredancetv.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.Album;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.liblog.app.PageViewTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ActivityAlbum extends BaseActivity implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener {
   public static final String INTENT_PID = "pid";

    private TabVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mAdapter;

    private String mPid;//专辑的ID
    private ProgressBar mPbLoading;
    private VideoExposure mVideoExposure = new VideoExposure(null);
    /**
     * Key is the row's index in build order (0, 1, 2...), matched against the grid position the
     * selection listener receives; values are the row's items for exposure logging.
     */
    private ConcurrentHashMap<Integer,List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        mVerticalGridView = (TabVerticalGridView) findViewById(R.id.hg_content);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        //设置VerticalGridView的行间距
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40));
        // This activity is passed as both the click and the selection listener, so onItemClicked
        // and onItemSelected receive events from every row presenter.
        ContentPresenterSelector mContentPresenterSelector = new ContentPresenterSelector(this, this);
        mAdapter = new ArrayObjectAdapter(mContentPresenterSelector);
        ItemBridgeAdapter mMultipleTypeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(mMultipleTypeAdapter);
        // Starts as a normal launch; getSchemeIntent switches this to true only when no "pid"
        // extra was given.
        setScheme(false);
        initListener();

        //触摸屏
        if(ScreenUtils.getTouchscreen()){
            // On touch screens the grid is pushed down by 100 scaled pixels.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVerticalGridView.getLayoutParams();
            params.topMargin = DisplayAdaptive.toLocalPx(100);
            mVerticalGridView.setLayoutParams(params);
        }
    }

    private void getSchemeIntent() {
        // A "pid" extra means an in-app launch, so the link data is not read.
        if(!TextUtils.isEmpty(mPid)){
            return;
        }
        setScheme(true);
        Uri uri = getIntent().getData();
        // Without link data mPid stays null and the playlist request is made with a null id.
        mPid = uri != null ? uri.getQueryParameter("albumId") : null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected String getPageName() {
        return "TVP002";
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSONObject page_jsn_json = new JSONObject();
        try {
            // JSONObject.put with a null value leaves the key out, so without an album id the
            // referer JSON has no p_zjid.
            page_jsn_json.put("p_zjid", mPid);
            PageViewTrack.getInstance().setPageRefererJson(pageUniqueKey, page_jsn_json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDatas() {
        mPid = getIntent().getStringExtra(INTENT_PID);
        // mPid must be resolved here, before getRecommendVideos uses it for the request.
        getSchemeIntent();
        // BaseActivity reads back_main (the link's, or the extra of a details screen opened by link).
        super.initDatas();

        LogPageManager.getInstance().addPage("TVP002", "TVM004");

        getRecommendVideos();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    private void getRecommendVideos(){
        mPbLoading.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the grid's layout space while the spinner shows; if the response is null
        // or the request fails, the spinner stays up and the grid stays hidden.
        mVerticalGridView.setVisibility(View.INVISIBLE);
        RxHelper.apiService().getPlayList(mPid).enqueue(new CommonCallBack<Album>() {
            @Override
            public void onCResponse(Call<BaseModel<Album>> call, BaseModel<Album> response) {

                if(null != response && null != response.getDatas()){
                    mPbLoading.setVisibility(View.GONE);
                    mVerticalGridView.setVisibility(View.VISIBLE);

                    OtherBlock mOtherBlock = new OtherBlock();
                    mOtherBlock.setName(response.getDatas().getName());//专辑名称
                    mOtherBlock.setPic(response.getDatas().getPic());//专辑的图片
                    // Type "1" is passed to each ItemBean and the album's name and cover go with
                    // every row.
                    mOtherBlock.setType("1");
                    mOtherBlock.setVideos(response.getDatas().getList());//专辑里面包含的视频的数据
                    createItemList(mOtherBlock);

                }
            }
            @Override
            public void onCFailure(Call<BaseModel<Album>> call, Throwable t) {
            }
        });
    }

    public void createItemList(OtherBlock mOtherBlock) {
        List<VideoInfo> list_video = new ArrayList<>();
        int mItemConcurrentHashMapPosition = 0;
        List<ItemBean> items = new ArrayList<>();
        // An empty or missing video list adds no rows and leaves the map empty.
        if (null == mOtherBlock.getVideos() || 0 == mOtherBlock.getVideos().size()) {
            return;
        }
        VideoInfo video_info = null;
        for (int m = 0; m < mOtherBlock.getVideos().size(); m++) {
            ItemBean item = new ItemBean(mOtherBlock.getId(), mOtherBlock.getTab_id(), mOtherBlock.getName(), mOtherBlock.getPic(), mOtherBlock.getType(), "", null);

            video_info = mOtherBlock.getVideos().get(m);
            // Every video card is sized 547 by 308 before being shown.
            video_info.setWidth(547);
            video_info.setHeight(308);

            // Positions are 1-based and run across the whole album; they are sent as "pos" when a
            // card is clicked.
            video_info.setPosition(m + 1);
            item.setPos(m + 1);
            video_info.setFromBlock(mOtherBlock.getId());
            item.setVideoInfo(video_info);
            list_video.add(video_info);
            items.add(item);
            // Every third video closes a row. With 7 videos the rows are 1-3, 4-6 and 7, stored
            // under keys 0, 1 and 2.
            if (list_video.size() % 3 == 0) {
                // The items are copied before clearing, because the map must keep its own list for
                // the row.
                List<ItemBean> temp = new ArrayList(items);
                //UI层使用
                mItemConcurrentHashMap.put(mItemConcurrentHashMapPosition, temp);
                items.clear();
                mItemConcurrentHashMapPosition++;
                //UI层显示方法调用
                addVideoItem(list_video,mOtherBlock.getName(),mOtherBlock.getPic());
                // addAll copied the references into the row's adapter, so clearing list_video here
                // leaves that row intact.
                list_video.clear();
            }

        }
        //最后一行不足3个时也要显示
        if (!list_video.isEmpty()) {
            // This last, short row is stored under the next key, which has not been used yet.
            mItemConcurrentHashMap.put(mItemConcurrentHashMapPosition, new ArrayList<>(items));
            addVideoItem(list_video, mOtherBlock.getName(), mOtherBlock.getPic());
        }
    }

    private void addVideoItem(List<VideoInfo> list_video, String mSubTitle, String mSubCover) {
        // Each row gets its own adapter using TypeVideoPresenter; the ListRow has no header.
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new TypeVideoPresenter());
        arrayObjectAdapter.addAll(0, list_video);
        addWithTryCatch(new ListRow(arrayObjectAdapter));
    }

    private void addWithTryCatch(Object o) {
        try {
            // Adding while the RecyclerView is computing layout would throw, so the row is skipped
            // in that case; any other exception is printed and also drops the row.
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Only video cards react to a click; other item types are ignored.
        if (item instanceof VideoInfo) {
            VideoInfo mVideoInfo = (VideoInfo) item;
            videoInfoItemClick(mVideoInfo);

            // The click log uses an ItemBean of type 1 carrying the album id and the clicked
            // video, plus the video's 1-based position.
            ItemBean ItemBean = new ItemBean();
            ItemBean.setId(mPid);
            ItemBean.setType(1);
            ItemBean.setVideoInfo(mVideoInfo);

            mVideoExposure.itemOnclick(ItemBean, mVideoInfo.getPosition(), mPid);
        }
    }

    private void videoInfoItemClick(VideoInfo mVideoInfo) {
        Intent mIntent = new Intent(mActivity, ActivityVideoDetailsNew.class);
        mIntent.putExtra("vid", mVideoInfo.getVid());
        mIntent.putExtra("zjid", mPid);
        // The video's 1-based album position, which the details screen receives as "pos".
        mIntent.putExtra("pos", mVideoInfo.getPosition());//起子位置
        mActivity.startActivity(mIntent);
    }


    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != mVerticalGridView){
            // Removes the listener that initListener added, so the grid no longer calls back into
            // this destroyed activity.
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private void initListener() {
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }
    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                              int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            // position is the selected row's index in the grid, used as the map key; rows not yet
            // stored, or empty ones, log nothing.
            List<ItemBean> exposure_list = mItemConcurrentHashMap.get(position);
            if( null != exposure_list && exposure_list.size() != 0){
                mVideoExposure.showVideo(exposure_list, mPid);
            }
        }
    };
}
