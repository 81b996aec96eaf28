/*
 * Recommendation entry with integer order, time and vid, and an embedded VideoModel.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class RecommendModel extends BaseModel {
    public String id;
    public String title;
    public String img;
    public int order;
    public int time;
    public int vid;
    public VideoModel video;
}
