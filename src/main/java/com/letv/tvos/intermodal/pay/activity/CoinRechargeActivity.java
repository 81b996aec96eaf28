/*
 * Creates a payment order for the coin package passed in the "parameter" intent extra, shows its
 * details and a pay QR code, and polls for payment. loadOrder sends a CreateOrderRequest; on
 * success the callback stores orderModel, fills the views, builds the QR bitmap on a background
 * thread and starts PayTimer with this activity as its callback. The timer's onStartTimerTask
 * queries the order status, and onStopTimerTask masks the QR image and marks it expired.
 * resultAction records who started the current query (0 timer, 1 back press, 2 dialog confirm),
 * and the query callback uses it to choose a reaction before resetting it to 0.
 */
package com.letv.tvos.intermodal.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.letv.core.log.Logger;
import com.letv.core.scaleview.ScaleImageView;
import com.letv.core.scaleview.ScaleTextView;
import com.letv.core.utils.SharedPreferencesManager;
import com.letv.core.utils.StringUtils;
import com.letv.core.utils.ThreadUtils;
import com.letv.coresdk.callback.TaskCallBack;
import com.letv.coresdk.utils.NetWorkTypeUtils;
import com.letv.tvos.intermodal.R;
import com.letv.tvos.intermodal.base.BaseActivity;
import com.letv.tvos.intermodal.pay.dialog.NoticeDialogs;
import com.letv.tvos.intermodal.pay.dialog.PayResultDialogs;
import com.letv.tvos.intermodal.pay.http.request.CreateOrderRequest;
import com.letv.tvos.intermodal.pay.http.request.QueryOrderRequest;
import com.letv.tvos.intermodal.pay.http.parameter.CoinOrderParameter;
import com.letv.tvos.intermodal.pay.http.parameter.QueryOrderParameter;
import com.letv.tvos.intermodal.pay.listener.OnCommonListener;
import com.letv.tvos.intermodal.pay.listener.OnPayResultListener;
import com.letv.tvos.intermodal.pay.listener.TimerTaskCallback;
import com.letv.tvos.intermodal.pay.model.Code;
import com.letv.tvos.intermodal.pay.model.IntentParam;
import com.letv.tvos.intermodal.pay.model.OrderModel;
import com.letv.tvos.intermodal.pay.model.OrderStatusModel;
import com.letv.tvos.intermodal.pay.model.Response;
import com.letv.tvos.intermodal.pay.util.BitmapUtils;
import com.letv.tvos.intermodal.pay.util.PayTimer;
import com.letv.tvos.intermodal.pay.util.QrCodeUtils;

import org.greenrobot.eventbus.EventBus;

public class CoinRechargeActivity extends BaseActivity implements OnCommonListener, OnPayResultListener, TimerTaskCallback {

	private final static Logger logger = new Logger("CoinRechargeActivity");
	private ScaleTextView productNameView;
	private ScaleTextView productPriceView;
	private ScaleTextView accountView;
	private ScaleTextView orderNumberView;
	private ScaleImageView qrCodeView;
	private ScaleTextView refreshQrCodeTipsView;
	private OrderModel orderModel;
	private String payUrl;

	/**
	 * Kept between a query and its response, and reset to 0 after every response, so only the
	 * query that set it sees 1 or 2.
	 */
	private int resultAction = 0;	// 触发订单查询的来源
	/**
	 * Set when the timer stops with a QR shown and cleared when a new bitmap is shown. It decides
	 * whether cancelling dialog 2 restarts polling.
	 */
	private boolean qrCodeExpired;
	
	/**
	 * Status 1 counts as paid: timer or back-press queries stop the timer and show the success
	 * dialog, while a confirm-dialog query finishes via onResultConfirm(0). Every paid response
	 * also posts the recharge-success event. Any other status, a non-zero response code or a null
	 * result goes to onQueryFailed; a code-0 response with no model does nothing.
	 */
	private TaskCallBack queryOrderCallback = new TaskCallBack() {
		
		@SuppressWarnings("rawtypes")
		@Override
		public void callback(int result, String msg, String code, Object obj) {
			if (obj != null) {
				Response response = (Response) obj;
				if (response.getCode() == 0) {
					OrderStatusModel model = (OrderStatusModel) response.getData();
					if (model != null) {
						if (model.getStatus() == 1) {
							switch (resultAction) {
							case 0:
							case 1:
								// 停止轮询计时
								PayTimer.stop();
								// 显示支付成功提示
								String totalPrice = orderModel == null ? "0" : orderModel.getTotalPrice();
								PayResultDialogs.showSuccess(CoinRechargeActivity.this, totalPrice, CoinRechargeActivity.this);
								break;
							case 2:
								onResultConfirm(0);
								break;
							default:
								break;
							}
							EventBus.getDefault().post(getString(R.string.EVENT_BUS_COIN_RECHARGE_SUCCESS));
						} else {
							onQueryFailed();
						}
					}
				} else {
					logger.log("查询订单失败：" + response.getCode() + "\t" + response.getMsg());
					onQueryFailed();
				}
			} else {
				logger.log("查询订单失败：数据加载失败");
				onQueryFailed();
			}
			resultAction = 0;
		}
	};
	
