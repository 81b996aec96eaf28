package com.ralrovel.bokecc.sqaredancetv.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.UpdateDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.WelfareDialog;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.NewVideoBaseFragment;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TitlePresenter;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.search.SearchActivity;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TabViewPager;
import com.ixdatia.datasdk.model.HomeTab;
import com.ixdatia.datasdk.model.WelfareInfo;
import com.ixdatia.liblog.app.PageViewTrack;
import com.caldedex.channelpay.Channelinit;

import java.util.ArrayList;
import java.util.List;

import np.dcc.protect.EntryPoint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class NewMainActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener, View.OnKeyListener, View.OnClickListener, NewVideoBaseFragment.OnFragmentInteractionListener {
    /**
     * Tag for this screen's log lines, such as the missing user id in onVipButtonClick.
     */
    private static final String TAG = "MainActivity";

    private View RootView;

    private TabViewPager mViewPager;
    HorizontalGridView mHorizontalGridView;
    private ArrayObjectAdapter mArrayObjectAdapter;


    Fragment mFragment;
    /**
     * Index of the page now shown. Both tab listeners compare against it so that selecting the tab
     * already shown is not handled twice.
     */
    int mCurrentPageIndex = 0;
    private ScaleRelativeLayout mScaleVipInfo;
    private ScaleRelativeLayout mScaleSearch;
    private ImageView iv_cibn;
    /**
     * Tab whose title was last highlighted after a page change. Its title is set back to white
     * when another tab is selected.
     */
    private RecyclerView.ViewHolder oldViewHolder;

    TextView mTvVipInfo;
    /**
     * Set by PageChangeListener on every page change after the first. The tab selection listener
     * highlights the new title only while this is true, and clears it on each selection.
     */
    boolean isSkipTabFromViewPager = false;
    /**
     * TabsCallBack appends to this list with addAll, so loading twice adds the tabs again instead
     * of replacing them.
     */
    List<HomeTab> mHomeTabs = new ArrayList<>();

    private WelfareDialog welfareDialog;
    private String startLocationId = "";

    private String mVipActivityId;
    private String mVipCode;
    TitlePresenter titlePresenter;

    // Method bodies are provided by the native protection layer
    static {
        EntryPoint.stub(22);
    }

    @Override
    public native void getRootLayoutId();



    @Override
    protected native void onCreate(Bundle savedInstanceState);


    @Override
    public native void initViews();

    @Override
    public native void initDatas();

    @Override
    protected native void onDestroy();

    @Override
    public native void initEvents();

    @Override
    public native void loadCache();


    /**
     * The click is logged before search opens. Request code 1 is also used for the VIP page, so
     * onActivityResult cannot tell the two apart by code.
     */
    private void onSearchClick(View inputView) {
        LogPageManager.getInstance().setC_module("TVM000").setC_page("TVP000").setElement_name("tosearch").viewClick();
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivityForResult(intent, 1);
    }


    /**
     * 升级app
     *
     */
    final native void updateApp(String url);

    /**
     * Set by UpdateCallBack and set to null when the user cancels. UpgradeProgressListener checks
     * for null before posting progress.
     */
    UpdateDialog updateDialog;

    final native void getWelfareInfo();

    final native void showWelfareDialog(WelfareInfo info, String pos);

    final native void showBackDialog();

    final native void dismissWelfareDialog();

    final native void exchangeVip(String val, String activityId, String pos);

    private static native boolean lacksPermission(Context mContexts, String readExternalStorage);

    final native boolean getInstallPermission();


    public native boolean checkHasPermissions(Context context, String[] permissionArray, int requestCode);

    final native void setTabView();


    private native void initData();

    /**
     * Storage permissions. They are checked before an update download (request code 111) and
     * before printing logs (request code 112).
     */
    String[] mPermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private HomeRecaiver homeReceiver;

    private native void initBroadCast();

    private native void initReceiver();

    private native void unReceiver();

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS. When the reason extra is "homekey", a short Home
     * press, the whole process ends with System.exit(0), not only this activity.
     */
    class HomeRecaiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {// 短按Home键

                    System.exit(0);

                }

            }
        }

    }

    /**
     * Extra name and value that HomeRecaiver compares against.
     */
    public final String SYSTEM_DIALOG_REASON_KEY = "reason";

    public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";


    private native void initView();

    private native void initViewPager(List<HomeTab> homeTabs);

    private native void selectLocation(List<HomeTab> homeTabs);

    ExitNewDialog exitNewDialog;
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void getinitData();

    private native void getUserInfo();

    private native void initListener();

    final native void initTopVipView(String homePrompt);

    @Override
    public native void onGlobalFocusChanged(View oldFocus, View newFocus);

    private boolean isSetGray = false;

    public native void makeGray(Boolean value);

    /**
     * The first onPageSelected only clears this flag, so the initial page does not count as a
     * page-driven tab change.
     */
    boolean isFirstIn = true;

    /**
     * Sticky and on the main thread, so this still gets the last posted event, such as the
     * user-info refresh from ExchangeCallBack, even when it was posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public native void onEvent(EventBusBean eventBus);

    private native void getHttpData();

    public native ArrayObjectAdapter getArrayObjectAdapter();

    public native HorizontalGridView getHorizontalGridView();

    private native void getSchemeIntent();

    @Override
    public native boolean onKey(View v, int keyCode, KeyEvent event);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onFragmentInteraction(Uri uri);

    /**
     * Each payment channel branch returns. Only the other channels fall through to PayVipActivity.
     */
    private void onVipButtonClick(View inputView) {
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            // This channel only sets the flag and asks for user info. No page is started here.
            TjLianTongOpenPay = true;
            getUserInfo();
            return;
        }

        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            // A VIP user gets a toast. A missing user or empty id stops here with only a log line.
            if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()) {
                ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
            } else {
                if (SqareApplication.mUserInfo == null || TextUtils.isEmpty(SqareApplication.mUserInfo.getId())) {
                    Log.i(TAG, "initTopVipView: id is null");
                    return;
                }
                // The vip flag is set before the refresh, so refVipData sees it. The refresh is
                // posted with runOnUiThread because the callback thread is not guaranteed. The
                // callback has to return a value, hence null.
                Channelinit.INSTANCE.gxOrder(mActivity, SqareApplication.mUserInfo.getId(), SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID"), o -> {
                    if (o) {
                        SqareApplication.mUserInfo.setVip(true);
                        runOnUiThread(() -> {
                            refVipData();
                        });
                    }
                    return null;
                });
            }
            return;
        }
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
            IntentUtils.startJimiMockCashierActivity(mActivity);
            return;
        }

        // Default channel: opens the purchase page with request code 1, then records page TVP000
        // under pageUniqueKey for tracking.
        startActivityForResult(new Intent(mActivity, PayVipActivity.class), 1);
        LogPageManager.getInstance().addPage("TVP000", "TVM000");
        PageViewTrack.getInstance().addPageRecord(pageUniqueKey, "TVP000");
        PageViewTrack.getInstance().onPageStart(pageUniqueKey);
        LogPageManager.getInstance().setC_module("TVM000").setC_page("TVP000").setElement_name("tovippage").viewClick();

    }

    @Override
    public native void onClick(View view);

    @Override
    public native void refVipData();

    private native void refreshWelfareInfo();

    @Override
    public native void finish();

    private final OnChildViewHolderSelectedListener onChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {

            super.onChildViewHolderSelected(parent, child, position, subposition);

            // A negative position means nothing is selected, so it is ignored.
            if (position < 0) return;
            // Titles are restyled only when the selection moves to a tab other than the current
            // page. The right side of & does not touch child, so a null child cannot cause a fault
            // here.
            if (null != child & position != mCurrentPageIndex) {
                TextView tvTitle = child.itemView.findViewById(R.id.tv_main_title);
                if (oldViewHolder != null) {
                    TextView oldTvTitle = oldViewHolder.itemView.findViewById(R.id.tv_main_title);
                    oldTvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
                    TextPaint oldPaint = oldTvTitle.getPaint();
                    if (oldPaint != null) {
                        oldPaint.setFakeBoldText(true);
                        tvTitle.invalidate();
                    }

                }

                // The highlight, and the reset target, change only when the pager caused the
                // change. Focus-driven selections leave oldViewHolder as it is.
                if (isSkipTabFromViewPager) {
                    oldViewHolder = child;
                    tvTitle.setTextColor(getResources().getColor(R.color.c_ff9800));
                    TextPaint newPaint = tvTitle.getPaint();
                    if (newPaint != null) {
                        newPaint.setFakeBoldText(true);
                        tvTitle.invalidate();
                    }

                }

            }
            // The flag is cleared on every selection, so it covers a single selection. The current
            // position is updated even when the tab did not change.
            isSkipTabFromViewPager = false;
            setCurrentItemPosition(position);


        }
    };

    private native void setCurrentItemPosition(int position);
}
