/*
 * Shows a QR code for paying an order and polls the server until the order is reported as paid.
 * initDatas reads the product, user, order and key extras from the launching Intent and fills the
 * price label. getPayImage then fills the order labels, encodes the fixed prefix plus the key into
 * a 380 by 380 QR bitmap, and starts polling through mHandler and mRunnable. Each poll calls
 * getPayResult, which queries the order status with the order number and the channel code mapped
 * from the current pay channel. A success status sends a message whose handler sets RESULT_OK and
 * finishes; onDestroy clears any pending polls or messages.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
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

import java.util.Hashtable;

import np.AppIntegrityChecker;

import retrofit2.Call;

public class PayXiaoMiActivity extends BaseActivity {


    private ProductModel mProductModel;
    private OrderNoModel orderNoModel;
    private ImageView mIvPay;
    private TextView mTvDes;
    private TextView mTvDesOrder;
    private TextView mTvOrderNumber;
    private TextView mTvMoney;
    UserInfo mUserInfo;
    private String key;
    private String url = "https://h5.tv.mi.com/store/thirdparty/pricetag/shortkey/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the integrity check fails, the process exits at once and nothing else in this screen
        // runs.
        if (!AppIntegrityChecker.isIntegrityValid(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_xiaomi_pay);
    }

    @Override
    public void initViews() {
        mIvPay = findViewById(R.id.iv_pay);
        mTvDes = findViewById(R.id.tv_agreement_des);
        mTvDesOrder = findViewById(R.id.tv_name_y);
        mTvOrderNumber = findViewById(R.id.tv_order_number_y);
        mTvMoney = findViewById(R.id.tv_order_money_y);

        mTvDes.setOnClickListener(v -> startActivity(new Intent(this, TextActivity.class)));
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // The extras are looked up by these exact names. Whenever "key" is non-empty,
        // "orderNoModel" must also be present, because getPayImage reads the order number and name
        // from it without a null check.
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        orderNoModel = (OrderNoModel) getIntent().getSerializableExtra("orderNoModel");
        key = getIntent().getStringExtra("key");


        // Without a product the screen closes before the price label or the QR code is touched.
        if (mProductModel == null) {
            finish();
            return;
        }
        super.initDatas();

        // The price is followed by the yuan sign, so a price of 30 shows as "30元".
        mTvMoney.setText(mProductModel.getPrice() + "元");

        getPayImage();
    }

    public void getPayImage() {
        // An empty or null key shows a toast and returns before the order labels are set or
        // polling starts, so the screen then stays open without a QR code.
        if (TextUtils.isEmpty(key)){
            Toast.makeText(getApplicationContext(),"生成二维码失败，请重试！",Toast.LENGTH_SHORT).show();
            return;
        }

        mTvOrderNumber.setText(orderNoModel.getOrder_no());
        mTvDesOrder.setText(orderNoModel.getProduct_name());

        // The QR content is the fixed URL prefix with the key appended. If encoding fails,
        // createQRCodeBitmap returns null, and setting null leaves the image view empty.
        Bitmap bitmap = createQRCodeBitmap(url+key, 380, 380);

        mIvPay.setImageBitmap(bitmap);

        // Status polling starts 3 s after the code is shown. Each check that gets a null response
        // or a non-success status schedules the next one 2 s later. onCFailure also schedules the
        // next check 2 s later.
        mHandler.postDelayed(mRunnable, 3000);
    }

    /**
     * Only the success path at the status check sends a message: the screen ends with RESULT_OK.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

            }
            setResult(RESULT_OK);
            finish();
        }
    };
    /**
     * Posting this runnable on mHandler keeps every status check on the thread that created the
     * handler.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPayResult();
        }
    };

    private void getPayResult() {
        // The channel argument is the map entry for the current pay channel converted to text, so
        // a missing entry is sent as "null".
        RxHelper.apiService().getOrderResult(orderNoModel.getOrder_no(), SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()) + "")
                .enqueue(new CommonCallBack<OrderResultModel>() {
                    @Override
                    public void onCResponse(Call<BaseModel<OrderResultModel>> call, BaseModel<OrderResultModel> response) {
                        // A response that arrives after the screen is destroyed is dropped, so no
                        // new poll is posted for a finished screen.
                        if (isDestroyed()) return;
                        if (response==null) {
                            mHandler.postDelayed(mRunnable, 2000);
                            return;
                        };
                        OrderResultModel data = response.getDatas();
                        // equals is called on the constant's value, so a null status counts as not
                        // paid and polling continues.
                        if (OrderResultModel.OrderStatus.SUCCESS.getStat().equals(data.getStatus())) {
                            ToastUtil.getInstance().showToastLong("支付成功！");
                            mHandler.sendMessage(mHandler.obtainMessage());
                        } else {
                            mHandler.postDelayed(mRunnable, 2000);
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<OrderResultModel>> call, Throwable t) {
                        if (!isDestroyed()) mHandler.postDelayed(mRunnable, 2000);
                    }
                });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    /**
     * Encodes content as a QR code with the highest error-correction level and UTF-8 text, then
     * copies the module matrix into an ARGB bitmap. The bitmap takes the size of the matrix the
     * writer returns, not the size passed in. It returns null if ZXing throws WriterException.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, Object> hts = new Hashtable<>();
            // 容错级别设置
            hts.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 字符转码格式设置
            hts.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            /** 2.生成二维码 */
            BitMatrix encode = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hts);
            int matrixWidth = encode.getWidth();
            int matrixHeight = encode.getHeight();

            /** 3.二维码转换成图片 */
            int[] pixels = new int[matrixWidth * matrixHeight];
            // Pixels are stored row by row, so module (j, i) lands at index i * matrixWidth + j;
            // for a width of 380, row 2 column 5 is index 765.
            for (int i = 0; i < matrixHeight; i++) {
                for (int j = 0; j < matrixWidth; j++) {
                    if (encode.get(j, i)) {
                        pixels[i * matrixWidth + j] = 0xff000000;
                    } else {
                        // Blank modules use alpha 0, so they are fully transparent and the view's
                        // background shows through them.
                        pixels[i * matrixWidth + j] = 0x00ffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Removing every callback and message stops a delayed poll or the finish message from firing
     * on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP005";
    }
}
