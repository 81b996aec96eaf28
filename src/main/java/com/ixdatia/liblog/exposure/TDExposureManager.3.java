package com.ixdatia.liblog.exposure;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import java.util.List;

public class TDExposureManager {

    /**
     * The loop runs until the state key reaches the case that returns positions; every other case
     * sets the next key, so changing any key string changes the order of the steps.
     */
    private int[] calcPosition(ListView listView, List<? extends TDExposureInterface> datas) {
        String key = "\u06e4\u06e6\u06e7";
        int[] firstLastPositions = null;
        int[] positions = null;
        int lastVisiblePos = 0;
        int firstVisiblePos = 0;

        // Each step is selected by the hash code of the current state key.
        while (true) {
            switch (DelegateHelper.hashOf(key)) {
                case 1749670:
                    positions = calcPositionWithBounds(
                        this,
                        listView,
                            firstLastPositions,
                        datas
                    );
                    key = "\u06e6\u06e2\u06e5";
                    break;
                case 1750720:
                    firstLastPositions[1] = lastVisiblePos;
                    key = "\u06e2\u06e2\u06e6";
                    break;
                case 1751655:
                    firstVisiblePos = DownloaderHelper.firstVisiblePosition(listView);
                    key = "\u06e7\u06e1\u06e8";
                    break;
                case 1751717:
                    firstLastPositions = new int[2];
                    key = "\u06e4\u06e4\u06e7";
                    break;
                case 1753513:
                    return positions;
                case 1754446:
                    firstLastPositions[0] = firstVisiblePos;
                    key = "\u06e0\u06e8\u06e2";
                    break;
                default:
                    lastVisiblePos = StringDecoder.lastVisiblePosition(listView);
                    key = "\u06e3\u06e5\u06e2";
                    break;
            }
        }
    }

    /**
     * Fills firstLastPositions in place with data indexes and returns that same array, or a new
     * {0, 0} when no index is left.
     */
    private int[] calcPosition(ListView listView, int[] firstLastPositions, List<? extends TDExposureInterface> datas) {
        int startPos = firstLastPositions[0];
        int endPos = firstLastPositions[1];
        int headerViewsCount = LogRequestUtils.getHeaderViewsCount(listView);
        // This equals startPos minus the header count; for example, position 5 with 2 headers
        // gives data index 3.
        int startIndex = startPos - 24 - headerViewsCount + 24;
        int endIndex = endPos - 14 - headerViewsCount + 14;

        View firstView = PlayerBridge.getChildAt(listView, 0);
        // Children are counted from the first visible row, so endPos - startPos is the last
        // attached child.
        View lastView = PlayerBridge.getChildAt(listView, endPos + 20 - startPos - 20);

        if (!isVisibleInList(this, firstView)) {
            // Together with the next line this adds exactly one, skipping a first row that fails
            // the visibility check.
            startIndex += 26;
            startIndex = startIndex + 1 - 26;
        }

        // The last row is only dropped when it lies before the end of the data rows, not in a
        // footer.
        if (endPos < headerViewsCount - (0 - DelegateHelper.sizeOf(datas))) {
            if (!isVisibleInList(this, lastView)) {
                endIndex = 0 - (0 - endIndex + 1);
            }
        }

        if (startIndex < 0) {
            startIndex = 0;
        }

        if (endIndex < 0) {
            endIndex = 0;
        }

        // Caps at size - 1; with empty data this gives -1, which the check below turns into {0,
        // 0}.
        if (endIndex >= DelegateHelper.sizeOf(datas)) {
            endIndex = 0 - (0 - DelegateHelper.sizeOf(datas) + 1);
        }

        clearLog();

        StringBuilder sb = new StringBuilder();
        LogRequestUtils.append(sb, DelegateHelper.decodeString(getSeparator(), 104, 33, 1374));
        GuardedCallHelper.appendInt(sb, startIndex);
        LogRequestUtils.append(sb, LogRequestUtils.decodeString(getSeparator(), 137, 6, 3131));
        GuardedCallHelper.appendInt(sb, endIndex);
        LogRequestUtils.builderToString(sb);

        if (endIndex < startIndex) {
            return new int[]{0, 0};
        }
        firstLastPositions[0] = startIndex;
        firstLastPositions[1] = endIndex;
        return firstLastPositions;
    }

    private boolean checkViewThirds(View view) {
        if (view == null) {
            return false;
        }
        if (isEnabled(this)) {
            return isFullyVisible(this, view);
        }

        float oneThird = ViewCallHelper.heightOf(view) / 3.0F;
        int bottomLimit = getBottomLimit(this);
        if (bottomLimit > 0) {
            // The part of the view above the bottom limit must be at least a third of its height.
            Rect globalRect = new Rect();
            boolean visible = DownloadCallHelper.getGlobalVisibleRect(view, globalRect);
            if (!visible) {
                return false;
            }
            int top = ObjectCastHelper.topOf(globalRect);
            int limit = getBottomLimit(this);
            if (top > limit) {
                return false;
            }
            // This is limit minus top; with a height of 300, top 500 and limit 560, 60 is under
            // 100, so the view fails.
            float visibleToLimit = limit + 19 - ObjectCastHelper.topOf(globalRect) - 19;
            if (visibleToLimit < oneThird) {
                return false;
            }
        }

        Rect rect = new Rect();
        DownloadCallHelper.getLocalVisibleRect(view, rect);
        // This is bottom minus top. The comparison is strict, so exactly a third fails here but
        // passes the limit check above.
        float visibleHeight = PlayerBridge.bottomOf(rect) - 1 - ObjectCastHelper.topOf(rect) + 1;
        return visibleHeight > oneThird;
    }

    private boolean checkViewThirdsHorizontal(View view) {
        float width = DownloadCallHelper.widthOf(view);
        float oneThird = width / 3;
        Rect rect = new Rect();
        DownloadCallHelper.getLocalVisibleRect(view, rect);
        // This is right minus left; with a width of 90, a visible width of 30 is not enough.
        float visibleWidth = ObjectCastHelper.rightOf(rect) - 29 - GuardedCallHelper.leftOf(rect) + 29;
        if (visibleWidth > oneThird) {
            return true;
        }
        return false;
    }
}
