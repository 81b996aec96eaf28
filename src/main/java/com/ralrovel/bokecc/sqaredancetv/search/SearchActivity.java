/*
 * Runs a TV search screen. Letters typed on an on-screen keyboard build a key in mTvKeys, and each
 * change starts a network search. An empty key instead loads hot data into mGridSearch:
 * search-history rows, hot-word rows, then hot-video rows. Results fill a suggestion list
 * (rvTitle), a tab row (rvTab) and a pager (vpTab). A horizontal scroll view pans between three
 * panels, tracked in mPage (0 keyboard, 1 suggestions, 2 tabs); global focus changes and the back
 * key move between them. Video rows are recorded in mItemConcurrentHashMap so VideoExposure can
 * report them as they are selected.
 */
package com.ralrovel.bokecc.sqaredancetv.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.focus.MyItemBridgeAdapter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.search.adapter.SearchViewPagerAdapter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.HeaderPresenter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.SearchContentPresenter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.SearchTabPresenter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.TypeKeyBoardPresenter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.TypeSearchKeyPresenter;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.VerticalSearchPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.PinYinUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;
import com.ralrovel.bokecc.sqaredancetv.widget.OrderHorizontalGridView;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.SearchVerticalGridView;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ralrovel.bokecc.sqaredancetv.widget.TabViewPager;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HotText;
import com.ixdatia.datasdk.model.SearchHotModel;
import com.ixdatia.datasdk.model.SearchResult;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import np.AppIntegrityChecker;

import retrofit2.Call;

/**
 * The activity is its own item-click listener and its own global focus listener. It is passed to
 * SearchContentPresenter in initGridView, and it registers for focus changes on the decor view in
 * initViews.
 */
