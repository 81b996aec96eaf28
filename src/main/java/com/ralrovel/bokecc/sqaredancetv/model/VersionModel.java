/*
 * Serializable version record; size is a double and every other field is a string.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.io.Serializable;

public class VersionModel implements Serializable {
    public String version;
    public String url;
    public double size;
    public String info;
    public String id;
    public String type;
    public String releaseTime;

}
