/*
 * Abstract activity that shows a shared titled layout on creation. It gives empty defaults for the
 * delegate hooks, so a subclass only has to supply its layout id.
 */
package com.ralrovel.bokecc.sqaredancetv.base;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.delegate.IBaseDelegate;

public abstract class BaseTitleActivity extends BaseActivity implements IBaseDelegate{
    private LinearLayout llTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private FrameLayout content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass gets the activity_base_title layout, and the hooks below do nothing
        // unless overridden.
        setContentView(R.layout.activity_base_title);
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    /**
     * Redeclared as abstract so each concrete subclass must supply its own layout resource id.
     */
    @Override
    public abstract int getLayoutId();
}
