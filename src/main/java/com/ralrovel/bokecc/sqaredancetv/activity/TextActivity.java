/*
 * Shows the activity_text layout with no views, events or data of its own; onCreate ends the whole
 * process with System.exit when AppIntegrityChecker.verify rejects the app.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;

import np.AppIntegrityChecker;

public class TextActivity extends BaseActivity {
    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_text);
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

    @Override
    public void initDatas() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs after super.onCreate, so the base setup has already happened when it
        // fails.
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0); // 主动终止应用
            finish();
            return;
        }
    }
}
