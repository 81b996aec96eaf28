/*
 * Serializable album record whose fields, counts such as videoNum included, are all kept as
 * strings, so callers parse any numbers themselves; BaseModel status fields are inherited.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class AlbumModel extends BaseModel {
    public String id;
    public String type;
    public String pid;
    public String title;
    public String groupId;
    public String level;
    public String uid;
    public String uName;
    public String userId;
    public String userName;
    public String keyword;
    public String isPrompt;
    public String top;
    public String pic;
    public String charClass;
    public String videoList;
    public String info;
    public String videoNum;
}
