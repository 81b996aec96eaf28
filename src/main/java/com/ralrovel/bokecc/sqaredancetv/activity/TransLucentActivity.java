/*
 * A screen with no views of its own that starts Channelinit's tjLianTongOpenPay; it returns
 * activity_transucent from getLayoutId and leaves getRootLayoutId empty. initDatas raises the
 * TjLianTongOpenPay flag, then calls BaseActivity's initUserInfo. OpenTJLianTongPay clears the
 * flag, then either tells a VIP user that no purchase is needed or starts the payment, and it
 * closes the screen in both cases.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.caldedex.channelpay.Channelinit;

import np.AppIntegrityChecker;

public class TransLucentActivity extends BaseActivity {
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

    @Override
    public void initDatas() {
        TjLianTongOpenPay = true;
        initUserInfo();
    }



    @Override
    public void OpenTJLianTongPay() {

        TjLianTongOpenPay = false;
        // A null global user is not treated as VIP and goes on to payment.
        if(SqareApplication.mUserInfo != null &&  SqareApplication.mUserInfo.isVip()){
            ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
            finish();
            return;
        }

        // The app id comes from the string saved under KEY_TJLIANTONG_APPID.
        Channelinit.INSTANCE.tjLianTongOpenPay(SharedPreferencesUtils.getString("KEY_TJLIANTONG_APPID"));
        finish();

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transucent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0); // 主动终止应用
            finish();
            return;
        }
    }
}
