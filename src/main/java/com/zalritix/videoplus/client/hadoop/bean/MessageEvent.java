package com.zalritix.videoplus.client.hadoop.bean;

/**
 * Asks the uploader for an upload pass of one type (see HadoopLogUploader.postMessage).
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
