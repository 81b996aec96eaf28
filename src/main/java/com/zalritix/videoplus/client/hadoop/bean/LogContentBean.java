package com.zalritix.videoplus.client.hadoop.bean;

/**
 * The JSON content of one log line: the event, its properties and the device it came from.
 */
public class LogContentBean<T> {
    public String event_id;
    public String uid;
    public T props;
    public String t;
    public String phone_no;
    public String brand;
    public String y_cookie;
    public String channel;
    public String channelid;
    public int utype;
    public String versionid;
    public String gatwaymac;
    public String innerip;
    public String nettype;
    public String wifiid;
}
