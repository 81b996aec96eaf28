/*
 * Pairs a list of integer action codes with an OnActionListener to notify; both are plain fields
 * set without checks.
 */
package com.ixdatia.liblog.exposure.interceptor;

import java.util.ArrayList;
import java.util.List;

public class ActionInterceptor {
    private List<Integer> mActions;
    private OnActionListener mOnActionListener;

    public ActionInterceptor() {
        // Starts empty rather than null, so getActions is non-null until setActions is given null.
        mActions = new ArrayList<>();
    }

    public List<Integer> getActions() {
        // Returns the held list itself, not a copy, so callers' edits change it.
        return mActions;
    }

    public OnActionListener getOnActionListener() {
        return mOnActionListener;
    }

    public void setActions(List<Integer> actions) {
        this.mActions = actions;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }
}
