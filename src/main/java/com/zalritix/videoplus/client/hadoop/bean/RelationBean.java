/*
 * Pairs a logId string with a seqid string and a boxed Long id. The id is null unless a caller
 * sets it, unlike the 0 default of a primitive.
 */
package com.zalritix.videoplus.client.hadoop.bean;

public class RelationBean {

    public String logId;
    public String seqid;
    public Long id;

    public RelationBean() {
        super();
    }

    public RelationBean(String logId, String seqid, Long id) {
        super();
        this.logId = logId;
        this.seqid = seqid;
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getLogId() {
        return logId;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

}
