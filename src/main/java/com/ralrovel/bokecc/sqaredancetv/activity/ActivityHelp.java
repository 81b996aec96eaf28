/*
 * Help screen that only supplies its layout, activity_help, to BaseActivity. Every other hook is
 * empty, and onCreate ends the process when AppIntegrityChecker.checkIntegrity returns false.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;

import np.AppIntegrityChecker;

/**
 * 帮助
 */
public class ActivityHelp extends BaseActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!AppIntegrityChecker.checkIntegrity(this)){
            System.exit(0);
            finish();
            return;
        }
    }
	@Override
	public int getLayoutId() {
		return R.layout.activity_help;
	}

	@Override
	public void getRootLayoutId() {

	}

	@Override
	public void loadCache() {

	}

	@Override
	public void initViews() {

	}

	@Override
    public void initDatas() {
		
	}

	@Override
    public void initEvents() {
		
	}

}
