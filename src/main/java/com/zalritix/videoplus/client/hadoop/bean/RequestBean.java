/*
 * Holds the fields of one request record: device and network description strings, a sequence id
 * with a retry sequence id, the content text with a count of its items, and an int send state. All
 * fields are public and each has a plain getter and setter. Nothing here validates a field or
 * derives one field from another.
 */
package com.zalritix.videoplus.client.hadoop.bean;

public class RequestBean {

    public String seqid;
    public String curtime;
    public String deviceid;
    public String versionid;
    public String platformid;
    public String mac;
    public String retryseqid;
    public String nettype;
    public String wifiid;
    public String innerip;
    public String gatwaymac;
    /**
     * Set independently of contenttext and never recomputed here, so callers must keep the two
     * consistent.
     */
    public int contentcount; // 请求内容的数量
    public String contenttext;
    /**
     * Stays 0 after the no-argument constructor unless set; no values for it are defined here.
     */
    public int sendState;

    /**
     * Leaves every String null and both ints 0; callers then fill the fields through setters or
     * directly.
     */
    public RequestBean() {
        super();
    }

    /**
     * Twelve of the fourteen parameters are Strings in a fixed order. Swapping two of them, such
     * as mac and gatwaymac, still compiles but stores each value in the wrong field.
     */
    public RequestBean(String seqid, String curtime, String deviceid, String versionid, String platformid, String mac, String retryseqid, String nettype, String wifiid, String innerip, String gatwaymac, int contentcount, String contenttext, int sendState) {
        super();
        this.seqid = seqid;
        this.curtime = curtime;
        this.deviceid = deviceid;
        this.versionid = versionid;
        this.platformid = platformid;
        this.mac = mac;
        this.retryseqid = retryseqid;
        this.nettype = nettype;
        this.wifiid = wifiid;
        this.innerip = innerip;
        this.gatwaymac = gatwaymac;
        this.contentcount = contentcount;
        this.contenttext = contenttext;
        this.sendState = sendState;
    }

    public int getContentcount() {
        return contentcount;
    }

    public String getContenttext() {
        return contenttext;
    }

    public String getCurtime() {
        return curtime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getGatwaymac() {
        return gatwaymac;
    }

    public String getInnerip() {
        return innerip;
    }

    public String getMac() {
        return mac;
    }

    public String getNettype() {
        return nettype;
    }

    public String getPlatformid() {
        return platformid;
    }

    public String getRetryseqid() {
        return retryseqid;
    }

    public int getSendState() {
        return sendState;
    }

    public String getSeqid() {
        return seqid;
    }

    public String getVersionid() {
        return versionid;
    }

    public String getWifiid() {
        return wifiid;
    }

    public void setContentcount(int contentcount) {
        this.contentcount = contentcount;
    }

    public void setContenttext(String contenttext) {
        this.contenttext = contenttext;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setGatwaymac(String gatwaymac) {
        this.gatwaymac = gatwaymac;
    }

    public void setInnerip(String innerip) {
        this.innerip = innerip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public void setRetryseqid(String retryseqid) {
        this.retryseqid = retryseqid;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public void setVersionid(String versionid) {
        this.versionid = versionid;
    }

    public void setWifiid(String wifiid) {
        this.wifiid = wifiid;
    }

}
