/*
 * Works out which RecyclerView adapter positions count as exposed, meaning more than a third of
 * the item's height is on screen, and returns only the positions that are new since the previous
 * call. calcPosition reads the first and last visible positions from a linear or staggered layout
 * manager. It trims each end with checkThirds, which runs checkViewThirds, and for staggered grids
 * it recomputes the end through computeLast and getLast. It then clamps the range to the adapter
 * and removes positions held in lastList. lastList is the only shared state, so the result of each
 * call depends on the one before.
 */
package com.ixdatia.liblog.exposure;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.ArrayList;

/**
 * 曝光功能的一个方便类
 */
public class ExposureViewHelper {

    private static final short[] shortTable = {1962, 1943, 1951, 1920, 1948, 1946, 1949, 1930, 1977, 1926, 1930, 1944, 1959, 1930, 1923, 1951, 1930, 1949, 396, 433, 441, 422, 442, 444, 443, 428, 415, 416, 428, 446, 385, 428, 421, 441, 428, 443, 1900, 1891, 1912, 1913, 1918, 1834, 1847, 1834, 1936, 1936, 2012, 2001, 1987, 1988, 1936, 1933, 1936, 2382, 2364, 2315, 2317, 2327, 2317, 2306, 2315, 2332, 2360, 2311, 2315, 2329, 2382, 2338, 2319, 2327, 2305, 2331, 2330, 2339, 2319, 2304, 2319, 2313, 2315, 2332, 2382, 2311, 2333, 2382, 2311, 2306, 2306, 2315, 2313, 2319, 2306};
    private static final String TAG = StringDecoder.decode(getShortTable(), 0, 18, 2031);
    /**
     * Holds the full clamped range from the last calcPosition call that computed one, not just the
     * new positions; early null returns leave it unchanged.
     */
    private ArrayList<Integer> lastList = new ArrayList<>();

    public ExposureViewHelper() {
        DownloaderHelper.clearList(lastList);
        int guard = GuardedCallHelpers.getGuardCode();
        if (guard >= 0) {
            String s = UtilsGate.decode("fYr9gi2h");
            System.out.println(s);
        }
    }

    // 计算曝光点位，offset 为列表头部的偏移量，childIndex 大于 -1 时以 item 中对应的子 view 判断曝光
    public ArrayList<Integer> calcPosition(RecyclerView recyclerView, int offset, int childIndex) {
        // Returns null without touching lastList when the view, its layout manager or its adapter
        // is missing, or when the layout manager is neither staggered nor linear.
        if (recyclerView == null) return null;
        RecyclerView.LayoutManager layoutManager = CastHelper.getLayoutManager(recyclerView);
        if (layoutManager == null) {
            return null;
        }
        final RecyclerView.Adapter adapter = LogRequestHelper.getAdapter(recyclerView);
        if (adapter == null) {
            return null;
        }
        final boolean b = CastHelper.getLayoutManager(recyclerView) instanceof StaggeredGridLayoutManager;
        ObjectCastHelper.logMessage(getShortTable(), 18, 18, 457);
        final int[] first;
        final int[] last;
        int spanCount;
        // Only the first two spans are compared below, so a staggered grid with more columns has
        // its extra spans ignored.
        if (b) {
            spanCount = UiBridge.getSpanCount((StaggeredGridLayoutManager) CastHelper.getLayoutManager(recyclerView));
            // Each array has one slot per span, filled with that span's first or last visible
            // adapter position.
            first = new int[spanCount];
            last = new int[spanCount];
            ViewCallHelper.fillFirstPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(recyclerView), first);
            LogRequestHelper.fillLastPositions((StaggeredGridLayoutManager) CastHelper.getLayoutManager(recyclerView), last);
        } else if (CastHelper.getLayoutManager(recyclerView) instanceof LinearLayoutManager) {
            first = new int[1];
            last = new int[1];
            first[0] = PlayerBridge.getFirstVisiblePosition((LinearLayoutManager) CastHelper.getLayoutManager(recyclerView));
            last[0] = PlayerBridge.getLastVisiblePosition((LinearLayoutManager) CastHelper.getLayoutManager(recyclerView));
            // -1 marks the single-list case; only a staggered grid sets a real span count.
            spanCount = -1;
        } else {
            DownloadCallHelper.decodeString(getShortTable(), 53, 38, 2414);
            return null;
        }

        // 取第一个可见位置中较小的一个，单列时只有第一个有效
        int firstPos;
        if (first.length > 1) {
            // Example: first = {5, 4} gives firstPos 4, the smaller of the two spans.
            if (first[0] > first[1]) {
                firstPos = first[1];
            } else {
                firstPos = first[0];
            }
            if (spanCount == 1) {
                firstPos = first[0];
            }
        } else {
            firstPos = first[0];
        }
        // 取最后一个可见位置中较大的一个
        int lastPos;
        if (last.length > 1) {
            // Example: last = {10, 12} gives lastPos 12, the larger of the two spans.
            if (last[0] > last[1]) {
                lastPos = last[0];
            } else {
                lastPos = last[1];
            }
        } else {
            lastPos = last[0];
        }

