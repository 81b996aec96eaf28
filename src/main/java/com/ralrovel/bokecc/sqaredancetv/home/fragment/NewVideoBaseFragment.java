/*
 * Builds one TV home tab: it fetches the tab's layout by id, turns its home blocks and content
 * blocks into Leanback rows in a vertical grid, and sends clicks to detail, album, collection,
 * player or "view more" screens. fetchData starts loadData after a 300 ms delay on a thread that
 * runs once. On success the callback passes the TabData to createItemList, which appends rows to
 * mAdapter. A failed load sets netWorkError, and the next onResume loads again on the calling
 * thread. createItemList also stores each row's ItemBeans in mItemConcurrentHashMap under the
 * row's adapter index, and the selection listener reads that map to report exposure and module
 * names. Visibility hints start and stop the player owned by the first home row's presenter.
 */
package com.ralrovel.bokecc.sqaredancetv.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.ralrovel.bokecc.sqaredancetv.BaseFragment;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.ViewMoreActivity;
import com.ralrovel.bokecc.sqaredancetv.album.ActivityAlbum;
import com.ralrovel.bokecc.sqaredancetv.album.ActivityAlbumCollection;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeHomeContentPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeHomeTowContentPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypePeoplePresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.viewholder.DataControl;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.point.VideoExposure;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HomeBlock;
import com.ixdatia.datasdk.model.OtherBigBlock;
import com.ixdatia.datasdk.model.OtherBlock;
import com.ixdatia.datasdk.model.TabData;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

public class NewVideoBaseFragment extends BaseFragment implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener {

    private static final String TAG = "ContentFragment";
    private static final String INTENT_ID = "INTENT_KEY_ID";
    private static final String INTENT_NAME = "INTENT_KEY_NAME";
    /**
     * Default tab id, used when the fragment has no arguments; id "8" also switches on the flag
     * passed to both home-row presenters and the gray mode in the selection listener.
     */
    private static final String RECOMENDID = "8";

    /**
     * Set in onAttach and cleared in onDetach; receives the "uriShowTitle" and "uriHideTitle"
     * messages from the selection listener.
     */
    private OnFragmentInteractionListener mListener;
    private TabVerticalGridView mVerticalGridView;

    private NewMainActivity mActivity;

    /**
     * Key is the adapter row index, value the ItemBeans shown in that row; onSelectedListener
     * looks rows up by the selected position, so keys must match the order rows are added to
     * mAdapter.
     */
    private ConcurrentHashMap<Integer, List<ItemBean>> mItemConcurrentHashMap = new ConcurrentHashMap<>();
    /**
     * Collects home-block items: first the three items of row 0, then, after a clear, the items of
     * row 1; that second list object is also the map value for key 1.
     */
    private ArrayList<ItemBean> mItems = new ArrayList<>();

    private ArrayObjectAdapter mAdapter;
    private View mRootView;
    private ProgressBar mPbLoading;
    private RelativeLayout mNetWorkErrorView;
    private String mId = RECOMENDID;
    /**
     * When true, the next addVideoItem row gets a header, and the flag is reset there, so only the
     * first row built after it is set shows a title.
     */
    private boolean showTitle = false;
    /**
     * Running 1-based counter over every item of one load, stored as the item's pos/position for
     * exposure and click reports; loadData resets it before each build.
     */
    private int position = 1;
    /**
     * Posts the delayed start in fetchData; onDestroy removes anything still pending.
     */
    private Handler mHandler = new Handler();

    private VideoExposure mVideoExposure = new VideoExposure(null);
    /**
     * True after a failed or empty response and false after a successful build; refData reloads
     * only while it is true.
     */
    private boolean netWorkError = false;

