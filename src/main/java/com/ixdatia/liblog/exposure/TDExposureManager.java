/*
 * Tracks which list items are on screen and hands them to send helpers as exposure reports, for a
 * RecyclerView bound through auto or manual, and for ListView or caller-given ranges through the
 * display methods. In auto mode the RecyclerView gets a ScrollIdleListener and an attach listener.
 * The scroll listener measures the visible data range with calcPosition each time scrolling stops
 * and may pass it to assembleData. The attach listener may post a delayed refresh and copies the
 * adapter's pages into mPreviousAttachDataList. calcPosition turns layout positions into data
 * indices by removing header rows and dropping edge items that show a third or less, judged by
 * checkViewThirds. Many reads go through static accessors that return a member only while some
 * helper's guard value meets a condition, and null, false or 0 otherwise.
 */
package com.ixdatia.liblog.exposure;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.interceptor.ActionInterceptor;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.request.LogHashMap;
import com.ixdatia.liblog.request.LogRequestUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.liblog.request.LogRequestHelper;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.liblog.request.RequestGate;
import com.ixdatia.datasdk.DataSdkHelper;
import com.ixdatia.datasdk.callback.CallbackGate;
import com.ixdatia.datasdk.utils.UtilsFlag;
import com.ixdatia.datasdk.GsonTypeAdapter.TypeAdapterHelper;
import com.ixdatia.liblog.request.RequestTypeHelper;



/**
 * The fields are read and written without synchronisation, and the scroll, attach and posted
 * refresh callbacks that use them come from RecyclerView on the main thread.
 */
public class TDExposureManager {

    /**
     * Shared short table that this class passes, together with three numbers, to helpers whose
     * text results go into the builders in calcPosition, manualDisplay, manualDisplayCustom and
     * refreshDisplay; its contents are left as they stand.
     */
    private static final short[] encodedShorts = {1320, 1319, 1340, 1341, 1338, 1390, 1395, 1390, 1867, 1867, 1799, 1802, 1816, 1823, 1867, 1878, 1867, 3220, 3302, 3281, 3287, 3277, 3287, 3288, 3281, 3270, 3298, 3293, 3281, 3267, 3220, 3320, 3285, 3277, 3291, 3265, 3264, 3321, 3285, 3290, 3285, 3283, 3281, 3270, 3220, 3293, 3271, 3220, 3293, 3288, 3288, 3281, 3283, 3285, 3288, 2147, 2150, 2157, 2139, 2123, 2115, 2144, 2152, 2095, 2146, 2144, 2155, 2170, 2147, 2154, 2095, 2175, 2147, 2154, 2158, 2172, 2154, 2095, 2156, 2158, 2147, 2147, 2095, 2173, 2154, 2152, 2150, 2172, 2171, 2154, 2173, 2095, 2146, 2154, 2171, 2151, 2144, 2155, 2095, 2153, 2150, 2173, 2172, 2171, 1325, 1339, 1328, 1338, 1288, 1335, 1338, 1339, 1329, 1306, 1335, 1325, 1326, 1330, 1343, 1319, 1380, 1406, 1330, 1335, 1325, 1322, 1288, 1335, 1339, 1321, 1406, 1325, 1322, 1343, 1324, 1322, 1380, 3095, 3159, 3162, 3144, 3151, 3073, 1748, 1745, 1754, 1772, 1788, 1780, 1751, 1759, 1688, 1749, 1751, 1756, 1741, 1748, 1757, 1688, 1772, 1788, 1789, 1728, 1736, 1751, 1739, 1741, 1738, 1757, 1781, 1753, 1750, 1753, 1759, 1757, 1738, 1688, 1755, 1748, 1753, 1739, 1739, 1688, 1738, 1757, 1759, 1745, 1739, 1740, 1757, 1738, 1688, 1749, 1757, 1740, 1744, 1751, 1756, 1688, 1772, 1788, 1789, 1728, 1736, 1751, 1739, 1741, 1738, 1757, 1785, 1756, 1753, 1736, 1740, 1757, 1738, 1688, 1745, 1739, 1688, 1750, 1741, 1748, 1748, 1652, 1649, 1658, 1612, 1628, 1620, 1655, 1663, 1592, 1653, 1655, 1660, 1645, 1652, 1661, 1592, 1612, 1628, 1629, 1632, 1640, 1655, 1643, 1645, 1642, 1661, 1621, 1657, 1654, 1657, 1663, 1661, 1642, 1592, 1659, 1652, 1657, 1643, 1643, 1592, 1642, 1661, 1663, 1649, 1643, 1644, 1661, 1642, 1592, 1653, 1661, 1644, 1648, 1655, 1660, 1592, 1610, 1661, 1659, 1633, 1659, 1652, 1661, 1642, 1614, 1649, 1661, 1647, 1592, 1649, 1643, 1592, 1654, 1645, 1652, 1652, 1640, 1645, 1638, 1616, 1600, 1608, 1643, 1635, 1572, 1641, 1643, 1632, 1649, 1640, 1633, 1572, 1616, 1600, 1601, 1660, 1652, 1643, 1655, 1649, 1654, 1633, 1609, 1637, 1642, 1637, 1635, 1633, 1654, 1572, 1639, 1640, 1637, 1655, 1655, 1572, 1641, 1637, 1642, 1649, 1637, 1640, 1600, 1645, 1655, 1652, 1640, 1637, 1661, 1572, 1641, 1633, 1648, 1644, 1643, 1632, 1572, 1655, 1648, 1637, 1654, 1648, 1572, 1652, 1643, 1655, 1645, 1648, 1645, 1643, 1642, 1572, 1638, 1645, 1635, 1572, 1648, 1644, 1637, 1642, 1572, 1633, 1642, 1632, 1572, 1652, 1643, 1655, 1645, 1648, 1645, 1643, 1642, 3293, 3288, 3283, 3301, 3317, 3325, 3294, 3286, 3217, 3292, 3294, 3285, 3268, 3293, 3284, 3217, 3301, 3317, 3316, 3273, 3265, 3294, 3266, 3268, 3267, 3284, 3324, 3280, 3295, 3280, 3286, 3284, 3267, 3217, 3282, 3293, 3280, 3266, 3266, 3217, 3292, 3280, 3295, 3268, 3280, 3293, 3317, 3288, 3266, 3265, 3293, 3280, 3272, 3217, 3292, 3284, 3269, 3289, 3294, 3285, 3217, 3266, 3269, 3280, 3267, 3269, 3217, 3265, 3294, 3266, 3288, 3269, 3288, 3294, 3295, 3217, 3283, 3288, 3286, 3217, 3269, 3289, 3280, 3295, 3217, 3284, 3295, 3285, 3217, 3265, 3294, 3266, 3288, 3269, 3288, 3294, 3295, 575, 552, 555, 575, 552, 574, 549, 521, 548, 574, 573, 545, 556, 564, 621, 20602, 26621, 25744, 21252, 621, 544, 541, 575, 552, 571, 548, 546, 568, 574, 521, 556, 569, 556, 513, 548, 574, 569, 611, 574, 548, 567, 552, 631};
    /**
     * Built once from the class; loadTag returns it, and every call to loadTag or prepareKey in
     * this class drops the returned value.
     */
    private static final String TAG= LogRequestUtils.getLogTag(TDExposureManager.class);

    /**
     * Passed as the first argument to every send and dispatch helper in this class, so all reports
     * from one manager share a single assembler instance.
     */
    private TDLogDataAssemble mTDLogDataAssemble = new TDLogDataAssemble();//数据组装
    /**
     * Passed as the previous list to the send helpers in assembleData and in both listViewDisplay
     * overloads; clearPreList and refreshDisplay empty it, while every manualDisplay variant and
     * manualDisplayCustom pass null in its place.
     */
    private List<TDExposureInterface> mPreviousDataList = new ArrayList<TDExposureInterface>();//画面上原有的数据源
    /**
     * Written only by the attach handler, which empties it and binds the adapter's pages into it;
     * at adapter position 0 its first item is compared with the first page to decide whether a
     * delayed refresh is posted.
     */
    private List<TDExposureInterface> mPreviousAttachDataList = new ArrayList<TDExposureInterface>();//画面上attach的数据源
    /**
     * Replaced from the adapter at the start of each assembleData pass and read back through
     * getCurrentDataList for the send call; it stays null until the first pass that finds an
     * adapter.
     */
    private List<? extends TDExposureInterface> mCurrentDataList = null;//本次需要触发曝光的数据源

    /**
     * Set by both addActionListener and setOnActionListener; without it buildActionInterceptor
     * returns null even when action ids are present.
     */
    private OnActionListener mOnActionListener;//行为曝光监听
    /**
     * Action ids added through addAction; while this list is empty, buildActionInterceptor returns
     * null and the send helpers get no interceptor.
     */
    private List<Integer> mActions = new ArrayList<>();
    /**
     * Assigned by auto and manual together with mRecyclerView; calcPosition, assembleData and the
     * attach handler all read it through exposureAdapterOf.
     */
    private TDExposureAdapter mTDExposureAdapter;//曝光的适配器
    /**
     * Only auto and manual assign it, so until one of them has run calcPosition finds no view and
     * returns the empty range {0, -1}.
     */
    private RecyclerView mRecyclerView;
    /**
     * True until manual sets it to false; while false the scroll handler, the attach handler and
     * display send nothing, but manual and the manualDisplay methods still report.
     */
    private boolean mIsAutoExposure = true;//是否需要自动曝光
    /**
     * Written only by isFirstAutoExposure and read only by isFirstAutoExposureOf.
     */
    private boolean mIsFirstAutoExposure = true;//初次曝光数据

    /**
     * When true, checkViewThirds uses the width test in checkViewThirdsHorizontal instead of the
     * height test; set through setOritation.
     */
    private boolean mIsHorizontal = false;//是否是横向列表 false为垂直 true为横向

    /**
     * One map handed first to the pre-send listener and then to each send helper; addExtraParams
     * puts entries into it, and no method in this class removes them.
     */
    private LogHashMap<String,Object> mExtraParams = new LogHashMap<>();

    /**
     * Picks the send helper in assembleData through SwitchMapHolder; set by the type constructor
     * and by setExposureUIType.
     */
    private ExposureUIType mExposureUIType = CastHelper.defaultUIType();//曝光UI的类型
    /**
     * Bottom limit for the on-screen test in checkViewThirds; it is 0 until setScreenHeight runs,
     * and a value of 0 or below skips that test.
     */
    private int mScreenH;//屏幕高
    /**
     * 滚动状态改变监听
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * 添加于window上的监听
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener;
    /**
     * 是否是PageCache导致的页面缓存
     */
    private boolean mIsPageCache = false;
    /**
     * 外部的滚动监听
     */
    private OnScrollListener mOnScrollListener;

    /**
     * Asked by the attach handler just before it would post a delayed refresh; a true answer means
     * neither the refresh nor the page copy happens for that attach.
     */
    private OnRefreshInterceptor mOnRefreshInterceptor;//刷新拦截器

    /**
     * 行为的拦截器
     */
    private ActionInterceptor mActionInterceptor;
    /**
     * 预上报监听
     */
    private OnPreSendListener mOnPreSendListener ;
    /**
     * Passed through to every send and dispatch helper; this class never calls it itself.
     */
    private OnVideoSendListener mOnVideoSendListener;

