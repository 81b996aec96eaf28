/*
 * Hands an already-numbered order to the TV payment SDK and reports the outcome to the caller as
 * an activity result. initViews reads three Serializable extras (productModel, userInfo,
 * orderModel), builds CreateOrderParams from them and calls AppPaySDK.createOrder with
 * mAliOrderCallBack. The callback finishes the activity on a request failure, a creation failure,
 * or a final pay status, and sets RESULT_OK only for PAID. Any key press also closes the screen.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.yunos.tv.apppaysdk.business.AppPaySDK;
import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;
import com.yunos.tv.apppaysdk.business.listener.CreateOrderCallBack;
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams;
import com.yunos.tv.apppaysdk.business.parameters.OrderTypeEnum;

import np.AppIntegrityChecker;

public class AlitvPayActivity extends BaseActivity {

    ProductModel mProductModel;
    UserInfo mUserInfo;
    OrderNoModel morderModel;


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
    public void getRootLayoutId() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public void initViews() {
        // The caller must supply all three extras, because each one is dereferenced below without
        // a null check.
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        morderModel = (OrderNoModel) getIntent().getSerializableExtra("orderModel");
        CreateOrderParams params = new CreateOrderParams();
        OrderTypeEnum ote;
        // Product type "1" is sent as a monthly order. Every other value, including null, is sent
        // as a default order.
        if("1".equals(mProductModel.getType())){
            ote = OrderTypeEnum.MONTHLY_ORDER;
        }else{
            ote = OrderTypeEnum.DEFAULT_ORDER;
        }
        Log.e(TAG, "createOrder:  订单创建 订单号："+morderModel.getOrder_no());
        // Both prices go through StringUtils.changeY2F before being set. The buyer id, order
        // number, product fields and callback URL come straight from the extras.
        params.setBuyer(mUserInfo.getId())
                .setOrderNo(morderModel.getOrder_no())
                .setPrice(StringUtils.changeY2F(mProductModel.getPrice()))
                .setProductId(mProductModel.getId())
                .setProductName(mProductModel.getName())
                .setRealPrice(StringUtils.changeY2F(mProductModel.getReal_price()))
                .setOrderType(ote)
                .setCallbackUrl(morderModel.getCallback_url());
        AppPaySDK.getInstance().createOrder(params,mAliOrderCallBack);

    }

    /**
     * Every key, not only Back, closes the screen without calling setResult, so the caller gets
     * RESULT_CANCELED. Returning true consumes the key even while the activity is already
     * finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isFinishing())
            return true;
        finish();
        return true;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * createOrderSuccess only logs. The activity stays open until orderPayStatus reports a final
     * status or a failure callback closes it.
     */
    private CreateOrderCallBack mAliOrderCallBack=new CreateOrderCallBack() {
        @Override
        public void requestFailure(String message, Exception e) {
            Log.e(TAG, "requestFailure: ------"+message);
            ToastUtil.getInstance().showToastLong("订单请求失败 - "+message);
            finish();
        }

        @Override
        public void createOrderSuccess(String orderNo) {
            Log.e(TAG, "createOrderSuccess:  订单创建成功 订单号："+orderNo);
        }

        @Override
        public void createOrderFailed(BusinessError error) {
            Log.e(TAG, "createOrderFailed:  订单创建失败 -- "+error.errorMsg+"   "+error.errorCode);
            ToastUtil.getInstance().showToastLong("订单创建失败 - "+error.errorMsg+"   "+error.errorCode);
            finish();
        }

        @Override
        public void orderPayStatus(OrderPayStatus status) {
            Log.d(TAG, "orderPayStatus: "+status.orderStatus);
            // Statuses outside those listed leave the activity open to wait for a later callback.
            if (status == OrderPayStatus.PAID) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (status == OrderPayStatus.PAY_CANCEL || status == OrderPayStatus.CLOSED || status == OrderPayStatus.PAY_TIME_OUT || status == OrderPayStatus.UNKNOWN) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    };
}
