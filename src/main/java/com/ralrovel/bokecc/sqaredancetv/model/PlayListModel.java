/*
 * Playlist record with string fields for id, parent id, name, order, image and show flag.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class PlayListModel extends BaseModel {
    public String id;
    public String cid;
    public String name;
    public String order;
    public String img;
    public String show;
}