	/**
	 * 打开一个新的视图
	 */
	public static void start(Context context, IntentParam intentParam) {
		if(context != null) {
			Intent intent = new Intent(context, CoinRechargeActivity.class);
			intent.putExtra("parameter", intentParam);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 显示二维码
	 */
	private void showQrCode(final String url) {
		if(!StringUtils.equalsNull(url)) {
			// Stored so onKeyDown can rebuild the code from the same URL after it expires.
			this.payUrl = url;
			@SuppressWarnings("deprecation")
			Runnable runnableCreateQR = new Runnable() {
				
				@Override
				public void run() {
					// The bitmap is built off the UI thread, and the view changes are posted back
					// with runOnUiThread. If building fails it is only logged, and the previous
					// image and expired state stay.
					int widthHeight = getResources().getDimensionPixelSize(R.dimen.dimen_280dp);
					int logoSize = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
					try{
						final Bitmap bitmap = QrCodeUtils.create(url, widthHeight, logoSize);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								refreshQrCodeTipsView.setVisibility(View.GONE);
								qrCodeView.setImageBitmap(bitmap);
								qrCodeExpired = false;
							}
						});
					}catch(Exception e) {
						logger.log("创建二维码失败");
						e.printStackTrace();
					}
				}
			};
			ThreadUtils.startRunInSingleThread(runnableCreateQR);
		}
	}
	
	/**
	 * 显示订单信息
	 */
	private void showOrderInfo(final String price, final String orderNo) {
		// The product name comes from the intent, not from the order response. Each field is
		// skipped when its value is empty, leaving the layout's text.
		if(getIntent().getSerializableExtra("parameter") != null) {
			IntentParam intentParam = (IntentParam) getIntent().getSerializableExtra("parameter");
			CoinOrderParameter coinOrderParameter = intentParam.mCoinOrderParameter;
			if(coinOrderParameter != null) {
				productNameView.setText(coinOrderParameter.getProductName());
			}
		}
		if(!StringUtils.equalsNull(price)) {
			String productPrice = String.format(getString(R.string.le_product_price), price);
			productPriceView.setText(productPrice);
		}
		String userName = SharedPreferencesManager.getString("user_name", null);
		if(!StringUtils.equalsNull(userName)) {
			String current_account = String.format(getString(R.string.le_current_account), userName);
			accountView.setText(current_account);
		}
		if(!StringUtils.equalsNull(orderNo)) {
			String order_number = String.format(getString(R.string.le_order_number), orderNo);
	        orderNumberView.setText(order_number);
		}
	}
	
	/**
	 * A query from the timer (0) that is not paid does nothing, so polling simply goes on; a
	 * back-press query shows the unfinished notice, and a confirm-dialog query finishes the screen
	 * through onResultCancel(3).
	 */
	private void onQueryFailed() {
		switch (resultAction) {
		case 1:
			NoticeDialogs.showPayUnfinished(this, this);
			break;
		case 2:
			onResultCancel(3, 0, null);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// With an order in hand, back does not leave at once: it queries the status, and the
		// callback decides whether to show success or the unfinished notice.
		PayTimer.stop();
		if(orderModel != null) {
			resultAction = 1;
			queryOrder(orderModel.getMerchantNo(), orderModel.getOrderNo(),  orderModel.getSign());
		}else {
			super.onBackPressed();
		}
	}
	
	private void queryOrder(String merchantNo, String orderNo, String sign) {
		QueryOrderParameter queryOrderParameter = new QueryOrderParameter(merchantNo, orderNo, sign);
		QueryOrderRequest requestTask = new QueryOrderRequest(this, queryOrderCallback);
		requestTask.execute(queryOrderParameter.combineParams());
	}
	
	private void initViews() {
		productNameView = (ScaleTextView)findViewById(R.id.productName);
		productPriceView = (ScaleTextView)findViewById(R.id.productPrice);
		orderNumberView = (ScaleTextView)findViewById(R.id.orderNumber);
		accountView = (ScaleTextView)findViewById(R.id.account);
		qrCodeView = (ScaleImageView)findViewById(R.id.qrCode);
		refreshQrCodeTipsView = (ScaleTextView)findViewById(R.id.refreshQrCodeTips);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.le_activity_coin_recharge);
		initViews();
        loadOrder();
	}
	
	/*******************************************************************************
	 * 
	 * 加载订单相关
	 * 
	 ********************************************************************************/
	
	private void loadOrder() {
		// Without network only the load-error dialog appears; its confirm (id 0) calls loadOrder
		// again.
		if (!NetWorkTypeUtils.isNetAvailable(this)) {
			NoticeDialogs.showLoadError(this, this);
		} else {
			// Stops any earlier polling before a new order replaces the stored one. If the intent
			// has no parameter, no request is made.
			PayTimer.stop();
			if(getIntent().getSerializableExtra("parameter") != null) {
				IntentParam intentParam = (IntentParam) getIntent().getSerializableExtra("parameter");
				CoinOrderParameter coinOrderParameter = intentParam.mCoinOrderParameter;
				if(coinOrderParameter != null) {
					CreateOrderRequest createOrderTask = new CreateOrderRequest(
							this, createOrderCallback());
					createOrderTask.execute(coinOrderParameter.combineParams());
				}
			}
		}
	}
	
	private TaskCallBack createOrderCallback() {
		return new TaskCallBack() {
			
			@SuppressWarnings("rawtypes")
			@Override
			public void callback(int successCode, String errorCode, String error, Object obj) {
				if (obj != null) {
					Response response = (Response) obj;
					if (response.getCode() == 0) {
						OrderModel model = (OrderModel) response.getData();
						// Assigned before the null check, so a failed reload clears the old order
						// and back then exits directly.
						orderModel = model;
						if (model != null) {
							showOrderInfo(model.getTotalPrice(), model.getOrderNo());
							showQrCode(model.getPayUrl());
							PayTimer.getInstance().setCallback(CoinRechargeActivity.this);
					        PayTimer.getInstance().start();
						} else {
							// A missing order body is reported like a missing response, as code
							// 101 with the fallback message.
							String code = Code.getMessage(101, "数据加载失败");
							logger.log("创建订单失败：101  " + code);
							PayResultDialogs.showFailure(CoinRechargeActivity.this, 101, code, CoinRechargeActivity.this);
						}
					} else {
						int responseCode = response.getCode();
						String code = Code.getMessage(responseCode, response.getMsg());
						logger.log("创建订单失败：" + responseCode + "  " + code);
						PayResultDialogs.showFailure(CoinRechargeActivity.this, responseCode, code, CoinRechargeActivity.this);
					}
				} else {
					String code = Code.getMessage(101, "数据加载失败");
					logger.log("创建订单失败：101  " + code);
					PayResultDialogs.showFailure(CoinRechargeActivity.this, 101, code, CoinRechargeActivity.this);
				}
			}
		};
	}
	
	@Override
	public void onConfirm(int requestId) {
		switch (requestId) {
		case 0:
			loadOrder();
			break;
		case 2:
			// 响应订单查询
			resultAction = 2;
			// Queries with source 2 so the callback finishes on success or closes through
			// onQueryFailed.
			queryOrder(orderModel.getMerchantNo(), orderModel.getOrderNo(), orderModel.getSign());
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(int requestId) {
		switch (requestId) {
		case 0:
			finish();
			break;
		case 2:
			// Polling resumes only if the QR code is still valid; with an expired code the user
			// has to refresh with the center key.
			if (!qrCodeExpired) {
				PayTimer.getInstance().setCallback(this);
				PayTimer.getInstance().start();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared timer holds this activity as its callback, so it is stopped here so it cannot
		// keep polling after the screen is gone.
		PayTimer.stop();
	}
	
	@Override
	public void onResultConfirm(int action) {
		switch (action) {
		case 0:
			finish();
			break;
		// Results 2 and 3 create a fresh order, with a new order number and QR code, instead of
		// reusing the old one.
		case 2:
		case 3:
			loadOrder();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResultCancel(int action, int errorCode, String errorMsg) {
		switch (action) {
		case 2:
		case 3:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// The refresh tip is visible only after onStopTimerTask expired the code. The center
			// key then restarts the timer and rebuilds the QR from payUrl, and the key is still
			// passed to super.
			if (refreshQrCodeTipsView.getVisibility() == View.VISIBLE) {
				PayTimer.stop();
				PayTimer.getInstance().setCallback(this);
				PayTimer.getInstance().start();
				showQrCode(payUrl);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onStartTimerTask() {
		if (orderModel != null) {
			queryOrder(orderModel.getMerchantNo(), orderModel.getOrderNo(),  orderModel.getSign());
		}
	}

	@Override
	public void onStopTimerTask() {
		// Does nothing if no QR bitmap was ever shown. The cast holds because setImageBitmap
		// stores a BitmapDrawable.
		if (qrCodeView.getDrawable() != null) {
			qrCodeExpired = true;
			Bitmap orginBitmap = ((BitmapDrawable)qrCodeView.getDrawable()).getBitmap();
			Bitmap finalBitmap = BitmapUtils.mask(orginBitmap);
			qrCodeView.setImageBitmap(finalBitmap);
			refreshQrCodeTipsView.setVisibility(View.VISIBLE);
		}
	}
}
