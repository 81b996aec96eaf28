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

public class TDExposureManager {

    private static final short[] encodedShorts = {1320, 1319, 1340, 1341, 1338, 1390, 1395, 1390, 1867, 1867, 1799, 1802, 1816, 1823, 1867, 1878, 1867, 3220, 3302, 3281, 3287, 3277, 3287, 3288, 3281, 3270, 3298, 3293, 3281, 3267, 3220, 3320, 3285, 3277, 3291, 3265, 3264, 3321, 3285, 3290, 3285, 3283, 3281, 3270, 3220, 3293, 3271, 3220, 3293, 3288, 3288, 3281, 3283, 3285, 3288, 2147, 2150, 2157, 2139, 2123, 2115, 2144, 2152, 2095, 2146, 2144, 2155, 2170, 2147, 2154, 2095, 2175, 2147, 2154, 2158, 2172, 2154, 2095, 2156, 2158, 2147, 2147, 2095, 2173, 2154, 2152, 2150, 2172, 2171, 2154, 2173, 2095, 2146, 2154, 2171, 2151, 2144, 2155, 2095, 2153, 2150, 2173, 2172, 2171, 1325, 1339, 1328, 1338, 1288, 1335, 1338, 1339, 1329, 1306, 1335, 1325, 1326, 1330, 1343, 1319, 1380, 1406, 1330, 1335, 1325, 1322, 1288, 1335, 1339, 1321, 1406, 1325, 1322, 1343, 1324, 1322, 1380, 3095, 3159, 3162, 3144, 3151, 3073, 1748, 1745, 1754, 1772, 1788, 1780, 1751, 1759, 1688, 1749, 1751, 1756, 1741, 1748, 1757, 1688, 1772, 1788, 1789, 1728, 1736, 1751, 1739, 1741, 1738, 1757, 1781, 1753, 1750, 1753, 1759, 1757, 1738, 1688, 1755, 1748, 1753, 1739, 1739, 1688, 1738, 1757, 1759, 1745, 1739, 1740, 1757, 1738, 1688, 1749, 1757, 1740, 1744, 1751, 1756, 1688, 1772, 1788, 1789, 1728, 1736, 1751, 1739, 1741, 1738, 1757, 1785, 1756, 1753, 1736, 1740, 1757, 1738, 1688, 1745, 1739, 1688, 1750, 1741, 1748, 1748, 1652, 1649, 1658, 1612, 1628, 1620, 1655, 1663, 1592, 1653, 1655, 1660, 1645, 1652, 1661, 1592, 1612, 1628, 1629, 1632, 1640, 1655, 1643, 1645, 1642, 1661, 1621, 1657, 1654, 1657, 1663, 1661, 1642, 1592, 1659, 1652, 1657, 1643, 1643, 1592, 1642, 1661, 1663, 1649, 1643, 1644, 1661, 1642, 1592, 1653, 1661, 1644, 1648, 1655, 1660, 1592, 1610, 1661, 1659, 1633, 1659, 1652, 1661, 1642, 1614, 1649, 1661, 1647, 1592, 1649, 1643, 1592, 1654, 1645, 1652, 1652, 1640, 1645, 1638, 1616, 1600, 1608, 1643, 1635, 1572, 1641, 1643, 1632, 1649, 1640, 1633, 1572, 1616, 1600, 1601, 1660, 1652, 1643, 1655, 1649, 1654, 1633, 1609, 1637, 1642, 1637, 1635, 1633, 1654, 1572, 1639, 1640, 1637, 1655, 1655, 1572, 1641, 1637, 1642, 1649, 1637, 1640, 1600, 1645, 1655, 1652, 1640, 1637, 1661, 1572, 1641, 1633, 1648, 1644, 1643, 1632, 1572, 1655, 1648, 1637, 1654, 1648, 1572, 1652, 1643, 1655, 1645, 1648, 1645, 1643, 1642, 1572, 1638, 1645, 1635, 1572, 1648, 1644, 1637, 1642, 1572, 1633, 1642, 1632, 1572, 1652, 1643, 1655, 1645, 1648, 1645, 1643, 1642, 3293, 3288, 3283, 3301, 3317, 3325, 3294, 3286, 3217, 3292, 3294, 3285, 3268, 3293, 3284, 3217, 3301, 3317, 3316, 3273, 3265, 3294, 3266, 3268, 3267, 3284, 3324, 3280, 3295, 3280, 3286, 3284, 3267, 3217, 3282, 3293, 3280, 3266, 3266, 3217, 3292, 3280, 3295, 3268, 3280, 3293, 3317, 3288, 3266, 3265, 3293, 3280, 3272, 3217, 3292, 3284, 3269, 3289, 3294, 3285, 3217, 3266, 3269, 3280, 3267, 3269, 3217, 3265, 3294, 3266, 3288, 3269, 3288, 3294, 3295, 3217, 3283, 3288, 3286, 3217, 3269, 3289, 3280, 3295, 3217, 3284, 3295, 3285, 3217, 3265, 3294, 3266, 3288, 3269, 3288, 3294, 3295, 575, 552, 555, 575, 552, 574, 549, 521, 548, 574, 573, 545, 556, 564, 621, 20602, 26621, 25744, 21252, 621, 544, 541, 575, 552, 571, 548, 546, 568, 574, 521, 556, 569, 556, 513, 548, 574, 569, 611, 574, 548, 567, 552, 631};
    private static final String TAG= LogRequestUtils.getLogTag(TDExposureManager.class);

    private TDLogDataAssemble mTDLogDataAssemble = new TDLogDataAssemble();//数据组装
    private List<TDExposureInterface> mPreviousDataList = new ArrayList<TDExposureInterface>();//画面上原有的数据源
    private List<TDExposureInterface> mPreviousAttachDataList = new ArrayList<TDExposureInterface>();//画面上attach的数据源
    private List<? extends TDExposureInterface> mCurrentDataList = null;//本次需要触发曝光的数据源

