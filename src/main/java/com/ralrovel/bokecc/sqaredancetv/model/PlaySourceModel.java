/*
 * One play source: its type, time and url as strings, plus BaseModel fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class PlaySourceModel extends BaseModel {
    public String type;
    public String time;
    public String url;
}
