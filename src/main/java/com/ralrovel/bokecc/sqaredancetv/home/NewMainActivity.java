package com.ralrovel.bokecc.sqaredancetv.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.UpdateDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.WelfareDialog;
import com.ralrovel.bokecc.sqaredancetv.home.adapter.ContentViewPagerAdapter;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.MyAliSpaceFragment;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.NewVideoBaseFragment;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TitlePresenter;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.music.ServiceManager;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.search.SearchActivity;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DownloadAppFile;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TabViewPager;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HomeTab;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.WelfareInfo;
import com.ixdatia.liblog.app.PageViewTrack;
import com.caldedex.channelpay.Channelinit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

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

    /**
     * There is no getLayoutId, so BaseActivity adds no title shell and the layout is set here.
     */
    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_new_main);
    }



    /**
     * BaseActivity's onCreate builds the views and starts the requests. The EventBus subscriber
     * comes after them, because a held sticky event is delivered at once and may need the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getSchemeIntent();
        initBroadCast();
        initReceiver();
    }


    @Override
    public void initViews() {
        initView();
    }

    /**
     * super.initDatas shows the network dialog when offline; its retry runs this again.
     */
    @Override
    public void initDatas() {
        super.initDatas();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unReceiver();
        dismissWelfareDialog();
        if (exitNewDialog != null && exitNewDialog.isShowing()) {
            exitNewDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void initEvents() {
        initListener();
    }

    /**
     * The home screen keeps nothing of its own between runs: the tabs and the user are asked for
     * again each time.
     */
    @Override
    public void loadCache() {
    }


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
    final void updateApp(String url) {
        new DownloadAppFile(this, new UpgradeProgressListener(this)).execute(url, getPackageName());
    }

    /**
     * Set by UpdateCallBack and set to null when the user cancels. UpgradeProgressListener checks
     * for null before posting progress.
     */
    UpdateDialog updateDialog;

    /**
     * The welfare offer of the start (position "1"), asked for once the update check is done.
     */
    final void getWelfareInfo() {
        RxHelper.apiService().getWelfareInfo("1").enqueue(new WelfareCallBack(this));
    }

    /**
     * A welfare dialog still open is closed first, so two never stack.
     */
    final void showWelfareDialog(WelfareInfo info, String pos) {
        dismissWelfareDialog();
        welfareDialog = new WelfareDialog(this, info, pos);
        welfareDialog.show();
        welfareDialog.setOnClickListener(new WelfareClickListener(this, info, pos));
    }

    /**
     * The exit question. The dialog is built once and reused; it is not shown twice, nor while
     * the screen is finishing.
     */
    final void showBackDialog() {
        if (exitNewDialog == null) {
            exitNewDialog = new ExitNewDialog(this);
        }
        if (!exitNewDialog.isShowing() && !isFinishing()) {
            exitNewDialog.setListener(new ExitDialogListener(this));
            exitNewDialog.show();
        }
    }

    final void dismissWelfareDialog() {
        if (welfareDialog != null) {
            welfareDialog.dismiss();
        }
    }

    /**
     * Redeems a welfare code. A user who is not logged in goes to login first (request 113);
     * onActivityResult then redeems the code kept here.
     */
    final void exchangeVip(String val, String activityId, String pos) {
        if (SqareApplication.mUserInfo == null) {
            mVipCode = val;
            mVipActivityId = activityId;
            IntentUtils.toLogin(mActivity, 113);
            return;
        }
        RxHelper.apiService().saveCode(val, activityId).enqueue(new ExchangeCallBack(this));
    }

    private static boolean lacksPermission(Context mContexts, String readExternalStorage) {
        return ContextCompat.checkSelfPermission(mContexts, readExternalStorage) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * From Android 8 an update can be installed only with the "install unknown apps" right; when
     * it is missing, its settings page opens and false is returned.
     */
    final boolean getInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())));
            return false;
        }
        return true;
    }


    /**
     * True when every permission is granted; otherwise they are asked for with the request code
     * and false is returned, so the caller waits for the next try.
     */
    public boolean checkHasPermissions(Context context, String[] permissionArray, int requestCode) {
        for (String permission : permissionArray) {
            if (lacksPermission(context, permission)) {
                ActivityCompat.requestPermissions(this, permissionArray, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the tab row and the pages from mHomeTabs, then selects the start tab.
     */
    final void setTabView() {
        mArrayObjectAdapter.clear();
        mArrayObjectAdapter.addAll(0, mHomeTabs);
        initViewPager(mHomeTabs);
        selectLocation(mHomeTabs);
    }


    /**
     * Page 0 is always the user's own page (MyAliSpaceFragment), so its tab leads the row; the
     * backend's tabs follow it.
     */
    private void initData() {
        if (mHomeTabs.isEmpty()) {
            HomeTab mySpace = new HomeTab();
            mySpace.setName("我的");
            mHomeTabs.add(mySpace);
        }
        getHttpData();
        getinitData();
        getUserInfo();
    }

    /**
     * Storage permissions. They are checked before an update download (request code 111) and
     * before printing logs (request code 112).
     */
    String[] mPermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private HomeRecaiver homeReceiver;

    /**
     * BaseActivity's channel receiver (it registers only on TJ Liantong).
     */
    private void initBroadCast() {
        initBroadcastReceiver();
    }

    private void initReceiver() {
        homeReceiver = new HomeRecaiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(homeReceiver, filter);
        }
    }

    private void unReceiver() {
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
            homeReceiver = null;
        }
    }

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


    private void initView() {
        RootView = findViewById(R.id.layout_root);
        mViewPager = findViewById(R.id.viewpager);
        mHorizontalGridView = findViewById(R.id.hg_title);
        mScaleVipInfo = findViewById(R.id.scale_vip);
        mScaleSearch = findViewById(R.id.scale_search);
        mTvVipInfo = findViewById(R.id.tv_vip_info);
        iv_cibn = findViewById(R.id.iv_cibn);

        titlePresenter = new TitlePresenter();
        mArrayObjectAdapter = new ArrayObjectAdapter(titlePresenter);
        mHorizontalGridView.setAdapter(new ItemBridgeAdapter(mArrayObjectAdapter));
    }

    /**
     * Page 0 is MyAliSpaceFragment, every other page a NewVideoBaseFragment of its tab.
     */
    private void initViewPager(List<HomeTab> homeTabs) {
        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setData(homeTabs);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this, viewPagerAdapter));
    }

    /**
     * The start tab is the one the link named (startLocationId), else the first of the backend's
     * tabs, else the user's own page.
     */
    private void selectLocation(List<HomeTab> homeTabs) {
        int position = homeTabs.size() > 1 ? 1 : 0;
        for (int i = 1; i < homeTabs.size(); i++) {
            if (!TextUtils.isEmpty(startLocationId) && TextUtils.equals(startLocationId, homeTabs.get(i).getTab_id())) {
                position = i;
                break;
            }
        }
        mHorizontalGridView.setSelectedPosition(position);
        setCurrentItemPosition(position);
        mHorizontalGridView.requestFocus();
    }

    ExitNewDialog exitNewDialog;
    /**
     * Request 1 (search or VIP) reloads the user; 113 is the login that a welfare redemption
     * waited for, which is then redeemed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            getUserInfo();
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            refreshWelfareInfo();
            exchangeVip(mVipCode, mVipActivityId, "1");
        }
    }

    /**
     * The start config: prompt, free time, channel ids, log upload and gray mode.
     */
    private void getinitData() {
        RxHelper.apiService().start().enqueue(new InitStartCallBack(this));
    }

    /**
     * Loads the user by channel: TJ Liantong and Guangxi Yidong through BaseActivity's channel
     * login, JIMI through the bind event of its own login, the others by the WeChat open id
     * saved at login. The answer goes through parseNetData, which ends in refVipData.
     */
    private void getUserInfo() {
        String payChannel = SqareApplication.getPayChannel();
        if (TextUtils.equals(payChannel, SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)
                || TextUtils.equals(payChannel, SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            initUserInfo();
            return;
        }
        String openId = SharedPreferencesUtils.getString(mActivity, "wx_open_id");
        if (TextUtils.equals(payChannel, SqareApplication.PAYMENT_CHANNEL_JIMI) || TextUtils.isEmpty(openId)) {
            refVipData();
            return;
        }
        RxHelper.apiService().getUserInfoV2(openId).enqueue(new CommonCallBack<UserInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                if (response != null && response.getDatas() != null) {
                    parseNetData(response);
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
            }
        });
    }

    private void initListener() {
        mHorizontalGridView.addOnChildViewHolderSelectedListener(onChildViewHolderSelectedListener);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        mScaleVipInfo.setOnFocusChangeListener(new TvVipFocusListener(this));
        mScaleVipInfo.setOnClickListener(this);
        mScaleSearch.setOnClickListener(this);
        mScaleVipInfo.setOnKeyListener(this);
        mScaleSearch.setOnKeyListener(this);
    }

    /**
     * Shows the start config's prompt on the top VIP button.
     */
    final void initTopVipView(String homePrompt) {
        mScaleVipInfo.setVisibility(View.VISIBLE);
        mTvVipInfo.setText(homePrompt);
    }

    /**
     * When focus goes down from the tab row into a page, the tab of that page stays marked in
     * orange, so the user still sees which tab is open.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (oldFocus == null || newFocus == null || mHorizontalGridView == null) return;
        if (oldFocus.getParent() != mHorizontalGridView || newFocus.getParent() == mHorizontalGridView) return;
        RecyclerView.ViewHolder current = mHorizontalGridView.findViewHolderForAdapterPosition(mCurrentPageIndex);
        if (current == null) return;
        if (oldViewHolder != null && oldViewHolder != current) {
            TextView oldTvTitle = oldViewHolder.itemView.findViewById(R.id.tv_main_title);
            oldTvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
        oldViewHolder = current;
        TextView tvTitle = current.itemView.findViewById(R.id.tv_main_title);
        tvTitle.setTextColor(getResources().getColor(R.color.c_ff9800));
    }

    private boolean isSetGray = false;

    /**
     * Gray mode (start config "makegray"): the whole window in gray, or back in colour. Nothing
     * is done when the state is already the one asked for.
     */
    public void makeGray(Boolean value) {
        if (value == isSetGray) return;
        isSetGray = value;
        ActivityUtils.makeView2Gray(mActivity, null, value);
    }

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
    public void onEvent(EventBusBean eventBus) {
        switch (eventBus.getCode()) {
            case EventBusBean.EVENTBUS_REFRESH_USERINFO:
                getUserInfo();
                break;
            case EventBusBean.EVENTBUS_GET_USERINFO:
                // TJ Liantong's VIP buttons elsewhere ask for the user with the pay flag; the pay
                // screen opens once the user is known.
                if (eventBus.isTJLianTongOpenPay()) {
                    TjLianTongOpenPay = true;
                }
                getUserInfo();
                break;
            case EventBusBean.EVENTBUS_BIND_JIMI_USERINFO:
                bindUserInfo(eventBus.getOpenid(), eventBus.getName(), eventBus.getAvatar());
                break;
        }
        // Handled once; a later subscriber does not get it again.
        EventBus.getDefault().removeStickyEvent(eventBus);
    }

    /**
     * The tabs, then the update check (which leads on to the welfare offer).
     */
    private void getHttpData() {
        RxHelper.apiService().getIndexTab().enqueue(new TabsCallBack(this));
        RxHelper.apiService().getUpdateInfo().enqueue(new UpdateCallBack(this));
    }

    public ArrayObjectAdapter getArrayObjectAdapter() {
        return mArrayObjectAdapter;
    }

    public HorizontalGridView getHorizontalGridView() {
        return mHorizontalGridView;
    }

    /**
     * A link that opened the app may name the start tab: tab_id=<id>.
     */
    private void getSchemeIntent() {
        Uri uri = getIntent().getData();
        if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("tab_id"))) {
            startLocationId = uri.getQueryParameter("tab_id");
        }
    }

    /**
     * Down from the top buttons goes to the tab row.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                && mHorizontalGridView.getVisibility() == View.VISIBLE) {
            return mHorizontalGridView.requestFocus();
        }
        return false;
    }

    /**
     * Back asks before leaving: the exit-time welfare offer (position "3") when there is one,
     * else the exit dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxHelper.apiService().getWelfareInfo("3").enqueue(new WelfareBackCallBack(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A page shows or hides the top bar as its list moves between its first rows.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        View title = findViewById(R.id.rl_top_title);
        if ("uriShowTitle".equals(uri.toString())) {
            title.setVisibility(View.VISIBLE);
        } else if ("uriHideTitle".equals(uri.toString())) {
            title.setVisibility(View.GONE);
        }
    }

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
    public void onClick(View view) {
        if (view.getId() == R.id.scale_search) {
            onSearchClick(view);
        } else if (view.getId() == R.id.scale_vip) {
            onVipButtonClick(view);
        }
    }

    /**
     * The user changed: the user's own page shows it again.
     */
    @Override
    public void refVipData() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyAliSpaceFragment && fragment.getView() != null) {
                ((MyAliSpaceFragment) fragment).refVipData();
            }
        }
    }

    /**
     * After a login, the welfare request is sent again; its answer is not shown.
     */
    private void refreshWelfareInfo() {
        RxHelper.apiService().getWelfareInfo("1").enqueue(new EmptyWelfareCallBack(this));
    }

    /**
     * Leaving the home screen leaves the app, so the music services stop too.
     */
    @Override
    public void finish() {
        ServiceManager.stopAll();
        super.finish();
    }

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
                        oldPaint.setFakeBoldText(false);
                        oldTvTitle.invalidate();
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

    private void setCurrentItemPosition(int position) {
        mCurrentPageIndex = position;
        mViewPager.setCurrentItem(position);
    }
}
