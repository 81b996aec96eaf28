/*
 * Shows a grid of purchasable coin packages and opens the recharge screen for the one the user
 * clicks. onCreate inflates the layout and fires a CoinListRequest; its callback either splits the
 * returned items into rows of four and builds one row view per chunk, or shows a load-error dialog
 * whose confirm/cancel come back through onConfirm and onCancel. Each bound item gets this
 * activity as focus and click listener, so focus drives the zoom animation and the clipping flags,
 * and a click turns the item's tag into a CoinOrderParameter.
 */
package com.letv.tvos.intermodal.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.core.image.ImageLoaderHelper;
import com.letv.core.scaleview.ScaleLinearLayout;
import com.letv.core.utils.StringUtils;
import com.letv.coresdk.callback.TaskCallBack;
import com.letv.tvos.intermodal.R;
import com.letv.tvos.intermodal.base.BaseActivity;
import com.letv.tvos.intermodal.pay.dialog.NoticeDialogs;
import com.letv.tvos.intermodal.pay.http.request.CoinListRequest;
import com.letv.tvos.intermodal.pay.http.parameter.CoinOrderParameter;
import com.letv.tvos.intermodal.pay.listener.OnCommonListener;
import com.letv.tvos.intermodal.pay.model.CoinItemModel;
import com.letv.tvos.intermodal.pay.model.CoinListModel;
import com.letv.tvos.intermodal.pay.model.IntentParam;
import com.letv.tvos.intermodal.pay.model.Response;
import com.letv.tvos.intermodal.pay.util.ListUtils;
import com.letv.tvos.intermodal.pay.util.ScaleAnimator;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener,
		OnCommonListener {

	private ScaleLinearLayout parentScrollLayout;	// 存放金币列表的容器
	private LayoutInflater layoutInflater;
	/**
	 * Any failure (null result, a code other than 10000, no model, or no items) falls through to
	 * the load-error dialog; only a non-empty item list returns early.
	 */
	private TaskCallBack coinListCallback = new TaskCallBack() {

		@SuppressWarnings("rawtypes")
		@Override
		public void callback(int successCode, String errorCode, String error, Object obj) {
			if (obj != null) {
				Response response = (Response) obj;
				if (response.getCode() == 10000) {
					CoinListModel model = (CoinListModel) response.getData();
					if (model != null) {
						List<CoinItemModel> items = model.getItems();
						if (items != null && !ListUtils.isEmpty(items)) {
							populateRows(parentScrollLayout, items);
							return;
						}
					}
				}
			}
			NoticeDialogs.showLoadError(CoinActivity.this, CoinActivity.this);
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.le_activity_coin);
		initViews();
		loadCoinList();
	}
	
	/*
	 * 初始化有关的视图对象
	 */
	private void initViews() {
		parentScrollLayout = (ScaleLinearLayout)findViewById(R.id.parent_scroll);
		layoutInflater = LayoutInflater.from(this);
	}
	
	/*
	 * 请求第一行第一个金币项的焦点
	 */
	private void requestFirstFocus(final ScaleLinearLayout layout) {
		if(layout != null) {
			// Posted so the focus request runs after the rows just added have been attached and
			// laid out.
			layout.post(new Runnable() {
				
				@Override
				public void run() {
					ViewGroup row = (ViewGroup) layout.getChildAt(0);
					if (row != null) {
						View coinItem = row.getChildAt(0);
						if (coinItem != null) {
							coinItem.requestFocus();
						}
					}
				}
			});
		}
	}
	
	/**
	 * 给容器添加行布局
	 */
	private void populateRows(ScaleLinearLayout parentLayout, List<CoinItemModel> items) {
		List<List<CoinItemModel>> rows = splitIntoRows(items);
		for (int i = 0; i < rows.size(); i++) {
			// Each inflated row must hold at least as many child ViewGroups as items in its chunk
			// (up to four), since bindItems reads them by index and casts them.
			ViewGroup rowLayout = (ViewGroup) layoutInflater.inflate(R.layout.le_item_coin, null);
			if (i == 0) {
				// Only the first row is tagged; updateClipping compares the row's tag with this
				// same string to turn clipping off for that row.
				rowLayout.setTag(getResources().getString(R.string.le_coin_edge));
			}
			// Height 0 with weight 1 makes rows share the container height equally: 10 items give
			// rows of 4, 4 and 2, each a third of the height.
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0);
			rowParams.weight = 1;
			parentLayout.addView(rowLayout, rowParams);
			requestFirstFocus(parentLayout);
			bindItems(rowLayout, rows.get(i));
		}
	}
	
	/**
	 * 绑定一行中各金币项的数据
	 */
	private void bindItems(ViewGroup row, List<CoinItemModel> models) {
		// The loop runs over the models, not the row's children, so with a short last row the
		// extra children keep their layout visibility and get no tag or listeners.
		final int childCount = models.size();
        for (int i = 0; i < childCount; i++) {
            final CoinItemModel item = models.get(i);
            final ViewGroup child = (ViewGroup) row.getChildAt(i);
            child.setTag(item);
            child.setVisibility(View.VISIBLE);
            child.setOnFocusChangeListener(this);
            child.setOnClickListener(this);

            bindItem(child, item);
        }
	}
	
	/*
	 * 绑定金币项的数据
	 */
	private void bindItem(ViewGroup view, CoinItemModel item) {
		if(view != null && item != null) {
			ImageView donateFlagImg = (ImageView)view.findViewById(R.id.coin_donate_flag);
			ImageView coinImg = (ImageView)view.findViewById(R.id.coin_img);
			TextView coinNumbers = (TextView)view.findViewById(R.id.coin_numbers);
			TextView coinGiveNumbers = (TextView)view.findViewById(R.id.coin_give_numbers);
			TextView coinMoney = (TextView)view.findViewById(R.id.coin_money);
			
			coinNumbers.setText("金钻x" + item.getVcoin());
			// When there is no gift name, the gift text keeps whatever the layout provides.
			if(!StringUtils.isStringEmpty(item.getGiftName())) {
				coinGiveNumbers.setText("加赠" + item.getGiftName());
			}
			coinMoney.setText("￥" + item.getPrice());
			ImageLoaderHelper.display(item.getCellPic(), coinImg);
			ImageLoaderHelper.display(item.getShowLimitPic(), donateFlagImg);
		}
	}

	/*
	 * 拆分金币项到行中
	 */
	private <T>List<List<T>> splitIntoRows(List<T> items) {
		List<List<T>> rows = new ArrayList<List<T>>();
		List<T> row = null;
		for (int i = 0; i < items.size(); i++) {
			T item = items.get(i);
			if (i % 4 == 0 || i == 0) {
				// 构建行
				row = new ArrayList<T>();
				rows.add(row);
			}
			
			row.add(item);
		}
		return rows;
	}
	
	/*
	 * 加载金币列表
	 */
	private void loadCoinList() {
		CoinListRequest requestTask = new CoinListRequest(this, coinListCallback);
		requestTask.execute(null);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (view != null) {
			// Clipping is updated before the animation starts so the enlarged item is drawn with
			// the right clip flags.
			updateClipping(view, hasFocus);
			ScaleAnimator.animate(view, 1.2f, 300, hasFocus, null);
		}
	}

	/*
	 * 更新边框裁剪
	 * 
	 * @param child 要放大的子元素
	 * 
	 * @param clipping 子元素是否获得焦点
	 */
	private void updateClipping(View child, boolean clipping) {
		// 返回子元素的父视图
		ViewParent p = child.getParent();
		if (p != null) {
			ViewGroup parent1 = (ViewGroup) p;
			ViewParent p1 = parent1.getParent();
			if (p1 != null) {
				ViewGroup parent2 = (ViewGroup) p1;
				parent2.invalidate();
				ViewGroup parent3 = (ViewGroup) parent2.getParent();
				ViewParent p3 = parent3.getParent();
				if (p3 != null) {
					ViewGroup parent4 = (ViewGroup) p3;

					if (parent1.getTag() != null
							&& getResources().getString(R.string.le_coin_edge).equals(
									parent1.getTag())) {
						// 去除边框裁剪，从而使边框不被切掉
						parent4.setClipToPadding(false);
						parent4.setClipChildren(false);
					} else {
						// 边框裁剪，防止控件被放大后超出滚动区域
						parent4.setClipToPadding(true);
						parent4.setClipChildren(true);
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		// The tag was set to the item's CoinItemModel in bindItems; any exception, such as a
		// missing tag, is only logged and no screen opens.
		try {
			CoinItemModel model = (CoinItemModel) view.getTag();
			String productName = "金钻x" + model.getVcoin();
			if(!TextUtils.isEmpty(model.getGiftName())) {
				productName += "\n" + "加赠" + model.getGiftName();
			}
			// Id and price are turned into strings by concatenation, and the quantity is fixed at
			// 1.
			CoinOrderParameter orderParameter = new CoinOrderParameter(model.getId() + "", productName, model.getPrice() + "", 1);
			IntentParam intentParam = new IntentParam();
			intentParam.mCoinOrderParameter = orderParameter;
			CoinRechargeActivity.start(this, intentParam);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Confirming, whatever the action id, requests the list again.
	 */
	@Override
	public void onConfirm(int action) {
		loadCoinList();
	}

	@Override
	public void onCancel(int action) {
		finish();
	}

	/**
	 * A null context does nothing.
	 */
	public static void start(Context context) {
		if(context != null) {
			Intent intent = new Intent(context, CoinActivity.class);
			context.startActivity(intent);
		}
	}
}
