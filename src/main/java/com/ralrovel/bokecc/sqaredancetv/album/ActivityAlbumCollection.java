/*
 * Shows a two-column album screen: album titles on the left and the chosen album's videos in rows
 * of three on the right. The cid extra from the launching intent drives a title request; the first
 * title's playlist is then loaded, and clicking any title reloads the right column through
 * getAlbumDetail. createItemList builds both the visible rows and a map from row index to
 * ItemBeans, which the row-selection listener reads to report video exposure. Clicking a video
 * logs the click and opens the player, and the left key in the content grid hands focus back to
 * the title column.
 */
package com.ralrovel.bokecc.sqaredancetv.album;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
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
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.VerticalTitlePresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.Album;
import com.ixdatia.datasdk.model.AlbumTitle;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAlbumCollection extends BaseActivity
        implements BaseOnItemViewSelectedListener,
        BaseOnItemViewClickedListener, TabVerticalGridView.FocusNextListener {
    private RelativeLayout rlDelete;
    private View emptyView;
    private TabVerticalGridView mVerticalGridView;
    private TabVerticalGridView mAlbumVerticalGridView;
    private ArrayObjectAdapter mAdapter;
    private List<OtherBlock> otherBlocks = new ArrayList<>();
    private VerticalTitlePresenter presenter;
    private ArrayObjectAdapter albumAdapter;
    /**
     * Album collection id taken from the intent; it keys the title request and is passed with
     * every exposure and click report.
     */
    private String cid;
    /**
     * Video that most recently gained focus, recorded by onItemSelected; it starts null until a
     * video is focused.
     */
    private VideoInfo mSelectVideoInfo = null;
    private VideoExposure mVideoExposure = new VideoExposure(null);

    /**
     * Maps a content-grid row index to the ItemBeans shown in that row; createItemList fills keys
     * 0, 1, 2… in the same order it appends rows.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();
    /**
     * When a row of the content grid is selected, the ItemBeans stored for that row are reported
     * as exposed; rows with no stored or empty list report nothing.
     */
    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            List<ItemBean> itemBeanListTemp = mItemConcurrentHashMap.get(position);
            if (itemBeanListTemp == null || itemBeanListTemp.size() == 0) return;
            mVideoExposure.showVideo(itemBeanListTemp, cid);
        }
    };
    private TypeVideoPresenter typeVideoPresenter;

    private boolean isDelete = false;

    @Override
    protected String getUmPageName() {
        return "page_view_TVP009";
    }

    @Override
    protected String getPageName() {
        return "TVP010";
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_collection;
    }

    @Override
    public void initViews() {
        emptyView = findViewById(R.id.empty_view);
        rlDelete = findViewById(R.id.rl_delete);
        ScreenUtils.getTouchscreen(this);
        initRecyclerView();
        setListener();
        getIntentData();
        LogPageManager.getInstance().addPage("TVP010","TVM013");
    }

    /**
     * A missing or empty cid makes getAlbumTotal return at once, so no title or video is ever
     * requested.
     */
    private void getIntentData() {
        cid = getIntent().getStringExtra("cid");
        getAlbumTotal();
    }


    /**
     * Id of the album whose playlist was last requested; getAlbumDetail uses it to skip repeat
     * requests and to drop late responses.
     */
    private String selectId;

    /**
     * A non-empty title list fills the left column and loads the first album; an empty list
     * changes nothing on screen, and only a failed request shows the empty view.
     */
    private void getAlbumTotal() {
        if (TextUtils.isEmpty(cid)) return;
        RxHelper.apiService().getAlbumTitle(cid).enqueue(new CommonCallBack<List<AlbumTitle>>() {
            @Override
            public void onCResponse(Call<BaseModel<List<AlbumTitle>>> call, BaseModel<List<AlbumTitle>> response) {
                if (response != null && response.getDatas() != null && response.getDatas().size() > 0) {
                    addTitleItem(response.getDatas());
                    if (response.getDatas().size() > 0) {
                        getAlbumDetail(response.getDatas().get(0).getId());
                    }
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<List<AlbumTitle>>> call, Throwable t) {
                showEmptyView();
            }
        });
    }


    /**
     * Clicking the same title twice sends one request. If title A is clicked and then title B, A's
     * late response finds selectId equal to B and is discarded.
     */
    private void getAlbumDetail(String id) {
        if (TextUtils.isEmpty(id)) return;
        if (id.equals(selectId)) return;
        selectId = id;
        RxHelper.apiService().getPlayList(id).enqueue(new Callback<BaseModel<Album>>() {
            @Override
            public void onResponse(Call<BaseModel<Album>> call, Response<BaseModel<Album>> response) {
                // Ignores a response that belongs to an album the user has already moved away
                // from.
                if (!id.equals(selectId)) return;
                if (response != null && response.body() != null) {
                    // The playlist is repacked as an OtherBlock so createItemList can turn it into
                    // rows.
                    OtherBlock otherBlock = new OtherBlock();
                    otherBlock.setName(response.body().getDatas().getName());
                    otherBlock.setPic(response.body().getDatas().getPic());
                    otherBlock.setType("1");
                    otherBlock.setVideos(response.body().getDatas().getList());
                    // Old rows are removed first so the new album replaces the previous one
                    // instead of being appended below it.
                    mAdapter.clear();
                    createItemList(otherBlock);
                }

            }

            @Override
            public void onFailure(Call<BaseModel<Album>> call, Throwable t) {
                // Clearing selectId on failure lets a later click on the same title retry the
                // request.
                if (id.equals(selectId)) selectId = null;
            }
        });

    }


    /**
     * Sets up the content grid that receives the video rows; it must run before getIntentData
     * because responses add rows to mAdapter, and initListener needs the grid already found.
     */
    private void initRecyclerView() {
        mAlbumVerticalGridView = findViewById(R.id.rv_album_title);
        // Spacing is given in design units and converted by DisplayAdaptive to pixels for the
        // current screen.
        mAlbumVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(60.0f));
        mVerticalGridView = findViewById(R.id.hg_content);
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40.0f));
        // 左移键向外层布局抛事件
        mVerticalGridView.setFocusNextListener(this);
        ContentPresenterSelector presenterSelector = new ContentPresenterSelector(this, this);

        mAdapter = new ArrayObjectAdapter(presenterSelector);
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(bridgeAdapter);
        initListener();
    }

    private void setListener() {

    }

    private void setDelText() {
        SpannableStringBuilder builder = new SpannableStringBuilder("按菜单键删除我的记录");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff9800"));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(blackSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(redSpan, 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blackSpan, 4, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }


    @Override
    public void initDatas() {
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void initEvents() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getKeyCode();

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Posted through BackgroundTasks so the visibility change runs on the UI thread whichever
     * thread calls it.
     */
    private void showEmptyView() {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.VISIBLE);
                mVerticalGridView.setVisibility(View.GONE);
            }
        });
    }


    private void dismissEmptyView() {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.GONE);
                mVerticalGridView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Relies on mSelectVideoInfo having been set by onItemSelected, since the request uses its
     * vid.
     */
    private void deleteCollectVideoInfo() {
        //取消收藏
        RxHelper.apiService().cancelCollect(mSelectVideoInfo.getVid()).enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                if (response != null && response.getDatas() == null) {

                }
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * Splits the block's videos into rows of three, giving each video a 1-based position. For
     * example, with 7 videos, rows 0, 1 and 2 hold positions 1–3, 4–6 and 7.
     */
    public void createItemList(final OtherBlock package_item) {
        List<VideoInfo> typeVideoList = new ArrayList<>();
        List<ItemBean> itemBeanList = new ArrayList<>();
        int pos = 0;
        int blockPos = 0;
        if (package_item.getVideos() == null) return;
        int index = 0;
        while (index < package_item.getVideos().size()) {
            // Every video gets its own ItemBean carrying the block's id, tab, name, picture and
            // type.
            ItemBean item = new ItemBean(package_item.getId(), package_item.getTab_id(), package_item.getName(), package_item.getPic(), package_item.getType(), "", null);
            VideoInfo videoInfo = package_item.getVideos().get(index);
            // All videos in a row are sized 380 by 225 before being handed to the row presenter.
            videoInfo.setWidth(380);
            videoInfo.setHeight(225);
            // Pre-incrementing both advances the loop and gives the 1-based position, so the video
            // at index 0 gets position 1.
            pos = ++index;
            videoInfo.setPosition(pos);
            item.setPos(pos);
            videoInfo.setFromBlock(package_item.getId());
            item.setVideoInfo(videoInfo);
            typeVideoList.add(videoInfo);
            itemBeanList.add(item);
            // 每三个视频组成一行
            if (typeVideoList.size() % 3 == 0) {
                // Copied because itemBeanList is cleared right after and reused for the next row.
                List<ItemBean> rowItemBeanList = new ArrayList<>(itemBeanList);
                mItemConcurrentHashMap.put(blockPos, rowItemBeanList);
                itemBeanList.clear();
                blockPos++;

                // addVideoItem copies the videos into its own adapter, so clearing typeVideoList
                // afterwards leaves the row intact.
                addVideoItem(typeVideoList, package_item.getName(), package_item.getPic());
                typeVideoList.clear();

            }
        }
        // A last row of fewer than three videos is shown too.
        if (!typeVideoList.isEmpty()) {
            // With 7 videos this stores the single leftover item under key 2.
            mItemConcurrentHashMap.put(blockPos, new ArrayList<>(itemBeanList));
            addVideoItem(typeVideoList, package_item.getName(), package_item.getPic());
        }
    }


    /**
     * Builds a new presenter and adapter for the title column on each call; a click on a title
     * passes its id to getAlbumDetail.
     */
    private void addTitleItem(List<AlbumTitle> list) {
        presenter = new VerticalTitlePresenter();
        presenter.setOnClickListener(new VerticalTitlePresenter.OnClickListener() {
            @Override
            public void onClick(String id) {
                getAlbumDetail(id);
            }
        });
        albumAdapter = new ArrayObjectAdapter(presenter);

        albumAdapter.addAll(0, list);
        ItemBridgeAdapter titleBridgeAdapter = new ItemBridgeAdapter(albumAdapter);
        mAlbumVerticalGridView.setAdapter(titleBridgeAdapter);

    }

    /**
     * Each row gets its own presenter and adapter, wrapped in a ListRow and appended to the
     * content grid.
     */
    private void addVideoItem(List<VideoInfo> typeVideoList, String itemTitle, String logo) {
        typeVideoPresenter = new TypeVideoPresenter();
        // 注册视频条目的点击事件
        typeVideoPresenter.setOnItemViewClickedListener(this);
        ArrayObjectAdapter videoHeaderListRowAdapter = new ArrayObjectAdapter(typeVideoPresenter);

        videoHeaderListRowAdapter.addAll(0, typeVideoList);
        addWithTryCatch(new ListRow(videoHeaderListRowAdapter));
    }

    /**
     * Adapter changes are skipped while the grid is computing layout, because RecyclerView throws
     * if its data changes mid-layout; in that case the row is not added.
     */
    private void addWithTryCatch(final Object obj) {
        try {
            if (mVerticalGridView.isComputingLayout()) {
                return;
            }
            mAdapter.add(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps track of the focused video so deleteCollectVideoInfo knows which item to act on.
     */
    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof VideoInfo) {
            mSelectVideoInfo = (VideoInfo) item;
        }
    }

    /**
     * Only VideoInfo items react to clicks; other item types are ignored.
     */
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof VideoInfo) {
            VideoInfoItemClick((VideoInfo) item);
        }
    }


    /**
     * Unregisters the row listener added in initListener so the grid no longer calls back into
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVerticalGridView != null) {
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private void initListener() {
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }

    /**
     * Reports the click with the 1-based position set in createItemList and the current cid, then
     * opens the player for that video.
     */
    private void VideoInfoItemClick(VideoInfo item) {
        ItemBean itemBean = new ItemBean();
        itemBean.setType(1);
        itemBean.setVideoInfo(item);
        itemBean.setId("");
        mVideoExposure.itemOnclick(itemBean, item.getPosition(), cid);
        PlayerActivity.toPlayerActivity(this, item, item.getTitle(), 0, "");
    }

    /**
     * Called by the content grid when the left key leaves it, moving focus to the album title
     * column.
     */
    @Override
    public void nextLeft() {
        mAlbumVerticalGridView.requestFocus();
    }

    /**
     * If the integrity check fails, the process is ended before anything else in onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
