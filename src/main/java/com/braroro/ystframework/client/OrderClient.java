/*
 * Wraps a service bound from another package behind static calls for authorization, order checks,
 * ordering, payment, order lists, password change and account queries. It also works out a device
 * type from local config. Each service call first runs ensureService, which reuses the live binder
 * or starts a bind, and falls back to a broadcast to the app store package when the pay package is
 * absent. OrderServiceConnection fills payService when the bind lands, and ResultDispatcher,
 * registered through registCallback, routes the service's asynchronous replies into the static
 * callback slots. A RemoteException clears payService, so the next call tries to bind again.
 */
package com.braroro.ystframework.client;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.braroro.IPayManagerCallback;
import com.braroro.IPayManagerService;
import com.braroro.ystframework.callback.ResultCallBack;
import com.braroro.ystframework.util.AppStoreLauncher;
import com.braroro.ystframework.util.HttpFetcher;
import com.braroro.ystframework.util.PackageUtils;

/**
 * Static client for the pay service in "com.zalritix.order". Every call shares one connection and one
 * slot per callback kind, so a newer call of the same kind replaces the older caller's callback.
 * When the service is not connected, calls return quietly and their callback is never invoked.
 */
public class OrderClient {
	/**
	 * A ResultCallBack under the name the channel code gives it.
	 */
	public interface OrderResultListener extends ResultCallBack {
	}

	/**
	 * Created by the first ensureService call that finds the pay package missing but the app store
	 * present, and never cleared here.
	 */
	private static AppStoreLauncher appStoreLauncher;
	private static OrderClient instance;
	/**
	 * Binder proxy set by OrderServiceConnection on connect and cleared on disconnect, in
	 * unbindService and after any RemoteException; every service call checks it for null first.
	 */
	static IPayManagerService payService;
	public static boolean isBound;
	/**
	 * Callback slots read by ResultDispatcher: authCallback serves AUTH_RESULT, orderCallback
	 * serves both ORDER_RESULT and UPDATE_SDK_RESULT, payCallback serves PAY_RESULT,
	 * canOrderCallback serves CAN_ORDER_RESULT and initCallback serves INIT_RESULT.
	 */
	static ResultCallBack authCallback;
	static ResultCallBack orderCallback;
	static ResultCallBack payCallback;
	static ResultCallBack canOrderCallback;
	static ResultCallBack initCallback;

	/**
	 * One dispatcher and one connection object are shared by all calls, so registerCallback,
	 * unregisterCallback, bindService and unbindService always see the same instances.
	 */
	private static IPayManagerCallback managerCallback = new ResultDispatcher();
	private static ServiceConnection serviceConnection = new OrderServiceConnection();

	/**
	 * Returns true only if payService is already set or gets set during this call. Android
	 * delivers onServiceConnected later, so a fresh bind normally leaves payService null here and
	 * the method returns false, and the first call after start usually reaches no service. Every
	 * caller ignores the result and tests payService itself.
	 */
	private static boolean ensureService(Context context) {
		if (payService != null) {
			Log.i("OrderClient", "checkBindService is true");
			return true;
		}

		Log.i("OrderClient", "checkBindService is not bind");
		if (PackageUtils.isPackageInstalled(context, "com.zalritix.order")) {
			Log.i("OrderClient", "checkBindService- isInstalled com.zalritix.order");
			Log.i("OrderClient", "checkBindService begin: " + System.currentTimeMillis());
			boolean flag = doBindService(context);
			Log.i("OrderClient", "checkBindService flag:" + flag);
		} else {
			Log.i("OrderClient", "checkBindService- is not Installed com.zalritix.order");
			// With neither package installed there is nothing to bind or notify, so the method
			// gives up at once.
			if (!PackageUtils.isPackageInstalled(context, "com.braroro.appstore")) {
				Log.i("OrderClient", "checkBindService- is not Installed com.braroro.appstore");
				return false;
			}
			Log.i("OrderClient", "checkBindService- isInstalled com.braroro.appstore");
			// Broadcasts an install-list change to the app store package only; this branch starts
			// no bind, so payService stays null and the check below returns false.
			Intent intent = new Intent();
			intent.setAction("com.braroro.appStore.INS_LIST_CHANGED");
			intent.addFlags(32);
			intent.setPackage("com.braroro.appstore");
			context.sendBroadcast(intent);
			Log.i("OrderClient", "checkBindService: com.braroro.appStore.INS_LIST_CHANGED");
			// Only the first such call creates the launcher; later calls reuse it even when they
			// pass a different context.
			if (appStoreLauncher == null) {
				appStoreLauncher = new AppStoreLauncher(context);
			}
		}

		// Reached after either branch; the dispatcher is registered only if the binder arrived
		// during this call.
		if (payService == null) {
			return false;
		}
		registCallback(context);
		Log.e("OrderClient", "mPayManagerService is not NULL!");

		return true;
	}