public class SearchActivity extends BaseActivity implements BaseOnItemViewSelectedListener,
        BaseOnItemViewClickedListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    private OrderHorizontalGridView mHorizontalGridView;
    private GridLayoutManager mGridLayoutManager;
    private SearchVerticalGridView mGridSearch;
    private ArrayObjectAdapter mAdapter;
    private TextView mTvKeys;
    RelativeLayout mEmptyView;
    private String mSearchKey;
    TextView mTvEmptyDes;
    private Fragment mFragment;
    /**
     * Reports which videos were shown and clicked, with the current search key. It is fed from the
     * row-selection listener, from getHotData and from onItemClicked.
     */
    private VideoExposure mVideoExposure = new VideoExposure(null);
    private String mCategory;
    /**
     * Maps a 1-based video-row key to the ItemBeans of that row, filled by disposeVideoInfo. Each
     * hot-data load overwrites keys 1..n with the new pairs.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();
    ScaleRelativeLayout mScaleClear;
    ScaleRelativeLayout mScaleDelete;
    /**
     * The 36 keyboard characters. initDatas splits them into single-character keys, which fill a
     * 6-column keyboard grid.
     */
    String mKeyString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private List<String> historyList;
    /**
     * Counts the rows placed before the first video row (history header, history rows, hot-word
     * rows). The selection listener uses it to map a grid position back to a map key.
     */
    private int mTextPlaceholder = 0;
    private HorizontalScrollView scrollView;
    /**
     * Current panel: 0 keyboard, 1 suggestion list, 2 tabs and pager. onBack reads it to step one
     * panel back.
     */
    private int mPage = 0;
    private TabVerticalGridView rvTitle;
    private SearchTabGridView rvTab;
    private TabViewPager vpTab;
    private ArrayObjectAdapter searchTitleAdapter;
    private VerticalSearchPresenter titlePresenter;
    /**
     * Set when a hot word or history entry is clicked. disposePagerView reads it and resets it,
     * then moves focus straight to the tabs once results arrive.
     */
    private Boolean isGotoPageView = false;
    private TextView tvTabTitle;
    private TextView tvSearchTitle;
    private ImageView ivTitleBack;
    private RelativeLayout rlHot;
    public RelativeLayout llTitle;
    private RelativeLayout llTab;
    private ImageView ivTabBack;

    @Override
    protected String getPageName() {
        // Page code handed to BaseActivity; getUmPageName and onResume use page codes that follow
        // the same pattern.
        return "TVP007";
    }

    /**
     * The first pager setup keeps the pager's default page. Each later search resets the pager to
     * page 0.
     */
    private boolean isInitViewPager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first. If the integrity check then fails, the process exits before
        // anything else in this method.
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    /**
     * Listens for row selection in mGridSearch and reports the videos in the newly selected row as
     * exposed.
     */
    private final OnChildViewHolderSelectedListener onSelectedListener =
            new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, view, position, subposition);
                    // The video rows come after the history and hot-word rows, so subtract those
                    // rows to get back to the map keys that disposeVideoInfo used, which start at
                    // 1. For example, with a history header, 2 history rows and 3 hot-word rows,
                    // mTextPlaceholder is 6. The first video row is then at position 6, which
                    // gives index 1, the key of the first video pair.
                    int index = position - mTextPlaceholder + 1;
                    // Positions inside the history or hot-word rows give a negative index and stop
                    // here. Index 0, or any key with no entry, yields null from the map and stops
                    // at the next check. For example, position 2 with a placeholder count of 6
                    // gives -3.
                    if (index < 0) {
                        return;
                    }
                    List<ItemBean> dataInfos = mItemConcurrentHashMap.get(index);
                    if (dataInfos == null || dataInfos.size() == 0) {
                        return;
                    }
                    mVideoExposure.showVideo(dataInfos, "", mSearchKey);
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the page and module codes with LogPageManager on every return to the screen.
        // getHotData later sets the same module name on the current page.
        LogPageManager.getInstance().addPage("TVP007", "TVM010");
    }

    /**
     * Builds a new pager adapter for each search result, with the category list, the key and the
     * query word used as the tab title.
     */
    private void initViewPager(List<String> categoryList, String searchKey, String title) {
        SearchViewPagerAdapter myPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setTabList(categoryList, searchKey, title);
        vpTab.setAdapter(myPagerAdapter);

        if (!isInitViewPager) {
            isInitViewPager = true;
        } else {
            vpTab.setCurrentItem(0);
        }
    }


    @Override
    public void initViews() {
        // Every focus change in the window goes to onGlobalFocusChanged, which handles panel
        // scrolling and tab colouring.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        mHorizontalGridView = findViewById(R.id.grid_keyboard);
        mEmptyView = findViewById(R.id.empty_view);
        mTvEmptyDes = mEmptyView.findViewById(R.id.tv_empty_des);
        mGridSearch = findViewById(R.id.grid_search);
        mTvKeys = findViewById(R.id.tv_search_key);
        mScaleClear = findViewById(R.id.scale_clear);
        mScaleDelete = findViewById(R.id.scale_delete);
        mGridSearch.setScaleRelativeLayout(mScaleDelete);
        scrollView = findViewById(R.id.scrollView);
        rlHot = findViewById(R.id.rl_hot);
        llTitle = findViewById(R.id.ll_title);
        tvSearchTitle = findViewById(R.id.tv_search_title);
        ivTitleBack = findViewById(R.id.iv_title_back);
        rvTitle = findViewById(R.id.rv_title);
        llTab = findViewById(R.id.ll_tab);
        ivTabBack = findViewById(R.id.iv_tab_back);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        rvTab = findViewById(R.id.rv_tab);
        vpTab = findViewById(R.id.vp_tab);
        // Six rows on the leanback grid plus a six-span layout manager arrange the 36 keys as a 6
        // by 6 board.
        mHorizontalGridView.setNumRows(6);
        mGridLayoutManager = new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false);
        mHorizontalGridView.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM);
        mHorizontalGridView.setLayoutManager(mGridLayoutManager);
        mScaleClear.setOnClickListener(v -> {
            // The hint text doubles as the empty-key marker. Clearing does nothing when the key is
            // already empty; otherwise it shows the hint and reloads hot data. It also arms the
            // refocus flags so focus returns to the clear button after the list is rebuilt.
            if ("输入视频的首字母".equals(mTvKeys.getText().toString())) {
                return;
            }
            mTvKeys.setText("输入视频的首字母");
            getHotData();
            isShouldRefocus = true;
            isClearRefocus = true;
        });

        //删除图标的点击事件
        mScaleDelete.setOnClickListener(v -> {
            // Delete removes one character and searches again with what is left. For example, "AB"
            // becomes "A" and searches "A". "A" becomes the hint, reloads hot data, and asks for
            // focus to return to the delete button.
            if ("输入视频的首字母".equals(mTvKeys.getText().toString())) {
                return;
            }
            String keyStr = mTvKeys.getText().toString();
            String result;
            if (keyStr.length() == 1) {
                result = "输入视频的首字母";
            } else {
                result = keyStr.substring(0, keyStr.length() - 1);
            }
            mTvKeys.setText(result);

            if ("输入视频的首字母".equals(result)) {
                getHotData();
                isShouldRefocus = true;
                isDeleteRefocus = true;
                return;
            }
            getSearchKey(result);
        });

        // Pressing right in the suggestion list moves focus into the pager.
        rvTitle.setFocusNextRightListener(() -> vpTab.requestFocus());


        initGridView();
    }

    /**
     * Wires the three leanback lists. mGridSearch holds hot data through mAdapter, rvTab holds
     * result categories through tabAdapter, and rvTitle holds suggestion words through
     * searchTitleAdapter.
     */
    private void initGridView() {
        mGridSearch.setVerticalSpacing(DisplayAdaptive.toLocalPx(20));
        SearchContentPresenter cardPresenter = new SearchContentPresenter(this, this);
        mAdapter = new ArrayObjectAdapter(cardPresenter);
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mGridSearch.setAdapter(itemBridgeAdapter);
        initListener();


        rvTab.setHorizontalSpacing(DisplayAdaptive.toLocalPx(30));
        SearchTabPresenter tabPresenter = new SearchTabPresenter();
        // Selecting a tab moves the pager to the same position, so tab indices are used directly
        // as page indices.
        rvTab.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                vpTab.setCurrentItem(position);
            }
        });
        tabAdapter = new ArrayObjectAdapter(tabPresenter);
        ItemBridgeAdapter tabBridgeAdapter = new ItemBridgeAdapter(tabAdapter);
        rvTab.setAdapter(tabBridgeAdapter);


        rvTitle.setVerticalSpacing(DisplayAdaptive.toLocalPx(20));
        titlePresenter = new VerticalSearchPresenter();
        // Clicking a suggestion re-searches the current key with that word. edit is false, so the
        // suggestion list stays as it is. isTitle is true, so a failure shows the pager-level
        // empty view instead of the whole-screen one.
        titlePresenter.setOnClickListener(new VerticalSearchPresenter.OnClickListener() {
            @Override
            public void onClick(String title) {
                mSearchQueryWord = title;
                getSearchKey(mSearchKey, title, false, true);
                tvTabTitle.setText("全部 \"" + title + "\" 的结果");
            }
        });
        searchTitleAdapter = new ArrayObjectAdapter(titlePresenter);
        ItemBridgeAdapter titleBridgeAdapter = new ItemBridgeAdapter(searchTitleAdapter);
        rvTitle.setAdapter(titleBridgeAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP007";
    }

    @Override
    public void initEvents() {

    }


    @Override
    public void loadCache() {

    }

    @Override
    public void initDatas() {
        // The keyboard is filled before super.initDatas and before the first hot-data request.
        List<String> split = Arrays.asList(mKeyString.split(""));
        // 旧版 split("") 会在开头多出一个空串，新版不会
        int start = !split.isEmpty() && split.get(0).isEmpty() ? 1 : 0;
        updateTypeKeyView(split.subList(start, split.size()));
        super.initDatas();
        getHotData();
    }

    private String mSearchQueryWord;

    /**
     * @param key 第一次搜索时，搜索框的内容
     * @param v   正常搜索条件
     */
    private void getSearchKey(String key, String v, boolean edit, boolean isTitle) {
        // Sets mSearchKey before the request so that the empty views and exposure reports use the
        // new key. On failure or a null body, isTitle picks the empty view. On success the result
        // panels are shown, suggestions are rebuilt only when edit is true, and then the tabs and
        // pager are rebuilt.
        mSearchKey = key;

        RxHelper.apiService().getSearchResult(key, v, "").enqueue(new CommonCallBack<SearchResult>() {
            @Override
            public void onCFailure(Call<BaseModel<SearchResult>> call, Throwable t) {
                Log.i(TAG, "onCFailure: showEmptyView ");
                if (!isTitle) {
                    showEmptyView();
                } else {
                    showEmptyPagerView(v);
                }
            }

            @Override
            public void onCResponse(Call<BaseModel<SearchResult>> call, BaseModel<SearchResult> response) {
                if (response == null || response.getDatas() == null) {
                    if (!isTitle) {
                        showEmptyView();
                    } else {
                        showEmptyPagerView(v);
                    }
                    return;
                }
                LogUtil.e("result" + response.getDatas().toString());
                showPagerView();
                if (edit) {
                    disposeSearchTitleItem(response.getDatas().getSug());
                }
                disposePagerView(response.getDatas());
            }

            @Override
            public void onErrorMessage(int code, String cse) {
                // Server-side error messages are only logged; the views are left in their current
                // state.
                LogUtil.e("result onErrorMessage" + cse);
            }
        });


    }

    private void getSearchKey(String key) {
        // Used for keyboard, delete, hot-word and history searches. These rebuild the suggestion
        // list, clear no query word, and fall back to the whole-screen empty view.
        getSearchKey(key, "", true, false);
    }

    private void addBottomView() {
        // A footer row always closes the hot-data list after the history, hot-word and video rows.
        mAdapter.add(new Footer());
    }

    private void getHotData() {
        // Loads hot data. On failure or a null body it shows the whole-screen empty view. On
        // success it rebuilds mAdapter in a fixed order (history, hot words, hot videos, footer).
        // disposeHistoryData must run before disposeHotText because it resets mTextPlaceholder,
        // which disposeHotText then adds to.
        RxHelper.apiService().getSearchHot().enqueue(new CommonCallBack<SearchHotModel>() {

            @Override
            public void onCFailure(Call<BaseModel<SearchHotModel>> call, Throwable t) {
                showEmptyView();

            }

            @Override
            public void onCResponse(Call<BaseModel<SearchHotModel>> call, BaseModel<SearchHotModel> response) {
                if (response != null && response.getDatas() != null) {
                    dismissEmptyView();
                    // Re-arms the header flags so that only the first hot-word row and the first
                    // video row of this rebuild get a section header.
                    showTextTitle = true;
                    showTitle = true;
                    mAdapter.clear();
                    LogPageManager.getInstance().getCurrent().moduleName = "TVM010";
                    SearchHotModel searchHotModel = response.getDatas();
                    //历史
                    disposeHistoryData();
                    //热搜词
                    disposeHotText(searchHotModel);
                    //热搜视频
                    disposeHotVideo(searchHotModel);

                    addBottomView();
                    delaySetNextFocus();
                    // With no stored video pairs, the delayed focus link is still set up, but no
                    // exposure is reported.
                    if (mItemConcurrentHashMap.size() == 0) {
                        return;
                    }
                    // Key 1 is the first video pair. It is reported at once, because the selection
                    // listener only fires when rows are selected.
                    List<ItemBean> itemBeans = mItemConcurrentHashMap.get(1);
                    if (itemBeans != null && itemBeans.size() != 0) {
                        mVideoExposure.showVideo(itemBeans, "", mSearchKey);
                    }
                } else {
                    showEmptyView();
                }
            }
        });
    }


    /**
     * 延迟设置焦点
     */
    private void delaySetNextFocus() {
        // After 300 ms, so the new rows exist, it links the delete button's right focus. If row 1
        // is a search-key row, the link goes to that presenter's content view; otherwise it goes
        // to the whole grid. With history, row 0 is the header, so row 1 is the first history row.
        // Fewer than two rows leaves the link as it was.
        try {
            mGridSearch.postDelayed(() -> {
                if (mAdapter.size() > 1 && mAdapter.get(1) instanceof ListRow) {
                    if (((ListRow) mAdapter.get(1)).getAdapter().getPresenterSelector().getPresenters()[0] instanceof TypeSearchKeyPresenter) {
                        TypeSearchKeyPresenter typeSearchKeyPresenter = (TypeSearchKeyPresenter) ((ListRow) mAdapter.get(1)).getAdapter().getPresenterSelector().getPresenters()[0];
                        mScaleDelete.setNextFocusRightId(typeSearchKeyPresenter.getViewHolder().getRlContent().getId());
                    } else {
                        mScaleDelete.setNextFocusRightId(mGridSearch.getId());
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史数据
     */
    private void disposeHistoryData() {
        ((View) findViewById(R.id.v_line)).setVisibility(View.GONE);
        // Reset first so that, without history, the count covers only the hot-word rows that
        // disposeHotText adds.
        mTextPlaceholder = 0;

        //添加历史记录
        historyList = MyUtils.getInstance().getSearchHistory();
        if (historyList != null && historyList.size() != 0) {

            HeaderPresenter headerPresenter = new HeaderPresenter();
            ArrayObjectAdapter headerObjectAdapter = new ArrayObjectAdapter(headerPresenter);
            // The "historytitle" string is the header's only item. onItemClicked treats a click on
            // it as "clear history".
            headerObjectAdapter.add("historytitle");
            addWithTryCatch(new ListRow(null, headerObjectAdapter));

            ((View) findViewById(R.id.v_line)).setVisibility(View.VISIBLE);

            // History entries are shown three per row. For example, 7 entries make rows of 3, 3
            // and 1.
            List<List<String>> splitList = Utils.splitList(historyList, 3);
            // The count is set to the number of history rows here. disposeHotText then adds the
            // hot-word rows to it. The history header row is counted too.
            mTextPlaceholder = splitList.size() + 1;
            for (int i = 0; i < splitList.size(); i++) {
                addHistoryItem(splitList.get(i));
            }
        }
    }

    ArrayObjectAdapter tabAdapter;

    /**
     * Rebuilds the tabs from the result categories. The pager title is the first suggestion, or
     * mSearchQueryWord when there are no suggestions. If a hot word or history entry started this
     * search, focus then jumps to the tabs.
     */
    private void disposePagerView(SearchResult datas) {
        tabAdapter.clear();
        showTabTitle(datas.getCategory());
        if (datas.getSug() == null || datas.getSug().isEmpty()) {
            initViewPager(datas.getCategory(), mSearchKey, mSearchQueryWord);
        } else {
            initViewPager(datas.getCategory(), mSearchKey, datas.getSug().get(0));
        }
        if (isGotoPageView) {
            gotoPargeView();
            isGotoPageView = false;
        }
    }

    private void showTabTitle(List<String> tabTitles) {
        // Inserts "0" as the first entry of the given category list itself, then adds the list to
        // the tabs. The add is skipped if rvTab is in the middle of a layout pass.
        tabTitles.add(0, "0");
        if (!rvTab.isComputingLayout()) {
            tabAdapter.addAll(0, tabTitles);
        }
    }


    /**
     * No suggestions empties the list and the result heading. Otherwise the presenter's selection
     * state is reset and the heading shows the first suggestion.
     */
    private void disposeSearchTitleItem(List<String> titles) {
        if (titles == null || titles.size() == 0) {
            searchTitleAdapter.clear();
            tvTabTitle.setText("");
            return;
        }
        searchTitleAdapter.clear();

        titlePresenter.setSelectedViewNull();
        titlePresenter.isFirstIn = true;
        tvTabTitle.setText("全部 \"" + titles.get(0) + "\" 的结果");
        if (!rvTitle.isComputingLayout()) {
            searchTitleAdapter.addAll(0, titles);
        }
    }

    /**
     * 热搜视频数据
     */
    private void disposeHotVideo(SearchHotModel searchHot) {
        if (searchHot.getHot_top() != null && searchHot.getHot_top().getList() != null) {
            disposeVideoInfo(searchHot.getHot_top().getList(), searchHot.getHot_top().getName());
        }
    }

    /**
     * 设置显示每个小节的视频的title
     */
    boolean showTextTitle;
    boolean showTitle;

    /**
     * Splits videos into pairs, one grid row per pair, and numbers the videos 1-based across all
     * pairs. For example, 5 videos give keys 1, 2 and 3 holding positions 1-2, 3-4 and 5. Each
     * video is also given a fixed 490x276 size and an empty source block before its row is added.
     */
    private void disposeVideoInfo(List<VideoInfo> videoInfos, String name) {
        List<List<VideoInfo>> splitList = Utils.splitList(videoInfos, 2);
        int videoIndex = 0;
        for (int i = 0; i < splitList.size(); i++) {
            ArrayList<ItemBean> itemBeans = new ArrayList<>();
            List<VideoInfo> list = splitList.get(i);
            for (int j = 0; j < list.size(); j++) {
                videoIndex += 1;
                ItemBean itemBean = new ItemBean("", "", "", "", 1, "", null);
                VideoInfo videoInfo = list.get(j);
                videoInfo.setHeight(276);
                videoInfo.setWidth(490);
                itemBean.setPos(videoIndex);
                videoInfo.setFromBlock("");
                itemBean.setVideoInfo(videoInfo);
                videoInfo.setPosition(videoIndex);
                itemBeans.add(itemBean);
            }
            mItemConcurrentHashMap.put(i + 1, itemBeans);
            addVideoItem(splitList.get(i), name);
        }
    }

    /**
     * 热搜词
     */
    private void disposeHotText(SearchHotModel searchHot) {
        // Hot words are shown three per row, and the row count is added to mTextPlaceholder. For
        // example, 7 words give 3 rows.
        if (searchHot.getHot_search() != null && searchHot.getHot_search().getList() != null) {
            List<List<HotText>> splitList = Utils.splitList(searchHot.getHot_search().getList(), 3);
            mTextPlaceholder += splitList.size();
            for (int i = 0; i < splitList.size(); i++) {
                List<HotText> hotTexts = splitList.get(i);
                addTextItem(hotTexts, searchHot.getHot_search().getName());
            }
        }
    }

    private void addTextItem(List<HotText> list, String name) {
        TypeSearchKeyPresenter typeSearchKeyPresenter = new TypeSearchKeyPresenter();
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(typeSearchKeyPresenter);
        listRowAdapter.addAll(0, list);
        HeaderItem headerItem = null;
        // showTextTitle is cleared after its first use, so only the first hot-word row of a load
        // carries the section header.
        if (showTextTitle) {
            showTextTitle = false;
            headerItem = new HeaderItem(name);
        }
        ListRow listRow = new ListRow(headerItem, listRowAdapter);
        addWithTryCatch(listRow);
    }

    private void addHistoryItem(List<String> list) {
        // History rows have no header item; the separate "historytitle" row acts as their heading.
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new TypeSearchKeyPresenter());
        arrayObjectAdapter.addAll(0, list);
        addWithTryCatch(new ListRow(null, arrayObjectAdapter));
    }

    private void addVideoItem(List<VideoInfo> videoInfos, String name) {
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new TypeVideoPresenter());
        arrayObjectAdapter.addAll(0, videoInfos);
        HeaderItem headerItem = null;
        // Same one-header rule as addTextItem, driven by showTitle, for the first video row.
        if (showTitle) {
            showTitle = false;
            headerItem = new HeaderItem(name);
        }
        ListRow listRow = new ListRow(headerItem, arrayObjectAdapter);
        addWithTryCatch(listRow);
    }


    /**
     * Each key press appends its character to the current key, or replaces the hint, then searches
     * straight away. A press that would make the key longer than 15 characters is ignored, and
     * nothing is searched.
     */
    private void updateTypeKeyView(List<String> list) {
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new TypeKeyBoardPresenter());
        mHorizontalGridView.setAdapter(new MyItemBridgeAdapter(arrayObjectAdapter) {
            @Override
            public MyItemBridgeAdapter.OnItemViewClickedListener getOnItemViewClickedListener() {
                return new MyItemBridgeAdapter.OnItemViewClickedListener() {
                    @Override
                    public void onItemClicked(View itemView, Presenter.ViewHolder vh, Object item) {
                        String key;
                        if ("输入视频的首字母".equals(mTvKeys.getText().toString())) {
                            key = (String) item;
                        } else {
                            key = mTvKeys.getText().toString() + item;
                        }
                        if (key.length() > 15) {
                            return;
                        }
                        mTvKeys.setText(key);
                        getSearchKey(key);
                    }
                };
            }
        });
        arrayObjectAdapter.addAll(0, list);

    }


    /**
     * 点击搜索词发起搜索，点击视频跳到视频详情页面
     */
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // A hot word searches its key. A string is either the history header, which clears stored
        // and in-memory history and reloads hot data, or a history entry. An entry is converted by
        // PinYinUtils.getUpperStr and searched only if that result is non-empty. A video opens its
        // detail page and is reported as clicked at its stored position.
        if (item instanceof HotText) {
            hotTextItemClicked((HotText) item);
            isGotoPageView = true;
        } else if (item instanceof String) {
            String title = (String) item;
            if (title.equals("historytitle")) {
                MyUtils.getInstance().clearSearchHistory();
                historyList.clear();
                getHotData();
                return;
            }
            String upperCaseTitle = PinYinUtils.getUpperStr(title);
            if (!TextUtils.isEmpty(upperCaseTitle)) {
                mTvKeys.setText(upperCaseTitle);
                getSearchKey(upperCaseTitle);
                isGotoPageView = true;
            }
        }
        // This is a separate check rather than an else branch. It is reached only by VideoInfo
        // items, since the branches above handle HotText and String.
        if (item instanceof VideoInfo) {
            VideoInfo info = (VideoInfo) item;
            videoInfoItemClick(info);
            ItemBean itemBean = new ItemBean();
            itemBean.setId("");
            itemBean.setType(1);
            itemBean.setVideoInfo(info);
            mVideoExposure.itemOnclick(itemBean, info.getPosition(), "", mSearchKey);
        }
    }


    private void hotTextItemClicked(HotText item) {
        mTvKeys.setText(item.getKey());
        getSearchKey(item.getKey());
    }

    private void videoInfoItemClick(VideoInfo info) {
        // Opens the detail page with the video id, its 1-based list position and the current
        // search key. The "zjid" extra is always empty here.
        Intent intent = new Intent(mActivity, ActivityVideoDetailsNew.class);
        intent.putExtra("vid", info.getVid());
        intent.putExtra("zjid", "");
        intent.putExtra("pos", info.getPosition());
        intent.putExtra("search_key", mSearchKey);
        mActivity.startActivity(intent);
    }


    /**
     * 防止异步添加
     */
    private void addWithTryCatch(Object object) {

        // Rows are added only while mGridSearch is not computing a layout; otherwise the row is
        // dropped without a retry. Exceptions from the add are printed and not rethrown.
        try {
            if (!mGridSearch.isComputingLayout()) {
                mAdapter.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the hot, suggestion and tab panels and clears the right-focus links from the keyboard
     * and the delete button. This keeps focus from moving into hidden views. The message names
     * mSearchKey.
     */
    private void showEmptyView() {
        LogUtil.e("showEmptyView");
        mEmptyView.setVisibility(View.VISIBLE);
        mScaleDelete.setNextFocusRightId(-1);
        mHorizontalGridView.setRightFocusView(null);
        rlHot.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
        llTab.setVisibility(View.GONE);
        mTvEmptyDes.setText("暂未找到" + mSearchKey + "相关结果");
    }


    //错误页面可用
    private void showEmptyPagerView(String name) {
        // Used when a suggestion search fails. It leaves llTitle visible so another suggestion can
        // still be chosen, hides the pager and tabs, and names the failed word.
        findViewById(R.id.empty_data_view).setVisibility(View.VISIBLE);
        rlHot.setVisibility(View.GONE);
        vpTab.setVisibility(View.GONE);
        rvTab.setVisibility(View.GONE);
        tvTabTitle.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.iv_data_des);
        textView.setText("暂未找到" + name + "相关结果");

    }

    //刷新页面后可用
    private void dismissEmptyView() {
        // Returns to the hot-data layout with both result panels hidden and the right-focus links
        // cleared. delaySetNextFocus sets the link again afterwards.
        mEmptyView.setVisibility(View.GONE);
        mHorizontalGridView.setRightFocusView(null);
        mScaleDelete.setNextFocusRightId(-1);
        rlHot.setVisibility(View.VISIBLE);
        llTitle.setVisibility(View.GONE);
        llTab.setVisibility(View.GONE);
    }

    private void showPagerView() {
        // With results on screen, pressing right from the delete button or the keyboard leads into
        // the suggestion list.
        mScaleDelete.setNextFocusRightId(rvTitle.getId());
        mHorizontalGridView.setRightFocusView(rvTitle);
        mEmptyView.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);
        llTitle.setVisibility(View.VISIBLE);
        llTab.setVisibility(View.VISIBLE);
        vpTab.setVisibility(View.VISIBLE);
        rvTab.setVisibility(View.VISIBLE);
        tvTabTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.empty_data_view).setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGridSearch != null) {
            // Detaches the exposure listener that initListener added to mGridSearch.
            mGridSearch.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private void initListener() {
        mGridSearch.addOnChildViewHolderSelectedListener(onSelectedListener);
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

    }
    /**
     * -1 means not measured yet. Both offsets are computed on first use, once the views have been
     * laid out on screen.
     */
    private int searchTitleMarginLeft = -1;
    private int searchTabMarginLeft = -1;

    /**
     * isShouldRefocus starts true and is set again by clear and delete. Only one of
     * isDeleteRefocus and isClearRefocus is set by each button, and both are reset after the
     * delayed refocus.
     */
    boolean isShouldRefocus = true;  //历史title点击的位置在搜索关键词
    boolean isDeleteRefocus = false; //点击了删除
    boolean isClearRefocus = false;  //点击了清空

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Handles only moves where both the old and new views are known. It restores focus after a
        // hot-data rebuild, scrolls between panels as focus crosses them, and recolours the text
        // of a tab when focus leaves or enters it.
        if (null != newFocus && null != oldFocus) {
            LogUtil.e("old " + oldFocus.toString() + "  new " + newFocus.toString() + " isShouldRefocus " + isShouldRefocus);

            //历史title点击之后焦点回到清空或删除按钮
            if ((oldFocus.getId() == R.id.rl_search_title) && (newFocus.getId() == R.id.rl_search_title) && isShouldRefocus
                    || oldFocus.getId() == R.id.rl_search_title && newFocus.getId() == R.id.ll_history && isShouldRefocus) {
                // After 100 ms, focus goes to the delete button if delete armed it; otherwise it
                // goes to the clear button. isShouldRefocus is cleared at once, so only one
                // delayed request is queued for each rebuild.
                mScaleClear.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isClearRefocus) {
                            mScaleClear.requestFocus();
                        } else if (isDeleteRefocus) {
                            mScaleDelete.requestFocus();
                        } else {
                            mScaleClear.requestFocus();
                        }
                        isDeleteRefocus = false;
                        isClearRefocus = false;
                    }
                }, 100);
                isShouldRefocus = false;
            }

            // Moving from the delete button or back-to-key view into a suggestion scrolls to panel
            // 1. It also makes rvTitle the left-focus target of the tabs.
            if (oldFocus.getId() == R.id.scale_delete || oldFocus.getId() == R.id.cl_back_to_key) {
                if (newFocus.getId() == R.id.tv_search_name) {
                    ivTitleBack.setVisibility(View.VISIBLE);
                    ensureSearchTitleMarginLeft();
                    scrollView.smoothScrollTo(searchTitleMarginLeft, 0);
                    mPage = 1;
                    rvTab.setLeftFocusView(rvTitle);
                }
            } else if (newFocus.getId() == R.id.scale_delete || newFocus.getId() == R.id.cl_back_to_key) {
                // Moving from a suggestion back to the delete button or back-to-key view scrolls
                // to panel 0 and hides the back arrow.
                if (oldFocus.getId() == R.id.tv_search_name) {
                    ensureSearchTitleMarginLeft();
                    scrollView.smoothScrollTo(0, 0);
                    mPage = 0;
                    ivTitleBack.setVisibility(View.GONE);
                }
            }

            // Moving from a suggestion into the tabs or the pager content scrolls to panel 2.
            if (oldFocus.getId() == R.id.tv_search_name && (newFocus.getId() == R.id.ll_tab || newFocus.getId() == R.id.cl_type_seven)) {
                ensureSearchTabMarginLeft();
                scrollView.smoothScrollTo(searchTabMarginLeft, 0);
                mPage = 2;
                ivTabBack.setVisibility(View.VISIBLE);
            } else if (newFocus.getId() == R.id.tv_search_name && (oldFocus.getId() == R.id.ll_tab || oldFocus.getId() == R.id.cl_type_seven)) {
                ensureSearchTabMarginLeft();
                if (oldFocus.getId() == R.id.ll_tab) {
                    View childAt = ((LinearLayout) oldFocus).getChildAt(0);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextColor(Color.parseColor("#FF9800"));
                    }
                }
                scrollView.smoothScrollTo(searchTitleMarginLeft, 0);
                mPage = 1;
                ivTabBack.setVisibility(View.GONE);
            } else if (oldFocus.getId() == R.id.ll_tab && newFocus.getId() == R.id.cl_type_seven) {
                View childAt = ((LinearLayout) oldFocus).getChildAt(0);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(Color.parseColor("#FF9800"));
                }
            } else if (newFocus.getId() == R.id.ll_tab && oldFocus.getId() == R.id.cl_type_seven) {
                View childAt = ((LinearLayout) newFocus).getChildAt(0);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(Color.WHITE);
                }
            }

        }
    }

    /**
     * 直接跳转到搜索词 焦点在当前页面
     */
    private void gotoPargeView() {
        // Waits 300 ms so the rebuilt tabs exist, then scrolls to panel 2, focuses the tabs, and
        // sets rvTitle as their left-focus target.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureSearchTabMarginLeft();
                scrollView.smoothScrollTo(searchTabMarginLeft, 0);
                mPage = 2;
                ivTabBack.setVisibility(View.VISIBLE);
                rvTab.requestFocus();
                rvTab.setLeftFocusView(rvTitle);
            }
        }, 300);
    }

    private void ensureSearchTabMarginLeft() {
        if (searchTabMarginLeft == -1) {
            ensureSearchTitleMarginLeft();
            // The tab panel starts one suggestion-panel width past the suggestion panel. For
            // example, an offset of 600 plus an llTitle width of 400 gives 1000.
            searchTabMarginLeft = searchTitleMarginLeft + llTitle.getWidth();
        }
    }

    private void ensureSearchTitleMarginLeft() {
        if (searchTitleMarginLeft == -1) {
            int[] location = new int[2];
            rvTitle.getLocationOnScreen(location);
            // The on-screen x of rvTitle minus its left inside its parent gives the scroll offset
            // of the suggestion panel.
            searchTitleMarginLeft = location[0] - rvTitle.getLeft();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and handed to onBack; every other key goes to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // Each back press moves one panel left and refocuses it, and the keyboard panel closes the
        // screen. Every path that sets mPage to 2 calls ensureSearchTabMarginLeft first, so
        // searchTitleMarginLeft has been measured before this scroll uses it.
        if (mPage == 2) {
            scrollView.smoothScrollTo(searchTitleMarginLeft, 0);
            llTitle.requestFocus();
            mPage = 1;
        } else if (mPage == 1) {
            scrollView.smoothScrollTo(0, 0);
            mScaleDelete.requestFocus();
            mPage = 0;
        } else if (mPage == 0) {
            finish();
        }
    }


}
