/*
 * Shows the user's watch history or collected videos in a TV grid, three per row, with two tabs
 * that switch between the two sources. The starting tab comes from an intent extra. Focusing or
 * tapping a tab clears the shared otherBlocks list and reloads it, from local preferences for
 * history or from a paged network call for collect. Each loaded block goes through createItemList,
 * which slices it into ListRow rows in mAdapter and records each row's items for exposure logging.
 * The menu key opens a delete dialog for the selected video, and a delete updates both the backing
 * store and the grid, while history and collect load results are dropped if the active tab changed
 * meanwhile.
 */
package com.ralrovel.bokecc.sqaredancetv.history;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralrovel.bokecc.sqaredancetv.dialog.HistoryDeleteDialog;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SingleLineUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.google.gson.Gson;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import np.AppIntegrityChecker;

import retrofit2.Call;

/**
 * Acts as its own listener for item selection and clicks from the row presenters, for focus
 * leaving the grid to the left, and for global focus changes, whose handler has an empty body.
 */
public class ActivityHistory extends BaseActivity implements
        BaseOnItemViewSelectedListener,
        BaseOnItemViewClickedListener, TabVerticalGridView.FocusNextListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * 历史记录或收藏数据
     */
    private List<OtherBlock> otherBlocks = new ArrayList<>();
    /**
     * Outer adapter of the grid; each entry is one ListRow of up to three videos, so its index
     * equals the row position used as the key of mItemConcurrentHashMap.
     */
    private ArrayObjectAdapter mAdapter;

    // 选中的影片
    private VideoInfo mSelectVideoInfo = null;

    private TabVerticalGridView mVerticalGridView;
    private TextView mTvCollect;
    private TextView mTvText;
    private TextView mTvHistory;
    private TextView mTvDelete;
    // 曝光工具类
    private VideoExposure mVideoExposure = new VideoExposure(null);

    // 每行数据
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();

    private boolean refresh = false;

    /**
     * Intent extra key; the activity opens on the collect tab only when the extra's value equals
     * this same string, and any other value or a missing extra opens history.
     */
    public static final String COLLECT = "collect";

    private LinearLayout emptyView;

    /**
     * Created lazily on the first menu press and then reused; its click listener is replaced on
     * every press.
     */
    private HistoryDeleteDialog historyDeleteDialog;

    private boolean collect = false;
    private boolean isDelete = false;
    /**
     * True while the history tab is active and false for collect; history and collect load results
     * check it to drop results for a tab the user has left.
     */
    private boolean selectHistory;
    private TypeVideoPresenter typeVideoPresenter;
    /**
     * True when the last collect page came back full, so more may exist; it decides whether the
     * grid gets a load-more listener.
     */
    private boolean hasPage;
    /**
     * Id of the last video of the latest full collect page, sent as the cursor for the next page;
     * empty means the first page.
     */
    private String mEndId = "";
    /**
     * Page size reported by the server for the latest collect page, compared with the returned
     * count to detect a full page.
     */
    private int pageSize;
    private LinearLayout llHistoryBorder;
    private LinearLayout llCollectBorder;
    /**
     * Single-thread executor used to read and parse the history off the UI thread.
     */
    private ExecutorService singleThreadExecutor;
    /**
     * One-shot flag: false makes the next createItemList append rows after the existing ones
     * instead of clearing the grid, and clearData sets it back to true.
     */
    private boolean isNeedClearData = true;
    /**
     * Keeps collect paging to one request in flight; it is cleared when a page is requested and
     * set again by every callback.
     */
    private boolean hasResult = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        mTvText = (TextView) findViewById(R.id.tv_history);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        mTvCollect = (TextView) findViewById(R.id.tv_collect_select);
        mTvHistory = (TextView) findViewById(R.id.tv_history_select);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        llHistoryBorder = (LinearLayout) findViewById(R.id.ll_history_border);
        llCollectBorder = (LinearLayout) findViewById(R.id.ll_collect_border);
        // initRecyclerView must run before getIntentData, because getIntentData calls
        // setCollectionPageSearch, which uses mVerticalGridView.
        initRecyclerView();
        setListener();
        getIntentData();
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalFocusChangeListener(this);
    }

    private void getIntentData() {
        String aCollect = getIntent().getStringExtra(COLLECT);
        if (COLLECT.equals(aCollect)) {
            collect = true;
        }
        if (collect) {
            llCollectBorder.setBackground(getResources().getDrawable(R
                    .drawable.shape_corner15_color_ff26b5ff));
            // The flag is set to the opposite of the tab about to be focused, so when mTvCollect
            // gains focus its listener sees a tab change and performs the first collect load.
            selectHistory = true;
            setCollectionPageSearch(selectHistory);
            mTvCollect.requestFocus();
            // Registers the page view for logging; the module code differs per tab and the
            // listeners update it when the user switches.
            LogPageManager.getInstance().addPage("TVP006","TVM002");
        } else {
            // Same trick for history: with the flag false, the focus gain on mTvHistory makes its
            // listener switch to history and load it.
            selectHistory = false;
            setCollectionPageSearch(selectHistory);
            llHistoryBorder.setBackground(getResources().getDrawable(R
                    .drawable.shape_corner15_color_ff26b5ff));
            mTvHistory.requestFocus();
            LogPageManager.getInstance().addPage("TVP006","TVM003");
        }
    }

    private void setListener() {
        // Any focus gain repaints the tab and drops the selected video, so the menu key does
        // nothing until a grid item is selected again; only a gain while history is active
        // switches tabs and reloads.
        mTvCollect.setOnFocusChangeListener((view, b) -> {
            LogUtil.e("mTvCollect focus" + b);
            if (b) {
                mTvHistory.setTextColor(Color.parseColor("#ffffff"));
                mTvCollect.setTextColor(Color.parseColor("#ffffff"));
                llCollectBorder.setBackground(getResources().getDrawable(R
                        .drawable.shape_corner15_color_ff26b5ff));
                mSelectVideoInfo = null;
            }
            if (b && selectHistory) {
                if (otherBlocks != null) {
                    otherBlocks.clear();
                }
                selectHistory = false;
                setCollectionPageSearch(selectHistory);
                LogPageManager.getInstance().getCurrent().moduleName = "TVM002";
                getCollectData("");
                llHistoryBorder.setBackground(null);
            }
        });
        mTvCollect.setOnClickListener(v -> {
            // Clicks act only on touchscreen devices; on a remote, focusing the tab already
            // performs the switch.
            if(!ScreenUtils.getTouchscreen()) return;
            if (otherBlocks != null) {
                otherBlocks.clear();
            }
            selectHistory = false;
            setCollectionPageSearch(selectHistory);
            LogPageManager.getInstance().getCurrent().moduleName = "TVM002";
            getCollectData("");
            llCollectBorder.setBackground(getResources().getDrawable(R
                    .drawable.shape_corner15_color_ff26b5ff));
            llHistoryBorder.setBackground(null);
        });
        mTvHistory.setOnClickListener(view -> {
            if(!ScreenUtils.getTouchscreen()) return;
            if (otherBlocks != null) {
                otherBlocks.clear();
            }
            selectHistory = true;
            setCollectionPageSearch(selectHistory);
            LogPageManager.getInstance().getCurrent().moduleName = "TVM003";
            getHistoryData();
            llHistoryBorder.setBackground(getResources().getDrawable(R
                    .drawable.shape_corner15_color_ff26b5ff));
            llCollectBorder.setBackground(null);
        });
        mTvHistory.setOnFocusChangeListener((view, b) -> {
            LogUtil.e("mTvHistory focus" + b);
            if (b) {
                mTvHistory.setTextColor(Color.parseColor("#ffffff"));
                llHistoryBorder.setBackground(getResources().getDrawable(R
                        .drawable.shape_corner15_color_ff26b5ff));
                mTvCollect.setTextColor(Color.parseColor("#ffffff"));
                mSelectVideoInfo = null;
            }
            // Mirrors the collect tab: the list is reloaded only when focus arrives while collect
            // was active.
            if (b && !selectHistory) {
                if (otherBlocks != null) {
                    otherBlocks.clear();
                }
                selectHistory = true;
                setCollectionPageSearch(selectHistory);
                LogPageManager.getInstance().getCurrent().moduleName = "TVM003";
                getHistoryData();
                llCollectBorder.setBackground(null);
            }
        });
    }

    /**
     * Loads one page of collected videos; an empty endId requests the first page and replaces the
     * list, while a non-empty one appends the next page after the current rows.
     */
    private void getCollectData(String endId) {
        RxHelper.apiService().getCollectList(endId)
                .enqueue(new CommonCallBack<List<VideoInfo>>() {
                    @Override
                    public void onCResponse(Call<BaseModel<List<VideoInfo>>> call,
                                            BaseModel<List<VideoInfo>> model) {
                        hasResult = true;
                        // Drops the reply if the user moved to the history tab while the request
                        // was in flight.
                        if (selectHistory) {
                            return;
                        }
                        if (TextUtils.isEmpty(endId)) {
                            if (otherBlocks != null) {
                                otherBlocks.clear();
                            }
                        } else {
                            // A later page with no body just ends paging, leaving the rows already
                            // shown untouched.
                            if (model == null || model.getDatas() == null) {
                                hasPage = false;
                                setCollectionPageSearch(selectHistory);
                                return;
                            }
                        }
                        // On the first page, a missing body or an empty list means nothing is
                        // collected, so the empty view is shown.
                        if (model == null || model.getDatas() == null
                                || (TextUtils.isEmpty(endId) && model.getDatas().isEmpty())) {
                            showEmptyView();
                            return;
                        }
                        pageSize = model.getPagesize();
                        List<VideoInfo> list = model.getDatas();
                        // A full page means more may follow: with a page size of 20 and 20 videos
                        // returned, the id of the 20th becomes the cursor, while 15 videos would
                        // end paging.
                        if (pageSize == list.size()) {
                            hasPage = true;
                            mEndId = model.getDatas().get(pageSize - 1).getId();
                        } else {
                            hasPage = false;
                            mEndId = "";
                        }
                        setCollectionPageSearch(selectHistory);
                        OtherBlock otherBlock = new OtherBlock();
                        otherBlock.setType("2");
                        otherBlock.setVideos(list);
                        dismissEmptyView();
                        otherBlocks.add(otherBlock);
                        // For a later page, the flag makes createItemList keep the existing rows
                        // and continue row and position numbering after them.
                        if (!TextUtils.isEmpty(endId)) {
                            isNeedClearData = false;
                        }
                        createItemList(otherBlock);
                    }

                    // A server error message is handled like an empty list.
                    @Override
                    public void onErrorMessage(int code, String errorMsg) {
                        hasResult = true;
                        showEmptyView();
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<List<VideoInfo>>> call,
                                           Throwable throwable) {
                        // A transport failure only re-arms paging and leaves the grid as it is.
                        hasResult = true;
                    }
                });
    }

    /**
     * Attaches or removes the grid listener that fires when the user presses down past the last
     * row: history never pages, and collect pages only while hasPage is true.
     */
    private void setCollectionPageSearch(boolean currentFocusHistory) {
        if (currentFocusHistory) {
            mVerticalGridView.removeOnDownSearchNoViewListener();
        } else {
            if (hasPage) {
                mVerticalGridView.setOnDownSearchNoViewListener(new TabVerticalGridView
                        .OnDownSearchNoViewListener() {
                    @Override
                    public void onDownSearchNoView() {
                        // Requests the next page only if the previous one has answered; hasResult
                        // is cleared on every press, so repeated presses during a request are
                        // ignored.
                        if (hasResult) {
                            getCollectData(mEndId);
                        }
                        hasResult = false;
                    }
                });
            } else {
                mVerticalGridView.removeOnDownSearchNoViewListener();
            }
        }
    }

    private void initRecyclerView() {
        mVerticalGridView = findViewById(R.id.hg_content);
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40.0f));
        mVerticalGridView.setFocusNextListener(this);
        // Rows are built by ContentPresenterSelector, which also gets this activity as its
        // listener, and the adapter is wrapped in an ItemBridgeAdapter for the grid.
        ContentPresenterSelector presenterSelector = new ContentPresenterSelector
                (this, this);
        mAdapter = new ArrayObjectAdapter
                (presenterSelector);
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(bridgeAdapter);
        initListener();
        setDelText();
    }

    /**
     * Colors the hint by character index: index 0 white, indexes 1 to 3 orange and 4 to 9 white,
     * so only the key name inside the ten-character text is highlighted.
     */
    private void setDelText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder
                ("按菜单键删除我的记录");
        ForegroundColorSpan colorSpannedOrange = new ForegroundColorSpan
                (Color.parseColor("#ff9800"));
        ForegroundColorSpan colorSpannedWhite = new ForegroundColorSpan
                (Color.parseColor("#ffffff"));
        spannableString.setSpan(colorSpannedWhite, 0, 1, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpannedOrange, 1, 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 4, 10, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        mTvText.setText(spannableString);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            // Menu key: it needs a selected grid item, and the dialog's two actions delete that
            // item or the whole list of the active tab.
            case 82: //菜单
                if (mSelectVideoInfo == null) {
                    return false;
                }
                if (historyDeleteDialog == null) {
                    historyDeleteDialog = new HistoryDeleteDialog(this);
                }
                historyDeleteDialog.setListener(new HistoryDeleteDialog.OnClickListener() {
                    @Override
                    public void deleteThe() {
                        deleteTheVideo();
                        mSelectVideoInfo = null;
                        historyDeleteDialog.dismiss();
                    }

                    @Override
                    public void deleteAll() {
                        deleteAllVideo();
                        mSelectVideoInfo = null;
                        historyDeleteDialog.dismiss();
                    }
                });
                // Returns false instead of reopening when the dialog is already showing.
                if (historyDeleteDialog.isShowing()) {
                    return false;
                }
                if (selectHistory) {
                    historyDeleteDialog.show("删除该历史", "删除全部");
                } else {
                    historyDeleteDialog.show("删除该收藏", "删除全部");
                }
                break;
            // Right D-pad key: with nothing to move into, the key is consumed so focus stays on
            // the tab; otherwise the active tab turns orange and loses its border as focus moves
            // into the grid.
            case 22:
                if (otherBlocks == null || otherBlocks.size() == 0 || otherBlocks.get(0)
                        .getVideos().size()
                        == 0) {
                    return true;
                }
                if (selectHistory) {
                    mTvHistory.setTextColor(Color.parseColor("#ff9800"));
                    llHistoryBorder.setBackground(null);
                } else {
                    mTvCollect.setTextColor(Color.parseColor("#ff9800"));
                    llCollectBorder.setBackground(null);
                }
                break;
            default:
                break;
        }
        // Both handled keys fall through to the default handling, so normal focus navigation still
        // happens.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the grid and list at once and moves focus back to the tab, then removes the data from
     * local preferences for history or from the server for collect, without waiting for the server
     * reply.
     */
    private void deleteAllVideo() {
        mAdapter.clear();
        if (otherBlocks != null) {
            otherBlocks.clear();
        }
        if (!selectHistory) {
            mTvCollect.requestFocus();
        } else {
            mTvHistory.requestFocus();
        }
        showEmptyView();
        refresh = true;
        if (selectHistory) {
            SharedPreferencesUtils.clearHistory(this);
        } else {
            deleteCollectAll();
        }
    }

    private void deleteCollectAll() {
        RxHelper.apiService().delCollect().enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call,
                                    BaseModel<Object> model) {
                if (model == null || model.getDatas() == null) {
                    return;
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable throwable) {
                // On a failed request the collect list is reloaded from the first page so the grid
                // matches what the server still holds.
                if (!selectHistory) {
                    getCollectData("");
                }

            }
        });
    }

    private void deleteTheVideo() {
        // The stored copy is deleted first, then the grid is redrawn without the video.
        deleteVideoInfo();
        deleteVideoInfoRefresh();
    }

    /**
     * Removes the selected video from the first block only and redraws from it; if that empties
     * the block, focus returns to the tab and the empty view appears.
     */
    private void deleteVideoInfoRefresh() {
        if (otherBlocks == null || otherBlocks.size() == 0) {
            return;
        }
        otherBlocks.get(0).getVideos().remove(mSelectVideoInfo);
        if (otherBlocks.get(0).getVideos().size() == 0) {
            if (!selectHistory) {
                mTvCollect.requestFocus();
            } else {
                mTvHistory.requestFocus();
            }
            mAdapter.clear();
            showEmptyView();
        } else {
            createItemList(otherBlocks.get(0));
            if (!selectHistory) {
                // For collect, paging is re-armed with the id of the new last video as the cursor,
                // so pressing down past the end fetches what follows it.
                hasPage = true;
                mEndId = otherBlocks.get(0).getVideos().get(otherBlocks.get(0).getVideos()
                        .size() - 1).getId();
                setCollectionPageSearch(selectHistory);
            }
        }
    }

    private void showEmptyView() {
        // Posted to the UI thread because getHistoryData calls it from the executor thread; the
        // empty view and the grid are shown one at a time.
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
     * History entries are stored as JSON strings, so the selected video is serialized with Gson to
     * identify the entry to delete; collect items are removed on the server by vid.
     */
    private void deleteVideoInfo() {
        if (selectHistory) {
            Gson gson = new Gson();
            SharedPreferencesUtils.deleteWatchHistory(gson.toJson(mSelectVideoInfo));
        } else {
            deleteCollectVideoInfo();
        }
    }

    private void deleteCollectVideoInfo() {
        RxHelper.apiService().cancelCollect(mSelectVideoInfo.getVid())
                .enqueue(new CommonCallBack<Object>() {
                    @Override
                    public void onCResponse(Call<BaseModel<Object>> call,
                                            BaseModel<Object> model) {
                        if (model == null || model.getDatas() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<Object>> call,
                                           Throwable throwable) {
                        if (!selectHistory) {
                            getCollectData("");
                        }
                    }
                });
    }

    /**
     * Reads the watch history on the shared single-thread executor, parses each stored JSON string
     * into a VideoInfo and hands the finished block to the UI thread.
     */
    private void getHistoryData() {
        if (otherBlocks != null) {
            otherBlocks.clear();
        }
        singleThreadExecutor = SingleLineUtil.getInstance().getSingle();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtils.loadWatchHistory(mActivity);
                List<String> listWatchHistory = new ArrayList<>();
                // A null cached list returns without touching the views.
                if (SharedPreferencesUtils.listWatchHistory == null) {
                    return;
                }
                listWatchHistory.addAll(SharedPreferencesUtils.listWatchHistory);
                // The empty view is shown first and replaced by the grid only when at least one
                // entry exists.
                showEmptyView();
                if (listWatchHistory.size() == 0) {
                    return;
                }
                OtherBlock otherBlock = new OtherBlock();
                otherBlock.setType("2");
                otherBlock.setVideos(new ArrayList<>());
                dismissEmptyView();
                for (int i = 0; i < listWatchHistory.size(); i++) {
                    // Blank entries are skipped, so the block can hold fewer videos than the
                    // stored list.
                    if (TextUtils.isEmpty(listWatchHistory.get(i))) continue;
                    Gson gson = new Gson();
                    VideoInfo videoInfo = gson.fromJson(listWatchHistory.get(i),
                            VideoInfo.class);
                    otherBlock.getVideos().add(videoInfo);
                    LogUtil.e("videoInfo" + videoInfo.getTitle());
                }
                LogUtil.e("size" + listWatchHistory.size());
                BackgroundTasks.getInstance().runOnUiThread(() -> {
                    // Discards the result if the user switched to collect while parsing ran, and
                    // replaces rather than appends so only one history block exists.
                    if (!selectHistory) {
                        return;
                    }
                    otherBlocks.clear();
                    otherBlocks.add(otherBlock);
                    createItemList(otherBlock);
                });
            }
        });
    }

    private int mCurPos = 0;
    private int size = 0;

    /**
     * Skips clearing while RecyclerView is computing layout, since changing the adapter then
     * throws; in that case isNeedClearData is also left as it was.
     */
    private void clearData() {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                LogUtil.e(" !isComputingLayout ");
                if (isNeedClearData) {
                    mAdapter.clear();
                }
                isNeedClearData =true;
            } else {
                LogUtil.e(" isComputingLayout ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits a block into rows of three, adds each as a ListRow and stores each row's ItemBeans
     * under its row index. In append mode rows continue from mCurPos and positions from size;
     * otherwise both restart at zero. Example: a first load of 7 videos gives row 0 with positions
     * 1 to 3, row 1 with 4 to 6 and row 2 with 7, leaving mCurPos 3 and size 7, and an appended
     * page of 20 then starts at row 3 with position 8.
     */
    public void createItemList(OtherBlock otherBlock) {
        int curPos = 0;
        // The append flag is read before clearData resets it, so append mode lasts for this single
        // call.
        if (!isNeedClearData) {
            curPos = mCurPos;
        } else {
            mCurPos = 0;
            size = 0;
        }
        clearData();
        List<VideoInfo> videoInfos = new ArrayList<>();
        List<ItemBean> videoItemData = new ArrayList<>();
        if (otherBlock.getVideos() == null) return;
        for (int j = 0; j < otherBlock.getVideos().size(); j++) {
            ItemBean itemBean = new ItemBean(otherBlock.getId(), otherBlock.getTab_id(),
                    otherBlock.getName(), otherBlock.getPic(), otherBlock.getType(),
                    "", null);
            VideoInfo videoInfo = otherBlock.getVideos().get(j);
            videoInfo.setWidth(380);
            videoInfo.setHeight(225);
            videoInfo.setPosition(size + j + 1);
            itemBean.setPos(size + j + 1);
            videoInfo.setFromBlock(otherBlock.getId());
            itemBean.setVideoInfo(videoInfo);

            videoInfos.add(videoInfo);

            videoItemData.add(itemBean);

            // A row is emitted each time three videos have gathered; the bean list is copied
            // because videoItemData is reused for the next row.
            if (videoInfos.size() % 3 == 0) {
                List<ItemBean> beans = new ArrayList<>(videoItemData);
                mItemConcurrentHashMap.put(curPos, beans);
                videoItemData.clear();
                curPos++;
                addVideoItem(videoInfos, otherBlock.getName(), otherBlock.getPic());
                videoInfos.clear();
            }
        }

        // The one or two leftover videos form a short last row, rebuilt from the tail of the block
        // where startNum is the count less the remainder, so 7 videos give startNum 6.
        if (videoItemData.size() > 0) {
            List<ItemBean> beans = new ArrayList<>(videoItemData);
            mItemConcurrentHashMap.put(curPos, beans);
            curPos++;
            mCurPos = curPos;
            videoInfos.clear();
            int yuNum = otherBlock.getVideos().size() % 3;
            int startNum = otherBlock.getVideos().size() - yuNum;
            for (int i = startNum; i < otherBlock.getVideos().size(); i++) {
                VideoInfo videoInfo = otherBlock.getVideos().get(i);
                videoInfo.setWidth(380);
                videoInfo.setHeight(225);
                videoInfo.setPosition(size + i + 1);
                videoInfo.setFromBlock(otherBlock.getId());
                videoInfos.add(videoInfo);
            }
            size += otherBlock.getVideos().size();
            addVideoItem(videoInfos, otherBlock.getName(), otherBlock.getPic());
        } else {
            mCurPos = curPos;
            size += otherBlock.getVideos().size();
        }
    }

    private void addVideoItem(List<VideoInfo> videoInfos, String name, String pic) {
        // One TypeVideoPresenter is shared by every row, so its delete mode applies to the whole
        // grid.
        if (typeVideoPresenter == null) {
            typeVideoPresenter = new TypeVideoPresenter();
        }
        typeVideoPresenter.setOnItemViewClickedListener(this);
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(typeVideoPresenter);
        listRowAdapter.addAll(0, videoInfos);
        addWithTryCatch(new ListRow(listRowAdapter));
    }

    /**
     * Rows are silently dropped if added while the grid is computing layout.
     */
    private void addWithTryCatch(Object obj) {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tracks the focused video as the target of the menu key delete.
     */
    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter
            .ViewHolder rowViewHolder, Object row) {
        if (o instanceof VideoInfo) {
            mSelectVideoInfo = (VideoInfo) o;
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object itemData,
                              RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (itemData instanceof VideoInfo) {
            // While the presenter is in delete mode a click deletes the item instead of playing
            // it.
            if (typeVideoPresenter.getIsDelete()) {
                mSelectVideoInfo = (VideoInfo) itemData;
                deleteTheVideo();
            } else {
                VideoInfoItemClick((VideoInfo) itemData);
            }
        }
    }

    /**
     * Same page code as the one registered with LogPageManager in getIntentData.
     */
    @Override
    protected String getPageName() {
        return "TVP006";
    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP006";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the integrity check fails, the process exits and the activity finishes.
        if (!AppIntegrityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away so it does not leak.
        if (historyDeleteDialog != null && historyDeleteDialog.isShowing()) {
            historyDeleteDialog.dismiss();
        }
        super.onDestroy();
        if (mVerticalGridView != null) {
            // Removes the exposure listener that initListener added.
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    private final OnChildViewHolderSelectedListener onSelectedListener =
            new OnChildViewHolderSelectedListener() {

                // When a row gains selection, its stored items are reported as exposed; rows with
                // no stored items are ignored.
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView
                        .ViewHolder childHolder, int position,
                                                      int subposition) {
                    super.onChildViewHolderSelected(parent, childHolder, position, subposition);
                    List<ItemBean> itemS = mItemConcurrentHashMap.get(position);
                    if (itemS == null || itemS.size() == 0) {
                        return;
                    }
                    mVideoExposure.showVideo(itemS);
                }
            };

    private void initListener() {
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }

    /**
     * Logs the click with the video's grid position, then opens the player for it.
     */
    private void VideoInfoItemClick(VideoInfo videoInfo) {
        ItemBean itemBean = new ItemBean();
        itemBean.setType(1);
        itemBean.setVideoInfo(videoInfo);
        itemBean.setId("");
        mVideoExposure.itemOnclick(itemBean, videoInfo.getPosition(), "");
        PlayerActivity.toPlayerActivity(this, videoInfo, videoInfo.getTitle(), 0, "");
    }

    /**
     * Called by the grid when focus leaves it to the left; focus goes to the active tab's label.
     */
    @Override
    public void nextLeft() {
        if (selectHistory) {
            mTvHistory.requestFocus();
        } else {
            mTvCollect.requestFocus();
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {

    }
}
