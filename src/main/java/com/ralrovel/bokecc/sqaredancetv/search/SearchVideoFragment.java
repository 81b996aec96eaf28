/*
 * Shows video search results for one key, query word and category as rows of up to four cards in a
 * vertical grid. fetchData requests the results; on success the row adapter is cleared and
 * createItemList splits the videos into ListRows, recording each row's ItemBeans under its row
 * index. Selecting a row looks that index up to log exposure. Clicking a card logs the click,
 * opens the details screen and saves the query to search history. Parameters come from the
 * arguments in onCreate or from refreshData, which stores them for the next fetch.
 */
package com.ralrovel.bokecc.sqaredancetv.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.BaseFragment;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.NetUtils;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.SearchResult;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

public class SearchVideoFragment extends BaseFragment implements BaseOnItemViewSelectedListener,
        BaseOnItemViewClickedListener, TabVerticalGridView.FocusNextListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String KEY = "key";
    public static final String QUERY_WORD = "query_word";
    public static final String CATEGORY = "category";
    private String key;
    private String queryWord;
    private String category;

    private View mRootView;
    private TabVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mAdapter;
    private VideoExposure mVideoExposure = new VideoExposure(null);
    /**
     * Keyed by row index in the order rows are added, so it lines up with the adapter position
     * that the selection listener receives.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>(); //页面中数据
    private boolean isFirst = true;

    public static SearchVideoFragment newInstance(String key, String queryWord, String category) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        Bundle args = new Bundle();
        args.putString(KEY, key);
        args.putString(QUERY_WORD, queryWord);
        args.putString(CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("SearchVideoFragment isVisible " + isVisibleToUser + " this" + toString());
    }

    @Override
    public void fetchData() {
        getData();
    }

    private void getData() {
        LogUtil.e("SearchVideoFragment getData " + toString() + key + " qWord " + queryWord + " category " + category);
        ApiClient.getInstance(NetUtils.getDataLibCommonParams())
                .getBasicService()
                .getSearchResult(key, queryWord, category)
                .enqueue(new CommonCallBack<SearchResult>() {
                    @Override
                    public void onCResponse(Call<BaseModel<SearchResult>> call, BaseModel<SearchResult> baseModel) {
                        // A missing data body or result list leaves the current rows untouched;
                        // the results are wrapped in a type 1 block so createItemList can lay them
                        // out.
                        if (baseModel.getDatas() != null && baseModel.getDatas().getResult() != null) {
                            OtherBlock item = new OtherBlock();
                            item.setType("1");
                            item.setVideos(baseModel.getDatas().getResult());
                            // Clearing before building means a repeated fetch replaces the rows
                            // rather than appending after them.
                            mAdapter.clear();
                            createItemList(item);
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<SearchResult>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the three parameters stay null until refreshData sets them.
        if (bundle == null) {
            return;
        }
        key = bundle.getString(KEY);
        queryWord = bundle.getString(QUERY_WORD);
        category = bundle.getString(CATEGORY);
        LogUtil.e("SearchFragment onCreate" + key + " qWord" + queryWord + " category" + category + "  this" + toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initView and the adapter setup run
        // only once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_search_video, container, false);
            initView();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("SearchFragment onResume");
    }

    private void initView() {
        mVerticalGridView = mRootView.findViewById(R.id.hg_content);
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40f));
        mVerticalGridView.setFocusNextListener(this);
        ContentPresenterSelector presenterSelector = new ContentPresenterSelector(this, this);
        // This one adapter backs the grid for the fragment's life; getData clears and refills it.
        mAdapter = new ArrayObjectAdapter(presenterSelector);
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(bridgeAdapter);
        mVerticalGridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (mVerticalGridView == null) {
                    return;
                }
                // 页面曝光
                LogPageManager.getInstance().getCurrent().moduleName = "TVM011";
                // position is the row index, which matches the keys createItemList used; a row
                // with no recorded items is not reported.
                List<ItemBean> list = mItemConcurrentHashMap.get(position);
                if (list == null || list.size() == 0) {
                    return;
                }
                // Both logging calls send the query word as key_name and the search key as key.
                Map<String, String> map = new HashMap<>();
                map.put("key_name", queryWord);
                map.put("key", key);
                LogUtil.e("", "onChildViewHolderSelected: ");
                mVideoExposure.showVideo(list, map);
            }
        });
    }

    /**
     * Each video gets a 1-based position and a fixed card size, and every fourth video closes a
     * row. For 10 videos, rows close at k 3 and 7 and are stored under map keys 0 and 1. The
     * remaining two videos become a third row under key 2. An empty video list adds no rows.
     */
    public void createItemList(OtherBlock block) {
        List<VideoInfo> videoInfoList = new ArrayList<>();
        List<ItemBean> itemBeans = new ArrayList<>();
        if (block.getVideos() == null) {
            return;
        }
        int mCurrentIndex = 0;
        for (int k = 0; k < block.getVideos().size(); k++) {
            // Every ItemBean copies the block's id, tab id, name, picture and type, so all cards
            // in a row share them.
            ItemBean itemBean = new ItemBean(block.getId(), block.getTab_id(), block.getName(), block.getPic(), block.getType(), "", null);
            VideoInfo videoInfo = block.getVideos().get(k);
            videoInfo.setWidth(380);
            videoInfo.setHeight(225);
            videoInfo.setPosition(k + 1);
            itemBean.setPos(k + 1);
            videoInfo.setFromBlock(block.getId());
            itemBean.setVideoInfo(videoInfo);
            videoInfoList.add(videoInfo);
            itemBeans.add(itemBean);

            // videoInfoList is emptied after each full row, so this is true exactly when it holds
            // four items.
            if (videoInfoList.size() % 4 == 0) {
                // The copy keeps the stored row intact when itemBeans is cleared for the next row.
                ArrayList<ItemBean> items = new ArrayList<>(itemBeans);
                mItemConcurrentHashMap.put(mCurrentIndex, items);
                itemBeans.clear();
                mCurrentIndex++;

                addVideoItem(videoInfoList, block.getName(), block.getPic());
                videoInfoList.clear();
            }
        }
        // Reached only when the count is not a multiple of four, because itemBeans is emptied
        // after every full row.
        if (itemBeans.size() > 0) {
            ArrayList<ItemBean> items = new ArrayList<>(itemBeans);
            mItemConcurrentHashMap.put(mCurrentIndex, items);
            videoInfoList.clear();
            // 最后一行不足4个的剩余视频
            int start = block.getVideos().size() % 4;
            for (int k = block.getVideos().size() - start; k < block.getVideos().size(); k++) {
                VideoInfo videoInfo = block.getVideos().get(k);
                videoInfo.setWidth(380);
                videoInfo.setHeight(225);
                videoInfo.setPosition(k + 1);
                videoInfo.setFromBlock(block.getId());
                videoInfoList.add(videoInfo);
            }
            addVideoItem(videoInfoList, block.getName(), block.getPic());
        }
    }

    /**
     * Each row gets its own presenter with this fragment as its click listener, so card clicks
     * reach onItemClicked.
     */
    private void addVideoItem(List<VideoInfo> videoInfoList, String name, String pic) {
        TypeVideoPresenter typeVideoPresenter = new TypeVideoPresenter();
        typeVideoPresenter.setOnItemViewClickedListener(this);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(typeVideoPresenter);
        adapter.addAll(0, videoInfoList);
        addWithTryCatch(new ListRow(adapter));
    }

    private void addWithTryCatch(Object item) {
        try {
            // A row offered while the grid is computing layout is not added, and any exception
            // from the adapter is printed and dropped.
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selection inside a row needs no action here; row exposure is logged by the listener set in
     * initView.
     */
    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                               RowPresenter.ViewHolder rowViewHolder, Object row) {

    }

    /**
     * The click is logged with the video's 1-based position before the details screen opens with
     * vid and pos extras.
     */
    private void VideoInfoItemClick(VideoInfo item) {
        ItemBean itemBean = new ItemBean();
        itemBean.setType(1);
        itemBean.setVideoInfo(item);
        itemBean.setId("");
        HashMap<String, String> map = new HashMap<>();
        map.put("key_name", queryWord);
        map.put("key", key);
        mVideoExposure.itemOnclick(itemBean, item.getPosition(), map);
        Intent intent = new Intent(getActivity(), ActivityVideoDetailsNew.class);
        intent.putExtra("vid", item.getVid());
        intent.putExtra("pos", item.getPosition());
        getActivity().startActivity(intent);
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Only VideoInfo cards react; the query is saved to history after the details screen has
        // been started.
        if (item instanceof VideoInfo) {
            VideoInfoItemClick((VideoInfo) item);
            MyUtils.getInstance().saveSearchHistoryData(queryWord);
        }
    }


    /**
     * Only the fields change; the rows stay until the next fetchData call clears and rebuilds
     * them.
     */
    public void refreshData(String key, String queryWord, String category) {
        this.key = key;
        this.queryWord = queryWord;
        this.category = category;
        LogUtil.e("searchFragment refreshData key" + key + " queryWord" + queryWord + " category" + category);
    }

    /**
     * Moves focus to the llTitle view of the host activity; the cast requires that activity to be
     * a SearchActivity.
     */
    @Override
    public void nextLeft() {
        ((SearchActivity) getMyActivity()).llTitle.requestFocus();
    }
}