    /**
     * A Thread can be started only once, so fetchData starts it only in state NEW and later
     * reloads call loadData directly through refData.
     */
    private final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    });
    /**
     * Mirrors the last setUserVisibleHint value; gates the thread start and the page log in
     * onResume.
     */
    private boolean canLoadData ;

    /**
     * Created in addItem for the first home row; its player is started and stopped with visibility
     * and released in onDestroy.
     */
    TypeHomeContentPresenter mTypeHomeContentPresenter;

    /**
     * For mId "8" this gives "TVP_toptab_8".
     */
    protected String getPageName() {
        return "TVP_toptab_" + mId;
    }

    /**
     * For mId "8" this gives "page_view_TVP_toptab_8".
     */
    protected String getUmPageName() {
        return "page_view_" + getPageName();
    }

    public NewVideoBaseFragment() {
    }

    /**
     * Both id and name go into the arguments, but onCreate reads back only the id.
     */
    public static NewVideoBaseFragment newInstance(String id, String name) {
        NewVideoBaseFragment fragment = new NewVideoBaseFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_ID, id);
        args.putString(INTENT_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        mActivity = (NewMainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        mId = getArguments().getString(INTENT_ID);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_base_fragment_new, container, false);
            initView();
            initListener();
        }
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The grid gets the activity's horizontal tab grid and 40 units of spacing scaled by
     * DisplayAdaptive. The presenter selector receives this fragment, which implements both
     * Leanback click and selection listener interfaces.
     */
    private void initView() {
        mPbLoading = mRootView.findViewById(R.id.pb_loading);
        mNetWorkErrorView = (RelativeLayout) mRootView.findViewById(R.id.rl_view_network_error);

        mVerticalGridView = (TabVerticalGridView) mRootView.findViewById(R.id.hg_content);
        mVerticalGridView.setTabView(mActivity.getHorizontalGridView());
        mVerticalGridView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40));


        ContentPresenterSelector  contentPresenterSelector = new ContentPresenterSelector(this, this);
        mAdapter = new ArrayObjectAdapter(contentPresenterSelector);
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(itemBridgeAdapter);
    }

    private void initListener() {
        mVerticalGridView.addOnScrollListener(onScrollListener);
        mVerticalGridView.addOnChildViewHolderSelectedListener(onSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thread.interrupt();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTypeHomeContentPresenter != null) mTypeHomeContentPresenter.onDestroy();
        if (mVerticalGridView != null) {
            mVerticalGridView.removeOnScrollListener(onScrollListener);
            mVerticalGridView.removeOnChildViewHolderSelectedListener(onSelectedListener);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // canLoadData is updated before the superclass call, so it already holds the new value
        // when that call runs.
        canLoadData = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogPageManager.getInstance().addPage("TVP_toptab_" + mId, "TVM_toptab_" + mId + "_" + 0);
            if (mTypeHomeContentPresenter != null) mTypeHomeContentPresenter.startPlayer();
        } else {
            // While no home row exists yet, hiding returns here without scrolling to the top.
            if (mTypeHomeContentPresenter == null) return;
            mTypeHomeContentPresenter.stopPlayer();
            scrollToTop();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page log runs only while the fragment is marked visible, but refData runs on every
        // resume.
        if (canLoadData) LogPageManager.getInstance().addPage("TVP_toptab_" + mId, "TVM_toptab_" + mId + "_" + 0);
        refData();
    }

    /**
     * Does nothing unless the last load failed; otherwise loads again at once on the calling
     * thread.
     */
    public void refData() {
        if (netWorkError) loadData();
    }

    @Override
    public void fetchData() {
        mVerticalGridView.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isDataInitiated = false;
                if (!canLoadData) return;
                if (thread.getState() == Thread.State.NEW) thread.start();
            }
        }, 300);
    }

    /**
     * View changes before the request are posted through BackgroundTasks.runOnUiThread, because on
     * the first load this method runs on the worker thread.
     */
    private void loadData() {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPbLoading.setVisibility(View.VISIBLE);
                mNetWorkErrorView.setVisibility(View.GONE);
            }
        });
        RxHelper.apiService().getTabList(mId).enqueue(new CommonCallBack<TabData>() {
            @Override
            public void onCResponse(Call<BaseModel<TabData>> call, BaseModel<TabData> response) {
                // A null body or null datas is handled like a failure, so onResume retries.
                if (response == null || response.getDatas() == null) {
                    onCFailure(call, null);
                    return;
                }
                mPbLoading.setVisibility(View.GONE);
                mVerticalGridView.setVisibility(View.VISIBLE);
                // Item numbering restarts at 1 for each successful load.
                position = 1;
                isDataInitiated = true;
                mNetWorkErrorView.setVisibility(View.GONE);
                createItemList(response.getDatas());
                // The error flag is cleared only after createItemList has returned.
                netWorkError = false;
            }

            @Override
            public void onCFailure(Call<BaseModel<TabData>> call, Throwable t) {
                mNetWorkErrorView.setVisibility(View.VISIBLE);
                mVerticalGridView.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.GONE);
                // With the flag set, the next onResume calls loadData again.
                netWorkError = true;
            }
        });
    }

    private void scrollToTop() {
        if (mVerticalGridView == null) return;
        mVerticalGridView.scrollToPosition(0);

    }

    /**
     * The home rows are built only when there are at least three home blocks: blocks 0 to 2 form
     * row 0 (type 0) and any further blocks form row 1 (type 10). Then each content block adds
     * rows, and a footer is added last. Example: five home blocks give row 0 with three items and
     * row 1 with two, and block rows start at index 2. Exactly three home blocks leave row 1
     * empty, so addItem adds nothing and block rows start at 1.
     */
    public void createItemList(TabData tabData) {
        List<VideoInfo> videoInfoList = null;
        List<ItemBean> itemBeans = new ArrayList<>();
        int pagePos = 0;
        if (tabData.getHome_block() != null && tabData.getHome_block().size() > 2) {
            for (int i = 0; i < 3; i++) {
                createHomeBlock(tabData, (ArrayList<ItemBean>) itemBeans,i);
            }
            ArrayList<ItemBean> dataInfoList = new ArrayList<>(itemBeans);
            mItemConcurrentHashMap.put(pagePos, dataInfoList);
            addItem(mItems);
            mItems.clear();
            for (int i = 3; i < tabData.getHome_block().size(); i++) {
                HomeBlock homeBlock = tabData.getHome_block().get(i);
                // At this point pagePos is still 0, so DataControl gets the block index i (3 and
                // up) and 0.
                ItemBean itemBean = new ItemBean(homeBlock.getId(), homeBlock.getTab_id(), "", homeBlock.getPic(), 10, homeBlock.getContent(), null);
                itemBean.setIntent_type(tabData.getHome_block().get(i).getType());
                itemBean.dataStyle = new DataControl(itemBean, i, pagePos);
                itemBean.setPos(position);
                itemBean.setFrom("0");
                position++;
                mItems.add(itemBean);
            }
            pagePos++;
            mItemConcurrentHashMap.put(pagePos, mItems);
            addItem(mItems);
            // Makes the first content block's first row carry a header.
            showTitle = true;
        }

        if (tabData.getBlock() == null || tabData.getBlock().size() == 0) {
            return;
        }
        int j;
        if (mItems.size() > 0) {
            j = 2;
        } else if (pagePos > 0) {
            j = 1;
        } else {
            j = 0;
        }

        // j is the adapter row of the next block row, which is also its key in
        // mItemConcurrentHashMap. It starts at 2 when mItems still holds the second home row (rows
        // 0 and 1 are taken), at 1 when only the first home row exists, else at 0. The selection
        // listener looks rows up by this same index,
        // so the keys must stay in step with the order of rows added to mAdapter.
        for (int i = 0; i < tabData.getBlock().size(); i++) {
            OtherBlock otherBlock = tabData.getBlock().get(i);
            // Without home rows, the first content block gets no header; every later block's first
            // row does.
            if (i > 0) showTitle = true;
            // Fills in tile width, height and per-row count for types 1, 2, 4 and 5, which the
            // modulo below needs to be nonzero.
            createOtherBlock(otherBlock);
            switch (otherBlock.getType()) {
                case 1:
                case 2:
                case 4:
                case 5:
                    videoInfoList = new ArrayList<>();
                    itemBeans = new ArrayList<>();
                    if (otherBlock.getVideos() != null) {
                        for (int videos = 0; videos < otherBlock.getVideos().size(); videos++) {
                            ItemBean itemBean = new ItemBean(otherBlock.getId(), otherBlock.getTab_id(), otherBlock.getName(), otherBlock.getPic(), otherBlock.getType(), "", null);
                            itemBean.setFrom(otherBlock.getId());
                            VideoInfo videoInfo = otherBlock.getVideos().get(videos);
                            videoInfo.setWidth(otherBlock.getWidth());
                            videoInfo.setId(otherBlock.getId());
                            videoInfo.setStype(otherBlock.getStype());
                            videoInfo.setTarget_type(otherBlock.getTarget_type());
                            videoInfo.setHeight(otherBlock.getHeight());
                            videoInfo.setPosition(position);
                            itemBean.setPos(position);
                            videoInfo.setFromBlock(otherBlock.getId());
                            position++;
                            videoInfoList.add(videoInfo);
                            itemBean.setVideoInfo(videoInfo);
                            itemBeans.add(itemBean);
                            // A row is emitted each time a full chunk of number videos has
                            // collected. Example: type 2 (number 4) with 10 videos gives rows of 4
                            // and 4 under keys j and j+1, while the last two videos are never
                            // added to a row and are dropped when the next block replaces
                            // videoInfoList.
                            if (videoInfoList.size() % otherBlock.getNumber() == 0) {
                                ArrayList<ItemBean> dataInfoList = new ArrayList<>(itemBeans);
                                mItemConcurrentHashMap.put(j, dataInfoList);
                                itemBeans.clear();
                                j++;
                                addVideoItem(videoInfoList, otherBlock.getName(), otherBlock.getPic());
                                videoInfoList.clear();
                            }
                        }
                    }
                    break;
                case 3:
                    if (otherBlock.getVideos() != null) {
                        for (int videos = 0; videos < otherBlock.getVideos().size(); videos++) {
                            ItemBean itemBean = new ItemBean(otherBlock.getId(), otherBlock.getTab_id(), otherBlock.getName(), otherBlock.getPic(), otherBlock.getType(), "", null);
                            itemBean.setFrom(otherBlock.getId());
                            VideoInfo videoInfo = otherBlock.getVideos().get(videos);
                            videoInfo.setPosition(position);
                            videoInfo.setFromBlock(otherBlock.getId());
                            itemBean.setPos(position);
                            videoInfo.setStype(otherBlock.getStype());
                            videoInfo.setTarget_type(otherBlock.getTarget_type());
                            videoInfo.setId(otherBlock.getId());
                            itemBean.setFrom(otherBlock.getId());
                            itemBean.setFrom(otherBlock.getId());
                            position++;
                            if (videos == 0) {
                                // In a type 3 block the first video is the large 1143x643 tile and
                                // every other video is 537x302.
                                videoInfo.setWidth(1143);
                                videoInfo.setHeight(643);
                            } else {
                                videoInfo.setWidth(537);
                                videoInfo.setHeight(302);
                            }
                            itemBean.setVideoInfo(videoInfo);
                            itemBeans.add(itemBean);
                        }
                        // A type 3 block takes exactly one adapter row, held as a single
                        // OtherBigBlock, whatever its video count; unlike addVideoItem, it leaves
                        // showTitle unchanged.
                        ArrayList<ItemBean> dataInfoList = new ArrayList<>(itemBeans);
                        mItemConcurrentHashMap.put(j, dataInfoList);
                        itemBeans.clear();
                        j++;
                        OtherBigBlock otherBigBlock = new OtherBigBlock();
                        otherBigBlock.setId(otherBlock.getId());
                        otherBigBlock.setName(otherBlock.getName());
                        otherBigBlock.setNum(otherBlock.getNum());
                        otherBigBlock.setPic(otherBlock.getPic());
                        otherBigBlock.setTab_id(otherBlock.getTab_id());
                        otherBigBlock.setType(otherBlock.getType() + "");
                        otherBigBlock.setVideos(otherBlock.getVideos());
                        addThreeVideoItem(otherBigBlock);
                    }
                    break;
            }
        }

        addFooter();
    }

    /**
     * Each type maps to a fixed tile size and tiles per row: 1 gives 546x308 and 3, 2 gives
     * 400x225 and 4, 4 gives 840x473 and 2, and 5 gives 253x337 and 6. Other types are left as
     * received.
     */
    private void createOtherBlock(OtherBlock otherBlock) {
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
            default:
                break;
        }

    }

    /**
     * Builds a type 0 item for home block i and adds it both to mItems, which feeds the row
     * adapter, and to itemBeans, which feeds the exposure map.
     */
    private void createHomeBlock(TabData tabData, ArrayList<ItemBean> itemBeans, int i) {
        HomeBlock homeBlock = tabData.getHome_block().get(i);
        ItemBean itemBean = new ItemBean(homeBlock.getId(), homeBlock.getTab_id(), "", homeBlock.getPic(), 0, homeBlock.getContent(), null);
        itemBean.setIntent_type(tabData.getHome_block().get(i).getType());
        itemBean.dataStyle = new DataControl(itemBean, i, 0);
        itemBean.setPos(position);
        itemBean.setFrom("0");
        position++;
        mItems.add(itemBean);
        itemBeans.add(itemBean);
    }

    private void addFooter() {
        // On touchscreen devices no footer row is added.
        if (ScreenUtils.getTouchscreen(getContext())) return;
        addWithTryCatch(new Footer());
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

        if (item instanceof ItemBean) {
            LogPageManager.getInstance().getCurrent().moduleName = "TVM_toptab_" + mId + "_" + 0;
            ItemBeanItemClick((ItemBean) item);
        }

        if (item instanceof VideoInfo) {
            LogPageManager.getInstance().getCurrent().moduleName = "TVM_toptab_" + mId + "_" + ((VideoInfo) item).getId();
            VideoInfoItemClick((VideoInfo) item);
        }

    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

    }

    /**
     * The tile's stype chooses the target: "1" opens details with vid and position, "2" opens an
     * album by pid, "3" fetches the video and then plays it, "4" opens a collection by cid. Any of
     * these with is_show_more "1" opens ViewMoreActivity for the tile's source block instead.
     * Other stype values do nothing. Fast repeat clicks are ignored.
     */
    private void VideoInfoItemClick(VideoInfo item) {
        if (Utils.isFastClick()) return;
        ItemBean itemBean = new ItemBean();
        itemBean.setId("");
        itemBean.setIntent_type(item.getStype());
        itemBean.setType(2);
        itemBean.setVideoInfo(item);
        // Clicks are reported to exposure only for ordinary tiles, not for "more" tiles.
        if (TextUtils.isEmpty(item.getIs_show_more()) || !"1".equals(item.getIs_show_more()))
            mVideoExposure.itemOnclick(itemBean, item.getPosition(), "");
        switch (itemBean.getIntent_type()) {
            case "1":
                if (!TextUtils.isEmpty(item.getIs_show_more()) && "1".equals(item.getIs_show_more())) {
                    ViewMoreActivity.newInstance(getContext(), item.getFromBlock());
                } else {
                    Intent intent = new Intent(mActivity, ActivityVideoDetailsNew.class);
                    intent.putExtra("vid", item.getVid());
                    intent.putExtra("pos", item.getPosition());
                    mActivity.startActivity(intent);
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(item.getIs_show_more()) && "1".equals(item.getIs_show_more())) {
                    ViewMoreActivity.newInstance(getContext(), item.getFromBlock());
                } else {
                    Intent intent = new Intent(mActivity, ActivityAlbum.class);
                    intent.putExtra("pid", item.getPid());
                    mActivity.startActivity(intent);
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(item.getIs_show_more()) && "1".equals(item.getIs_show_more())) {
                    ViewMoreActivity.newInstance(getContext(), item.getFromBlock());
                } else {
                    getHttpVideoInfo(item.getVid(), item.getPosition());
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(item.getIs_show_more()) && "1".equals(item.getIs_show_more())) {
                    ViewMoreActivity.newInstance(getContext(), item.getFromBlock());
                } else {
                    Intent intent = new Intent(mActivity, ActivityAlbumCollection.class);
                    intent.putExtra("cid", item.getCid());
                    mActivity.startActivity(intent);
                }

                break;
        }
    }

    /**
     * The home block's type picks the action, and its content string is the argument: vid for "1",
     * the player argument for "2", pid for "3". Other types only record the click.
     */
    private void ItemBeanItemClick(ItemBean item) {
        if (Utils.isFastClick()) return;
        mVideoExposure.itemOnclick(item, item.getPos(), "");

        switch (item.getIntent_type()) {
            case "1":
                Intent intent1 = new Intent(mActivity, ActivityVideoDetailsNew.class);
                intent1.putExtra("vid", item.getContent());
                startActivity(intent1);
                break;
            case "2":
                PlayerActivity.toPlayerActivity(mActivity, item.getContent());
                break;
            case "3":
                Intent intent2 = new Intent(mActivity, ActivityAlbum.class);
                intent2.putExtra("pid", item.getContent());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Fetches the full VideoInfo before opening the player at pos. An empty response or a failure
     * leaves the screen unchanged.
     */
    private void getHttpVideoInfo(String id, int pos) {
        RxHelper.apiService().getVideoInfo(id).enqueue(new CommonCallBack<VideoInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<VideoInfo>> call, BaseModel<VideoInfo> response) {
                if (response != null && response.getDatas() != null) {
                    PlayerActivity.toPlayerActivity(mActivity, response.getDatas(), "", pos, "");
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<VideoInfo>> call, Throwable t) {

            }
        });
    }


    /**
     * The first item's type picks the row presenter. Type 0 creates the presenter and its player,
     * and keeps it in mTypeHomeContentPresenter for lifecycle calls. Type 10 uses the second-row
     * presenter. An empty list adds no row, which keeps row indices in step with the map keys.
     */
    private void addItem(List<ItemBean> items) {
        if (items.size() == 0) return;
        switch (items.get(0).getType()) {
            case 0:
                mTypeHomeContentPresenter = new TypeHomeContentPresenter(TextUtils.equals(mId, "8"));
                mTypeHomeContentPresenter .createPlayer();
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(mTypeHomeContentPresenter);
                listRowAdapter.addAll(0, items);
                addWithTryCatch(new ListRow(listRowAdapter));
                break;
            case 10:
                ArrayObjectAdapter listRowAdapter1 = new ArrayObjectAdapter(new TypeHomeTowContentPresenter(TextUtils.equals(mId, "8")));
                listRowAdapter1.addAll(0, items);
                addWithTryCatch(new ListRow(listRowAdapter1));
                break;
        }
    }

    /**
     * The OtherBigBlock object itself is added as the row item to mAdapter.
     */
    private void addThreeVideoItem(OtherBigBlock data) {

        addWithTryCatch(data);

    }

    private void addPeoPleItem(List<VideoInfo> dataList, String name, String pic) {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new TypePeoplePresenter());
        listRowAdapter.addAll(0, dataList);
        HeaderItem headerItem = null;
        if (showTitle) {
            showTitle = false;
            headerItem = new HeaderItem(name);
            headerItem.setContentDescription(pic);
        }

        addWithTryCatch(new ListRow(headerItem, listRowAdapter));
    }

    /**
     * Each call adds one row of video tiles; the header, when shown, carries the block name as its
     * text and the block picture in its content description.
     */
    private void addVideoItem(List<VideoInfo> dataList, String name, String pic) {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new TypeVideoPresenter());
        listRowAdapter.addAll(0, dataList);
        //设置头部显示是否隐藏
        HeaderItem headerItem = null;
        if (showTitle) {
            showTitle = false;
            headerItem = new HeaderItem(name);
            headerItem.setContentDescription(pic);
        }

        addWithTryCatch(new ListRow(headerItem, listRowAdapter));
    }

    /**
     * While the grid is computing layout the object is not added at all; any exception from add is
     * printed and swallowed.
     */
    private void addWithTryCatch(Object data) {
        try {
            if (!mVerticalGridView.isComputingLayout()) mAdapter.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Glide requests for the whole app context are paused while the grid is dragged or settling
     * and resumed once it is idle.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Glide.with(SqareApplication.getAppContext()).pauseRequests();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    Glide.with(SqareApplication.getAppContext()).resumeRequests();
                    break;
            }
        }
    };

    /**
     * Moving up onto row 0 asks the host to show the title, and moving down onto row 1 asks it to
     * hide it. The row's stored items set the module name from the first item's from value ("0"
     * for home rows, the block id otherwise) and are reported as shown. On tab "8", when makeGary
     * is on, rows 0 and 1 turn gray mode on and lower rows turn it off.
     */
    private final OnChildViewHolderSelectedListener onSelectedListener = new OnChildViewHolderSelectedListener() {

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            LogUtil.e(TAG, "onChildViewHolderSelected() returned: " + position);
            if (mVerticalGridView == null){
                return;
            }
            if (mVerticalGridView.isPressUp() && position == 0)
                mListener.onFragmentInteraction(Uri.parse("uriShowTitle"));
            else if (mVerticalGridView.isPressDown() && position == 1) {
                mListener.onFragmentInteraction(Uri.parse("uriHideTitle"));
            }
            List<ItemBean> itemBeans = mItemConcurrentHashMap.get(position);
            if (itemBeans == null || itemBeans.size() == 0) return;
            LogPageManager.getInstance().getCurrent().moduleName = "TVM_toptab_" +mId + "_"+itemBeans.get(0).getFrom();
            mVideoExposure.showVideo(itemBeans);
            if (ActivityUtils.makeGary() && TextUtils.equals(mId, "8")) {
                if (position == 1 || position == 0) ((NewMainActivity) getActivity()).makeGray(true);
                else if (position > 1) ((NewMainActivity) getActivity()).makeGray(false);
            }
        }
    };

    /**
     * Implemented by the host activity, which gets short URI messages from this fragment.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