	public static void authOrize(Context context, String currentPage,
			String previousPage, String payData, String pricedId,
			String productType, String userId,ResultCallBack callBack) {
		// The dispatcher is registered again after ensureService, and the callback is stored only
		// once the service is known to be present, so an early return leaves the previous
		// authCallback in place.
		ensureService(context);
		registCallback(context);
		if (payService == null) {
			Log.e("OrderClient", "authOrize: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "authOrize: mPayManagerService is not NULL!");
		try {
			authCallback = callBack;
			payService.authorize(currentPage, previousPage, payData, pricedId, productType,userId);
		} catch (RemoteException e) {
			e.printStackTrace();
			// Dropping the binder after a failed remote call sends the next call through the bind
			// path again; every service method below follows the same pattern.
			payService = null;
		}
		Log.e("OrderClient", "authOrize: mPayManagerService is not NULL!");
	}

	public static void authOrize_V3(Context context, String currentPage,
			String previousPage, String payData, String pricedId,
			String productType, String tip,
			ResultCallBack callBack) {
		// Unlike authOrize, the slot is replaced before the service check, so it changes even when
		// the call returns without reaching the service; go2pay_V3, goOrder, goOrderNative and
		// goOrder_V3 do the same.
		authCallback = callBack;
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "authOrize_V3: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "authOrize_V3: mPayManagerService is not NULL!");
		try {
			payService.authorizeV3(currentPage, previousPage, payData,pricedId,productType,tip);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
	}

	/**
	 * 判断能否订购
	 */
	public static void canOrder(Context context,String payData,String pricedId,String productType,String userId,
			ResultCallBack callBack) {
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "canOrder: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "canOrder: mPayManagerService is not NULL!");
		try {
			canOrderCallback = callBack;
			payService.canOrder(payData, pricedId, productType, userId);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "canOrder: mPayManagerService is not NULL!");
	}

	public static void changePayPwd(Context context,
			String userId, String userToken, String oldPwd,
			String newPwd, String confirmPwd) {
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "orderList: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
		try {
			payService.changePayPwd(userId, userToken, oldPwd, newPwd,
					confirmPwd);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
	}

	/**
	 * Starts an asynchronous bind to the pay action inside the pay package and returns what
	 * Context.bindService reported, or false on a null context or any exception. True means the
	 * request was accepted, not that payService is set yet.
	 */
	public static boolean doBindService(Context context) {
		boolean flag = false;
		if (context == null) {
			Log.d("OrderClient", "Not found context.");
			return false;
		}
		try {
			Intent intent = new Intent("com.zalritix.action.pay_order");
			intent.setPackage("com.zalritix.order");
			Log.i("OrderClient", "checkBindService begin: "
					+ System.currentTimeMillis());
			flag = context.bindService(intent, serviceConnection, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 获取用户的默认付费工具
	 * @param userId 用户Id
	 * @param userToken 用户token
	 */
	public static String getDefaultUid(Context context,String userId,String userToken) {
		ensureService(context);
		// An empty string is returned when no service is present or the remote call fails.
		String str = "";
		if (payService == null) {
			Log.e("OrderClient", "getDefaultUid: mPayManagerService is NULL!");
			return str;
		}
		Log.e("OrderClient", "getDefaultUid: mPayManagerService is not NULL!");

		try {
			str = payService.getDefaultUid(userId, userToken);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "getDefaultUid: mPayManagerService is not NULL!");
		return str;
	}

	public static String getPhoneNo(Context context) {
		ensureService(context);
		String str = "";
		if (payService == null) {
			Log.e("OrderClient", "getPhoneNo: mPayManagerService is NULL!");
			return str;
		}
		Log.e("OrderClient", "getPhoneNo: mPayManagerService is not NULL!");
		try {
			str = payService.getPhoneNo();
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}

		return str;
	}

	/**
	 * Reads Config_Value for one Config_Key from a content provider. With no rows, a null cursor
	 * or any exception it returns an empty string. With several matching rows the last row's value
	 * wins, because the loop overwrites configValue on each row.
	 */
	private static String queryConfigValue(Context context,
			String key) {
		String configValue = "";
		Uri uri = Uri.parse("content://tv.icntv.ott.DataProvider/Config");
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = context
					.getContentResolver();
			String[] projection = new String[2];
			projection[0] = "Config_Key";
			projection[1] = "Config_Value";
			cursor = contentResolver.query(uri, projection,
					"Config_Key = ?", new String[] { key }, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String configKey = cursor.getString(cursor
							.getColumnIndex("Config_Key"));
					configValue = cursor.getString(cursor
							.getColumnIndex("Config_Value"));
					Log.d("OnlineDataHelper", "getValue: Key->" + configKey
							+ " Value->" + configValue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				try {
					// The cursor is closed on every path, including after an exception in the
					// query or the loop.
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return configValue;
	}

	/**
	 * Asks a local HTTP endpoint on port 8070 for a key's value, appending the key as given;
	 * HttpFetcher turns any failure into an empty string.
	 */
	private static String fetchTmsValue(String key) {
		String tms = "http://127.0.0.1:8070/Interface.mfg?Cmd=IGetValue&Key="+key;
		return HttpFetcher.httpGet(tms);
	}

	/**
	 * 获取设备类型
	 * 
	 * @return 0：是酒店版本 1：不是酒店版本
	 */
	public static String getSTBType(Context context) {
		// Tries four sources in order and stops at the first non-empty value: provider key
		// BIMS_IS_HOTEL_FLAVOR, provider key CONFIG_GROUP, then the same two keys over local HTTP.
		// For example, if both provider reads are empty and the first HTTP read returns "true",
		// the fourth source is skipped.
		String bimsValue =  queryConfigValue(context,
					"BIMS_IS_HOTEL_FLAVOR");
		Log.i("OrderClient", "getSTBType: getValue BIMS_IS_HOTEL_FLAVOR:"
					+ bimsValue);
		if (TextUtils.isEmpty(bimsValue)) {
			bimsValue = queryConfigValue(context,
					"CONFIG_GROUP");
			Log.i("OrderClient", "getSTBType: getValue CONFIG_GROUP:"
					+ bimsValue);
		}
		if (TextUtils.isEmpty(bimsValue)) {
			bimsValue = fetchTmsValue("BIMS_IS_HOTEL_FLAVOR");
			Log.i("OrderClient", "getSTBType: getTMSValue BIMS_IS_HOTEL_FLAVOR:"
					+ bimsValue);
		}
		if (TextUtils.isEmpty(bimsValue)) {
			bimsValue = fetchTmsValue("CONFIG_GROUP");
			Log.i("OrderClient", "getSTBType: getTMSValue CONFIG_GROUP:"
					+ bimsValue);
		}
		// Only the exact, case-sensitive string "true" gives "0"; "TRUE", "false", any other text,
		// or nothing found in any source gives "1".
		if(!TextUtils.isEmpty(bimsValue)&& TextUtils.equals(bimsValue,("true"))){
			return "0";
		}else{
			return "1";
		}
	}

	public static String getUserId(Context context,String userId,String userToken) {
		ensureService(context);
		String str = "";
		if (payService == null) {
			Log.e("OrderClient", "getUserId: mPayManagerService is NULL!");
			return str;
		}
		Log.e("OrderClient", "getUserId: mPayManagerService is not NULL!");
		try {
			str = payService.getUserId(userId, userToken);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "getUserId: mPayManagerService is not NULL!");
		return str;
	}

	public static void go2pay(Context context, String currentPage,
			String tip, String payData, String pricedId,
			String productType, String userId, String isPlay,
			String providerId, String productId, String contentCode,
			ResultCallBack callBack) {
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "go2pay: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "go2pay: mPayManagerService is not NULL!");
		try {
			payCallback = callBack;
			payService.go2pay(currentPage, tip, payData,
					pricedId, productType, userId, isPlay,
					providerId, productId, contentCode);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "go2pay: mPayManagerService is not NULL!");
	}

	public static void go2pay_V3(Context context, String payData,
			ResultCallBack callBack) {
		payCallback = callBack;
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "go2pay_V3: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "go2pay_V3: mPayManagerService is not NULL!");
		try {
			payService.go2payV3(payData);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
	}

	public static void goBrowser(Context context, String paymentId,
			String userId, String userToken, String url,
			ResultCallBack callBack) {
		// goBrowser shares orderCallback with myOrderProductList, so a reply routed to that slot
		// goes to whichever of the two stored its callback last.
		ensureService(context);
		registCallback(context);
		if (payService == null) {
			Log.e("OrderClient",
					"myOrderProductList: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "myOrderProductList: mPayManagerService is not NULL!");
		try {
			orderCallback = callBack;
			payService.goBrowser(paymentId, userId, userToken, url);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "myOrderProductList: mPayManagerService is not NULL!");
	}

	public static void goOrder(Context context, String currentPage,
			String tip, String payData, String pricedId, String productType,
			String userId, String isPlay, ResultCallBack payCallback) {
		OrderClient.payCallback = payCallback;
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "goOrder: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "goOrder: mPayManagerService is not NULL!");
		try {
			payService.goOrder(currentPage, tip, payData, pricedId, productType,
					userId, isPlay);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
	}

	public static String goOrderNative(Context context, String currentPage,
			String tip, String payData, String pricedId, String productType,
			String userId, String isPlay, String providerId, String productId,
			String contentCode, String channelCode, String voucherCode,
			ResultCallBack payCallback) {
		OrderClient.payCallback = payCallback;
		ensureService(context);
		// Returns null when no service is present and an empty string otherwise, whether or not
		// the remote call succeeded; the caller learns the outcome only through payCallback.
		String str = null;
		if (payService == null) {
			Log.e("OrderClient", "goOrderNative: mPayManagerService is NULL!");
			return str;
		}
		Log.e("OrderClient", "goOrderNative: mPayManagerService is not NULL!");
		try {
			payService.goOrderNative(currentPage, tip, payData, pricedId, productType,
					userId, isPlay, providerId, productId, contentCode,
					channelCode, voucherCode);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		return "";
	}
	
	public static void goOrder_V3(Context context, String currentPage,
			String tip, String payData, String pricedId, String productType,
			String isPlay, ResultCallBack payCallback) {
		OrderClient.payCallback = payCallback;
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "goOrder_V3: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "goOrder_V3: mPayManagerService is not NULL!");
		try {
			payService.goOrderV3(currentPage, tip, payData, pricedId, productType,
					isPlay);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
	}

	public static void init(Context context, String userId,
			String userToken, ResultCallBack callBack) {
		ensureService(context);
		int i;
		// Polls up to 40 times at 500 ms gaps, about 20 seconds, waiting for
		// OrderServiceConnection to set payService after the bind that ensureService started. It
		// blocks the calling thread for that time, and an interrupt only cuts the current sleep
		// short.
		for (i = 0; i < 40; ++i) {
			Log.i("OrderClient", "count:" + i);
			Log.i("OrderClient", "mPayManagerService:" + payService);
			if (payService != null)
				break;
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (payService == null) {
			Log.e("OrderClient", "init: mPayManagerService is NULL!");
			return;
		}

		Log.e("OrderClient", "init: mPayManagerService is not NULL!");
		try {
			// The dispatcher is registered before initCallback is stored and init is called, so
			// the INIT_RESULT reply has a registered receiver.
			registCallback(context);
			initCallback = callBack;
			payService.init(userId, userToken);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "init: mPayManagerService is not NULL!");
	}

	public static void launcherAuthorize(Context context, String currentPage,
			String previousPage, String payData, String pricedId,
			String productType, String userId, String tip,
			ResultCallBack callBack) {
		ensureService(context);
		registCallback(context);
		if (payService == null) {
			Log.e("OrderClient", "launcherAuthorize: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "launcherAuthorize: mPayManagerService is not NULL!");
		try {
			authCallback = callBack;
			payService.launcherAuthorize(currentPage, previousPage, payData, pricedId,
					productType, userId, tip);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "launcherAuthorize: mPayManagerService is not NULL!");
	}

	public static void myOrderProductList(Context context,
			String paymentId, String userId, String userToken,
			ResultCallBack callBack) {
		ensureService(context);
		registCallback(context);
		if (payService == null) {
			Log.e("OrderClient",
					"myOrderProductList: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "myOrderProductList: mPayManagerService is not NULL!");
		try {
			orderCallback = callBack;
			payService.myOrderProductList(paymentId, userId, userToken);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "myOrderProductList: mPayManagerService is not NULL!");
	}

	/**
	 * No callback is stored and nothing is returned, so the caller gets no result from this call;
	 * orderPage and changePayPwd behave the same way.
	 */
	public static void orderList(Context context, String paymentId,
			String userId, String userToken) {
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "orderList: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
		try {
			payService.orderList(paymentId, userId, userToken);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
	}

	public static void orderPage(Context context, String paymentId,
			String userId, String userToken, String tip) {
		ensureService(context);
		if (payService == null) {
			Log.e("OrderClient", "orderList: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
		try {
			payService.orderPage(paymentId, userId, userToken, tip);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
		Log.e("OrderClient", "orderList: mPayManagerService is not NULL!");
	}

	/**
	 * Registers the one shared dispatcher with the service. It returns false with no service, or
	 * when the remote call fails, in which case payService is also cleared.
	 */
	public static boolean registCallback(Context context) {
		if (payService == null) {
			Log.e("OrderClient", "registCallback: mPayManagerService is NULL!");
			return false;
		}
		Log.e("OrderClient", "registCallback: mPayManagerService is not NULL!");
		try {
			payService.registerCallback(managerCallback);
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
			return false;
		}
	}

	/**
	 * Needs a connection bound earlier through this context, since Android throws
	 * IllegalArgumentException when unbinding a connection it does not hold. payService is cleared
	 * here because onServiceDisconnected is not called for a deliberate unbind; isBound is not
	 * changed.
	 */
	public static void unbindService(Context context) {
		if (context == null) {
			Log.d("OrderClient", "Not found context.");
			return;
		}
		context.unbindService(serviceConnection);
		payService = null;
	}

	/**
	 * Removes the shared dispatcher's registration; any later call that finds a live binder in
	 * ensureService registers it again.
	 */
	public static void unregister(Context context) {
		if (payService == null) {
			Log.e("OrderClient", "unregister: mPayManagerService is NULL!");
			return;
		}
		Log.e("OrderClient", "unregister: mPayManagerService is not NULL!");
		try {
			payService.unregisterCallback(managerCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
			payService = null;
		}
	}

	/**
	 * Created lazily under the class lock; the instance holds no state, since every field and
	 * every other method is static.
	 */
	public static synchronized OrderClient getInstance() {
		if (instance == null) {
			instance = new OrderClient();
		}
		return instance;
	}
}
