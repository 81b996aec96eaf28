/*
 * Hosts a HuanPayView and loads a payment page into it, built from the order and product passed in
 * intent extras. onCreate checks app integrity first, finishes when either extra is missing, fills
 * a PayInfo and calls webView.load. onKeyDown hands BACK to the page's JavaScript onKeyBack while
 * the view is visible, so the page decides how to leave.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;

import np.AppIntegrityChecker;

import tv.huan.huanpay4.HuanPayView;
import tv.huan.huanpay4.been.PayInfo;

public class HuanPayActivity extends Activity {

    HuanPayView webView;

    ProductModel mProductModel;
    UserInfo mUserInfo;
    OrderNoModel morderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; a failed check exits the process.
        if (!AppIntegrityChecker.verify(HuanPayActivity.this)) {
            System.exit(0);
            HuanPayActivity.this.finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_huan);
        webView = findViewById(R.id.webview);
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        morderModel = (OrderNoModel) getIntent().getSerializableExtra("orderModel");
        // Both product and order are needed for PayInfo; without either, the screen closes before
        // anything loads.
        if (mProductModel == null || morderModel == null) {
            finish();
            return;
        }
        PayInfo info = new PayInfo();
        // The serial number, product name and notice URL come from the order. The price comes from
        // the product through StringUtils.changeY2F, the count is fixed at "1" and the account id
        // comes from Utils.getUUID.
        info.appSerialNo = morderModel.getOrder_no();
        info.appPayKey = "YOUR_HUAN_APP_PAY_KEY";
        info.productName = morderModel.getProduct_name();
        info.productCount = "1";
        info.productPrice = StringUtils.changeY2F(mProductModel.getPrice());
        info.noticeUrl = morderModel.getCallback_url();
        info.signType = "md5";
        info.validateType = "HUAN761";
        info.accountID = Utils.getUUID(this);

        webView.load(this, info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.getVisibility() == View.VISIBLE) {
                    // BACK is consumed here while the view is visible. Any exception is printed
                    // and false is returned, so the key counts as unhandled.
                    webView.loadUrl("javascript:onKeyBack()");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
