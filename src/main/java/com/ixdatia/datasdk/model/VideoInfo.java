/*
 * Holds one video's data as plain fields, each with a getter and a setter; no method checks,
 * converts or links values, so a setter stores exactly what it is given and a getter returns it,
 * null included. The class is Serializable with no declared serialVersionUID, so Java derives one
 * from the class shape; adding, removing or retyping a field changes it, and copies serialized
 * before that no longer read back.
 */
package com.ixdatia.datasdk.model;

import java.io.Serializable;

/**
 * One video as the backend lists it (tiles, details, search results, favourites). The last
 * fields (watch time, position, tile size) are set by the screens, not by the backend.
 */
public class VideoInfo implements Serializable {
    /**
     * id and vid are separate strings; nothing here keeps them equal or fills one from the other.
     */
    private String id;
    private String vid;
    private String title;
    private String name;
    private String pic;
    /**
     * type is an int that reads 0 until it is set, while stype, target_type and intent_type are
     * strings stored apart from it.
     */
    private int type;
    private String stype;
    private String target_type;
    private String intent_type;
    private String cid;
    private String pid;
    private String cardid;
    /**
     * Flags such as vip, is_fav and is_show_more are strings, not booleans, so callers compare
     * text, and an unset flag reads as null.
     */
    private String vip;
    private String is_fav;
    private String is_show_more;
    private String content;
    private String content_degree;
    private String content_from;
    private String content_teach;
    private String study_goal;
    private String username;
    /**
     * hits_total is text; any arithmetic on it needs parsing by the caller, and parsing throws on
     * null or non-numeric values.
     */
    private String hits_total;
    private String float_time;
    private String float_show_time;
    /**
     * video_width and video_height are ints kept apart from width and height below; neither pair
     * updates the other.
     */
    private int video_width;
    private int video_height;
    /**
     * watchtime and watchdate are stored as raw strings, with no format enforced here.
     */
    private String watchtime;
    private String watchdate;
    private String fromBlock;
    /**
     * position and pos are two independent ints; writing one leaves the other unchanged, and both
     * start at 0.
     */
    private int position;
    private int pos;
    /**
     * width and height stay 0 until a setter runs, so a reader cannot tell an unset size from a
     * real 0.
     */
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    /**
     * Stores the reference as passed; a null id is accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getIntent_type() {
        return intent_type;
    }

    public void setIntent_type(String intent_type) {
        this.intent_type = intent_type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns the stored text, or null when it was never set; no fallback value is supplied.
     */
    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    public String getIs_show_more() {
        return is_show_more;
    }

    public void setIs_show_more(String is_show_more) {
        this.is_show_more = is_show_more;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_degree() {
        return content_degree;
    }

    public void setContent_degree(String content_degree) {
        this.content_degree = content_degree;
    }

    public String getContent_from() {
        return content_from;
    }

    public void setContent_from(String content_from) {
        this.content_from = content_from;
    }

    public String getContent_teach() {
        return content_teach;
    }

    public void setContent_teach(String content_teach) {
        this.content_teach = content_teach;
    }

    public String getStudy_goal() {
        return study_goal;
    }

    public void setStudy_goal(String study_goal) {
        this.study_goal = study_goal;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHits_total() {
        return hits_total;
    }

    public void setHits_total(String hits_total) {
        this.hits_total = hits_total;
    }

    public String getFloat_time() {
        return float_time;
    }

    public void setFloat_time(String float_time) {
        this.float_time = float_time;
    }

    public String getFloat_show_time() {
        return float_show_time;
    }

    public void setFloat_show_time(String float_show_time) {
        this.float_show_time = float_show_time;
    }

    /**
     * Returns 0 when the size was never set, so a caller that divides by this width or height must
     * handle that case first.
     */
    public int getVideo_width() {
        return video_width;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public String getWatchtime() {
        return watchtime;
    }

    public void setWatchtime(String watchtime) {
        this.watchtime = watchtime;
    }

    public String getWatchdate() {
        return watchdate;
    }

    public void setWatchdate(String watchdate) {
        this.watchdate = watchdate;
    }

    public String getFromBlock() {
        return fromBlock;
    }

    public void setFromBlock(String fromBlock) {
        this.fromBlock = fromBlock;
    }

    public int getPosition() {
        return position;
    }

    /**
     * No range check is made: negative values are stored as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
