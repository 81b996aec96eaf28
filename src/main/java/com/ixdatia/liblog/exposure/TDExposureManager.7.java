package com.ixdatia.liblog.exposure;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogHashMap;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 负责监听曝光的曝光控制器
 * 
 * 封装数据核心步骤： 1.绑定RecyclerView 2.绑定Adapter 3.支持自动跟手动曝光
 */
public class TDExposureManager {

	private RecyclerView mRecyclerView;
	private TDExposureAdapter mTDExposureAdapter;
	/**
	 * A manual binding sets this to false.
	 */
	private boolean mIsAutoExposure = true;// 是否是自动曝光,默认为自动曝光
	private boolean mIsFirstAutoExposure = true;// 是否是第一次进行自动曝光,默认为第一次为true
	private OnScrollListener mOnScrollListener;
	private boolean mIsPageCache = false;// 页面缓存模式，默认是列表模式

	/**
	 * display() reports the first and last visible positions here when scrolling settles.
	 */
	public static interface OnScrollListener {
		void onScrollIdle(int first, int last);
	}

	/**
	 * 曝光发送前的回调
	 */
	public interface OnPreSendListener {

		/**
		 * On pre send.
		 *
		 * @param mLogMap the m log map
		 */
		void onPreSend(HashMap<String, Object> mLogMap);
	}

	public interface OnVideoSendListener {

		/**
		 * On video send.
		 *
		 * @param viewList the view list
		 */
		void onVideoSend(ArrayList<TDExposureInterface> viewList);
	}

	public void isFirstAutoExposure(boolean mIsFirstAutoExposure) {
		this.mIsFirstAutoExposure = mIsFirstAutoExposure;
		if (ViewCallHelper.getState() >= 0) {
			Double m = Double.decode(DelegateHelper.decodeText("xnUDsgXUDHr"));
			System.out.println(m);
		}
	}

	public void isPageCache(boolean pageStatus) {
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
		// Both checks run before any field is assigned, so a rejected view or adapter leaves the
		// previous binding and exposure mode unchanged.
		if (isRecyclerViewInvalid(this, mRecyclerView)) {
			return;
		}
		if (isAdapterInvalid(this, mTDExposureAdapter)) {
			return;
		}
		this.mRecyclerView = mRecyclerView;
		this.mTDExposureAdapter = mTDExposureAdapter;
		// Binding through this method switches off automatic exposure. The refresh below runs only
		// after all fields are set.
		this.mIsAutoExposure = false;
		this.mOnScrollListener = mOnScrollListener;
		refreshExposure(this);
	}

	/**
	 * 手动曝光整个列表
	 * 
	 * @param mListRangeAdapter
	 */
	public void manualDisplay(int position, List<TDExposureInterface> mListRangeAdapter) {
		// A null or empty list sends nothing. The pending-size check below still runs.
		if (mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				// The pre-send listener runs before the send, so it sees the log map ahead of the
				// exposure request.
				OnPreSendListener preSendListener = getPreSendListener(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, getLogMap(this));
				}
				TDLogDataAssemble dataAssemble = getLogDataAssemble(this);
				int count = DelegateHelper.size(mListRangeAdapter);
				LogHashMap logHashMap = getLogMap(this);
				OnVideoSendListener onVideoSendListener = getVideoSendListener(this);
				// The end index works out to count - 1, so the range covers the whole list: 5
				// items give {0, 4}. No page key or extra data is passed on this path.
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
		int[] range = getVisibleRange(this);
		int lowRange = range[1];
		int topRange = range[0];
		// A range whose last index is below its first counts as nothing visible. The scroll
		// listener is not notified and nothing is sent.
		if (lowRange < topRange) {
			return;
		}
		OnScrollListener onScrollListener = getScrollListener(this);
		if (onScrollListener != null) {
			int len = range.length;
			if (len > 1) {
				int firstVisibility = range[0];
				int lastVisibility = range[1];
				ViewCallHelper.dispatchScrollIdle(onScrollListener, firstVisibility, lastVisibility);
			}
		}
		// The scroll-idle callback has already fired at this point, even when nothing is pending
		// exposure.
		if (!hasPendingExposure(this)) {
			return;
		}
		exposeRange(this, range);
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
		if (mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				if (isExposure) {
					// The page-changed notice, keyed by the page key, goes out before this batch
					// is sent.
					DownloadCallHelper.onPageChanged(getPageKey(this));
				}
				// 分发统计
				OnPreSendListener preSendListener = getPreSendListener(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, getLogMap(this));
				}
				// The pre path sends through the batch helper and passes no extra data. The other
				// path includes the extra data.
				if (isPre) {
					GuardedCallHelpers.sendExposureBatch(getLogDataAssemble(this), mListRangeAdapter, getPageKey(this),
							buildRangeCallback(this, listView, new int[] { mFirstPosition, mLastVisiableItem },
									mListRangeAdapter), getLogMap(this), getVideoSendListener(this));
				} else {
					ViewCallHelper.sendExposure(getLogDataAssemble(this), mListRangeAdapter, getPageKey(this),
							buildRangeCallback(this, listView, new int[] { mFirstPosition, mLastVisiableItem },
									mListRangeAdapter), getLogMap(this), getExtraData(this),
							getVideoSendListener(this));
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
		// Unlike the overload above, this one also requires a non-null ListView and skips sending
		// without one.
		if (listView != null && mListRangeAdapter != null) {
			int size = DelegateHelper.size(mListRangeAdapter);
			if (size != 0) {
				if (isExposure) {
					DownloadCallHelper.onPageChanged(getPageKey(this));
				}
				// 分发统计
				OnPreSendListener preSendListener = getPreSendListener(this);
				if (preSendListener != null) {
					// 统计相关
					StringDecoder.dispatchPreSend(preSendListener, getLogMap(this));
				}
				if (isPre) {
					GuardedCallHelpers.sendExposureBatch(getLogDataAssemble(this), mListRangeAdapter, getPageKey(this),
							buildCallback(this, listView, mListRangeAdapter), getLogMap(this),
							getVideoSendListener(this));
				} else {
					ViewCallHelper.sendExposure(getLogDataAssemble(this), mListRangeAdapter, getPageKey(this),
							buildCallback(this, listView, mListRangeAdapter), getLogMap(this), null,
							getVideoSendListener(this));
				}
			}
		}
		int pendingCount = LogRequestHelper.getPendingCount();
		if (pendingCount >= 0) {
			Integer value = Integer.decode(StringDecoder.decodeText("t5A8"));
			System.out.println(value);
		}
	}

}
