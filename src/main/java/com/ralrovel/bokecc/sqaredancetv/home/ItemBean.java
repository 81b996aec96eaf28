package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.home.viewholder.DataControl;
import com.ixdatia.datasdk.model.VideoInfo;

/**
 * One tile of a home row or list: a home block (type 0 or 10, content holding the vid, stream or
 * pid named by intent_type), a block's name, or a wrapper around a VideoInfo. dataStyle gives a
 * home tile's size, pos its place for the logs, from the block it came from.
 */
public class ItemBean {
    private String id;
    private String tab_id;
    private String name;
    private String pic;
    private int type;
    private String content;
    private String intent_type;
    private int pos;
    private String from;
    private VideoInfo videoInfo;
    public DataControl dataStyle;

    public ItemBean() {
    }

    public ItemBean(String id, String tab_id, String name, String pic, int type, String content, DataControl dataStyle) {
        this.id = id;
        this.tab_id = tab_id;
        this.name = name;
        this.pic = pic;
        this.type = type;
        this.content = content;
        this.dataStyle = dataStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getIntent_type() {
        return intent_type;
    }

    public void setIntent_type(String intent_type) {
        this.intent_type = intent_type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
