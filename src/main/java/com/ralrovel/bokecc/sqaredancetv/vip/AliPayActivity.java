/*
 * Shows a payment QR code for a product passed in the intent, then polls the server until the
 * order is signed. initDatas reads the product, user, vid and zjid extras, shows the price and
 * calls getPayImage. That method requests a subscription for the product and the current pay
 * channel, logs a page action, draws the returned entrust URL as a QR bitmap and schedules the
 * first status check after 3 s. getPayResult re-posts itself through mHandler until a success
 * message sets RESULT_OK and finishes, or a null response ends the loop. onDestroy clears the
 * handler queue so no poll runs after the activity is gone.
 */
package com.ralrovel.bokecc.sqaredancetv.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.TextActivity;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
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

public class AliPayActivity extends BaseActivity {

    private ProductModel mProductModel;
    private ImageView mIvPay;
    /**
     * Filled by the subscription response; its user number is both the order number on screen and
     * the key for every status poll, so it must be set before mRunnable runs.
     */
    private HuanWangBean mHuanWangBean;
    private TextView mTvDes;
    private TextView mTvOrderNumber;
    private TextView mTvMoney;
    UserInfo mUserInfo;
    /**
     * vid and zjid are replaced by the intent extras in initDatas, which are null when the extras
     * are absent.
     */
    private String vid = "";
    private String zjid = "";

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_ali_scan);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A failed integrity check ends the process just after super.onCreate has run.
        if (!AppIntegrityChecker.verify(this)){
            System.exit(0);
            finish();
        }
    }

    @Override
    public void initViews() {
        mIvPay = findViewById(R.id.iv_pay);
        mTvDes = findViewById(R.id.tv_agreement_des);
        mTvOrderNumber = findViewById(R.id.tv_order_number_y);
        mTvMoney = findViewById(R.id.tv_order_money_y);
        // Tapping the agreement text opens TextActivity on top of the payment screen.
        mTvDes.setOnClickListener(v -> startActivity(new Intent(this, TextActivity.class)));

    }

    @Override
    public void initEvents() {

    }

    /**
     * Only a successful signing sends a message: the activity ends with RESULT_OK.
     */
    Handler mHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg) {
            final int what = msg.what;
            setResult(RESULT_OK);
            finish();
        };
    };

    @Override
    public void initDatas() {
        // All four extras are read before the product check; without a product the activity closes
        // before super.initDatas and before any network call.
        mProductModel = (ProductModel) getIntent().getSerializableExtra("productModel");
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        vid = getIntent().getStringExtra("vid");
        zjid = getIntent().getStringExtra("zjid");
        if (mProductModel == null) {
            finish();
            return;
        }
        super.initDatas();
        // The price is shown with the currency suffix 元 appended.
        mTvMoney.setText(mProductModel.getPrice() + "元");
        getPayImage();
    }
    public void getPayImage() {
        // The channel argument is the current pay channel looked up in mChannelTypeMap and turned
        // into a string; a missing key becomes the text "null".
        RxHelper.apiService().getSubscription(mProductModel.getId(), ""+ SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()))
                .enqueue(new CommonCallBack<HuanWangBean>() {
                    @Override
                    public void onCResponse(Call<BaseModel<HuanWangBean>> call, BaseModel<HuanWangBean> model) {
                        // A null model or missing data closes the activity, while a failed request
                        // leaves it open with no QR code.
                        if (model != null && model.getDatas() != null) {
                            mHuanWangBean = model.getDatas();
                            mTvOrderNumber.setText(mHuanWangBean.getUserno());
                            JSONObject pageparams = new JSONObject();
                            try {
                                pageparams.put("p_vid", vid);
                                pageparams.put("p_zjid", zjid);
                                pageparams.put("p_card", mProductModel.getId());
                                pageparams.put("p_payid", mHuanWangBean.getUserno());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Logs action 5 for page TVP005, taking the source page and module
                            // from LogPageManager and attaching the video, card and order ids as
                            // JSON.
                            LogHashMap<String, Object> params = new LogHashMap();
                            params.put("c_page", "TVP005");
                            params.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
                            params.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
                            params.put("page_json", pageparams.toString());
                            TDLog.get().getInitListener().onAction(5, params);
                            // Only a non-empty entrust URL draws a QR code and starts polling;
                            // otherwise a toast asks the user to retry and nothing polls.
                            if (!TextUtils.isEmpty(mHuanWangBean.getEntrusturl())) {
                                Bitmap bitmap = createQRCodeBitmap(mHuanWangBean.getEntrusturl(), 380, 380);
                                mIvPay.setImageBitmap(bitmap);
                                // The first status check runs after 3 s; getPayResult schedules
                                // every later one.
                                mHandler.postDelayed(mRunnable, 3000);
                            } else {
                                Toast.makeText(getApplicationContext(), "生成二维码失败，请重试！", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<HuanWangBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * Posted through mHandler, so each poll starts on the thread that created the handler.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPayResult();
        }
    };

    /**
     * 获取支付结果
     */
    private void getPayResult() {
        RxHelper.apiService().getOrderResult(mHuanWangBean.getUserno(), ""+SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()))
                .enqueue(new CommonCallBack<OrderResultModel>() {
                    @Override
                    public void onCResponse(Call<BaseModel<OrderResultModel>> call, BaseModel<OrderResultModel> model) {
                        // Success sends one message that finishes the activity; any other status
                        // polls again after 2 s, as does a failed request. A null model stops polling.
                        if (isDestroyed()) return;
                        if (model == null) return;
                        OrderResultModel resultModel = model.getDatas();
                        // Comparing from the constant side keeps a null status from throwing; it
                        // just counts as not yet successful.
                        if (OrderResultModel.OrderStatus.SUCCESS.getStat().equals(resultModel.getStatus())) {
                            ToastUtil.getInstance().showToastLong("签约成功，待扣款完成后即可享受会员权益！");
                            // The empty message only triggers handleMessage, which sets RESULT_OK
                            // and finishes.
                            mHandler.sendMessage(mHandler.obtainMessage());
                            return;
                        }
                        mHandler.postDelayed(mRunnable, 2000);
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<OrderResultModel>> call, Throwable t) {
                        if (!isDestroyed()) mHandler.postDelayed(mRunnable, 2000);
                    }
                });

    }

    /**
     * Encodes the content as a QR matrix at the requested size with high error correction and
     * UTF-8, and returns null if encoding fails.
     */
    public static Bitmap createQRCodeBitmap(String content, int codeWidth, int codeHeight) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // 许错误纠正程度
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // 编码
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);

            // Width and height are read back from the matrix rather than the arguments, so the
            // bitmap always matches what was encoded.
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            // Row-major buffer indexed y * width + x; a 380 by 380 code needs 144,400 entries.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        // Clear modules get alpha 0, so whatever lies behind the image view shows
                        // through.
                        pixels[y * width + x] = 0x00ffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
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
    protected void onDestroy() {
        super.onDestroy();
        // Removing with a null token drops both a pending poll and an unhandled success message.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
