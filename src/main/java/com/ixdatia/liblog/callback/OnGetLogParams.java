/*
 * Lets callers supply the logging parameter object on demand, each time it is requested.
 */
package com.ixdatia.liblog.callback;

import com.ixdatia.liblog.model.LogNewParam;

/**
 * <p> 动态获取埋点参数接口
 */

public interface OnGetLogParams {

    LogNewParam onGet();
}