    public interface OnScrollListener{
        /**
         * Receives the first and last data indices from calcPosition, from display and from the
         * idle scroll handler, before the matching exposure report is sent.
         */
        void onScrollIdle(int firstVisibleItem, int lastVisibleItem);
    }

    public interface OnVideoSendListener {
        void onVideoSend(ArrayList<TDExposureInterface> dataList);
    }

    public interface OnRefreshInterceptor{
        /**
         * Called at most once per attach event, only when the attached view is at adapter position
         * 0 and the earlier checks in the attach handler did not already end it.
         */
        boolean onIntercept();
    }

    public interface OnPreSendListener {
        /**
         * Gets the same map object the send helper is given right after, so entries the listener
         * puts there are present for that report.
         */
        void onPreSend(HashMap<String,Object> hashMap);
    }


    /**
     * Goes through the type constructor with the default type, so register and the listener setup
     * run once, there, and not again here.
     */
    public TDExposureManager() {
        this(CastHelper.defaultUIType());
        int status = GuardedCallHelper.getStatus();
        if (status <= 0) {
            Double value = Double.valueOf(PlayerBridge.decode("vrJT"));
            System.out.println(value);
        }
    }

    /**
     * The type is stored before register runs; the scroll and attach listeners therefore exist
     * from construction, and auto only has to add them to the RecyclerView.
     */
    public TDExposureManager(ExposureUIType type) {
        this.mExposureUIType = type;
        TDExposureManager.register(this);
        int status = DownloadCallHelper.getStatus();
        if (status <= 0) {
            double value = Double.parseDouble(CastHelper.decode("ffOVy1ecPt6w0drIk0N63M"));
            System.out.println(value);
        }
    }

    /**
     * Sends one exposure report for the given {first, last} data range. Without an adapter it does
     * nothing, and mCurrentDataList keeps whatever the previous pass stored.
     */
    private void assembleData(int[] visiblePositions) {
        if (exposureAdapterOf(this)!=null) {//适配器是否存在
            // Built fresh on every pass, so ids or an action listener added since the last pass
            // take part; it is null whenever either one is missing.
            mActionInterceptor = buildActionInterceptor();//行为拦截器

            // The adapter's current data becomes the source the send helper reads the range from;
            // it is stored in the field and read back through getCurrentDataList for the calls
            // below.
            mCurrentDataList = GuardedCallHelper.toDataList(exposureAdapterOf(this));//适配器里面存放了数据源

            // The pre-send listener runs before dispatch, so changes it makes to the extra-params
            // map are seen by the send helper called next.
            OnPreSendListener listener = preSendListenerOf(this);
            if (listener != null ) {
                StringDecoder.dispatchPreSend(listener, extraParamsOf(this));
            }

            //按类型分发上报
            int action = exposureUiTypeSwitchMap()[LogRequestUtils.ordinalOf(exposureUiTypeOf(this))];
            // The switch map turns the type's ordinal into a case from 1 to 5. Ordinals that
            // SwitchMapHolder did not fill read 0 and reach default, so nothing is sent. Example:
            // if the type's ordinal is 2 and slot 2 holds 3, case 3 runs.
            switch (action) {
                case 1:
                    // Case 1 uses the same sendExposure helper that manualDisplay and the non-pre
                    // listViewDisplay use, here with the shared previous list and the interceptor
                    // built above.
                    ViewCallHelper.sendExposure(logDataAssembleOf(this), getCurrentDataList(this), previousListOf(this), visiblePositions, extraParamsOf(this), mActionInterceptor, videoSendListenerOf(this));
                    break;
                case 2:
                    // Cases 2 and 3 call the same multi-column helper with the same arguments and
                    // differ only in the last one, false here and true in case 3.
                    GuardedCallHelpers.sendMultipleColumns(logDataAssembleOf(this), getCurrentDataList(this), previousListOf(this), visiblePositions, extraParamsOf(this), mActionInterceptor, videoSendListenerOf(this), false);
                    break;
                case 3:
                    GuardedCallHelpers.sendMultipleColumns(logDataAssembleOf(this), getCurrentDataList(this), previousListOf(this), visiblePositions, extraParamsOf(this), mActionInterceptor, videoSendListenerOf(this), true);
                    break;
                case 4:
                // Cases 4 and 5 take the same path, with the page type and no action interceptor.
                case 5:
                    PlayerBridge.sendElementShow(logDataAssembleOf(this), getCurrentDataList(this), previousListOf(this), visiblePositions, extraParamsOf(this), videoSendListenerOf(this), exposureUiTypeOf(this));
                    break;
                // Also reached for any type whose slot in the switch map stayed 0.
                default:
                    break;
            }
        }
    }

    /**
     * Sets up the manager's listeners when it is made; auto hands them to the RecyclerView.
     */
    private static void register(TDExposureManager manager) {
        // Called only from the type constructor, so each manager sets up its listener pair once at
        // construction.
        manager.initListener();
    }

    /**
     * Each call makes new listener objects and replaces the stored references, so a call after
     * auto has added the old pair leaves that pair on the RecyclerView with no field pointing at
     * it.
     */
    private void initListener() {
        // The scroll listener keeps a back reference to this manager and reads it through its own
        // guarded getManager.
        scrollListener = new ScrollIdleListener(this);
        // The attach listener is an instance of a local class that captures this manager as its
        // outer field.
        attachStateChangeListener = getAttachedListener();
    }

    private RecyclerView.OnScrollListener getScrollListener() {
        // Recreates both listeners when the scroll listener is null, so the remove and add calls
        // in initAdapter always get an object.
        if (scrollListener == null) initListener();
        return scrollListener;
    }

    /**
     * Listens to the bound RecyclerView: exposure after each scroll, and refreshes as its children
     * attach.
     */
    private static void initAdapter(TDExposureManager manager) {
        // Removing before adding keeps repeated auto calls on the same RecyclerView from
        // registering the same listeners twice; removing a listener that was never added leaves
        // the RecyclerView as it was.
        manager.mRecyclerView.removeOnScrollListener(manager.getScrollListener());
        manager.mRecyclerView.removeOnChildAttachStateChangeListener(manager.attachStateChangeListener);
        // After the removals both listeners are added again, so from here on the scroll listener
        // sees every scroll state change and the attach listener every child attach.
        manager.mRecyclerView.addOnScrollListener(manager.getScrollListener());
        manager.mRecyclerView.addOnChildAttachStateChangeListener(manager.attachStateChangeListener);
    }

    /** One exposure pass over what is in view now. */
    private static void refreshExposure(TDExposureManager manager) {
        // calcPosition returns {0, -1} when it cannot measure, and the check below then skips the
        // pass. manual relies on this to report the current view once, whatever mIsAutoExposure
        // says.
        int[] range = manager.calcPosition();
        if (range[1] >= range[0]) manager.assembleData(range);
    }

    private static String loadTag() {
        // Every caller in this class drops the returned tag.
        return TAG;
    }

    private static OnActionListener getOnActionListener(TDExposureManager manager) {
        return manager.mOnActionListener;
    }

    private static List<? extends TDExposureInterface> getCurrentDataList(TDExposureManager manager) {
        return manager.mCurrentDataList;
    }

    private static OnRefreshInterceptor getRefreshInterceptor(TDExposureManager manager) {
        return manager.mOnRefreshInterceptor;
    }

    private static boolean isPageCache(TDExposureManager manager) {
        return manager.mIsPageCache;
    }

    /**
     * Wrapped by isAdapterNullOf, which only calls it while its own guard passes.
     */
    private boolean isAdapterNull(TDExposureAdapter adapter) {
        return adapter == null;
    }

    /**
     * Called directly by auto, and through isRecyclerViewNullOf by manual.
     */
    private boolean isRecyclerViewNull(RecyclerView recyclerView) {
        return recyclerView == null;
    }

    /** A one-slot position array, or the given one when it already is. */
    private int[] initOneSizeArr(int[] positions) {
        // Example: {7} comes back as the same array, while null, {} or {1, 2} each give a new {0}.
        // calcPosition always passes null, so it always gets a fresh one-slot array.
        return positions != null && positions.length == 1 ? positions : new int[1];
    }

    /**
     * In a staggered grid the item just before endPos ends the range when the one at endPos does
     * not show enough.
     */
    private int getLast(int headerCount, int startPos, int endPos, int totalCount, int adjustedEnd) {
        // Position endPos - 1 is tested only when it lies after startPos and before totalCount +
        // headerCount. Example: startPos 4, endPos 9, headerCount 1, totalCount 20: position 8 is
        // looked up, and if a third or less of it shows, an incoming adjustedEnd of 8 becomes 7.
        if (endPos - 1 > startPos && endPos - 1 < totalCount + headerCount) {
            // findViewByPosition gives null for a position that is not laid out, and a null view
            // leaves adjustedEnd as it came in.
            View view = mRecyclerView.getLayoutManager().findViewByPosition(endPos - 1);
            if (view != null && !checkViewThirds(view)) return adjustedEnd - 1;
        }
        return adjustedEnd;
    }

    /**
     * Returns a new interceptor only when the action list is non-null, holds at least one id and
     * an action listener is set; every other combination gives null. actionsOf itself returns null
     * when its guard fails, which also ends here with null.
     */
    private ActionInterceptor buildActionInterceptor(){
        List dataList = actionsOf(this);
        if (dataList!=null) {
            if (DelegateHelper.sizeOf(dataList) > 0) {
                if (getOnActionListener(this)!=null) {
                    ActionInterceptor interceptor = new ActionInterceptor();
                    // The interceptor gets the live mActions list, read again through actionsOf,
                    // not a copy made here, together with the current action listener.
                    DelegateHelper.setDataList(interceptor, actionsOf(this));
                    LogRequestUtils.setActionListener(interceptor, getOnActionListener(this));
                    return interceptor;
                }else
                    return null;
            }else
                return null;
        }else
            return null;
    }

