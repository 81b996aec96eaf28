package com.ixdatia.liblog.exposure;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.exposure.interceptor.OnActionListener;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TDExposureManager {
	private boolean mIsHorizontal = false;//横竖屏
	private OnActionListener mOnActionListener;//动作统计回调

	private ExposureUIType mExposureUIType = CastHelper.defaultUIType();

	private int mScreenH;//屏幕的高度值

	private OnRefreshInterceptor mOnRefreshInterceptor;

	public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }
	
	/**
	 * 设置日志统计参数
	 */
	public interface OnPreSendListener{
		void onPreSend(HashMap<String, Object> param);
	}
	private OnPreSendListener mOnPreSendListener;
	public void setOnPreSendListener(OnPreSendListener callBack){
		mOnPreSendListener = callBack;
	}
	
	//监听滚动事件回传
	public interface OnScrollListener{
		void onScrollIdle(int visibleBeginPosition, int visibleCellCount);
	}
	private OnScrollListener mOnScrollListener;

	public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }
	
	public interface OnVideoSendListener{
		void onVideoSend(ArrayList<TDExposureInterface> views);
	}
	private OnVideoSendListener mOnVideoSendListener;
	public void setOnVideoSendListener(OnVideoSendListener listener){
		mOnVideoSendListener = listener;
	}

	/**
	 * @return void
	 * @Title: manualDisplay
	 */
	public void manualDisplay(List<? extends TDExposureInterface> viewList, int visibleBeginPosition, int visibleCellCount) {
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;
		
		// Passing 0 for both arguments means "look the range up" via getVisiblePositions, so a
		// caller cannot ask for just index 0 this way.
		if (visibleBeginPosition == 0 && visibleCellCount == 0) {//根据所在listView的位置刷新
			int[] positions = getVisiblePositions(this);
			visibleBeginPosition = positions[0];
			visibleCellCount = positions[1];
		}
		
		// The second value acts as an end index. An end below the start is an empty range, so
		// nothing is dispatched and onPreSend is not called.
		if (visibleCellCount < visibleBeginPosition) {
			loadTag();
			ObjectCastHelper.process(createShortArray(), 300, 97, 1540);
			if (LogRequestHelper.requestCode() >= 0) {
				Double abc = Double.valueOf(DownloadCallHelper.decodeValue("6pJd"));
				System.out.println(abc);
			}
			return;
		}
		
		// The listener gets the log map before dispatch reads getLogMap(this), so anything it sets
		// is in place first.
		OnPreSendListener onPreSendListener = getOnPreSendListener(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, getLogMap(this));
		}

		ViewCallHelper.dispatch(
		        getDataAssemble(this), viewList,  null, new int[]{visibleBeginPosition, visibleCellCount},
                getLogMap(this), getActionInterceptor(this), getOnVideoSendListener(this));
	}
	
	/**
	 * @return void
	 * @Title: manualDisplay
	 */
	public void manualDisplay(List<TDExposureInterface> viewList, boolean createNewParamsMap) {
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;
	
		OnPreSendListener onPreSendListener = getOnPreSendListener(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, getLogMap(this));
		}
	
		ViewCallHelper.dispatch(
		        getDataAssemble(this), viewList,  null,
					new int[]{0, DelegateHelper.count(viewList) - 1},
                getLogMap(this),
                createNewParamsMap ? getActionInterceptor(this) : null,
                getOnVideoSendListener(this));
	}
	
	/**
	 * @return void
	 * @Title: manualDisplayCustom
	 * 自定义
	 */
	public void manualDisplayCustom(List<? extends TDExposureInterface> viewList, int visibleBeginPosition, int visibleCellCount) {
		if (viewList == null) return;
		int count = DelegateHelper.count(viewList);
		if (count == 0) return;

		if (visibleCellCount < visibleBeginPosition) {
			loadTag();
			DownloadCallHelper.submit(createShortArray(), 397, 97, 3249);
			return;
		}

		
		OnPreSendListener onPreSendListener = getOnPreSendListener(this);
		if (onPreSendListener != null) {
			StringDecoder.callPreSend(onPreSendListener, getLogMap(this));
		}
		
		ViewCallHelper.dispatch(
		        getDataAssemble(this), viewList, null, new int[]{visibleBeginPosition, visibleCellCount},
                getLogMap(this), getActionInterceptor(this), getOnVideoSendListener(this));
	}

	public void refreshDisplay() {
		loadTag();

		StringBuilder viewCountInfo = new StringBuilder();
		LogRequestUtils.appendText(viewCountInfo, CastHelper.decodeChars(createShortArray(), 494, 43, 589));
		// The count is read before the list is cleared, so the log shows how many views there were
		// before the refresh.
		int viewCounts = DelegateHelper.count(getExposureList(this));
		GuardedCallHelper.appendIndex(viewCountInfo, viewCounts);
		LogRequestUtils.asText(viewCountInfo);

		DownloadCallHelper.clear(getExposureList(this));

		// The player is refreshed only after the exposure list is empty.
		PlayerBridge.refreshPlayer(this);
	}


	public void setOritation(boolean isHorizontal) {
		// The field is set before the check, so it is kept even when the method returns early.
		mIsHorizontal = isHorizontal;
		if(ViewCallHelper.getFlag() >= 0) {
			Long abc = Long.decode(StringDecoder.decodeString("BkTMD"));
			System.out.println(abc);
			return;
		}
	}

	public void setScreenHeight(int screenHeight) {
		mScreenH = screenHeight;
		if (GuardedCallHelper.minHeight() <= 0) {
			Double abc = Double.valueOf(DelegateHelper.decodeNumber("y3iGFHsRIJwzd8ofq6"));
			System.out.println(abc);
			return;
		}
	}

	public void setExposureUIType(ExposureUIType exposureUIType) {
		this.mExposureUIType = exposureUIType;
		if (UtilsGate.orientationFlag() >= 0) {
			int abc = Integer.parseInt(UtilsGate.decodeText("v49"));
			System.out.println(abc);
		}
	}

	public interface OnRefreshInterceptor {
		boolean onIntercept();
	}
}
