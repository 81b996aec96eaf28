package com.ixdatia.liblog.exposure;

import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.RequestGate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds exposure state for a RecyclerView, and exposes its private fields and helpers through
 * static accessors that take the instance as an untyped Object.
 */
public class TDExposureManager {

    private RecyclerView mRecyclerView;
    private TDExposureAdapter mTDExposureAdapter;
    private int mScreenH;
    private TDLogDataAssemble mTDLogDataAssemble = new TDLogDataAssemble();
    // 上次 attach 的 view 数据
    private List<TDExposureInterface> mPreviousAttachDataList = new ArrayList<>();

    // 是否支持自动曝光
    private boolean mIsAutoExposure = true;
    private boolean mIsFirstAutoExposure = true;
    // 是否横向滑动
    private boolean mIsHorizontal = false;
    private ExposureUIType mExposureUIType = CastHelper.defaultUiType();
    private List<Integer> mActions = new ArrayList<>();

    private OnScrollListener mOnScrollListener;

    private OnPreSendListener mOnPreSendListener;

    // Static accessors: each returns the member's value when its guard value passes, otherwise the type's default.
    public static RecyclerView recyclerViewOf(Object obj) {
        Object value = null;
        // The guard picks the start state. 0x6ad ^ 0x661 = 0xcc (204) reads the field. 0x68e ^
        // 0x661 = 0xef (239) stores the default and then steps 0x670 → 17 → 0x657 → 54 to return
        // it. Every accessor uses these same constants, so changing 0x661 or either start value
        // breaks all of them.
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
                    // obj is cast only on the 204 path. A null or foreign obj therefore throws
                    // NullPointerException or ClassCastException here, but goes unnoticed when the
                    // guard fails.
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
        // A guard result of exactly zero fails here, because the test is < 0, but passes in
        // exposureAdapterOf, which tests <= 0. Each accessor's comparison is independent, so a
        // zero can make related accessors disagree.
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
        // Here zero passes (>= 0), while actionsOf uses > 0 on the same call, so at zero this
        // listener is returned but the action list is not.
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
                    // The manager's own list is returned, not a copy, so edits through the result
                    // change mPreviousAttachDataList. The raw List type leaves element types
                    // unchecked.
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
                    // checkViewThirdsHorizontal runs only when the guard passes. Otherwise it is
                    // never called, and false comes back with no side effects.
                    value = ((TDExposureManager) obj).checkViewThirdsHorizontal((View) arg0);
                    break;
                case 239:
                    // For boolean and int results, the fallback branch must store a boxed value.
                    // The final (boolean) cast unboxes and would throw NullPointerException on
                    // null.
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
                    // Static and instance-free: only the guard decides between this table and
                    // null. The array returned is the same one held by TDExposureManager$3, so
                    // writes to it are shared.
                    value = TDExposureManager$3.$SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType;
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
                    // Returns mActions itself, so adding or removing through the result changes
                    // the manager's action list.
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
                    // The three arguments are cast before the call, so a wrong type for any of
                    // them throws ClassCastException. When the guard fails, null is returned
                    // instead of an array, so callers must handle null.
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
                    // isAdapterNull is called only when the guard passes. On the fallback path the
                    // adapter argument is never cast or inspected, and false is returned.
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
                    // mScreenH is read as is. A result of 0 may mean either that the guard failed
                    // or that the height was never set.
                    value = ((TDExposureManager) obj).mScreenH;
                    break;
                case 239:
                    // As with the boolean accessors, 0 is stored so the (int) unboxing never meets
                    // null.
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
                    // Same shape as checkViewThirdsHorizontalOf: the view is checked only on the
                    // 204 path. A failed guard returns false, which callers cannot tell apart from
                    // a real negative check.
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


    public interface OnScrollListener {
        void onScrollIdle(int first, int last);
    }

    public interface OnPreSendListener {
        void onPreSend(HashMap<String, Object> infos);
    }
}
