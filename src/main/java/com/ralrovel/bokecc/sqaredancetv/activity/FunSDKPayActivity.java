/*
 * Runs a purchase through the SDK helper kept in SqareApplication, then polls the server until the
 * order is settled. initViews reads product, user and order from intent extras and starts
 * funPayOrder with mPayOrderCallback. SDK success starts polling; SDK cancel or failure ends the
 * screen as cancelled. Each handler message with what 1 runs getPayResult, and unsettled answers
 * schedule the next query 3 s later through sendMsg. setPayResult clears and nulls mHandler, which
 * makes later sendMsg calls no-ops; it then sets RESULT_OK or RESULT_CANCELED and finishes.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.funshion.sdk.api.PayOrderData;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.OrderResultModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;

import np.AppIntegrityChecker;

import retrofit2.Call;

public class FunSDKPayActivity extends BaseActivity {

    ProductModel mProductModel;
    UserInfo mUserInfo;
    OrderNoModel morderModel;

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        morderModel = (OrderNoModel) getIntent().getSerializableExtra("orderModel");
        // With no userInfo extra, the order is placed with an empty user id.
        String userId = mUserInfo == null ? "" : mUserInfo.getId();

        // The order goes to the SDK only when SqareApplication has flagged it as initialised.
        // Otherwise a toast is shown and the screen closes with RESULT_CANCELED.
        if (SqareApplication.mPaySDKInited) {
            //初始化成功
            PayOrderData data = new PayOrderData(userId, morderModel.getOrder_no(), 1, mProductModel.getPrice(),
                    mProductModel.getName(), mProductModel.getId(), 1, 0, "serverId", "serverName");
            //正常下单
            SqareApplication.mFunSdkHelper.funPayOrder(
                    data, mPayOrderCallback
            );
        } else {
            //支付未初始化成功
            ToastUtil.getInstance().showToastLong("初始化失败 请退出重试");
            setPayResult(false);
        }
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    private boolean startCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppIntegrityChecker.verify(FunSDKPayActivity.this)) {
            System.exit(0);
            FunSDKPayActivity.this.finish();
            return;
        }
    }

    //支付结果轮询间隔（毫秒）
    private static final int TIME_INTERVAL = 3000;

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity; it acts
     * only on what 1, and every query is started through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getPayResult();
            }
        }
    };


    private void getPayResult() {
        RxHelper.apiService().getOrderResult(morderModel.getOrder_no(),
                "4").enqueue(new CommonCallBack<OrderResultModel>() {
            @Override
            public void onCResponse(Call<BaseModel<OrderResultModel>> tCall, BaseModel<OrderResultModel> tBaseModel) {
                // A null body schedules nothing, so polling stops at this point and the screen
                // stays open.
                if (tBaseModel == null) {
                    return;
                }
                OrderResultModel info = tBaseModel.getDatas();
                // SUCCESS closes with RESULT_OK. FAILED queries again at once through
                // selectPayStatue. Any other status retries after TIME_INTERVAL; for example
                // pending, pending, success gives queries 3 s apart, then the close.
                if (OrderResultModel.OrderStatus.SUCCESS.getStat().equals(info.getStatus())) {
                    setPayResult(true);
                } else if (OrderResultModel.OrderStatus.FAILED.getStat().equals(info.getStatus())) {
                    selectPayStatue();
                } else {
                    sendMsg();
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<OrderResultModel>> tCall, Throwable t) {
                // A network failure retries after the same 3 s interval.
                sendMsg();
            }
        });
    }

    /**
     * Unlike sendMsg, this posts the query with no delay.
     */
    private void selectPayStatue() {
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    /**
     * Removing all callbacks drops any queued query, and nulling the handler turns later sendMsg
     * calls into no-ops. On success, the SDK helper is also told through
     * funOnPayOrderCompleted(true).
     */
    private void setPayResult(boolean isSucc) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (isSucc) {
            setResult(RESULT_OK);
            SqareApplication.mFunSdkHelper.funOnPayOrderCompleted(true);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void sendMsg() {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(1, TIME_INTERVAL);
        }
    }

    //风行sdk支付回调
    private IFunPayOrderCallback mPayOrderCallback = new IFunPayOrderCallback() {
        // SDK success only starts polling; RESULT_OK waits for the server to report SUCCESS.
        @Override
        public void onPayOrderSuccess(String message) {
            selectPayStatue();
        }

        @Override
        public void onPayOrderCancel(int type) {
            setPayResult(false);
        }

        @Override
        public void onPayOrderFailed(int errorCode, String message) {
            setPayResult(false);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending queries so that no poll fires after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
