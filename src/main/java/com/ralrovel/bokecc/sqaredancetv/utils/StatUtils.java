/*
 * Front for Umeng's MobclickAgent analytics. Each method returns without reporting while the
 * static DEBUGGABLE flag is set, and otherwise forwards session, page and event calls. The class
 * also holds the event ID strings used by the home and settings screens. Both onEvent overloads
 * bump SqareApplication.setpid before the flag check, so that counter advances even when reporting
 * is off.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class StatUtils {
    /**
     * Public and mutable; it is read on every call, so changing it affects the next call.
     */
    public static boolean DEBUGGABLE = false;

    public static void onPause(Context context) {
        if (DEBUGGABLE) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    public static void onResume(Context context) {
        if (DEBUGGABLE) {
            return;
        }
        MobclickAgent.onResume(context);
    }


    /**
     * Reports the page end before the session pause; the resume overload below mirrors this with
     * page start before resume.
     */
    public static void onPause(Context context, String pageName) {
        if (DEBUGGABLE) {
            return;
        }
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    public static void onResume(Context context, String pageName) {
        if (DEBUGGABLE) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    /**
     * 友盟注册推荐弹窗统计：
     * 打开：EVENT_EXIT_SHOW
     */
    public static final String EVENT_EXIT_SHOW = "EVENT_EXIT_SHOW";

    /**
     * 友盟注册推荐首页模块统计：
     * 模块：EVENT_HOME_NEW EVENT_HOME_WATCH EVENT_HOME_RECOMMEND EVENT_HOME_TEACHER EVENT_HOME_SET
     */
    public static final String EVENT_HOME_NEW = "EVENT_HOME_NEW";//新课上架
    public static final String EVENT_HOME_WATCH = "EVENT_HOME_WATCH";//我的收藏
    public static final String EVENT_HOME_RECOMMEND = "EVENT_HOME_RECOMMEND";//舞课推荐
    public static final String EVENT_HOME_TEACHER = "EVENT_HOME_TEACHER";//精彩教学
    public static final String EVENT_HOME_SET = "EVENT_HOME_SET";//设置
    public static final String EVENT_HOME_SHOW = "EVENT_HOME_SHOW";//进入舞蹈首页
    public static final String EVENT_NEW_CLICK = "EVENT_NEW_CLICK";//选择新课上架视频
    public static final String EVENT_WATCH_CLICK = "EVENT_WATCH_CLICK";//点击我的收藏中的视频
    public static final String EVENT_TEACHER_CLICK = "EVENT_TEACHER_CLICK";//点击教师列表
    public static final String EVENT_VIDEO_SHOW = "EVENT_VIDEO_SHOW";//游客进入点播播放页
    public static final String EVENT_SET_NOW_UP = "EVENT_SET_NOW_UP";//本机版本
    public static final String EVENT_SET_UPDATE = "EVENT_SET_UPDATE";//点击升级
    public static final String EVENT_SET_CLIER = "EVENT_SET_CLIER";//点击缓存清理

    public static void openADT() {
        if (DEBUGGABLE) {
            return;
        }
        // Switches Umeng to automatic page collection.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 纯数字事件分析
     */
    public static void onEvent(Context context, String mEvent) {
    	// Incremented before the DEBUGGABLE check, so it counts events even when none are sent.
    	SqareApplication.setpid += 1;
        if (DEBUGGABLE) {
            return;
        }
        MobclickAgent.onEvent(context, mEvent);
    }

    /**
     * 文本分类事件分析
     */
    public static void onEvent(Context context, String mEvent, String mTag) {
    	SqareApplication.setpid += 1;
        if (DEBUGGABLE) {
            return;
        }
        // A null or empty tag is sent as the literal text "NULL", so the event always carries a
        // value.
        if (TextUtils.isEmpty(mTag)) {
            mTag = "NULL";
        }
        MobclickAgent.onEvent(context, mEvent, mTag);
    }

    /**
     * 文本计数事件分析
     */
    public static void onEventTag(Context context, String mEvent, String tagName) {
        if (DEBUGGABLE) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // With a null tagName the event is still sent, with an empty attribute map.
        if (tagName != null) {
            safeMapPut(map, "tagname", tagName);
        }
        MobclickAgent.onEvent(context, mEvent, map);
    }

    /**
     * Adds the pair only when value is non-null, leaving the map unchanged otherwise.
     */
    private static void safeMapPut(HashMap<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
