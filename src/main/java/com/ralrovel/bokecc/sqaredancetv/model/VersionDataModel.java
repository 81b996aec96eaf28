/*
 * Serializable response whose result holds a single VersionModel.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.io.Serializable;

public class VersionDataModel implements Serializable {
    public VersionModel result;
}
