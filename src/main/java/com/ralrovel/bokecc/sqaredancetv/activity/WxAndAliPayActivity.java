/*
 * Shows a QR code that a TV viewer scans to pay for the product passed in the intent, with a
 * WeChat and an Alipay tile to switch between. Whenever a tile gains focus (or at once, with no
 * tiles, on the channel that allows only WeChat), createOrder asks the server for a new order,
 * logs it, draws its code_url as a QR image and schedules mRunnable. mRunnable runs getPayResult,
 * which asks for the order status again every two seconds until it succeeds. The activity then
 * returns RESULT_OK through mHandler. The order fields and mHandler are shared by these callbacks,
 * all on the main thread.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.OrderResultModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.request.LogHashMap;

import java.util.Hashtable;

import np.AppIntegrityChecker;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WxAndAliPayActivity extends BaseActivity {


    private ScaleRelativeLayout scaleAli;
    private ScaleRelativeLayout scaleWeiXin;

    private TextView mTvDes;
    private ImageView mIvbg;
    private ImageView mIvPay;

    private String vid = "";
    private String zjid = "";
    //商品model
    ProductModel mProductModel;
    /**
     * Starts as the order passed in the intent and is replaced by every order createOrder
     * receives, so a status check polls whichever trade id is stored when it runs.
     */
    OrderNoModel morderModel;
    UserInfo mUserInfo;



    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_wx_ali_pay);

    }


    @Override
    public void initDatas() {
        super.initDatas();
        // When the focus listeners from initEvents are attached, this focus gain creates a WeChat
        // order, so the screen opens on the WeChat QR code.
        if(scaleWeiXin.getVisibility() == View.VISIBLE){
            scaleWeiXin.requestFocus();
        }

    }

    @Override
    public void initViews() {

        // These extras are cast directly to their model types; createOrder later reads price, id
        // and type from mProductModel without a null check.
        mProductModel = (ProductModel)getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo)getIntent().getSerializableExtra("userInfo");
        morderModel = (OrderNoModel) getIntent().getSerializableExtra("orderModel");

        scaleAli = findViewById(R.id.scale_zhifubao);
        scaleWeiXin = findViewById(R.id.scale_weixin);
        mTvDes = findViewById(R.id.tv_vip_des);
        mIvbg = findViewById(R.id.iv_vip_bg);
        mIvPay = findViewById(R.id.imgQrcode);

        if(ChannelUtil.checkHuanwangPay()){//环网 只支持微信扫码且显示的图片与文字都不同
            findViewById(R.id.ll_vip_des).setVisibility(View.GONE);
            findViewById(R.id.ll_vip_all_des).setVisibility(View.VISIBLE);
            // Both tiles are hidden, so no focus listener can fire; the WeChat order (type 0) is
            // therefore created here directly.
            scaleAli.setVisibility(View.GONE);
            scaleWeiXin.setVisibility(View.GONE);
            createOrder(0);

        }else {
            findViewById(R.id.ll_vip_des).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_vip_all_des).setVisibility(View.GONE);
        }
    }


    /**
     * 初始事件
     */
    @Override
    public void initEvents() {

        //创建订单 界面展示

        scaleWeiXin.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus does nothing; only a gain creates an order, so moving between the tiles
            // replaces the order and its QR code each time.
            if(!hasFocus){
                return;
            }
            createOrder(0);
            mTvDes.setText("微信扫码付款");
            mIvbg.setImageDrawable(getResources().getDrawable(R.drawable.icon_weixin));
        });

        scaleAli.setOnFocusChangeListener((v, hasFocus) -> {

            if(!hasFocus){
                return;
            }
            createOrder(1);
            mTvDes.setText("支付宝扫码付款");
            mIvbg.setImageDrawable(getResources().getDrawable(R.drawable.icon_ali_pay));
        });

    }

    @Override
    public void loadCache() {

    }

    /**
     * Only a paid order sends a message: the screen closes with RESULT_OK.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what =msg.what;
            // The message's content is not read; any message on this handler ends the screen.
            setResult(Activity.RESULT_OK);
            WxAndAliPayActivity.this.finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If verification fails the process is terminated; nothing after it in onCreate runs in
        // that case.
        if (!AppIntegrityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
            // A null token removes every pending callback and message, so a scheduled status check
            // or the success message cannot run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each run makes one status request; the response handler reposts this same runnable to keep
     * polling.
     */
    Runnable mRunnable  = new Runnable() {
        @Override
        public void run() {
            getPayResult();
        }
    };

    //接口获取支付信息
    private void getPayResult() {
        // The pay channel is turned into a channel-type value through mChannelTypeMap and
        // concatenated with an empty string, so a missing mapping is sent as the text null.
        RxHelper.apiService().getOrderResult(morderModel.getTradeid(),""+SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()))
                .enqueue(new CommonCallBack<OrderResultModel>() {
                    @Override
                    public void onCResponse(Call<BaseModel<OrderResultModel>> call, BaseModel<OrderResultModel> response) {
                        // A response can arrive after the screen closes; returning here also stops
                        // the polling loop.
                        if (isDestroyed()) return;
                        if(response == null){
                            return;
                        }
                        OrderResultModel orderResultModel = response.getDatas();
                        // Success sends the finishing message; any other status reposts the check.
                        // With the first check 3000 ms after the order, a payment is noticed at 3
                        // s, 5 s, 7 s and so on.
                        if(OrderResultModel.OrderStatus.SUCCESS.getStat().equals(orderResultModel.getStatus())){//支付成功了
                            Toast.makeText(WxAndAliPayActivity.this,"支付成功！",
                                    Toast.LENGTH_SHORT ).show();
                            mHandler.sendMessage(mHandler.obtainMessage());
                        }else {//等待2000 再次查询
                            mHandler.postDelayed(mRunnable ,2000);
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<OrderResultModel>> call, Throwable t) {
                        // A network failure does not reschedule the check, so polling ends and the
                        // exit dialog is shown instead.
                        showExitDialog();
                    }
                });
    }

    //接口获取订单号
    private void createOrder(int type){
        // Both prices go through changeY2F before sending. type 0 asks for "wxnative" and any
        // other value asks for "alipay".
        RxHelper.apiService().createOrderNo(mProductModel.getId(),mProductModel.getName(),
                StringUtils.changeY2F(mProductModel.getPrice()),""+ SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()),
                mProductModel.getType(),StringUtils.changeY2F(mProductModel.getReal_price()),type == 0 ? "wxnative" : "alipay")
                .enqueue(new CommonCallBack<OrderNoModel>() {
                    @Override
                    public void onCResponse(Call<BaseModel<OrderNoModel>> call, BaseModel<OrderNoModel> response) {
                        // A non-null response is treated as a created order; a null one closes the
                        // screen after the toast.
                        if (response != null) {
                            morderModel = response.getDatas();

                            JSONObject entryJson = new JSONObject();
                            try {
                                entryJson.put("p_vid", vid);
                                entryJson.put("p_zjid", zjid);
                                entryJson.put("p_card", mProductModel.getId());
                                entryJson.put("p_payid", morderModel.getTradeid());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            LogHashMap<String, Object> exposure_way = new LogHashMap<>();
                            exposure_way.put("c_page", "TVP005");
                            exposure_way.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
                            exposure_way.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
                            exposure_way.put("page_json", entryJson.toString());
                            // Action 5 is sent for page TVP005, with the previous page and module
                            // taken from LogPageManager.
                            TDLog.get().getInitListener().onAction(5, exposure_way);
                            // The QR image is requested 1200 by 1200 in design units, scaled to
                            // this screen by toLocalPx.
                            Bitmap mBitmap = createQRCodeBitmap(response.getDatas().getCode_url(),DisplayAdaptive.toLocalPx(1200),DisplayAdaptive.toLocalPx(1200));
                            mIvPay.setImageBitmap(mBitmap);
                            // Polling of this order starts three seconds after its QR code is
                            // shown.
                            mHandler.postDelayed(mRunnable,3000);
                        }else{
                            ToastUtil.getInstance().showToastLong("获取订单号失败,请稍后再试！");
                            WxAndAliPayActivity.this.finish();
                        }
                    }
                    @Override
                    public void onCFailure(Call<BaseModel<OrderNoModel>> call, Throwable t) {
                        // A failed request only shows a toast; the screen stays open with whatever
                        // QR code it had.
                        ToastUtil.getInstance().showToastLong("获取订单号失败");
                    }
                });
    }




    /**
     * Encodes content as a QR code with medium error correction and UTF-8 text. It returns null if
     * encoding throws WriterException, and setImageBitmap receives that null.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // The matrix size, not the requested width and height, sets the bitmap size, so the
            // pixel loop reads w and h from it.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            // Pixels are row-major: module (x, y) goes to index y * w + x, for example (5, 2) in a
            // 1200-wide matrix is index 2405.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules are opaque black; unset modules get the other constant
                        // below.
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
