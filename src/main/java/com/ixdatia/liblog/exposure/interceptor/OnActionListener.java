/*
 * Callback receiving an action code together with the exposure items it concerns.
 */
package com.ixdatia.liblog.exposure.interceptor;

import com.ixdatia.liblog.exposure.TDExposureInterface;

import java.util.List;

/**
 * 行为逻辑监听
 */
public interface OnActionListener {

    void onAction(int actionType, List<TDExposureInterface> actionDatas);
}
