package com.ixdatia.liblog.exposure;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.DataSdkHelper;
import com.ixdatia.datasdk.callback.CallbackGate;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsFlag;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.liblog.callback.ViewCallHelper;

/**
 * Scroll listener bound to one manager; it reports exposure only when scrolling stops.
 */
class TDExposureManager$1 extends RecyclerView.OnScrollListener {
    final TDExposureManager manager;

    TDExposureManager$1(TDExposureManager manager) {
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

    /**
     * Returns the bound manager only while the flow key is non-negative, and null otherwise.
     */
    public static TDExposureManager getManager(Object o) {
        int flag = UtilsFlag.flowKey();
        if (flag >= 0) {
            return ((TDExposureManager$1) o).manager;
        }
        return null;
    }

    /**
     * Stores the range only for a positive key; a separate non-negative key also prints a decoded
     * value.
     */
    public static void setRange(Object o, Object o1) {
        int flag = UtilsFlag.flowKey();
        if (flag > 0) {
            TDExposureManager.setRange((TDExposureManager) o, (int[]) o1);
        }
        int check = DataSdkHelper.flowKey();
        if (check >= 0) {
            Integer integer = Integer.decode(UtilsGate.decode("VdRh"));
            System.out.println(integer);
        }
    }

    /**
     * Returns the manager's listener only for a zero or negative key, and null otherwise.
     */
    public static TDExposureManager.OnScrollListener getScrollListener(Object o) {
        int flag = CallbackGate.flowKey();
        if (flag <= 0) {
            return TDExposureManager.getScrollListener((TDExposureManager) o);
        }
        return null;
    }

    public static int[] getRange(Object o) {
        int flag = DelegateHelper.flowKey();
        if (flag >= 0) {
            return TDExposureManager.getRange((TDExposureManager) o);
        }
        return null;
    }

    /**
     * Asks the manager only for a negative key; any other key reports that no refresh is needed.
     */
    public static boolean isRefreshNeeded(Object o) {
        int flag = ViewCallHelper.flowKey();
        if (flag < 0) {
            return TDExposureManager.isRefreshNeeded((TDExposureManager) o);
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
        // Index 0 is the first position and index 1 the last. A last below the first means nothing
        // is visible, so nothing is reported.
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
        if (scrollListener != null && result.length > 1) {
            ViewCallHelper.onRealExposure(getScrollListener(getManager(this)), result[0], result[1]);
        }
        // The range is stored only after exposure for it has been reported.
        if (isRefreshNeeded(getManager(this))) {
            setRange(getManager(this), result);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
