package com.ixdatia.liblog.exposure;

/**
 * 曝光对应页面枚举类型
 */
public enum ExposureUIType {
    /**
     * 作品流页面
     */
    FEED_PAGE,
    /**
     * 双列页面
     */
    MULTIPLE_COLUMNS_PAGE,
    /**
     * 双列单独页面
     */
    MULTIPLE_COLUMNS_SINGLE_PAGE,
    /**
     * 动态页面
     */
    FEED_DYNAMIC,
    /**
     * 圈子列表页面
     */
    CIRCLE_LIST;
}
