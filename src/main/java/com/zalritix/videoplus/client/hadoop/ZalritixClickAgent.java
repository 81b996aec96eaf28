/*
 * Static front end for one shared HadoopLogUploader that records analytics events. init builds the
 * uploader once, opens the local database and asks the uploader to handle message 2 five seconds
 * later; destroy clears its pending handler work, unregisters it from EventBus and drops it. The
 * onEvent overloads turn their params into a map or event object and pass it to postLog, returning
 * false when there is no uploader or the params cannot be turned into one. The uploader setters
 * write override fields and do nothing before init, while the widget id is kept here as a static.
 */
package com.zalritix.videoplus.client.hadoop;

import app.common.util.session.SessionUtils;
import app.hadoop.upload.HadoopLogUploader;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zalritix.videoplus.client.hadoop.bean.EventBean;
import com.zalritix.videoplus.client.hadoop.greendao.DbCore;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalritixClickAgent {

	/**
	 * Event names for the object or action arguments of onEvent.
	 */
	public final static String login = "login"; //登录
	public final static String pull = "pull"; //拉取
	public final static String recdelete = "recdelete"; //删除
	public final static String share = "share"; //分享
	public final static String collect = "collect"; //收藏
	public final static String message = "message"; //消息
	public final static String search = "search"; //搜索
	public final static String filter = "filter"; //筛选
	public final static String control = "control"; //遥控
	public final static String click = "click";
	public final static String openapp = "openapp"; //打开应用
	public final static String openaction = "openaction"; //打开动作
	public final static String playaction = "playaction"; //播放动作
	public final static String payclick = "payclick"; // 支付点击
	public final static String expose = "expose"; // 曝光pv
	public final static String trysee = "trysee"; // 试看
	public final static String videopay = "videopay"; // 视频付费
	public final static String addfriend = "addfriend"; // 加好友
	public final static String externalservice = "externalservice"; // 第三方服务
	public final static String share_open = "share_open"; // 第三方分享
	public final static String scancode = "scancode"; // 扫码
	public final static String heartbeat = "heartbeat"; // 心跳
	public final static String exposeend = "exposeend"; // 曝光结束
	public final static String startup = "startup"; // 应用启动
	public final static String playqos = "playqos"; // playqos
	public final static String screenmapping = "screenmapping"; // 用户同屏到数字电视

	public static int checkNum =10; 
	public static int bigUpNum =5; 
	public static int loopTime =1 * 60 * 1000;

	/**
	 * Null before init and after destroy; the methods below check for null before using it.
	 */
	public static HadoopLogUploader manager;
	public static String cur_widget_id;
	
	public static void destroy(){
		if(manager!=null) {
			try {
				// This already clears all pending callbacks, including the delayed runnable from
				// init, before EventBus unregistration.
				manager.handler.removeCallbacksAndMessages(null);
				manager.handler.removeMessages(3);
			} catch (Exception e) {
			}
			EventBus.getDefault().unregister(manager);
			// Since the field is cleared, a second destroy call finds null and does nothing.
			manager = null;
		}
	}
	/**
	 * A renew call only stamps the time and returns the current session. Once more than 30 s have
	 * passed since the last stamp, a non-renew call makes a new id and stamps the time.
	 */
	public static String getSession(boolean is_renew){
		// Before init there is no session, and an empty string is returned.
		if(manager==null) return "";
		if(is_renew){
			manager.lastSessionTime = System.currentTimeMillis();
		}else if(System.currentTimeMillis() - manager.lastSessionTime > 30000L){
			// 超过30秒未刷新则生成新的session
			manager.session = SessionUtils.newSessionId();
			manager.lastSessionTime = System.currentTimeMillis();
		}
		return manager.session;
	}
	public static void init(Application application, boolean debug, String url, String app_id, String api_key){
		// Only the first call builds the uploader; later calls ignore their url and ids but still
		// call DbCore.init and schedule another message 2.
		if(manager==null) {
			Log.i("ZalritixClickAgent", "init: url:"+url);
			manager = new HadoopLogUploader<>(application, debug, url, app_id, api_key);
		}

		DbCore.init(application, "BigData.db");

		// 延迟5秒向manager发送消息2
		manager.handler.postDelayed(new Runnable(){

			@Override
			public void run() {
				// Checked again because destroy may run during the 5 s delay.
				if(manager!=null) {
					manager.postMessage(2);
				}
				
			}
			
		}, 5000L);
	}
	
	@Deprecated
	public static boolean onEvent(String object, String subObject, String action, boolean isObjectOrAction, String params){
		if(manager==null) return false;
		LinkedHashMap map;
		try {
			// The parsed object's LinkedHashMap field is read by reflection, and the last such
			// field wins. If none is found the method returns false, and nested objects stay as
			// JSONObject.
			JSONObject json = new JSONObject(params);
			// 通过反射取出JSONObject内部的LinkedHashMap字段
			Field[] fields = json.getClass().getDeclaredFields();
			map = null;
			for (Field field : fields) {
				if (field.getType() == LinkedHashMap.class) {
					field.setAccessible(true);
					map = (LinkedHashMap) field.get(json);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		if(map==null) return false;
		// 400 is passed as the duration, the same default the Map overload uses.
		manager.postLog(object, subObject, action, isObjectOrAction, false, "", "", 400, map);
		return true;
	}
	
	@Deprecated
	public static boolean onEvent(String object, String subObject, String action, boolean isObjectOrAction, String object_id, EventBean.IEvent params){
		boolean check = params.check();
		// The event is posted only when object is non-empty and params.check() passes; check runs
		// before the uploader check.
		if(!TextUtils.isEmpty(object) && check){
			if(manager==null) return false;
			manager.postLog(object, subObject, action, isObjectOrAction, false, "", object_id, 400, params);
			return true;
		}
		return false;
	}
	
	public static boolean onEvent(String object, String action, boolean isObjectOrAction, boolean searchObject, String param, int duration, String params){
		if(manager==null) return false;
		HashMap<String, Object> map = null;
		try {
			// A parse error leaves map null, so the method returns false.
			map = pu(new JSONObject(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(map==null) return false;
		manager.postLog(object, "", action, isObjectOrAction, searchObject, param, "", duration, map);
		return true;
	}
	
	public static boolean onEvent(String object, String action, boolean isObjectOrAction, boolean searchObject, String param, int duration, Map params) {
		if(manager==null) return false;
		manager.postLog(object, "", action, isObjectOrAction, searchObject, param, "", duration, params);
		return true;
	}
	
	public static boolean onEvent(String object, String action, boolean isObjectOrAction, boolean searchObject, String param, Map params) {
		return onEvent(object, action, isObjectOrAction, searchObject, param, 400, params);
	}
	
	@Deprecated
	public static boolean onEnvent(String object, String subObject, String action, boolean isObjectOrAction, EventBean.IEvent params){
		return onEvent(object, subObject, action, isObjectOrAction, "", params);
	}
	
	/**
	 * Recursive conversion; e.g. {"a":1,"b":{"c":"x"}} becomes {a=1, b={c=x}}, while arrays are
	 * kept as JSONArray values. A key whose get throws is skipped.
	 */
	public static HashMap<String, Object> pu(JSONObject json){
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<?> it = json.keys();
		while(it.hasNext()){
			String key = it.next().toString();
			Object value = null;
			try {
				value = json.get(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(value!=null){
				if(value instanceof JSONObject){
					value = pu((JSONObject) value);
				}
				map.put(key, value);
			}
		}
		return map;
	}
	
	
	/**
	 * 设置当前打开的widgetid
	 */
	public static void setCurWidgetId(String widget_id){
		ZalritixClickAgent.cur_widget_id = widget_id;
	}
	
	/**
	 * 获得当前打开的widgetid
	 */
	public static String getCurWidgetId(){
		// Null or empty ids are reported as "0".
		if(TextUtils.isEmpty(ZalritixClickAgent.cur_widget_id)){
			return "0";
		}else{
			return ZalritixClickAgent.cur_widget_id;
		}

	}
	
	/**
	 * 设置是否打印log
	 */
	public static void setEnableLog(boolean enable){
		if(manager==null) return;
		manager.debugLogging = enable;
	}
	
	/**
	 * 标记为launcher
	 */
	public static void setIsLauncher(){
		if(manager==null) return;
		manager.isLauncher = true;
	}
	
	// 目前不会修改manager的设置
	public void setSslSocketFactory(SSLSocketFactory sslSocketFactory){
		if(manager==null) return;
	}
	
	/**
	 * 设置当前用户的device_id
	 */
	public static void setDevice_id(String device_id){
		if(manager==null) return;
		manager.deviceIdOverride = device_id;
	}
	/**
	 * 设置自定义平台id
	 * @param plateform_id 平台id
	 */
	public static void setPlatformid(String plateform_id){
		if(manager==null) return;
		manager.modelOverride = plateform_id;
	}
	/**
	 * 可使用此方法设定自定义mac
	 */
	public static void setMac(String mac){
		if(manager==null) return;
		manager.macOverride = mac;
	}
	
	/**
	 * 可使用此方法设定自定义versionid
	 */
	public static void setVersionId(String versionid){
		if(manager==null) return;
		manager.versionOverride = versionid;
	}
}
