package com.ralrovel.bokecc.sqaredancetv.base;

import androidx.leanback.widget.ListRowPresenter;

/**
 * Row presenter of the app's lists, with the zoom factor given (0: no zoom on focus).
 */
public class BaseListRowPresenter extends ListRowPresenter {

    public BaseListRowPresenter(int focusZoomFactor) {
        super(focusZoomFactor);
    }
}
