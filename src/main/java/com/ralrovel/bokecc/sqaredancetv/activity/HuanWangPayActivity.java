/*
 * Shows a QR code for a subscription signing and waits for the server to confirm it. initDatas
 * reads product, user, vid and zjid from the intent; it finishes without a product, otherwise it
 * shows the price and calls getPayImage. getPayImage fetches a HuanWangBean, logs a page view,
 * shows userno as the order number, encodes entrusturl as a 380×380 QR code and starts polling 3 s
 * later. Each mRunnable run calls getPayResult. That call either messages mHandler on success or
 * reposts mRunnable after 2 s. onDestroy and the isDestroyed checks stop the loop once the screen
 * is gone.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HuanWangBean;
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

public class HuanWangPayActivity extends BaseActivity {

    private ImageView mIvPay;
    private TextView mTvDes;
    private TextView mTvOrderNumber;
    private TextView mTvMoney;

    private ProductModel mProductModel;
    UserInfo mUserInfo;
    private HuanWangBean mHuanWangBean;
    /**
     * getStringExtra can replace these defaults with null when an extra is absent. They feed only
     * the log JSON, where a null put removes that key.
     */
    private String vid = "";
    private String zjid = "";

    @Override
    public void getRootLayoutId() {
        // This screen sets its own content view here.
        setContentView(R.layout.activity_huanwang);
    }

    @Override
    public void initViews() {
        mIvPay = this.findViewById(R.id.iv_pay);
        mTvDes = this.findViewById(R.id.tv_agreement_des);
        mTvOrderNumber = this.findViewById(R.id.tv_order_number_y);
        mTvMoney = this.findViewById(R.id.tv_order_money_y);
        // Tapping the agreement text opens TextActivity.
        mTvDes.setOnClickListener(view -> {
            startActivity(new Intent(this, TextActivity.class));
        });
    }

    @Override
    public void initDatas() {
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        vid = getIntent().getStringExtra("vid");
        zjid = getIntent().getStringExtra("zjid");
        // The product is required for the price and the request; super.initDatas runs only after
        // this check.
        if (mProductModel == null) {
            finish();
            return;
        }
        super.initDatas();
        mTvMoney.setText(mProductModel.getPrice() + "元");
        getPayImage();
    }

    @Override
    public void initEvents() {

    }

    public void getPayImage() { //从服务器获取签约信息并生成二维码
        // Concatenating with "" turns the channel map value into text; a missing entry becomes the
        // text "null". The same value is sent when polling.
        RxHelper.apiService().getSubscription(mProductModel.getId(),
                "" + SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()))
                .enqueue(new CommonCallBack<HuanWangBean>() {
                    @Override
                    public void onCResponse(Call<BaseModel<HuanWangBean>> tCall, BaseModel<HuanWangBean> tBaseModel) {
                        // A missing body or data closes the screen instead of showing a code.
                        if (tBaseModel == null || tBaseModel.getDatas() == null) {
                            finish();
                            return;
                        }
                        mHuanWangBean = tBaseModel.getDatas();
                        JSONObject mJsonObject = new JSONObject();
                        // If a put fails, the exception is printed and logging goes on with
                        // whatever keys were already set.
                        try {
                            mJsonObject.put("p_vid", vid);
                            mJsonObject.put("p_zjid", zjid);
                            mJsonObject.put("p_card", mProductModel.getId());
                            mJsonObject.put("p_payid", mHuanWangBean.getUserno());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Logs a page view with this page's code and the page and module names of
                        // LogPageManager's current page.
                        LogHashMap pvHashMap = new LogHashMap();
                        pvHashMap.put("c_page", "TVP005");
                        pvHashMap.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
                        pvHashMap.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
                        pvHashMap.put("page_json", mJsonObject.toString());
                        TDLog.get().getInitListener().onAction(5, pvHashMap);

                        mTvOrderNumber.setText(mHuanWangBean.getUserno());
                        // If encoding fails, the bitmap is null and setImageBitmap clears the
                        // image.
                        Bitmap bitMap = createQRCodeBitmap(mHuanWangBean.getEntrusturl(), 380, 380
                        );
                        mIvPay.setImageBitmap(bitMap);
                        // The first status check comes 3 s after the code is shown; later ones are
                        // 2 s apart.
                        mHandler.postDelayed(mRunnable, 3000);
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<HuanWangBean>> tCall, Throwable t) {
                        showExitDialog();
                    }
                });
    }

    /**
     * Only a successful signing sends a message: the screen closes with RESULT_OK. The toast tells
     * the user that membership follows once payment is deducted.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setResult(RESULT_OK);
            finish();
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPayResult();
        }
    };

    private void getPayResult() {
        // Polls by userno, the same value shown as the order number.
        RxHelper.apiService().getOrderResult(mHuanWangBean.getUserno(),
                "" + SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel())).enqueue(new CommonCallBack<OrderResultModel>() {
            @Override
            public void onCResponse(Call<BaseModel<OrderResultModel>> tCall, BaseModel<OrderResultModel> tBaseModel) {
                // Once the activity is destroyed, late responses neither show a toast nor schedule
                // another poll.
                if (isDestroyed()) return;
                if (tBaseModel == null) {
                    return;
                }
                OrderResultModel info = tBaseModel.getDatas();
                if (OrderResultModel.OrderStatus.SUCCESS.getStat().equals(info.getStatus())) {
                    Toast.makeText(HuanWangPayActivity.this, "签约成功，待扣款完成后即可享受会员权益！", Toast.LENGTH_SHORT).show();
                    Message msg = mHandler.obtainMessage();
                    mHandler.sendMessage(msg);
                } else {
                    // Any status other than SUCCESS keeps polling. A network failure polls again
                    // after 2 s too.
                    mHandler.postDelayed(mRunnable, 2000);
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<OrderResultModel>> tCall, Throwable t) {
                if (!isDestroyed()) mHandler.postDelayed(mRunnable, 2000);
            }
        });
    }

    /**
     * Uses the highest error-correction level and UTF-8. Pixel size comes from the returned
     * matrix, and the method returns null on WriterException.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hashtable);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Dark modules are opaque black and light ones are fully transparent, so the
                    // view background shows through. Index y*width+x is row-major: (5,2) in a
                    // 380-wide matrix is 765.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0x00ffffff;
                    }
                }
            }
            // ARGB_8888 keeps the alpha channel that the transparent pixels need.
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadCache() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed integrity check exits the process.
        if (!AppIntegrityChecker.verify(HuanWangPayActivity.this)) {
            System.exit(0);
            HuanWangPayActivity.this.finish();
            return;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes both the delayed mRunnable and any pending success message.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP005";
    }
}
