/*
 * Supplies a header count alongside a list of TDExposureInterface records.
 */
package com.ixdatia.liblog.exposure;

import java.util.List;

public interface TDExposureAdapter {
    int getTDLogHeaderCount();

    List<? extends TDExposureInterface> getTDLogDatas();
}
