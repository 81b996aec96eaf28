/*
 * Wraps one event object of any type T together with its identifier, a module number, request
 * flags and identity strings. T has no bound, so it need not be an IEvent, and nothing here calls
 * check() on it. Every field is public and mirrored by a plain getter and setter.
 */
package com.zalritix.videoplus.client.hadoop.bean;

public class LogEvent<T> {
    public String event_id; //事件ID
    public T event; //事件对象的资源类型
    public int module; //监控票据模块（1：菜单栏模块；2：播放器；3：图片缓存；4：推送，0：默认其他模块）

    /**
     * Both flags default to false; setImmediatelyReq and setAnony assign these is-prefixed fields.
     */
    public boolean isImmediatelyReq;
    public boolean isAnony;
    public String uid;
    public String logAction;
    public String phoneNo;
    public String y_cookie;

    public T getEvent() {
        return event;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getLogAction() {
        return logAction;
    }

    public int getModule() {
        return module;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUid() {
        return uid;
    }

    public String getY_cookie() {
        return y_cookie;
    }

    public boolean isAnony() {
        return isAnony;
    }

    public boolean isImmediatelyReq() {
        return isImmediatelyReq;
    }

    public void setAnony(boolean anony) {
        isAnony = anony;
    }

    public void setEvent(T event) {
        this.event = event;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setImmediatelyReq(boolean immediatelyReq) {
        isImmediatelyReq = immediatelyReq;
    }

    public void setLogAction(String logAction) {
        this.logAction = logAction;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setY_cookie(String y_cookie) {
        this.y_cookie = y_cookie;
    }
}
