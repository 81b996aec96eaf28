/*
 * Describes one record as string and int getters, one setter, and a list of child records of the
 * same type.
 */
package com.ixdatia.liblog.exposure;

import java.util.List;

public interface TDExposureInterface {

    String getRecsid();

    String getStrategyid();

    String getRecinfo();

    String getFrank();

    String getPosRank();

    String getPosition();

    String getShowRank();

    /**
     * This is the only setter here, so showRank is the one field this interface lets callers
     * change.
     */
    void setShowRank(String showRank);

    String getPage();

    String getTemplate();

    String getVid();

    String getVidGroup();

    int getVid_type();

    int getItem_type();

    String getRToken();

    String getUid();

    String getRmodelid();

    String getRsource();

    String getRuuid();

    /**
     * Children share this interface, so records can nest to any depth.
     */
    List<? extends TDExposureInterface> getVideos();
}
