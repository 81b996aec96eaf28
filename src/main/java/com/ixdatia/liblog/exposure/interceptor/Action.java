/*
 * Declares int codes for kinds of content, such as video, live, ad and topic; they are bare ints,
 * so nothing checks that a value passed as one of them is among these.
 */
package com.ixdatia.liblog.exposure.interceptor;

public class Action {

    public static final int ACTION_TYPE_VIDEO = 1; //视频
    public static final int ACTION_TYPE_LIVE = 2; //直播
    public static final int ACTION_TYPE_TINY_VIDEO = 3; //小视频
    public static final int ACTION_TYPE_ACTIVE = 4; //活动
    public static final int ACTION_TYPE_VIDEO_COLLECTION = 5; //视频合集
    public static final int ACTION_TYPE_TINY_VIDEO_RECOMMEND = 6; //小视频推荐
    public static final int ACTION_TYPE_AD = 7; //广告
    public static final int ACTION_TYPE_SPECIAL_TOPIC = 8; //专题
    public static final int ACTION_TYPE_HOME_ACTIVE = 9; //首页活动
    public static final int ACTION_TYPE_TOPIC = 10; //话题
    /**
     * Codes run 1 to 10, then 12, 13 and 100; no constant here takes 11.
     */
    public static final int ACTION_TYPE_TOGETHER = 12;
    public static final int ACTION_TYPE_SEARCH_GUESS = 13;
    public static final int ACTION_TYPE_DAY_SELECT = 100;
}
