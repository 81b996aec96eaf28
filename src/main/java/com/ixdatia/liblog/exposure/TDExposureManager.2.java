package com.ixdatia.liblog.exposure;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;
import java.util.List;

public class TDExposureManager {

    // Returns the first and last visible data positions, or {0, -1} when they cannot be computed.
    private int[] calcPosition() {
        RecyclerView recyclerView = getRecyclerView(this);
        if (recyclerView == null) {
            prepareLog();
            DownloadCallHelper.logMessage(getStringPool(), 55, 49, 2063);
            return new int[]{0, -1};
        }
        TDExposureAdapter adapter = getAdapter(this);
        if (adapter == null) {
            prepareLog();
            DownloadCallHelper.logMessage(getStringPool(), 55, 49, 2063);
            return new int[]{0, -1};
        }
        List<?> itemList = GuardedCallHelper.getDataList(adapter);
        if (itemList == null) {
            return new int[]{0, -1};
        }
        // An empty data list has no items to report, so the empty range is returned.
        if (LogRequestUtils.isEmpty(GuardedCallHelper.getDataList(this.getAdapter(this)))) {
            return new int[]{0, -1};
        }
        int headerCount = CastHelper.getHeaderCount(this.getAdapter(this));
        // Stays -1 unless the layout is a staggered grid.
        int spanCount = -1;
        int[] firstVisibleArray;
        int[] lastVisibleArray;
        if (CastHelper.getLayoutManager(this.getRecyclerView(this)) instanceof StaggeredGridLayoutManager) {
            // Sized for two columns. Only entries 0 and 1 are read below.
            firstVisibleArray = new int[2];
            lastVisibleArray = new int[2];
            ViewCallHelper.fillFirstPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)), firstVisibleArray);
            LogRequestHelper.fillLastPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)), lastVisibleArray);
            spanCount = UiBridge.getSpanCount((StaggeredGridLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)));
        } else if (CastHelper.getLayoutManager(this.getRecyclerView(this)) instanceof LinearLayoutManager) {
            firstVisibleArray = this.allocPositions(this, null);
            lastVisibleArray = this.allocPositions(this, null);
            firstVisibleArray[0] = PlayerBridge.getFirstVisibleLinearPosition((LinearLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)));
            lastVisibleArray[0] = PlayerBridge.getLastVisibleLinearPosition((LinearLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)));
        } else if (CastHelper.getLayoutManager(this.getRecyclerView(this)) instanceof GridLayoutManager) {
            firstVisibleArray = this.allocPositions(this, null);
            lastVisibleArray = this.allocPositions(this, null);
            firstVisibleArray[0] = GuardedCallHelpers.getFirstVisibleGridPosition((GridLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)));
            lastVisibleArray[0] = LogRequestHelper.getLastVisibleGridPosition((GridLayoutManager) CastHelper.getLayoutManager(this.getRecyclerView(this)));
        } else {
            // Layout managers other than these three give the empty range.
            prepareLog();
            ObjectCastHelper.decodeString(getStringPool(), 17, 38, 3252);
            return new int[]{0, -1};
        }
        int startPos;
        if (firstVisibleArray.length > 1) {
            // In a staggered grid, the columns can start at different positions, so the earlier of
            // the two is used. With one span, only the first entry is used.
            startPos = firstVisibleArray[0] > firstVisibleArray[1] ? firstVisibleArray[1] : firstVisibleArray[0];
            if (spanCount == 1) {
                startPos = firstVisibleArray[0];
            }
        } else {
            startPos = firstVisibleArray[0];
        }
        int endPos;
        if (lastVisibleArray.length > 1) {
            // The later of the two columns' last positions is used, so items in either column are
            // covered.
            endPos = lastVisibleArray[0] > lastVisibleArray[1] ? lastVisibleArray[0] : lastVisibleArray[1];
        } else {
            endPos = lastVisibleArray[0];
        }
        int totalCount = DelegateHelper.getListSize(GuardedCallHelper.getDataList(this.getAdapter(this)));
        // Converts adapter positions to data-list indices by removing the header rows. For
        // example, startPos 3 with headerCount 1 gives index 2.
        int adjustedStart = startPos - 12 - headerCount + 12;
        int adjustedEnd = endPos - 10 - headerCount + 10;
        // A first item that does not pass isViewVisible is not counted, so the range starts one
        // item later.
        if (!isViewVisible(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.getRecyclerView(this)), startPos))) {
            adjustedStart += 0;
            adjustedStart = adjustedStart + 1 + 0;
        }
        // This reduces to endPos < totalCount + headerCount, so the last item is only checked when
        // it is a data row, not a trailing row past the list.
        if (endPos < 0 - (0 - totalCount - headerCount)) {
            if (!isViewVisible(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.getRecyclerView(this)), endPos))) {
                adjustedEnd -= 30;
                adjustedEnd = adjustedEnd - 1 + 30;
            }
        }
        if (CastHelper.getLayoutManager(this.getRecyclerView(this)) instanceof StaggeredGridLayoutManager) {
            // In a staggered grid, the item just after startPos is also checked. If it is not
            // visible, the start moves one item later again.
            boolean visible = isViewVisible(this, CastHelper.findViewAt(CastHelper.getLayoutManager(this.getRecyclerView(this)), startPos + 21 + 1 - 21));
            if (!visible) {
                adjustedStart -= 27;
                adjustedStart = adjustedStart + 1 + 27;
            }
            adjustedEnd = this.calcOffset(this, headerCount, startPos, endPos, totalCount, adjustedEnd);
        }
        // Clamps the range to valid list indices.
        if (adjustedStart < 0) {
            adjustedStart = 0;
        }
        if (adjustedEnd >= totalCount) {
            // This equals totalCount - 1. For example, with 20 items the end becomes 19.
            adjustedEnd = -1 - (0 - totalCount);
        }
        prepareLog();
        StringBuilder builder = new StringBuilder();
        LogRequestUtils.appendText(builder, ViewCallHelper.decodeString(getStringPool(), 0, 8, 1358));
        GuardedCallHelper.appendNumber(builder, adjustedStart);
        LogRequestUtils.appendText(builder, DelegateHelper.decodeString(getStringPool(), 8, 9, 1899));
        GuardedCallHelper.appendNumber(builder, adjustedEnd);
        LogRequestUtils.buildString(builder);
        return new int[]{adjustedStart, adjustedEnd};
    }
}
