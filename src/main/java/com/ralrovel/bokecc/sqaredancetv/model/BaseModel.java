/*
 * Serializable base giving status, code, message and size to every model that extends it.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public int size;
    public String status;
    public String code;
    public String message;
}
