/*
 * Setup hooks a screen implements: layout, views, listeners, data, cache.
 */
package com.ralrovel.bokecc.sqaredancetv.delegate;

public interface IBaseDelegate {
    void getRootLayoutId();
    void initViews();
    void initEvents();
    void initDatas();
    void loadCache();
}
