/*
 * Shows a settings screen with two focusable rows, the app version and the cache size, operated
 * with a TV remote. Focus listeners recolor both labels and swap both row icons so the focused row
 * stands out. Clicking the version row runs an update check, but only for one channel. Clicking
 * the cache row clears the cache and refreshes the size label. onKeyDown marks one of the two rows
 * focusable on each up or down press, before the default key handling runs.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.AppConfig;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityStack;
import com.ralrovel.bokecc.sqaredancetv.utils.CacheManager;
import com.ralrovel.bokecc.sqaredancetv.utils.EventTracker;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.dangbei.update.Update;
import com.xiaomi.mistatistic.sdk.e;

public class SetActivity extends BaseActivity {

    private RelativeLayout versionLayout, cacheLayout;

    private TextView versionText, cacheText;
    private ImageView youImage,youImageAlt;

    /**
     * Indexed by focusIndex % 2 in onKeyDown: slot 0 is the version row and slot 1 is the cache
     * row.
     */
    private RelativeLayout[] layouts = new RelativeLayout[2];

    /**
     * Counts up and down presses together, and only its parity is used.
     */
    private int focusIndex = 0;

    /**
     * 设置布局
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_set);
    }

    /**
     * 初始化View控件
     */
    @Override
    public void initViews() {
        // Paired with ActivityStack.pop in onDestroy.
        ActivityStack.push(this, SetActivity.class);
        versionLayout = (RelativeLayout) findViewById(R.id.rl_version);
        versionLayout.requestFocus();
        versionLayout.setFocusable(true);
        cacheLayout = (RelativeLayout) findViewById(R.id.rl_cache);
        layouts[0] = versionLayout;
        layouts[1] = cacheLayout;

        versionText = (TextView) findViewById(R.id.tv_set_version);
        cacheText = (TextView) findViewById(R.id.tv_set_cache);

        youImage = (ImageView) findViewById(R.id.iv_you);
        youImageAlt = (ImageView) findViewById(R.id.iv_you1);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        versionText.setText("当前版本：" + AppConfig.VERSION_NAME);
        try {
            // getCacheSize may throw. If it does, the label keeps its layout text and the stack
            // trace is printed.
            cacheText.setText("清理缓存：" + CacheManager.getCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定监听器
     */
    @Override
    public void bindListeners() {

        versionLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only the row gaining focus acts, and it sets both labels and both icons, so the
                // row losing focus needs no handling.
                if (hasFocus) {
                    versionText.setTextColor(getResources().getColor(R.color.gray));
                    cacheText.setTextColor(getResources().getColor(R.color.color_text_team_selector));
                    youImage.setImageResource(R.drawable.ic_set_you_s);
                    youImageAlt.setImageResource(R.drawable.ic_set_you_n);
                }
            }
        });
        // Mirrors the version row listener: the cache label turns gray and the second icon gets
        // the _s drawable.
        cacheLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    cacheText.setTextColor(getResources().getColor(R.color.gray));
                    versionText.setTextColor(getResources().getColor(R.color.color_text_team_selector));
                    youImage.setImageResource(R.drawable.ic_set_you_n);
                    youImageAlt.setImageResource(R.drawable.ic_set_you_s);
                }
            }
        });
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A click starts the update library's check only for this one channel value; for
                // any other channel the click does nothing.
                if (TextUtils.equals("dangbei", SqareApplication.channel)) {
                    Update update = new Update(context, "YOUR_DANGBEI_APP_KEY");
                    update.setChannel(SqareApplication.channel);
                    update.startUpdate(false);
                    // The update and install callbacks only write log lines, and the screen does
                    // not change on these events.
                    update.setUpdateLisener(new Update.UpdateCallback() {
                        @Override
                        public void onUpdateDialogDismiss() {
                            Log.d("SetActivity", "onUpdateDialogDismiss");
                        }

                        @Override
                        public void onUpdateDialogShow() {
                            Log.d("SetActivity", "onUpdateDialogShow");
                        }

                        @Override
                        public void whetherUpdate(boolean used) {
                            Log.d("SetActivity", "whetherUpdate:" + used);
                        }
                    });
                    update.setInstallLinsener(new Update.InstallCallback() {
                        @Override
                        public void installFail() {
                            Log.d("SetActivity", "installFail");
                        }

                        @Override
                        public void installSucess() {
                            Log.d("SetActivity", "installSucess");
                        }
                    });
                }
            }
        });
        cacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache is cleared before getCacheSize is read again, so the label shows the
                // size left after clearing.
                EventTracker.onEvent(context, "EVENT_SET_CLIER");
                CacheManager.clearCache(getApplicationContext());
                ScreenUtils.showToast(getApplicationContext(), "清理完毕");
                try {
                    cacheText.setText("清理缓存：" + CacheManager.getCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.pop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and down both advance the counter, so each press flips the target row. For
                // example, from 0 the first press gives 1 and marks the cache row focusable, and
                // the next press gives 2 and marks the version row.
                focusIndex++;
                if (focusIndex % 2 == 0) {
                    layouts[0].setFocusable(true);
                } else {
                    layouts[1].setFocusable(true);
                }

                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                focusIndex++;
                if (focusIndex % 2 == 0) {
                    layouts[0].setFocusable(true);
                } else {
                    layouts[1].setFocusable(true);
                }

                break;
        }
        // Only focusability is set above; the actual focus move and the return value come from the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        e.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        e.a(this, "设置页");
    }
}
