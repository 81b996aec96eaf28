/*
 * Shows a payment page with the date and price from the Intent, requests a payment QR code for the
 * price in cents, and then polls the user info until the remaining VIP days turn positive. On
 * success it shows a dialog, stores the updated user info in SqareApplication and the cache, and
 * finishes three seconds later through the handler. Every poll runs as checkVipRunnable on that
 * same handler. onDestroy clears the handler, so no poll or delayed finish outlives the page.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import a.b_2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.g_2;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.dialog.PaySuccessDialog;
import com.ralrovel.bokecc.sqaredancetv.utils.CacheStore;
import com.ixdatia.datasdk.api.ApiService;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;

import java.text.DecimalFormat;

public class WXPayActivity extends BaseActivity {
    TextView dateText;
    TextView priceText;
    ImageView qrImage;
    UserInfo userInfo;
    PaySuccessDialog successDialog;

    int checkCount=-5;

    /**
     * Every message finishes the activity whatever its what value is. The only message sent is the
     * delayed what 1 from checkVip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    };

    private void saveVip(String vipdate){
        // vipdate must be empty or an integer string, because parseInt throws on anything else.
        // Zero or negative days clear the VIP flag.
        if (!TextUtils.isEmpty(vipdate) && Integer.parseInt(vipdate) > 0) {
            userInfo.setVip(true);
        } else {
            userInfo.setVip(false);
        }
        // The same userInfo object is updated, published to SqareApplication and persisted as
        // fastjson JSON.
        userInfo.setRemaindays(vipdate);
        SqareApplication.userInfo = userInfo;
        CacheStore.saveUserInfo(this, JSON.toJSONString(userInfo));
    }
    Runnable checkVipRunnable = new Runnable() {

        @Override
        public void run() {
            Log.e("WXPayActivity", "run: ----------checkVip - " + checkCount);
            checkVip();
        }
    };

    /**
     * A reply with non-positive days retries after 1 s, and a failed request retries after 3 s.
     * Polling stops on a null reply, null data or empty remaindays; empty remaindays also shows
     * the raw value in a toast.
     */
    private void checkVip(){
        ApiService.create(ApiClient.getInstance())
                .getBasicApi()
                .getUserInfo(SqareApplication.appId, SqareApplication.channelIds.get(SqareApplication.currentKey()))
                .a(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(b_2<BaseModel<UserInfo>> call, BaseModel<UserInfo> info) {
                        if(info==null || info.getDatas()==null){
                            return;
                        }
                        String vipdate = info.getDatas().getRemaindays();

                        if (!TextUtils.isEmpty(vipdate)) {
                            if (!TextUtils.isEmpty(vipdate) && Integer.parseInt(vipdate) > 0) {
                                successDialog = new PaySuccessDialog(context);
                                successDialog.show();
                                successDialog.setMessage("付款成功！");
                                // The dialog stays up for 3 s before handleMessage finishes the
                                // page.
                                handler.sendEmptyMessageDelayed(1, 3000);
                                saveVip(vipdate);
                            }else if (!isDestroyed()) {
                                // Removing the runnable first keeps at most one poll of it pending
                                // on the handler.
                                handler.removeCallbacks(checkVipRunnable);
                                handler.postDelayed(checkVipRunnable, 1000);

                            }
                        } else {
                            Toast.makeText(context, "vipDate = " + vipdate, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(b_2<BaseModel<UserInfo>> call, Throwable t) {
                        if (!isDestroyed()) {
                            handler.postDelayed(checkVipRunnable, 3000);
                        }
                    }
                });
    }
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_wxpay);
    }

    @Override
    public void initViews() {
        dateText = (TextView) findViewById(R.id.tv_date);
        priceText = (TextView) findViewById(R.id.tv_price);
        qrImage = (ImageView) findViewById(R.id.imgQrcode);
    }

    @Override
    public void loadData() {
        dateText.setText(String.format(getResources().getString(R.string.vip_pay_date), getIntent().getStringExtra("date")));
        priceText.setText(getIntent().getStringExtra("price"));

        userInfo=SqareApplication.userInfo;
        // The price extra must hold a number, since a missing or non-numeric value makes
        // parseFloat throw. Multiplying by 100 and formatting with no decimals gives whole cents,
        // so "12.5" becomes "1250".
        float price = Float.parseFloat(getIntent().getStringExtra("price"));
        price = price * 100;
        DecimalFormat decimalFormat = new DecimalFormat("##0");//格式化设置
        String newPrice = decimalFormat.format(price);

        ApiService.create(ApiClient.getInstance())
                .getPayApi()
                .getPayQrcode(newPrice)
                .a(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(b_2<BaseModel<Object>> call, BaseModel<Object> data) {
                        if(data!=null){

                            g_2.a(WXPayActivity.this).a(data.getDatas()).a().a(qrImage);
                            // The first status check waits 5 s after the code arrives, and a null
                            // reply schedules none. A failed QR request starts checking after 1 s
                            // instead.
                            if (!isDestroyed()) handler.postDelayed(checkVipRunnable, 5000);
                        }
                    }
                    @Override
                    public void a(b_2<BaseModel<Object>> call, Throwable t) {
                        if (!isDestroyed()) handler.postDelayed(checkVipRunnable, 1000);
                    }
                });

    }

    @Override
    public void bindListeners() {

    }

    @Override
    protected void onDestroy() {
        // 停止轮询会员状态
        handler.removeCallbacksAndMessages(null);
        // The dialog exists only after a successful check, hence the null test.
        if(null!=successDialog){
            successDialog.dismiss();
        }
        super.onDestroy();
    }

}
