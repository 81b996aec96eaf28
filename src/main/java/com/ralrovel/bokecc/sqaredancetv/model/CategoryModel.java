/*
 * Category record with string fields for its name, order, colour, image and show flags; it
 * inherits BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class CategoryModel extends BaseModel {
    public String id;
    public String cid;
    public String name;
    public String order;
    public String backgroundColor;
    public String isNameShow;
    public String img;
    public String show;

}
