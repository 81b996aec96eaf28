/*
 * Holds one log record as its text, an id, a time string and an int state. Fields are public and
 * the getters and setters read and write those same fields, so both ways of access see the same
 * values.
 */
package com.zalritix.videoplus.client.hadoop.bean;

public class LogBean {

    public String logId;
    public String curtime;
    public String logText;
    /**
     * Stays 0 after the no-argument constructor unless a caller sets it; no values for it are
     * defined here.
     */
    public int state;

    public LogBean() {
        super();
    }

    public LogBean(String logId, String curtime, String logText, int state) {
        super();
        this.logId = logId;
        this.curtime = curtime;
        this.logText = logText;
        this.state = state;
    }

    public String getCurtime() {
        return curtime;
    }

    public String getLogId() {
        return logId;
    }

    public String getLogText() {
        return logText;
    }

    public int getState() {
        return state;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setLogText(String logText) {
        this.logText = logText;
    }

    public void setState(int state) {
        this.state = state;
    }

}