        // count, start and end are relative to offset. Example: offset 2 and 20 items give count
        // 18; firstPos 3 and lastPos 9 give start 1 and end 7.
        int count = GuardedCallHelpers.getItemCount(LogRequestHelper.getAdapter(recyclerView)) - offset;
        int start = firstPos - offset;
        int end = lastPos - offset;
        // If the view at firstPos is not found or shows a third or less of its height, the range
        // starts one item later.
        boolean checkFirst = checkThirds(this, CastHelper.findViewByPosition(CastHelper.getLayoutManager(recyclerView), firstPos), childIndex);
        if (!checkFirst) {
            // 第一个view曝光比例小于1/3，舍弃掉
            start += 1;
        }
        // The last item is tested only while lastPos is below the adapter's item count.
        if (lastPos < offset + count) {
            boolean checkLast = checkThirds(this, CastHelper.findViewByPosition(CastHelper.getLayoutManager(recyclerView), lastPos), childIndex);
            if (!checkLast) {
                end -= 1;
            }
        }
        if (CastHelper.getLayoutManager(recyclerView) instanceof StaggeredGridLayoutManager) {
            // In a staggered grid the item after firstPos can sit on the top row too, so it is
            // tested as well; the end is then recomputed by walking backward from lastPos.
            boolean checkNext = checkThirds(this, CastHelper.findViewByPosition(CastHelper.getLayoutManager(recyclerView), firstPos + 1), childIndex);
            if (!checkNext) {
                start += 1;
            }
            end = computeLast(this, CastHelper.getLayoutManager(recyclerView), offset, firstPos, lastPos, count, end, childIndex);
        }
        // Clamps the range to 0..count-1; when count is 0, end becomes -1 and both loops below do
        // nothing.
        if (start < 0) {
            start = 0;
        }
        if (end >= count) {
            end = count - 1;
        }
        final StringBuilder append = new StringBuilder();
        // Builds one log line from two decoded text pieces plus start and end, and passes it to
        // LogRequestUtils.flush.
        LogRequestUtils.appendString(append, DownloaderHelper.decodeString(getShortTable(), 36, 8, 1802));
        GuardedCallHelper.appendInt(append, start);
        LogRequestUtils.appendString(append, DownloaderHelper.decodeString(getShortTable(), 44, 9, 1968));
        GuardedCallHelper.appendInt(append, end);
        LogRequestUtils.flush(append);
        ArrayList<Integer> builder = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            ObjectCastHelper.addToList(builder, PlayerBridge.toInteger(i));
        }
        // The result is this call's range without the positions already counted on the previous
        // call.
        builder.removeAll(getLastList(this));
        // Example: a previous range 0..5 and a new range 3..8 return 6, 7, 8, and lastList becomes
        // 3..8, so an item that stays on screen is reported once.
        DownloaderHelper.clearList(getLastList(this));
        // start is reused as the loop counter here because builder is already filled.
        for (; start <= end; start++) {
            ObjectCastHelper.addToList(getLastList(this), PlayerBridge.toInteger(start));
        }
        return builder;
    }

    private int getLast(RecyclerView.LayoutManager layoutManager, int start, int first, int viewCount, int count, int lastPos, int childIndex) {

        // viewCount is an absolute position, capped at count + start - 1, the last real item;
        // start is the offset.
        final int borderPosition = count + start;
        if (viewCount >= borderPosition) {
            viewCount = borderPosition - 1;
        }
        // The pre-decrement means the first view checked is viewCount - 1. Each failing view
        // lowers lastPos by one, and the walk stops at the first view that passes, at first, or
        // once lastPos is below zero.
        while (--viewCount >= first) {
            if (lastPos < 0) break;
            boolean checked = checkThirds(this, CastHelper.findViewByPosition(layoutManager, viewCount), childIndex);
            if (checked) break;
            lastPos = lastPos - 1;
        }
        return lastPos;
    }

    public static int computeLast(Object helper, Object layoutManager, int start, int first, int viewCount, int count, int lastPos, int childIndex) {
        // Runs getLast only when UiBridge.getGuardCode() is negative; otherwise it returns 0,
        // which calcPosition then uses as its end.
        if (UiBridge.getGuardCode() < 0) {
            return ((ExposureViewHelper) helper).getLast((RecyclerView.LayoutManager) layoutManager, start, first, viewCount, count, lastPos, childIndex);
        }
        return 0;
    }

    public static short[] getShortTable() {
        // Returns the table only when the guard code is positive, otherwise null.
        return LogRequestUtils.getGuardCode() <= 0 ? null : ExposureViewHelper.shortTable;
    }

    public static boolean checkThirds(Object helper, Object view, int childIndex) {
        // Returns false without measuring the view when the guard code is zero or below.
        return StringDecoder.getGuardCode() <= 0 ? false : ((ExposureViewHelper) helper).checkViewThirds((View) view, childIndex);
    }

    public static ArrayList getLastList(Object helper) {
        // Returns the helper's lastList when the guard code is zero or above, otherwise null.
        return StringDecoder.getGuardCode() >= 0 ? ((ExposureViewHelper) helper).lastList : null;
    }

    /**
     * A view passes when its visible height is greater than a third of its full height. Example:
     * height 300 gives a threshold of 100, so 120 visible pixels pass and exactly 100 do not.
     */
    private boolean checkViewThirds(View view, int childIndex) {
        if (view == null) {
            return false;
        }
        // When childIndex is above -1, the child at that index is measured instead; a missing
        // child or a false result from getVisibleRect counts as not exposed.
        if (childIndex > -1) {
            View child = DownloaderHelper.getChildView(view, childIndex);
            if (child == null) {
                return false;
            }
            float thirds = ViewCallHelper.getHeight(child) / 3.0F;
            Rect rect = new Rect();
            boolean visible = DownloadCallHelper.getVisibleRect(child, rect);
            if (!visible) {
                return false;
            }
            float toShow = ObjectCastHelper.getBottom(rect) - PlayerBridge.getTop(rect);
            return toShow > thirds;
        }

        float thirds = ViewCallHelper.getHeight(view) / 3.0F;
        Rect rect = new Rect();
        // Here the result of fillVisibleRect is not checked; the rect is used as filled.
        DownloadCallHelper.fillVisibleRect(view, rect);
        float toShow = ObjectCastHelper.getBottom(rect) - PlayerBridge.getTop(rect);
        return toShow > thirds;
    }
}
