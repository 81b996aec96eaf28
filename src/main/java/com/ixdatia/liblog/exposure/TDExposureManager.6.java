package com.ixdatia.liblog.exposure;

import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.request.LogHashMap;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties exposure logging to one RecyclerView and TDExposureAdapter, and keeps extra params, the
 * previous data list and the listeners for that view.
 */
public class TDExposureManager {
    private RecyclerView mRecyclerView;
    private TDExposureAdapter mTDExposureAdapter;
    private OnActionListener mOnActionListener;
    private OnVideoSendListener mOnVideoSendListener;

    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener;
    private List<TDExposureInterface> mPreviousDataList = new ArrayList<>();
    private LogHashMap<String, Object> mExtraParams = new LogHashMap<>();

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addActionListener(OnActionListener listener) {
        this.mOnActionListener = listener;
    }

    /**
     * Returns this so several params can be chained.
     */
    public TDExposureManager addExtraParams(String key, Object obj) {
        LogHashMap map = extraParamsOf(this);
        PlayerBridge.putValue(map, key, obj);

        return this;
    }

    public void addAction(int actionId) {
        List list = actionListOf(this);
        Integer integer = PlayerBridge.toInteger(actionId);
        LogRequestUtils.addItem(list, integer);
    }

    public void auto(RecyclerView recyclerView, TDExposureAdapter adapter) {
        // If either check fails, nothing is stored and the previous view and adapter stay in
        // place.
        if (isRecyclerViewNull(recyclerView)
                || isAdapterNull(this, adapter))
            return;
        // Both fields are set before initAdapter, which gets only this and must reach them through
        // it.
        this.mRecyclerView = recyclerView;
        this.mTDExposureAdapter = adapter;

        initAdapter(this);
    }

    public void clearPreList() {
        DownloadCallHelper.clearList(previousListOf(this));
    }

    public interface OnScrollListener {
        void onScrollIdle(int firstPosition, int lastPosition);
    }

    public interface OnVideoSendListener {
        void onVideoSend(ArrayList<TDExposureInterface> arrayList);
    }

    // Static accessors to this manager's members.
    public static LogHashMap extraParamsOf(Object instance) {
        // Each accessor casts instance to TDExposureManager; any other object throws
        // ClassCastException.
        return ((TDExposureManager) instance).mExtraParams;
    }

    public static RecyclerView.OnScrollListener scrollListenerOf(Object instance) {
        return ((TDExposureManager) instance).getScrollListener();
    }

    public static int[] calcPositionOf(Object instance, Object obj, Object obj2) {
        return ((TDExposureManager) instance).calcPosition((ListView) obj, (List) obj2);
    }

    public static void assembleDataOf(Object instance, Object obj) {
        ((TDExposureManager) instance).assembleData((int[]) obj);
    }

    public static int lastOf(Object instance, int i, int i2, int i3, int i4, int i5) {
        return ((TDExposureManager) instance).getLast(i, i2, i3, i4, i5);
    }

    public static RecyclerView.OnChildAttachStateChangeListener attachStateChangeListenerOf(Object instance) {
        // Reads the field as it stands, unlike attachedListenerOf, which goes through
        // getAttachedListener.
        return ((TDExposureManager) instance).attachStateChangeListener;
    }

    public static void initListenerOf(Object instance) {
        ((TDExposureManager) instance).initListener();
    }

    public static RecyclerView.OnChildAttachStateChangeListener attachedListenerOf(Object instance) {
        return ((TDExposureManager) instance).getAttachedListener();
    }

    public static short[] shortOf() {
        return encodedShorts;
    }

    public static int[] initOneSizeArrOf(Object instance, Object obj) {
        return ((TDExposureManager) instance).initOneSizeArr((int[]) obj);
    }

    public static RecyclerView.OnScrollListener scrollListenerFieldOf(Object instance) {
        // Reads the field directly, unlike scrollListenerOf, which goes through getScrollListener.
        return ((TDExposureManager) instance).scrollListener;
    }

    public static List previousListOf(Object instance) {
        return ((TDExposureManager) instance).mPreviousDataList;
    }

    public static boolean isRecyclerViewNullOf(Object instance, Object obj) {
        return ((TDExposureManager) instance).isRecyclerViewNull((RecyclerView) obj);
    }

    public static OnVideoSendListener videoSendListenerOf(Object instance) {
        return ((TDExposureManager) instance).mOnVideoSendListener;
    }
}
