/*
 * Base for the app's dialogs. It fixes the `NewDialog` style and, on creation, applies the
 * subclass layout, dim amount and optional animation, lets touches outside cancel it, and hides
 * the keyboard while allowing resize. Then it calls `initViews` before `initData`.
 */
package com.ralrovel.bokecc.sqaredancetv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    private Activity mContext;

    public BaseDialog(Context context) {
        super(context, R.style.NewDialog);
        // The cast means a non-Activity context throws `ClassCastException` here.
        mContext = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.dimAmount = getDimAmount();
        window.setAttributes(mLayoutParams);

        // Zero means no custom window animation.
        if (getAnmationStyle() != 0) {
            window.setWindowAnimations(getAnmationStyle());
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initViews();
        initData();
    }

    protected abstract int getAnmationStyle();

    protected abstract float getDimAmount();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();
}
