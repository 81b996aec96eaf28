/*
 * Shows a payment URL as a QR code for the user to scan, and polls the server until the order
 * reports success, then closes with RESULT_OK. initDatas reads the productModel, userInfo,
 * orderNoModel and url extras, shows the price and calls getPayImage. getPayImage draws the code
 * and schedules the first poll. getPayResult and mRunnable reschedule each other through mHandler.
 * onDestroy clears pending posts and the callbacks check isDestroyed, so polling stops with the
 * screen.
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

/**
 * 扫码支付页面
 */

public class PayWxAndAliActivity extends BaseActivity {
    private ImageView mIvPay;
    private TextView mTvDes;
    private TextView mTvOrderNumber;
    private TextView mTvDesOrder;
    private TextView mTvMoney;
    private String url = "";
    private ProductModel mProductModel;
    UserInfo mUserInfo;
    private OrderNoModel orderNoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppIntegrityChecker.verify returns false, the process exits before any other setup
        // in this method.
        if (!AppIntegrityChecker.verify(this)) {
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
        mIvPay = (ImageView) findViewById(R.id.iv_pay);
        mTvDes = (TextView) findViewById(R.id.tv_agreement_des);
        mTvDesOrder = (TextView) findViewById(R.id.tv_name_y);
        mTvOrderNumber = (TextView) findViewById(R.id.tv_order_number_y);
        mTvMoney = (TextView) findViewById(R.id.tv_order_money_y);
        // Tapping the agreement description opens TextActivity on top of this screen.
        mTvDes.setOnClickListener(v -> {
            Intent intent = new Intent(PayWxAndAliActivity.this, TextActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        orderNoModel = (OrderNoModel) getIntent().getSerializableExtra("orderNoModel");
        url = getIntent().getStringExtra("url");
        // Only the product is required here. An empty url is handled in getPayImage, which shows a
        // toast and starts no polling.
        if (mProductModel == null) {
            finish();
            return;
        }
        super.initDatas();
        // Shows the product's price with the 元 suffix, not the order's price.
        mTvMoney.setText(mProductModel.getPrice() + "元");
        getPayImage();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadCache() {

    }


    @Override
    protected String getUmPageName() {
        return "page_view_TVP005";
    }

    public void getPayImage() {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getApplicationContext(), "生成二维码失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        mTvOrderNumber.setText(orderNoModel.getOrder_no());
        mTvDesOrder.setText(orderNoModel.getProduct_name());
        // Encodes straight at 380x380 rather than scaling afterwards. If encoding fails the bitmap
        // is null, so the image is cleared, yet polling still starts.
        Bitmap bitmap = createQRCodeBitmap(url, 380, 380);
        mIvPay.setImageBitmap(bitmap);
        // The first poll runs after 3 s, and later polls every 2 s until the status is success. A
        // failed request is also retried after 2 s.
        mHandler.postDelayed(mRunnable, 3000);
    }

    /**
     * Any message closes the screen with RESULT_OK; only the success path sends one.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int i = msg.what;
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * 轮询支付结果
     */
    Runnable mRunnable = () -> getPayResult();

    private void getPayResult() {
        Call<BaseModel<OrderResultModel>> call = RxHelper.apiService().getOrderResult(orderNoModel.getOrder_no(), SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()) + "");
        call.enqueue(new CommonCallBack<OrderResultModel>() {
            @Override
            public void onCResponse(Call<BaseModel<OrderResultModel>> call, BaseModel<OrderResultModel> model) {
                // onDestroy only removes posts that are already queued, not a request in flight,
                // so these isDestroyed checks keep a late reply from scheduling another poll.
                if (isDestroyed()) {
                    return;
                }
                if (null == model) {
                    mHandler.postDelayed(mRunnable, 2000);
                    return;
                }
                OrderResultModel result = model.getDatas();
                // Matches against the stat string of OrderStatus.SUCCESS. Any other status,
                // including a failed one, keeps polling.
                if (OrderResultModel.OrderStatus.SUCCESS.getStat().equals(result.getStatus())) {
                    ToastUtil.getInstance().showToastLong("支付成功！");
                    mHandler.sendMessage(mHandler.obtainMessage());
                } else {
                    mHandler.postDelayed(mRunnable, 2000);

                }
            }

            @Override
            public void onCFailure(Call<BaseModel<OrderResultModel>> call, Throwable t) {
                if (!isDestroyed()) {
                    mHandler.postDelayed(mRunnable, 2000);
                }

            }
        });
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content 内容
     * @param width   图片宽度
     * @param height  图片高度
     *
     * @return 二维码Bitmap，生成失败时为null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Error correction level H and a UTF-8 character set let non-ASCII content encode. The
        // pixel array uses the width and height read back from the matrix.
        try {
			/* 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败 */
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
                    width, height, hst);
            width = matrix.getWidth();
            height = matrix.getHeight();
			/* 二维矩阵转为一维像素数组,也就是一直横着排了 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and unset ones get alpha 0, so the
                        // background shows whatever lies behind the ImageView.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0x00ffffff;
                    }
                }
            }
			/* 生成二维码图片的格式，使用ARGB_8888 */
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // Pixels are stored row by row with stride equal to width: (x, y) is at index
            // y*width+x, so x=2, y=1 at width 380 is index 382.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Passing null drops both the queued poll and any pending finish message.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
