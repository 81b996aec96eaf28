package com.letv.tvos.intermodal.base;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the LeTV pay SDK's base screen, which no registry serves: a support
 * FragmentActivity.
 */
public class BaseActivity extends FragmentActivity {
}
