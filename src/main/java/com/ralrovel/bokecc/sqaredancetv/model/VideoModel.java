/*
 * Serializable video record that RecommendModel embeds and VideoListModel lists. Every field,
 * including times, durations and several URL fields, is kept as a string.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public String id;
    public String uid;
    public String title;
    public String status;
    public String upTime;
    public String type;
    public String siteId;
    public String vid;
    public String ucloud1;
    public String ucloud2;
    public String ypyun1;
    public String ypyun2;
    /**
     * The class holds several URL fields side by side and does not choose among them.
     */
    public String videoUrl;
    public String mp3Url;
    public String definition;
    public String tag;
    /**
     * duration, watchtime and the time fields are strings, so callers parse them before any
     * arithmetic.
     */
    public String duration;
    public String degree;
    public String parentCategory;
    public String watchtime;
    public String childCategory;
    public String pic;
    public String teach;
    public String siteKey;
    public String spped;
    public String beach;
    public String genre;
    public String codeRate;
    public String aldPic;
    public String createTime;
    public String watchdate;
}
