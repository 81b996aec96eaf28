/*
 * Runs a payment through LeIntermodalSdk. Product, user and order arrive as serializable intent
 * extras, and payCp is started with the product id, name and price, the order number, and a JSON
 * payload holding the user id. The SDK callback then finishes the activity with RESULT_OK on
 * success or RESULT_CANCELED on failure.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import com.alibaba.fastjson.JSON;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.letv.tvos.intermodal.pay.listener.OnLePayListener;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;

public class LetvPayActivity extends BaseActivity {

    ProductModel product;
    OrderNoModel order;
    UserInfo user;

    /**
     * The caller reads this result code through onActivityResult; finish follows in both cases.
     */
    private void finishWithResult(boolean success) {
        if (success) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        product = (ProductModel) getIntent().getSerializableExtra("productModel");
        user = (UserInfo) getIntent().getSerializableExtra("userInfo");
        order = (OrderNoModel) getIntent().getSerializableExtra("orderModel");

        // A fresh UserInfo with only uid set keeps the JSON payload to that one field. All three
        // extras must be present, or a NullPointerException follows.
        UserInfo info = new UserInfo();
        info.setUid(user.getId());
        LeIntermodalSdk.getInstance().payCp(this, product.getId(), product.getName(),
                product.getPrice(), order.getOrder_no(), JSON.toJSONString(info),
                new OnLePayListener() {
                    @Override
                    public void onLePayFailure(int arg0, String arg1) {
                        // The failure code and message are discarded; only the cancelled result
                        // reaches the caller.
                        finishWithResult(false);
                    }

                    @Override
                    public void onLePaySuccess() {
                        finishWithResult(true);
                    }
                });
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }
}