    private OnActionListener mOnActionListener;//行为曝光监听
    /**
     * Reduced to a single index by LogRequestUtils.getActionIndex when choosing the reporting
     * path.
     */
    private List<Integer> mActions = new ArrayList<>();
    private TDExposureAdapter mTDExposureAdapter;//曝光的适配器
    private RecyclerView mRecyclerView;
    private boolean mIsAutoExposure = true;//是否需要自动曝光
    private boolean mIsFirstAutoExposure = true;//初次曝光数据

    private boolean mIsHorizontal = false;//是否是横向列表 false为垂直 true为横向

    private LogHashMap<String,Object> mExtraParams = new LogHashMap<>();

    private ExposureUIType mExposureUIType = CastHelper.defaultUIType();//曝光UI的类型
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

    private OnRefreshInterceptor mOnRefreshInterceptor;//刷新拦截器

    /**
     * 行为的拦截器
     */
    private ActionInterceptor mActionInterceptor;
    /**
     * 预上报监听
     */
    private OnPreSendListener mOnPreSendListener ;
    private OnVideoSendListener mOnVideoSendListener;

    public interface OnScrollListener{
        void onScrollIdle(int firstVisibleItem, int lastVisibleItem);
    }

    public interface OnVideoSendListener {
        void onVideoSend(ArrayList<TDExposureInterface> dataList);
    }

    public interface OnRefreshInterceptor{
        boolean onIntercept();
    }

    public interface OnPreSendListener {
        void onPreSend(HashMap<String,Object> hashMap);
    }


    public TDExposureManager() {
        // Delegates with the default UI type, so registration happens once, through the typed
        // constructor.
        this(CastHelper.defaultUIType());
        int status = GuardedCallHelper.getStatus();
        if (status <= 0) {
            Double value = Double.decode(PlayerBridge.decode("vrJT"));
            System.out.println(value);
        }
    }

    public TDExposureManager(ExposureUIType type) {
        this.mExposureUIType = type;
        // Every instance is registered from inside its constructor, whichever constructor is used.
        TDExposureManager.register(this);
        int status = DownloadCallHelper.getStatus();
        if (status <= 0) {
            // Double.parseDouble throws NumberFormatException for unparsable text and
            // NullPointerException for null, and either would escape this constructor.
            double value = Double.parseDouble(CastHelper.decode("ffOVy1ecPt6w0drIk0N63M"));
            System.out.println(value);
        }
    }

    /**
     * Builds and dispatches one exposure pass for the given visible positions. It does nothing at
     * all when no adapter is set, so the interceptor and current data list keep their old values.
     */
    private void assembleData(int[] visiblePositions) {
        if (getAdapter(this)!=null) {//适配器是否存在
            // The action interceptor is rebuilt on every pass, so listener or action data changes
            // take effect on the next exposure rather than being fixed at setup.
            mActionInterceptor = getActionInterceptor(this);//行为拦截器

            // The data source is re-read from the adapter each pass, replacing any earlier list.
            // It stays null until a pass runs with an adapter present.
            mCurrentDataList = GuardedCallHelper.toDataList(getAdapter(this));//适配器里面存放了数据源

            // The pre-send listener runs before dispatch and receives the extra params, so this
            // step must stay ahead of the switch below.
            OnPreSendListener listener = getOnPreSendListener(this);
            if (listener != null ) {
                StringDecoder.dispatchPreSend(listener, getExtraParams(this));
            }

            //按类型分发上报
            int action = getStateTable()[LogRequestUtils.getActionIndex(getActions(this))];
            switch (action) {
                case 1:
                    ViewCallHelper.dispatchExposure(getPreviousDataList(this), getPreviousAttachDataList(this), getCurrentDataList(this), visiblePositions, getExtraParams(this), getTDLogDataAssemble(this), getRecyclerView(this));
                    break;
                case 2:
                    // Cases 2 and 3 share one dispatcher and differ only in the final boolean
                    // flag.
                    GuardedCallHelpers.dispatchExposure(getPreviousDataList(this), getPreviousAttachDataList(this), getCurrentDataList(this), visiblePositions, getExtraParams(this), getTDLogDataAssemble(this), getRecyclerView(this), false);
                    break;
                case 3:
                    GuardedCallHelpers.dispatchExposure(getPreviousDataList(this), getPreviousAttachDataList(this), getCurrentDataList(this), visiblePositions, getExtraParams(this), getTDLogDataAssemble(this), getRecyclerView(this), true);
                    break;
                case 4:
                // Cases 4 and 5 take the same path. Unlike the others, it gets the action list and
                // no data assembler.
                case 5:
                    PlayerBridge.exposureUi(getPreviousDataList(this), getPreviousAttachDataList(this), getCurrentDataList(this), visiblePositions, getExtraParams(this), getRecyclerView(this), getActions(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns an interceptor only when the action data list is non-null and non-empty and an
     * action listener is set. Any missing piece yields null, and a null result means no
     * interceptor is used.
     */
    private ActionInterceptor buildActionInterceptor(){
        List dataList = getActionDataList(this);
        if (dataList!=null) {
            if (DelegateHelper.sizeOf(dataList) > 0) {
                if (getOnActionListener(this)!=null) {
                    ActionInterceptor interceptor = new ActionInterceptor();
                    DelegateHelper.setDataList(interceptor, getActionDataList(this));
                    LogRequestUtils.setActionListener(interceptor, getOnActionListener(this));
                    return interceptor;
                }else
                    return null;
            }else
                return null;
        }else
            return null;
    }

}
