/*
 * Declares callbacks to set up a view and to react when it gains or loses focus.
 */
package com.ralrovel.bokecc.sqaredancetv.home.focus;

import android.view.View;

public interface FocusHighlightHandler {

    void onInitializeView(View view);

    void onItemFocused(View view, boolean hasFocus);
}