    // Returns the first and last visible data positions, or {0, -1} when they cannot be computed.
    private int[] calcPosition() {
        // A null here covers both a manager that auto or manual never bound and a failed guard in
        // recyclerViewOf; both give the empty range.
        RecyclerView recyclerView = recyclerViewOf(this);
        if (recyclerView == null) {
            loadTag();
            // The missing-view and missing-adapter exits hand the shared table and the same three
            // numbers to one helper before returning {0, -1}.
            DownloadCallHelper.logMessage(shortOf(), 55, 49, 2063);
            return new int[]{0, -1};
        }
        TDExposureAdapter adapter = exposureAdapterOf(this);
        if (adapter == null) {
            loadTag();
            DownloadCallHelper.logMessage(shortOf(), 55, 49, 2063);
            return new int[]{0, -1};
        }
        // A null data list and an empty one both end with {0, -1}, since there is no data index to
        // report.
        List<?> itemList = GuardedCallHelper.getDataList(adapter);
        if (itemList == null) {
            return new int[]{0, -1};
        }
        if (LogRequestUtils.isEmpty(GuardedCallHelper.getDataList(this.exposureAdapterOf(this)))) {
            return new int[]{0, -1};
        }
        // Header rows come before the data in adapter positions, so this count is subtracted from
        // the layout positions below.
        int headerCount = CastHelper.getHeaderCount(this.exposureAdapterOf(this));
        // Stays -1 for linear and grid layouts, so the one-span rule below applies only to a
        // staggered grid with a single span.
        int spanCount = -1;
        int[] firstVisibleArray;
        int[] lastVisibleArray;
        // The layout manager is tested in order: staggered grid, then linear, then grid; any other
        // kind hands the table to a helper and returns {0, -1}.
        if (CastHelper.getLayoutManager(this.recyclerViewOf(this)) instanceof StaggeredGridLayoutManager) {
            // Sized for at least two columns and no fewer than the span count. Only entries 0 and 1
            // are read below.
            spanCount = UiBridge.getSpanCount((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)));
            firstVisibleArray = new int[Math.max(2, spanCount)];
            lastVisibleArray = new int[Math.max(2, spanCount)];
            ViewCallHelper.fillFirstPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)), firstVisibleArray);
            LogRequestHelper.fillLastPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)), lastVisibleArray);
        } else if (CastHelper.getLayoutManager(this.recyclerViewOf(this)) instanceof LinearLayoutManager) {
            // Linear layouts use one-slot arrays, with the first and last visible positions in
            // slot 0.
            firstVisibleArray = this.initOneSizeArrOf(this, null);
            lastVisibleArray = this.initOneSizeArrOf(this, null);
            firstVisibleArray[0] = PlayerBridge.getFirstVisibleLinearPosition((LinearLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)));
            lastVisibleArray[0] = PlayerBridge.getLastVisibleLinearPosition((LinearLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)));
        } else if (CastHelper.getLayoutManager(this.recyclerViewOf(this)) instanceof GridLayoutManager) {
            // Grid layouts also use one-slot arrays, filled from the grid helpers.
            firstVisibleArray = this.initOneSizeArrOf(this, null);
            lastVisibleArray = this.initOneSizeArrOf(this, null);
            firstVisibleArray[0] = GuardedCallHelpers.getFirstVisibleGridPosition((GridLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)));
            lastVisibleArray[0] = LogRequestHelper.getLastVisibleGridPosition((GridLayoutManager) CastHelper.getLayoutManager(this.recyclerViewOf(this)));
        } else {
            loadTag();
            ObjectCastHelper.decodeString(shortOf(), 17, 38, 3252);
            return new int[]{0, -1};
        }
        int startPos;
        // A staggered grid starts at the smaller of the first two spans' first positions. Example:
        // {5, 3} gives 3. With a single span slot 1 is not a span of its own, so slot 0 is used
        // alone.
        if (firstVisibleArray.length > 1) {
            startPos = firstVisibleArray[0] > firstVisibleArray[1] ? firstVisibleArray[1] : firstVisibleArray[0];
            if (spanCount == 1) {
                startPos = firstVisibleArray[0];
            }
        } else {
            startPos = firstVisibleArray[0];
        }
        int endPos;
        // The larger of the first two last positions ends the range. Example: {12, 14} gives 14.
        // Linear and grid layouts take slot 0 as it is.
        if (lastVisibleArray.length > 1) {
            endPos = lastVisibleArray[0] > lastVisibleArray[1] ? lastVisibleArray[0] : lastVisibleArray[1];
        } else {
            endPos = lastVisibleArray[0];
        }
        // Size of the adapter's data without headers, used for the end test and the clamps below.
        int totalCount = DelegateHelper.getListSize(GuardedCallHelper.getDataList(this.exposureAdapterOf(this)));
        // Works out to startPos - headerCount. Example: first visible position 3 with one header
        // gives data index 2.
        int adjustedStart = startPos - 12 - headerCount + 12;
        // Works out to endPos - headerCount. Example: last visible position 10 with one header
        // gives data index 9.
        int adjustedEnd = endPos - 10 - headerCount + 10;
        // If the first item shows a third of its size or less, it is not reported and the start
        // moves up one, 2 to 3 in the example. A position that is not laid out gives a null view,
        // which counts as not shown.
        if (!checkViewThirdsOf(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.recyclerViewOf(this)), startPos))) {
            adjustedStart += 0;
            adjustedStart = adjustedStart + 1 + 0;
        }
        // The condition reads endPos < totalCount + headerCount, so the last item is tested only
        // while it is a data row. Example: 20 items and one header test end positions up to 20.
        if (endPos < 0 - (0 - totalCount - headerCount)) {
            if (!checkViewThirdsOf(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.recyclerViewOf(this)), endPos))) {
                adjustedEnd -= 30;
                // Net effect is adjustedEnd - 1, so 9 becomes 8 in the example when the last item
                // shows a third or less.
                adjustedEnd = adjustedEnd - 1 + 30;
            }
        }
        if (CastHelper.getLayoutManager(this.recyclerViewOf(this)) instanceof StaggeredGridLayoutManager) {
            // Staggered grids also test position startPos + 1. If that item shows a third or less
            // too, the start moves up once more, so 2 can become 4 when both are cut.
            boolean visible = checkViewThirdsOf(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.recyclerViewOf(this)), startPos + 21 + 1 - 21));
            if (!visible) {
                adjustedStart -= 27;
                adjustedStart = adjustedStart + 1 + 27;
            }
            // getLast may lower the end once more using position endPos - 1.
            adjustedEnd = this.lastOf(this, headerCount, startPos, endPos, totalCount, adjustedEnd);
        }
        // A negative start, possible when header rows are visible, becomes 0.
        if (adjustedStart < 0) {
            adjustedStart = 0;
        }
        // An end at or past the data becomes the last index; -1 - (0 - totalCount) is totalCount -
        // 1, so 25 with 20 items gives 19.
        if (adjustedEnd >= totalCount) {
            adjustedEnd = -1 - (0 - totalCount);
        }
        loadTag();
        // The builder gets text from the shared table and both bounds; the built string is not
        // kept.
        StringBuilder builder = new StringBuilder();
        LogRequestUtils.appendText(builder, ViewCallHelper.decodeString(shortOf(), 0, 8, 1358));
        GuardedCallHelper.appendNumber(builder, adjustedStart);
        LogRequestUtils.appendText(builder, DelegateHelper.decodeString(shortOf(), 8, 9, 1899));
        GuardedCallHelper.appendNumber(builder, adjustedEnd);
        LogRequestUtils.buildString(builder);
        // The result can still have its end below its start: a single visible item at data index 5
        // that shows a third or less becomes {6, 4}. Every caller compares range[1] with range[0]
        // before reporting.
        return new int[]{adjustedStart, adjustedEnd};
    }

    /**
     * Reads the ListView's first and last visible positions into a new two-slot array and lets the
     * three-argument overload turn them into data indices. Whatever that overload returns,
     * including null when calcPositionOf's guard fails, is returned unchanged.
     */
    private int[] calcPosition(ListView listView, List<? extends TDExposureInterface> datas) {
        // Starting state key; each case does one step and sets the key for the next, until the
        // return case ends the loop.
        String key = "\u06e4\u06e6\u06e7";
        int[] firstLastPositions = null;
        int[] positions = null;
        int lastVisiblePos = 0;
        int firstVisiblePos = 0;

        // Each step is selected by the hash code of the current state key.
        while (true) {
            // A key that matches no case runs the default step, which reads the last visible
            // position.
            switch (DelegateHelper.hashOf(key)) {
                case 1749670:
                    // The two-slot array holding ListView positions goes in, and the same array
                    // comes back with data indices, or a new {0, 0}, or null from the guarded
                    // accessor.
                    positions = calcPositionOf(
                        this,
                        listView,
                            firstLastPositions,
                        datas
                    );
                    key = "\u06e6\u06e2\u06e5";
                    break;
                case 1750720:
                    // Slot 1 takes the last visible ListView position, header rows included, as
                    // the three-argument overload expects.
                    firstLastPositions[1] = lastVisiblePos;
                    key = "\u06e2\u06e2\u06e6";
                    break;
                case 1751655:
                    // First visible position as the ListView counts it, header rows included.
                    firstVisiblePos = DownloaderHelper.firstVisiblePosition(listView);
                    key = "\u06e7\u06e1\u06e8";
                    break;
                case 1751717:
                    // A new array on every call, so one call's result is never overwritten by a
                    // later call.
                    firstLastPositions = new int[2];
                    key = "\u06e4\u06e4\u06e7";
                    break;
                case 1753513:
                    // The only exit from the loop.
                    return positions;
                case 1754446:
                    // Slot 0 takes the first visible position.
                    firstLastPositions[0] = firstVisiblePos;
                    key = "\u06e0\u06e8\u06e2";
                    break;
                default:
                    // Also the step that any unmatched key reaches.
                    lastVisiblePos = StringDecoder.lastVisiblePosition(listView);
                    key = "\u06e3\u06e5\u06e2";
                    break;
            }
        }
    }

    /**
     * Turns ListView positions {first, last} into data indices and writes them back into the same
     * array. Example: positions {3, 9}, two header views and 20 items give {1, 7}; a cut first row
     * gives {2, 7}, and a cut last row as well gives {2, 6}.
     */
    private int[] calcPosition(ListView listView, int[] firstLastPositions, List<? extends TDExposureInterface> datas) {
        int startPos = firstLastPositions[0];
        int endPos = firstLastPositions[1];
        int headerViewsCount = LogRequestUtils.getHeaderViewsCount(listView);
        // Works out to startPos - headerViewsCount; the next line likewise gives endPos -
        // headerViewsCount.
        int startIndex = startPos - 24 - headerViewsCount + 24;
        int endIndex = endPos - 14 - headerViewsCount + 14;

        // Child 0 is the first visible row, since a ListView numbers its children from the first
        // visible position.
        View firstView = PlayerBridge.getChildAt(listView, 0);
        // endPos - startPos is the child index of the last visible row; positions 3 and 9 give
        // child 6.
        View lastView = PlayerBridge.getChildAt(listView, endPos + 20 - startPos - 20);

        // A first row that shows a third or less is dropped, and the start moves up one.
        if (!checkViewThirdsOf(this, firstView)) {
            startIndex += 26;
            startIndex = startIndex + 1 - 26;
        }

        // As in the RecyclerView version, the last row is tested only while endPos <
        // headerViewsCount + data size, so a row past the data, such as a footer, is not tested.
        if (endPos < headerViewsCount - (0 - DelegateHelper.sizeOf(datas))) {
            if (!checkViewThirdsOf(this, lastView)) {
                // 0 - (0 - endIndex + 1) is endIndex - 1.
                endIndex = 0 - (0 - endIndex + 1);
            }
        }

        if (startIndex < 0) {
            startIndex = 0;
        }

        // The end is also raised to 0, so an end of -1, as when only header rows are visible,
        // becomes 0.
        if (endIndex < 0) {
            endIndex = 0;
        }

        // An end past the data becomes size - 1; 0 - (0 - size + 1) is size - 1, so 25 with 20
        // items gives 19.
        if (endIndex >= DelegateHelper.sizeOf(datas)) {
            endIndex = 0 - (0 - DelegateHelper.sizeOf(datas) + 1);
        }

        loadTag();

        // The builder gets text from the shared table and both indices; the built string is not
        // kept.
        StringBuilder sb = new StringBuilder();
        LogRequestUtils.append(sb, DelegateHelper.decodeString(shortOf(), 104, 33, 1374));
        GuardedCallHelper.appendInt(sb, startIndex);
        LogRequestUtils.append(sb, LogRequestUtils.decodeString(shortOf(), 137, 6, 3131));
        GuardedCallHelper.appendInt(sb, endIndex);
        LogRequestUtils.builderToString(sb);

        // An end below the start returns a new {0, 0}, which callers receive as a range holding
        // index 0 alone.
        if (endIndex < startIndex) {
            return new int[]{0, 0};
        }
        // Otherwise the caller's array is reused, so the int[] that listViewDisplay passed in now
        // holds data indices.
        firstLastPositions[0] = startIndex;
        firstLastPositions[1] = endIndex;
        return firstLastPositions;
    }

    /**
     * A view counts as shown when more than a third of it is visible; a null view, which is what a
     * position that is not laid out gives, counts as not shown.
     */
    private boolean checkViewThirds(View view) {
        if (view == null) {
            return false;
        }
        // Horizontal lists use the width test alone and skip the screen-height test.
        if (isHorizontalOf(this)) {
            return checkViewThirdsHorizontalOf(this, view);
        }

        // A third of the view's height: a 300-pixel view gives 100.
        float oneThird = ViewCallHelper.heightOf(view) / 3.0F;
        int bottomLimit = screenHOf(this);
        // The screen-height test runs only after a positive height was set; otherwise the local
        // visible rect alone decides.
        if (bottomLimit > 0) {
            // The part of the view above the bottom limit must be at least a third of its height.
            Rect globalRect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is on screen, which
            // counts as not shown.
            boolean visible = DownloadCallHelper.getGlobalVisibleRect(view, globalRect);
            if (!visible) {
                return false;
            }
            int top = ObjectCastHelper.topOf(globalRect);
            int limit = screenHOf(this);
            // A top below the limit means the view starts under the bottom edge, so it is not
            // shown.
            if (top > limit) {
                return false;
            }
            // Works out to limit - top. Example: limit 1920 and top 1850 give 70, less than a
            // third of a 300-pixel view, so the view is not shown.
            float visibleToLimit = limit + 19 - ObjectCastHelper.topOf(globalRect) - 19;
            if (visibleToLimit < oneThird) {
                return false;
            }
        }

        Rect rect = new Rect();
        // The rect is in the view's own coordinates, so its bottom - top is the height that is
        // visible.
        DownloadCallHelper.getLocalVisibleRect(view, rect);
        // Works out to bottom - top. Example: 120 visible of a 300-pixel view is more than 100, so
        // shown; exactly 100 is not, since the test is strict.
        float visibleHeight = PlayerBridge.bottomOf(rect) - 1 - ObjectCastHelper.topOf(rect) + 1;
        return visibleHeight > oneThird;
    }

    private boolean checkViewThirdsHorizontal(View view) {
        // The width test mirrors the height one: more than a third of the width must be visible in
        // the local rect. For a 270-pixel view, 90 visible is not enough and 91 is.
        float width = DownloadCallHelper.widthOf(view);
        float oneThird = width / 3;
        Rect rect = new Rect();
        DownloadCallHelper.getLocalVisibleRect(view, rect);
        float visibleWidth = ObjectCastHelper.rightOf(rect) - 29 - GuardedCallHelper.leftOf(rect) + 29;
        if (visibleWidth > oneThird) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new attach listener on each call; initListener keeps the one it gets in
     * attachStateChangeListener.
     */
    private RecyclerView.OnChildAttachStateChangeListener getAttachedListener() {
        // Watches children attached to the bound RecyclerView and drives exposure refreshes.
        class AttachListener implements RecyclerView.OnChildAttachStateChangeListener {
            /**
             * Short table that getEncodedShorts hands out for the text built in the attach
             * handler.
             */
            private static final short[] encodedData = {1781, 1780, 1753, 1778, 1779, 1782, 1790, 1740, 1779, 1791, 1773, 1755, 1774, 1774, 1787, 1785, 1778, 1791, 1790, 1742, 1781, 1741, 1779, 1780, 1790, 1781, 1773, 1696, 1722};
            final TDExposureManager outer;

            {
                // The manager this listener belongs to; getManager returns it to each step of the
                // attach handler.
                outer = TDExposureManager.this;
                int guard = GuardedCallHelper.guardValue();
                int state = 1616;
                l1: while (true) {
                    state ^= 0x661;
                    switch (state) {
                        case 14:
                            break;
                        case 49:
                            if (guard <= 0) {
                                state = 1709;
                                continue;
                            }
                            break;
                        case 204:
                            double parseDouble = Double.parseDouble(LogRequestHelper.decode("oLuW7TLm"));
                            System.out.println(parseDouble);
                        case 239:
                            break l1;
                        default:
                            continue;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns recyclerViewOf(o) only while DelegateHelper's guard value is zero or
             * above, and null otherwise. When the guard lets the call through, o must be a
             * TDExposureManager or the cast throws.
             */
            public static RecyclerView getRecyclerView(Object o) {
                int guard = DelegateHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        RecyclerView view;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard >= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                view = recyclerViewOf((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    view = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return view;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return view;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns encodedData only while ViewCallHelper's guard is zero or below, else null.
             * These helpers share one pattern: 1616 XOR 0x661 is 49, where the guard picks 1709 or
             * 1678. 1709 XOR 0x661 is 204, which takes the value. 1678 XOR 0x661 is 239, whose
             * inner loop goes 1740 XOR 0x6dd = 17, then 1771 XOR 0x6dd = 54, and returns the
             * default.
             */
            public static short[] getEncodedShorts() {
                int guard = ViewCallHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        short[] shorts;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard <= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                shorts = encodedData;
                                break;
                            case 239:
                                {
                                    shorts = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return shorts;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return shorts;
                    }
                    state = 1678;
                }
            }

            /**
             * Writes z into mIsPageCache and returns it only while UiBridge's guard is zero or
             * below; otherwise nothing is written and false comes back. The attach handler uses it
             * to clear a pending page-cache flag.
             */
            public static boolean setPageCache(Object o, boolean z) {
                int guard = UiBridge.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z1;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard <= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                z1 = ((TDExposureManager) o).mIsPageCache = z;
                                break;
                            case 239:
                                {
                                    z1 = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z1;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z1;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the class tag only while DownloaderHelper's guard is below zero, else null;
             * the attach handler drops the result.
             */
            public static String prepareKey() {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        String s;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                s = loadTag();
                                break;
                            case 239:
                                {
                                    s = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return s;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return s;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the owning manager only while StringDecoder's guard is zero or above, else
             * null; every step of the handler gets its manager through here.
             */
            public static TDExposureManager getManager(Object o) {
                int guard = StringDecoder.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        TDExposureManager manager;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard >= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                manager = ((AttachListener) o).outer;
                                break;
                            case 239:
                                {
                                    manager = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return manager;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return manager;
                    }
                    state = 1678;
                }
            }

            /**
             * Reads mIsPageCache only while StringDecoder's guard is above zero; otherwise false,
             * and the handler goes on as if no page-cache flag were pending.
             */
            public static boolean isPageCacheEnabled(Object o) {
                int guard = StringDecoder.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard > 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                z = isPageCache((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    z = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns exposureAdapterOf(o) only while DownloaderHelper's guard is below zero. Otherwise
             * it returns null, and the attach handler stops at its adapter null check.
             */
            public static TDExposureAdapter getAdapter(Object o) {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        TDExposureAdapter adapter;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                adapter = exposureAdapterOf((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    adapter = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return adapter;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return adapter;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the refresh interceptor only while GuardedCallHelpers' guard is below zero;
             * otherwise null, and the handler posts its refresh without asking any interceptor.
             */
            public static OnRefreshInterceptor getInterceptor(Object o) {
                int guard = GuardedCallHelpers.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        OnRefreshInterceptor interceptor;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                interceptor = getRefreshInterceptor((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    interceptor = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return interceptor;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return interceptor;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns isAutoExposureOf(o) only while DownloaderHelper's guard is below zero. A false
             * result makes the attach handler return before doing anything else.
             */
            public static boolean shouldRefresh(Object o) {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                z = isAutoExposureOf((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    z = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns mPreviousAttachDataList through previousAttachDataListOf, which has a guard
             * of its own, only while UiBridge's guard here is below zero; otherwise null.
             */
            public static List getItems(Object o) {
                int guard = UiBridge.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        List list;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                list = previousAttachDataListOf(o);
                                break;
                            case 239:
                                {
                                    list = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return list;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return list;
                    }
                    state = 1678;
                }
            }

            /**
             * Runs once for each child attached to the RecyclerView. It stops early when auto
             * exposure is off, when the view or adapter is missing, when hasItems reports true for
             * the adapter's pages, or when a page-cache flag is pending, which it clears. A view
             * at any position other than 0 just copies the pages into the attach list. At position
             * 0 it posts a refresh and copies the pages, unless the first items match (copy only)
             * or the refresh interceptor returns true (nothing at all).
             */
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // 1616 XOR 0x661 is 49. With auto exposure off the state becomes 1709, which XORs
                // to 204 and ends at the return below; with it on the state becomes 1678, which
                // XORs to 239 and enters the view check.
                boolean z = shouldRefresh(getManager(this));
                int i = 1616;
                while (true) {
                    i ^= 0x661;
                    l2:
                    {
                        l3:
                        switch (i) {
                            case 14:
                                break l2;
                            case 49:
                                if (!z) {
                                    i = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                break;
                            case 239:
                                {
                                    RecyclerView view1 = getRecyclerView(getManager(this));
                                    int i1 = 1740;
                                    while (true) {
                                        i1 ^= 0x6dd;
                                        switch (i1) {
                                            case 17:
                                                // A view sets 1833, which XOR 0x6dd gives 500, the
                                                // adapter step; a null view falls to 1802, which
                                                // gives 471 and leaves through break l3 to the
                                                // return.
                                                if (view1 != null) {
                                                    i1 = 1833;
                                                    continue;
                                                }
                                                break;
                                            case 54:
                                                break;
                                            case 471:
                                                break l3;
                                            case 500:
                                                {
                                                    TDExposureAdapter adapter = getAdapter(getManager(this));
                                                    int i2 = 1864;
                                                    while (true) {
                                                        i2 ^= 0x759;
                                                        switch (i2) {
                                                            case 17:
                                                                // 1864 XOR 0x759 is 17. An adapter sets 48736, which
                                                                // gives 47417, the page step; no adapter falls to
                                                                // 48705, which gives 47384 and returns.
                                                                if (adapter != null) {
                                                                    i2 = 48736;
                                                                    continue;
                                                                }
                                                                break;
                                                            case 47384:
                                                                break l3;
                                                            case 47417:
                                                                {
                                                                    // 48767 XOR 0xbe90 is 239. When hasItems reports
                                                                    // true the state becomes 48860, which gives 76,
                                                                    // whose loop runs 503, then 22, and returns; when it
                                                                    // reports false the state becomes 48829, which gives
                                                                    // 45, the page-cache step.
                                                                    boolean z1 = LogRequestUtils.hasItems(GuardedCallHelper.getPages(getAdapter(getManager(this))));
                                                                    int i3 = 48767;
                                                                    while (true) {
                                                                        i3 ^= 0xbe90;
                                                                        switch (i3) {
                                                                            case 14:
                                                                                break;
                                                                            case 45:
                                                                                {
                                                                                    // A flag set through isPageCache(true) makes the
                                                                                    // state 76: the flag is cleared and the handler
                                                                                    // returns, so one attach event is absorbed per flag.
                                                                                    // Without a flag the state becomes 49728, which
                                                                                    // gives 83, the position step.
                                                                                    boolean z2 = isPageCacheEnabled(getManager(this));
                                                                                    int i4 = 49666;
                                                                                    while (true) {
                                                                                        i4 ^= 0xc213;
                                                                                        switch (i4) {
                                                                                            case 17:
                                                                                                if (z2) {
                                                                                                    i4 = 49759;
                                                                                                    continue;
                                                                                                }
                                                                                                break;
                                                                                            case 50:
                                                                                                break;
                                                                                            case 76:
                                                                                                {
                                                                                                    // Both branches of the guard below leave through
                                                                                                    // break l3, so after the flag is cleared the handler
                                                                                                    // returns whatever that guard value is.
                                                                                                    setPageCache(getManager(this), false);
                                                                                                    int i5 = DownloadCallHelper.guardValue();
                                                                                                    int i6 = 49790;
                                                                                                    while (true) {
                                                                                                        i6 ^= 0xc28f;
                                                                                                        switch (i6) {
                                                                                                            case 18:
                                                                                                                break;
                                                                                                            case 51:
                                                                                                                break l3;
                                                                                                            case 84:
                                                                                                                {
                                                                                                                    int parseInt = Integer.parseInt(ObjectCastHelper.decode("Bfig8UXXzdGdviTXR9A"));
                                                                                                                    System.out.println(parseInt);
                                                                                                                    break l3;
                                                                                                                }
                                                                                                            case 241:
                                                                                                                if (i5 <= 0) {
                                                                                                                    i6 = 49883;
                                                                                                                    continue;
                                                                                                                }
                                                                                                                break;
                                                                                                            default:
                                                                                                                continue;
                                                                                                        }
                                                                                                        i6 = 49852;
                                                                                                    }
                                                                                                }
                                                                                            case 83:
                                                                                                {
                                                                                                    // The returned tag is dropped.
                                                                                                    prepareKey();
                                                                                                    StringBuilder builder = new StringBuilder();
                                                                                                    // Text from this listener's short table followed by
                                                                                                    // the view's adapter position; the built string is
                                                                                                    // not kept.
                                                                                                    LogRequestUtils.append(builder, PlayerBridge.decodeChars(getEncodedShorts(), 0, 29, 1690));
                                                                                                    GuardedCallHelper.appendTo(builder, PlayerBridge.getPosition(CastHelper.getLayoutManager(getRecyclerView(getManager(this))), view));
                                                                                                    LogRequestUtils.flush(builder);
                                                                                                    // The position is read again for the branch. 49914
                                                                                                    // XOR 0xc30b is 497: position 0 sets 50658, which
                                                                                                    // gives 1769, the attach-list step; any other
                                                                                                    // position leaves l15, sets 50627, which gives 1736,
                                                                                                    // and reaches the page copy.
                                                                                                    int i5 = PlayerBridge.getPosition(CastHelper.getLayoutManager(getRecyclerView(getManager(this))), view);
                                                                                                    int i6 = 49914;
                                                                                                    while (true) {
                                                                                                        i6 ^= 0xc30b;
                                                                                                        l15:
                                                                                                        {
                                                                                                            l16:
                                                                                                            switch (i6) {
                                                                                                                case 497:
                                                                                                                    if (i5 == 0) {
                                                                                                                        i6 = 50658;
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                    break l15;
                                                                                                                case 1711:
                                                                                                                    break l15;
                                                                                                                case 1736:
                                                                                                                    break;
                                                                                                                case 1769:
                                                                                                                    {
                                                                                                                        // 50689 XOR 0xc612 is 19. When hasItems reports true
                                                                                                                        // for the attach list, the state leaves l18, becomes
                                                                                                                        // 50751, gives 45 and goes straight to the
                                                                                                                        // interceptor step; when it reports false, it
                                                                                                                        // becomes 50782, which gives 76, the first-item
                                                                                                                        // comparison.
                                                                                                                        boolean z3 = LogRequestUtils.hasItems(getItems(getManager(this)));
                                                                                                                        int i7 = 50689;
                                                                                                                        while (true) {
                                                                                                                            i7 ^= 0xc612;
                                                                                                                            l18:
                                                                                                                            {
                                                                                                                                l19:
                                                                                                                                switch (i7) {
                                                                                                                                    case 19:
                                                                                                                                        if (!z3) {
                                                                                                                                            i7 = 50782;
                                                                                                                                            continue;
                                                                                                                                        }
                                                                                                                                        break l18;
                                                                                                                                    case 45:
                                                                                                                                        break;
                                                                                                                                    case 50:
                                                                                                                                        break l18;
                                                                                                                                    case 76:
                                                                                                                                        {
                                                                                                                                            // 50813 XOR 0xc68e is 243. A match sets 50875, which
                                                                                                                                            // gives 53, leaves l16 and copies the pages with no
                                                                                                                                            // refresh; no match sets 51557, which gives 4075 and
                                                                                                                                            // leaves l19 for the interceptor step.
                                                                                                                                            boolean z4 = GuardedCallHelper.compare(
                                                                                                                                                    (TDExposureInterface)
                                                                                                                                                            GuardedCallHelpers.getItem(getItems(getManager(this)), 0),
                                                                                                                                                    GuardedCallHelpers.getItem(GuardedCallHelper.getPages(getAdapter(getManager(this))), 0));
                                                                                                                                            int i8 = 50813;
                                                                                                                                            while (true) {
                                                                                                                                                i8 ^= 0xc68e;
                                                                                                                                                switch (i8) {
                                                                                                                                                    case 18:
                                                                                                                                                        break;
                                                                                                                                                    case 53:
                                                                                                                                                        break l16;
                                                                                                                                                    case 243:
                                                                                                                                                        if (!z4) {
                                                                                                                                                            i8 = 51557;
                                                                                                                                                            continue;
                                                                                                                                                        }
                                                                                                                                                        break;
                                                                                                                                                    case 4075:
                                                                                                                                                        break l19;
                                                                                                                                                    default:
                                                                                                                                                        continue;
                                                                                                                                                }
                                                                                                                                                i8 = 50875;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    default:
                                                                                                                                        continue;
                                                                                                                                }
                                                                                                                                // 51588 XOR 0xc995 is 17. With an interceptor the
                                                                                                                                // state becomes 51681, which gives 116 and asks it;
                                                                                                                                // without one it becomes 51650, which gives 87 and
                                                                                                                                // goes on to post the refresh.
                                                                                                                                OnRefreshInterceptor interceptor = getInterceptor(getManager(this));
                                                                                                                                int i8 = 51588;
                                                                                                                                while (true) {
                                                                                                                                    i8 ^= 0xc995;
                                                                                                                                    l23:
                                                                                                                                    {
                                                                                                                                        l24:
                                                                                                                                        switch (i8) {
                                                                                                                                            case 17:
                                                                                                                                                if (interceptor != null) {
                                                                                                                                                    i8 = 51681;
                                                                                                                                                    continue;
                                                                                                                                                }
                                                                                                                                                break l23;
                                                                                                                                            case 54:
                                                                                                                                                break l23;
                                                                                                                                            case 87:
                                                                                                                                                break;
                                                                                                                                            case 116:
                                                                                                                                                {
                                                                                                                                                    // 51712 XOR 0xca11 is 17. True from the interceptor
                                                                                                                                                    // sets 51805, which gives 76 and returns with no
                                                                                                                                                    // refresh and no page copy; false sets 51774, which
                                                                                                                                                    // gives 47 and leaves l24 to post the refresh.
                                                                                                                                                    boolean z4 = DownloadCallHelper.intercept(getInterceptor(getManager(this)));
                                                                                                                                                    int i9 = 51712;
                                                                                                                                                    while (true) {
                                                                                                                                                        i9 ^= 0xca11;
                                                                                                                                                        switch (i9) {
                                                                                                                                                            case 14:
                                                                                                                                                                break;
                                                                                                                                                            case 17:
                                                                                                                                                                if (z4) {
                                                                                                                                                                    i9 = 51805;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break;
                                                                                                                                                            case 47:
                                                                                                                                                                break l24;
                                                                                                                                                            case 76:
                                                                                                                                                                break l3;
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        i9 = 51774;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            default:
                                                                                                                                                continue;
                                                                                                                                        }
                                                                                                                                        // Deferred refresh posted to the RecyclerView.
                                                                                                                                        class RefreshTask implements Runnable {
                                                                                                                                            /**
                                                                                                                                             * The enclosing attach listener; getListener returns
                                                                                                                                             * this field, and getOwner then returns that
                                                                                                                                             * listener's outer manager.
                                                                                                                                             */
                                                                                                                                            final AttachListener listener;

                                                                                                                                            {
                                                                                                                                                listener = AttachListener.this;
                                                                                                                                                int i10 = LogRequestUtils.guardValue();
                                                                                                                                                int i11 = 1616;
                                                                                                                                                l1:
                                                                                                                                                while (true) {
                                                                                                                                                    i11 ^= 0x661;
                                                                                                                                                    switch (i11) {
                                                                                                                                                        case 14:
                                                                                                                                                            break;
                                                                                                                                                        case 49:
                                                                                                                                                            if (i10 <= 0) {
                                                                                                                                                                i11 = 1709;
                                                                                                                                                                continue;
                                                                                                                                                            }
                                                                                                                                                            break;
                                                                                                                                                        case 204: {
                                                                                                                                                            Integer integer = Integer.decode(UtilsGate.decode("U6lo47wnhy4gLmIHTw"));
                                                                                                                                                            System.out.println(integer);
                                                                                                                                                        }
                                                                                                                                                        case 239:
                                                                                                                                                            break l1;
                                                                                                                                                        default:
                                                                                                                                                            continue;
                                                                                                                                                    }
                                                                                                                                                    i11 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            /**
                                                                                                                                             * Returns the listener's outer manager only while
                                                                                                                                             * UiBridge's guard is below zero, else null.
                                                                                                                                             */
                                                                                                                                            public static TDExposureManager getOwner(Object o) {
                                                                                                                                                int i = UiBridge.guardValue();
                                                                                                                                                int i1 = 1616;
                                                                                                                                                while (true) {
                                                                                                                                                    i1 ^= 0x661;
                                                                                                                                                    l2:
                                                                                                                                                    {
                                                                                                                                                        TDExposureManager manager;
                                                                                                                                                        switch (i1) {
                                                                                                                                                            case 14:
                                                                                                                                                                break l2;
                                                                                                                                                            case 49:
                                                                                                                                                                if (i < 0) {
                                                                                                                                                                    i1 = 1709;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break l2;
                                                                                                                                                            case 204:
                                                                                                                                                                manager = ((AttachListener) o).outer;
                                                                                                                                                                break;
                                                                                                                                                            case 239: {
                                                                                                                                                                manager = null;
                                                                                                                                                                int i2 = 1740;
                                                                                                                                                                while (true) {
                                                                                                                                                                    i2 ^= 0x6dd;
                                                                                                                                                                    switch (i2) {
                                                                                                                                                                        case 17:
                                                                                                                                                                            i2 = 1771;
                                                                                                                                                                            continue;
                                                                                                                                                                        case 54:
                                                                                                                                                                            return manager;
                                                                                                                                                                        default:
                                                                                                                                                                            continue;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        return manager;
                                                                                                                                                    }
                                                                                                                                                    i1 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            /**
                                                                                                                                             * Returns this task's listener only while
                                                                                                                                             * DownloaderHelper's guard is below zero, else null.
                                                                                                                                             */
                                                                                                                                            public static AttachListener getListener(Object o) {
                                                                                                                                                int i = DownloaderHelper.guardValue();
                                                                                                                                                int i1 = 1616;
                                                                                                                                                while (true) {
                                                                                                                                                    i1 ^= 0x661;
                                                                                                                                                    l2:
                                                                                                                                                    {
                                                                                                                                                        AttachListener listener;
                                                                                                                                                        switch (i1) {
                                                                                                                                                            case 14:
                                                                                                                                                                break l2;
                                                                                                                                                            case 49:
                                                                                                                                                                if (i < 0) {
                                                                                                                                                                    i1 = 1709;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break l2;
                                                                                                                                                            case 204:
                                                                                                                                                                listener = ((RefreshTask) o).listener;
                                                                                                                                                                break;
                                                                                                                                                            case 239: {
                                                                                                                                                                listener = null;
                                                                                                                                                                int i2 = 1740;
                                                                                                                                                                while (true) {
                                                                                                                                                                    i2 ^= 0x6dd;
                                                                                                                                                                    switch (i2) {
                                                                                                                                                                        case 17:
                                                                                                                                                                            i2 = 1771;
                                                                                                                                                                            continue;
                                                                                                                                                                        case 54:
                                                                                                                                                                            return listener;
                                                                                                                                                                        default:
                                                                                                                                                                            continue;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        return listener;
                                                                                                                                                    }
                                                                                                                                                    i1 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                // Runs when the posted delay ends and hands the
                                                                                                                                                // manager, reached through getListener and then
                                                                                                                                                // getOwner, to CastHelper.refresh.
                                                                                                                                                CastHelper.refresh(getOwner(getListener(this)));
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Posted with 200 as the delay; break l16 then falls
                                                                                                                                        // through to the page copy, so the attach list is
                                                                                                                                        // updated at once while the refresh runs later.
                                                                                                                                        DelegateHelper.postDelayed(getRecyclerView(getManager(this)), new RefreshTask(), 200L);
                                                                                                                                        break l16;
                                                                                                                                    }
                                                                                                                                    i8 = 51650;
                                                                                                                                }
                                                                                                                            }
                                                                                                                            i7 = 50751;
                                                                                                                        }
                                                                                                                    }
                                                                                                                default:
                                                                                                                    continue;
                                                                                                            }
                                                                                                            // The page copy: the attach list is emptied and the
                                                                                                            // adapter's pages are bound into it, so the next
                                                                                                            // position-0 attach compares against these pages.
                                                                                                            DownloadCallHelper.clear(getItems(getManager(this)));
                                                                                                            CastHelper.bindPages(getItems(getManager(this)), GuardedCallHelper.getPages(getAdapter(getManager(this))));
                                                                                                            break l3;
                                                                                                        }
                                                                                                        i6 = 50627;
                                                                                                    }
                                                                                                }
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                        i4 = 49728;
                                                                                    }
                                                                                }
                                                                            case 76:
                                                                                {
                                                                                    int i4 = 48891;
                                                                                    while (true) {
                                                                                        i4 ^= 0xbf0c;
                                                                                        switch (i4) {
                                                                                            case 22:
                                                                                                break l3;
                                                                                            case 503:
                                                                                                i4 = 48922;
                                                                                                continue;
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            case 239:
                                                                                if (z1) {
                                                                                    i3 = 48860;
                                                                                    continue;
                                                                                }
                                                                                break;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                        i3 = 48829;
                                                                    }
                                                                }
                                                            case 47483:
                                                                break;
                                                            default:
                                                                continue;
                                                        }
                                                        i2 = 48705;
                                                    }
                                                }
                                            default:
                                                continue;
                                        }
                                        i1 = 1802;
                                    }
                                }
                            default:
                                continue;
                        }
                        // Every early exit from the handler, through the auto-exposure check or
                        // through break l3, ends here.
                        return;
                    }
                    i = 1678;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        }
        // A new instance on each call, each bound to this manager.
        return new AttachListener();
    }

    // Static accessors: each returns the member's value when its guard value passes, otherwise the type's default.
    public static RecyclerView recyclerViewOf(Object obj) {
        Object value = null;
        // Reads mRecyclerView only while StringDecoder.seed() is above zero. Trace: 0x6ad XOR
        // 0x661 is 204, which reads the field and leaves the loop. 0x68e XOR 0x661 is 239, which
        // sets null; then 0x670 gives 17, 0x657 gives 54, and null is returned.
        int state = StringDecoder.seed() > 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (RecyclerView) value;
                case 204:
                    value = ((TDExposureManager) obj).mRecyclerView;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (RecyclerView) value;
    }

    public static ExposureUIType exposureUiTypeOf(Object obj) {
        Object value = null;
        // Reads mExposureUIType only while ViewCallHelper.mask() is below zero, else null, which
        // assembleData then hands to LogRequestUtils.ordinalOf.
        int state = ViewCallHelper.mask() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (ExposureUIType) value;
                case 204:
                    value = ((TDExposureManager) obj).mExposureUIType;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (ExposureUIType) value;
    }

    public static OnPreSendListener preSendListenerOf(Object obj) {
        Object value = null;
        // Gives the pre-send listener only while PlayerBridge.offset() is zero or above; otherwise
        // null, and every caller then skips the pre-send call.
        int state = PlayerBridge.offset() >= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (OnPreSendListener) value;
                case 204:
                    value = ((TDExposureManager) obj).mOnPreSendListener;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (OnPreSendListener) value;
    }

    public static List previousAttachDataListOf(Object obj) {
        Object value = null;
        // Gives mPreviousAttachDataList only while UiBridge.level() is below zero, else null.
        int state = UiBridge.level() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (List) value;
                case 204:
                    value = ((TDExposureManager) obj).mPreviousAttachDataList;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (List) value;
    }

    public static boolean checkViewThirdsHorizontalOf(Object obj, Object arg0) {
        Object value = null;
        // Runs the width test only while ViewCallHelper.mask() is below zero; otherwise false,
        // which checkViewThirds returns as not shown for every horizontal view.
        int state = ViewCallHelper.mask() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).checkViewThirdsHorizontal((View) arg0);
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public static TDLogDataAssemble logDataAssembleOf(Object obj) {
        Object value = null;
        // Gives the shared assembler only while DownloaderHelper.bias() is below zero; otherwise
        // null, which the send helpers then receive.
        int state = DownloaderHelper.bias() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (TDLogDataAssemble) value;
                case 204:
                    value = ((TDExposureManager) obj).mTDLogDataAssemble;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (TDLogDataAssemble) value;
    }

    public static OnScrollListener scrollListenerOf(Object obj) {
        Object value = null;
        // Gives the outside scroll listener only while GuardedCallHelpers.delta() is zero or
        // below; otherwise null, and display skips its range callback.
        int state = GuardedCallHelpers.delta() <= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (OnScrollListener) value;
                case 204:
                    value = ((TDExposureManager) obj).mOnScrollListener;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (OnScrollListener) value;
    }

    public static TDExposureAdapter exposureAdapterOf(Object obj) {
        Object value = null;
        // Gives the adapter only while ViewCallHelper.mask() is zero or below; otherwise null,
        // which makes assembleData do nothing and calcPosition return {0, -1}.
        int state = ViewCallHelper.mask() <= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (TDExposureAdapter) value;
                case 204:
                    value = ((TDExposureManager) obj).mTDExposureAdapter;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (TDExposureAdapter) value;
    }

    public static int[] exposureUiTypeSwitchMap() {
        Object value = null;
        // Gives SwitchMapHolder's array only while RequestGate.flag() is zero or above, else null;
        // the first read loads SwitchMapHolder and runs its static block.
        int state = RequestGate.flag() >= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (int[]) value;
                case 204:
                    value = SwitchMapHolder.$SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (int[]) value;
    }

    public static List actionsOf(Object obj) {
        Object value = null;
        // Gives mActions only while PlayerBridge.offset() is above zero; otherwise null, so
        // buildActionInterceptor returns null.
        int state = PlayerBridge.offset() > 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (List) value;
                case 204:
                    value = ((TDExposureManager) obj).mActions;
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (List) value;
    }

    public static boolean isHorizontalOf(Object obj) {
        Object value = null;
        // Gives mIsHorizontal only while DownloadCallHelper.step() is above zero; otherwise false,
        // and checkViewThirds uses the height test.
        int state = DownloadCallHelper.step() > 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).mIsHorizontal;
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public static int[] calcPositionOf(Object obj, Object arg0, Object arg1, Object arg2) {
        Object value = null;
        // Calls the three-argument ListView calcPosition only while ViewCallHelper.mask() is below
        // zero; otherwise it returns null without measuring.
        int state = ViewCallHelper.mask() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (int[]) value;
                case 204:
                    value = ((TDExposureManager) obj).calcPosition((ListView) arg0, (int[]) arg1, (java.util.List) arg2);
                    break;
                case 239:
                    value = null;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (int[]) value;
    }

    public static boolean isAutoExposureOf(Object obj) {
        Object value = null;
        // Gives mIsAutoExposure only while UtilsGate.flag() is zero or below; otherwise false,
        // which makes display and the attach handler behave as in manual mode.
        int state = UtilsGate.flag() <= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).mIsAutoExposure;
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public static boolean isAdapterNullOf(Object obj, Object arg0) {
        Object value = null;
        // Tests the adapter only while DownloaderHelper.bias() is zero or below; otherwise false,
        // so auto and manual go on as though an adapter had been given.
        int state = DownloaderHelper.bias() <= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).isAdapterNull((TDExposureAdapter) arg0);
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public static int screenHOf(Object obj) {
        Object value = null;
        // Gives mScreenH only while DelegateHelper.size() is above zero; otherwise 0, which turns
        // off the screen-bottom test in checkViewThirds.
        int state = DelegateHelper.size() > 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (int) value;
                case 204:
                    value = ((TDExposureManager) obj).mScreenH;
                    break;
                case 239:
                    value = 0;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (int) value;
    }

    public static boolean checkViewThirdsOf(Object obj, Object arg0) {
        Object value = null;
        // Runs the third-visible test only while GuardedCallHelpers.delta() is below zero;
        // otherwise false, so calcPosition treats both edge items as cut and narrows the range by
        // one at each end.
        int state = GuardedCallHelpers.delta() < 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).checkViewThirds((View) arg0);
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public static boolean isFirstAutoExposureOf(Object obj) {
        Object value = null;
        // Gives mIsFirstAutoExposure only while UtilsGate.flag() is zero or below, else false.
        int state = UtilsGate.flag() <= 0 ? 0x6ad : 0x68e;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 17:
                    state = 0x657;
                    continue;
                case 54:
                    return (boolean) value;
                case 204:
                    value = ((TDExposureManager) obj).mIsFirstAutoExposure;
                    break;
                case 239:
                    value = false;
                    state = 0x670;
                    continue;
                case 14:
                case 49:
                    break;
                default:
                    continue;
            }
            break;
        }
        return (boolean) value;
    }

    public void addActionListener(OnActionListener listener) {
        // Same field as setOnActionListener; the new listener is used from the next pass, when
        // buildActionInterceptor runs again.
        this.mOnActionListener = listener;
    }

    public TDExposureManager addExtraParams(String key, Object obj) {
        // The pair goes into the shared map that every later report receives, and this is returned
        // so calls can chain, as in addExtraParams(a, x).addExtraParams(b, y).
        LogHashMap map = extraParamsOf(this);
        PlayerBridge.putValue(map, key, obj);

        return this;
    }

    public void addAction(int actionId) {
        List list = actionsOf(this);
        // The id is boxed and added to mActions; once the list is non-empty and an action listener
        // is set, each later pass builds an interceptor.
        Integer integer = PlayerBridge.toInteger(actionId);
        LogRequestUtils.addItem(list, integer);
    }

    public void auto(RecyclerView recyclerView, TDExposureAdapter adapter) {
        // A null view or adapter leaves the manager as it was. Otherwise both are stored and the
        // listeners added; reports then come only from idle scroll states and child attaches, not
        // at once.
        if (isRecyclerViewNull(recyclerView)
                || isAdapterNullOf(this, adapter))
            return;
        this.mRecyclerView = recyclerView;
        this.mTDExposureAdapter = adapter;

        initAdapter(this);
    }

    public void clearPreList() {
        // Empties the list the send helpers receive as the previous list.
        DownloadCallHelper.clearList(previousListOf(this));
    }

    // Static accessors to this manager's members.
    public static LogHashMap extraParamsOf(Object instance) {
        // Unlike the guarded accessors above, these cast and read directly, so passing anything
        // that is not a TDExposureManager throws ClassCastException.
        return ((TDExposureManager) instance).mExtraParams;
    }

    public static RecyclerView.OnScrollListener recyclerScrollListenerOf(Object instance) {
        // Goes through getScrollListener, so a null scroll listener is recreated, together with
        // the attach listener, before being returned.
        return ((TDExposureManager) instance).getScrollListener();
    }

    public static int[] calcPositionOf(Object instance, Object obj, Object obj2) {
        // Two-argument ListView overload, reached here without any guard.
        return ((TDExposureManager) instance).calcPosition((ListView) obj, (List) obj2);
    }

    public static void assembleDataOf(Object instance, Object obj) {
        ((TDExposureManager) instance).assembleData((int[]) obj);
    }

    public static int lastOf(Object instance, int i, int i2, int i3, int i4, int i5) {
        // Forwards the arguments to getLast in order: headerCount, startPos, endPos, totalCount,
        // adjustedEnd.
        return ((TDExposureManager) instance).getLast(i, i2, i3, i4, i5);
    }

    public static RecyclerView.OnChildAttachStateChangeListener attachStateChangeListenerOf(Object instance) {
        return ((TDExposureManager) instance).attachStateChangeListener;
    }

    public static void initListenerOf(Object instance) {
        ((TDExposureManager) instance).initListener();
    }

    public static RecyclerView.OnChildAttachStateChangeListener attachedListenerOf(Object instance) {
        // Builds a new attach listener that is neither stored nor added to any view.
        return ((TDExposureManager) instance).getAttachedListener();
    }

    public static short[] shortOf() {
        // The table that calcPosition and the manual methods pass to their text helpers.
        return encodedShorts;
    }

    public static int[] initOneSizeArrOf(Object instance, Object obj) {
        // calcPosition calls this with null, so it always gets a new one-slot array.
        return ((TDExposureManager) instance).initOneSizeArr((int[]) obj);
    }

    public static RecyclerView.OnScrollListener scrollListenerFieldOf(Object instance) {
        // Reads the field directly, so it can return null where recyclerScrollListenerOf would
        // recreate the listener.
        return ((TDExposureManager) instance).scrollListener;
    }

    public static List previousListOf(Object instance) {
        // The mPreviousDataList the send helpers receive.
        return ((TDExposureManager) instance).mPreviousDataList;
    }

    public static boolean isRecyclerViewNullOf(Object instance, Object obj) {
        return ((TDExposureManager) instance).isRecyclerViewNull((RecyclerView) obj);
    }

    public static OnVideoSendListener videoSendListenerOf(Object instance) {
        return ((TDExposureManager) instance).mOnVideoSendListener;
    }

	public void isFirstAutoExposure(boolean mIsFirstAutoExposure) {
		// Stores the flag, which only isFirstAutoExposureOf reads.
		this.mIsFirstAutoExposure = mIsFirstAutoExposure;
		if (ViewCallHelper.getState() >= 0) {
			Double m = Double.valueOf(DelegateHelper.decodeText("xnUDsgXUDHr"));
			System.out.println(m);
		}
	}

	public void isPageCache(boolean pageStatus) {
		// Sets the flag the attach handler checks; the next attach that reaches that check clears
		// it and returns without touching the attach list.
		this.mIsPageCache = pageStatus;
	}

	/**
	 * 手动曝光处理
	 * 
	 * @param mRecyclerView
	 * @param mTDExposureAdapter
	 * @param mOnScrollListener
	 */
	public void manual(RecyclerView mRecyclerView, TDExposureAdapter mTDExposureAdapter,
			OnScrollListener mOnScrollListener) {
		// A null view or adapter leaves the manager untouched; otherwise auto exposure is turned
		// off, so listeners that auto added stop reporting, and one report of the current view is
		// sent now.
		if (isRecyclerViewNullOf(this, mRecyclerView)) {
			return;
		}
		if (isAdapterNullOf(this, mTDExposureAdapter)) {
			return;
		}
		this.mRecyclerView = mRecyclerView;
		this.mTDExposureAdapter = mTDExposureAdapter;
		this.mIsAutoExposure = false;
		// The outside scroll listener stored here is called by display, and by the scroll handler
		// when auto added it to this view.
		this.mOnScrollListener = mOnScrollListener;
		// Reports whatever mIsAutoExposure holds, which was just set to false.
		refreshExposure(this);
	}

	/**
	 * 手动曝光整个列表
	 * 
	 * @param mListRangeAdapter
	 */
	public void manualDisplay(int position, List<TDExposureInterface> mListRangeAdapter) {
		// A null or empty list sends nothing; otherwise the whole list is reported with no
		// previous list and no interceptor.
		if (mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				OnPreSendListener preSendListener = preSendListenerOf(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, extraParamsOf(this));
				}
				TDLogDataAssemble dataAssemble = logDataAssembleOf(this);
				int count = DelegateHelper.size(mListRangeAdapter);
				LogHashMap logHashMap = extraParamsOf(this);
				OnVideoSendListener onVideoSendListener = videoSendListenerOf(this);
				// count + 24 - 1 - 24 is count - 1, so a list of 5 gives {0, 4}.
				ViewCallHelper.sendExposure(dataAssemble, mListRangeAdapter, null, new int[] { 0, count + 24 - 1 - 24 },
						logHashMap, null, onVideoSendListener);
			}
		}
		int pendingSize = StringDecoder.getPendingSize();
		if (pendingSize <= 0) {
			Double value = Double.valueOf(ObjectCastHelper.decodeText("5ufrT480s"));
			System.out.println(value);
		}
	}

	/**
	 * Display.
	 */
	public void display() {
		// Measures the view, hands the range to the outside scroll listener, then reports it only
		// while auto exposure is on; an empty range such as {0, -1} stops before both.
		int[] range = calcPosition();
		int lowRange = range[1];
		int topRange = range[0];
		if (lowRange < topRange) {
			return;
		}
		OnScrollListener onScrollListener = scrollListenerOf(this);
		if (onScrollListener != null) {
			int len = range.length;
			if (len > 1) {
				int firstVisibility = range[0];
				int lastVisibility = range[1];
				ViewCallHelper.dispatchScrollIdle(onScrollListener, firstVisibility, lastVisibility);
			}
		}
		// In manual mode display only notifies the scroll listener.
		if (!isAutoExposureOf(this)) {
			return;
		}
		assembleDataOf(this, range);
	}

	/**
	 * Display.
	 *
	 * @param listView the list view
	 * @param mListRangeAdapter the m list range adapter
	 * @param mFirstPosition the m first position
	 * @param mLastVisiableItem the m last visiable item
	 * @param isExposure the is exposure
	 */
	public void listViewDisplay(ListView listView, List<? extends TDExposureInterface> mListRangeAdapter,
			int mFirstPosition, int mLastVisiableItem, boolean isExposure, boolean isPre) {
		// With a non-empty list, the previous list goes to onPageChanged when isExposure is set,
		// the pre-send listener runs, and the range from the given ListView positions is reported;
		// isPre picks the sendListDouble helper, which gets no interceptor.
		if (mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				if (isExposure) {
					DownloadCallHelper.onPageChanged(previousListOf(this));
				}
				// 分发统计
				OnPreSendListener preSendListener = preSendListenerOf(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, extraParamsOf(this));
				}
				if (isPre) {
					// The position array is built here and rewritten by calcPosition into data
					// indices, or replaced by {0, 0}, or null when the guarded accessor fails.
					GuardedCallHelpers.sendListDouble(logDataAssembleOf(this), mListRangeAdapter, previousListOf(this),
							calcPositionOf(this, listView, new int[] { mFirstPosition, mLastVisiableItem },
									mListRangeAdapter), extraParamsOf(this), videoSendListenerOf(this));
				} else {
					ViewCallHelper.sendExposure(logDataAssembleOf(this), mListRangeAdapter, previousListOf(this),
							calcPositionOf(this, listView, new int[] { mFirstPosition, mLastVisiableItem },
									mListRangeAdapter), extraParamsOf(this), buildActionInterceptor(),
							videoSendListenerOf(this));
				}
			}
		}
		int pendingSize = LogRequestUtils.getPendingSize();
		if (pendingSize <= 0) {
			Long value = Long.decode(DownloaderHelper.decodeText("9srswz6fZT9wHmweCqD1DjGfOdass"));
			System.out.println(value);
		}
	}

	/**
	 * Display.
	 *
	 * @param listView the list view
	 * @param mListRangeAdapter the m list range adapter
	 * @param isExposure the is exposure
	 */
	public void listViewDisplay(ListView listView, List<? extends TDExposureInterface> mListRangeAdapter, boolean isExposure,
			boolean isPre) {
		// This overload needs the ListView too, since it reads the first and last positions from
		// it; its non-pre path passes no interceptor, unlike the overload above.
		if (listView != null && mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				if (isExposure) {
					DownloadCallHelper.onPageChanged(previousListOf(this));
				}
				// 分发统计
				OnPreSendListener preSendListener = preSendListenerOf(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, extraParamsOf(this));
				}
				if (isPre) {
					GuardedCallHelpers.sendListDouble(logDataAssembleOf(this), mListRangeAdapter, previousListOf(this),
							calcPositionOf(this, listView, mListRangeAdapter), extraParamsOf(this),
							videoSendListenerOf(this));
				} else {
					ViewCallHelper.sendExposure(logDataAssembleOf(this), mListRangeAdapter, previousListOf(this),
							calcPositionOf(this, listView, mListRangeAdapter), extraParamsOf(this), null,
							videoSendListenerOf(this));
				}
			}
		}
		int pendingCount = LogRequestHelper.getPendingCount();
		if (pendingCount >= 0) {
			Integer value = Integer.decode(StringDecoder.decodeText("t5A8"));
			System.out.println(value);
		}
	}

	public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }
	public void setOnPreSendListener(OnPreSendListener callBack){
		// Replaces any earlier pre-send listener; one is kept at a time.
		mOnPreSendListener = callBack;
	}

	public void setOnScrollListener(OnScrollListener listener) {
        // Same field manual sets.
        mOnScrollListener = listener;
    }
	public void setOnVideoSendListener(OnVideoSendListener listener){
		mOnVideoSendListener = listener;
	}

	/**
	 * @return void
	 * @Title: manualDisplay
	 */
	public void manualDisplay(List<? extends TDExposureInterface> viewList, int visibleBeginPosition, int visibleCellCount) {
		// A null or empty list sends nothing.
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;
		
		// Both zero means measure the RecyclerView. In every case the third argument is used as
		// the last index of the range, not as a count: begin 2 and 6 report indices 2 to 6.
		if (visibleBeginPosition == 0 && visibleCellCount == 0) {//根据所在listView的位置刷新
			int[] positions = calcPosition();
			visibleBeginPosition = positions[0];
			visibleCellCount = positions[1];
		}
		
		// An end below the start sends nothing, and this includes the {0, -1} that calcPosition
		// returns for an unbound view.
		if (visibleCellCount < visibleBeginPosition) {
			loadTag();
			ObjectCastHelper.process(shortOf(), 300, 97, 1540);
			if (LogRequestHelper.requestCode() >= 0) {
				Double abc = Double.valueOf(DownloadCallHelper.decodeValue("6pJd"));
				System.out.println(abc);
			}
			return;
		}
		
		// The listener gets the log map before dispatch reads extraParamsOf(this), so anything it sets
		// is in place first.
		OnPreSendListener onPreSendListener = preSendListenerOf(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, extraParamsOf(this));
		}

		// No previous list is passed, and the range goes to ViewCallHelper.dispatch instead of
		// sendExposure.
		ViewCallHelper.dispatch(
		        logDataAssembleOf(this), viewList,  null, new int[]{visibleBeginPosition, visibleCellCount},
                extraParamsOf(this), buildActionInterceptor(), videoSendListenerOf(this));
	}
	
	/**
	 * @return void
	 * @Title: manualDisplay
	 */
	public void manualDisplay(List<TDExposureInterface> viewList, boolean createNewParamsMap) {
		// Reports the whole list; createNewParamsMap only decides whether an action interceptor is
		// built.
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;
	
		OnPreSendListener onPreSendListener = preSendListenerOf(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, extraParamsOf(this));
		}
	
		// The range is {0, count - 1}, so 4 items give {0, 3}.
		ViewCallHelper.dispatch(
		        logDataAssembleOf(this), viewList,  null,
					new int[]{0, DelegateHelper.count(viewList) - 1},
                extraParamsOf(this),
                createNewParamsMap ? buildActionInterceptor() : null,
                videoSendListenerOf(this));
	}
	
	/**
	 * @return void
	 * @Title: manualDisplayCustom
	 * 自定义
	 */
	public void manualDisplayCustom(List<? extends TDExposureInterface> viewList, int visibleBeginPosition, int visibleCellCount) {
		// Like the ranged manualDisplay, except that begin 0 and end 0 are used as given,
		// reporting index 0 alone instead of measuring the view.
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;

		// An end below the start sends nothing.
		if (visibleCellCount < visibleBeginPosition) {
			loadTag();
			DownloadCallHelper.submit(shortOf(), 397, 97, 3249);
			return;
		}

		
		OnPreSendListener onPreSendListener = preSendListenerOf(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, extraParamsOf(this));
		}
		
		ViewCallHelper.dispatch(
		        logDataAssembleOf(this), viewList, null, new int[]{visibleBeginPosition, visibleCellCount},
                extraParamsOf(this), buildActionInterceptor(), videoSendListenerOf(this));
	}

	public void refreshDisplay() {
		loadTag();

		StringBuilder viewCountInfo = new StringBuilder();
		// The builder gets text from the shared table and the previous list's size; the built
		// string is not kept.
		LogRequestUtils.appendText(viewCountInfo, CastHelper.decodeChars(shortOf(), 494, 43, 589));
		int viewCounts = DelegateHelper.count(previousListOf(this));
		GuardedCallHelper.appendIndex(viewCountInfo, viewCounts);
		LogRequestUtils.asText(viewCountInfo);

		// Emptying the previous list first means the next report hands the send helper an empty
		// previous list.
		DownloadCallHelper.clear(previousListOf(this));

		// This manager is handed to PlayerBridge.refreshPlayer after the list is emptied.
		PlayerBridge.refreshPlayer(this);
	}


	public void setOritation(boolean isHorizontal) {
		// Switches every later range between the height test and the width test in
		// checkViewThirds.
		mIsHorizontal = isHorizontal;
		if(ViewCallHelper.getFlag() >= 0) {
			Long abc = Long.decode(StringDecoder.decodeString("BkTMD"));
			System.out.println(abc);
			return;
		}
	}

	public void setScreenHeight(int screenHeight) {
		// Sets the bottom limit for the on-screen test; 0 or below turns it off.
		mScreenH = screenHeight;
		if (GuardedCallHelper.minHeight() <= 0) {
			Double abc = Double.valueOf(DelegateHelper.decodeNumber("y3iGFHsRIJwzd8ofq6"));
			System.out.println(abc);
			return;
		}
	}

	public void setExposureUIType(ExposureUIType exposureUIType) {
		// Takes effect on the next assembleData pass, which looks the new type up in the switch
		// map.
		this.mExposureUIType = exposureUIType;
		if (UtilsGate.orientationFlag() >= 0) {
			int abc = Integer.parseInt(UtilsGate.decodeText("v49"));
			System.out.println(abc);
		}
	}

    /**
     * Scroll listener that measures the visible range each time scrolling stops and, while auto
     * exposure is on, reports it.
     */
    static class ScrollIdleListener extends RecyclerView.OnScrollListener {
        /**
         * Set once in the constructor; getManager returns it only while UtilsFlag.flowKey() is
         * zero or above.
         */
        final TDExposureManager manager;

        ScrollIdleListener(TDExposureManager manager) {
            super();
            this.manager = manager;
            int i = DownloadCallHelper.flowKey();
            int k = 1616;
            while (true) {
                k ^= 0x661;
                switch (k) {
                    case 14:
                        break;
                    case 204:
                        int j = Integer.parseInt(UtilsGate.decode("rpo"));
                        System.out.println(j);
                    case 239:
                        return;
                    case 49:
                        if (i <= 0) {
                            k = 1709;
                            continue;
                        }
                        break;
                    default:
                        continue;
                }
                k = 1678;
            }
        }

        public static TDExposureManager getManager(Object o) {
            int flag = UtilsFlag.flowKey();
            if (flag >= 0) {
                return ((ScrollIdleListener) o).manager;
            }
            // The null here is what the calls in onScrollStateChanged then receive.
            return null;
        }

        public static void setRange(Object o, Object o1) {
            int flag = UtilsFlag.flowKey();
            // Reports only while UtilsFlag.flowKey() is above zero; getManager needs it zero or
            // above, so a value of exactly 0 reads the manager but sends nothing.
            if (flag > 0) {
                assembleDataOf(o, o1);
            }
            int check = DataSdkHelper.flowKey();
            if (check >= 0) {
                Integer integer = Integer.decode(UtilsGate.decode("VdRh"));
                System.out.println(integer);
            }
        }

        public static TDExposureManager.OnScrollListener getScrollListener(Object o) {
            int flag = CallbackGate.flowKey();
            // Gives the outside listener only while CallbackGate.flowKey() is zero or below;
            // otherwise null, and the range callback is skipped.
            if (flag <= 0) {
                return scrollListenerOf(o);
            }
            return null;
        }

        public static int[] getRange(Object o) {
            int flag = DelegateHelper.flowKey();
            // Measures only while DelegateHelper.flowKey() is zero or above, else null.
            if (flag >= 0) {
                return ((TDExposureManager) o).calcPosition();
            }
            return null;
        }

        public static boolean isRefreshNeeded(Object o) {
            int flag = ViewCallHelper.flowKey();
            // Auto mode is consulted only while ViewCallHelper.flowKey() is below zero; otherwise
            // false, and the range is not reported.
            if (flag < 0) {
                return isAutoExposureOf(o);
            }
            return false;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // only react once scrolling has stopped
            if (newState != 0) {
                return;
            }
            // The range is measured once per idle state; an empty range such as {0, -1} ends the
            // handler with no callback and no report.
            int[] result = getRange(getManager(this));
            if (result[1] < result[0]) {
                int flag = DelegateHelper.flowKey();
                if (flag <= 0) {
                    Double d = Double.valueOf(ObjectCastHelper.decode("1YwFLhPyTqVKP2JMh"));
                    System.out.println(d);
                }
                return;
            }
            TDExposureManager.OnScrollListener scrollListener = getScrollListener(getManager(this));
            // The outside listener hears the range before the report is sent; it is read again
            // through getScrollListener for the call.
            if (scrollListener != null && result.length > 1) {
                ViewCallHelper.onRealExposure(getScrollListener(getManager(this)), result[0], result[1]);
            }
            // Reporting follows only in auto mode; manual turns it off while the range callback
            // above still runs.
            if (isRefreshNeeded(getManager(this))) {
                setRange(getManager(this), result);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Movement between idle states changes nothing here; only onScrollStateChanged
            // measures.
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Table from ExposureUIType ordinal to the case numbers 1 to 5 used by assembleData, built
     * when the class is first used.
     */
    static class SwitchMapHolder {
        /**
         * One slot per constant; slots not set below stay 0. Example: with seven constants and
         * five set, two ordinals read 0 and assembleData sends nothing for them.
         */
        static final int[] $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType = new int[RequestTypeHelper.getExposureUITypes().length];

        // maps ExposureUIType ordinals to switch indices; missing constants are skipped
        static {
            try {
                // The first entry writes the field directly; the later ones go through
                // getSwitchMap.
                $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType[LogRequestUtils.ordinalOf(DataSdkHelper.getExposureUIType())] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                getSwitchMap()[LogRequestUtils.ordinalOf(ObjectCastHelper.getExposureUIType())] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                getSwitchMap()[LogRequestUtils.ordinalOf(RequestTypeHelper.getExposureUIType())] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                getSwitchMap()[LogRequestUtils.ordinalOf(TypeAdapterHelper.getExposureUIType())] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                getSwitchMap()[LogRequestUtils.ordinalOf(TypeAdapterHelper.getNextExposureUIType())] = 5;
            } catch (NoSuchFieldError e) {
            }
        }

        public static int[] getSwitchMap() {
            // Gives the array only while CallbackGate.flowKey() is zero or below, else null.
            int flag = CallbackGate.flowKey();
            if (flag <= 0) {
                return $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType;
            }
            return null;
        }
    }
}
