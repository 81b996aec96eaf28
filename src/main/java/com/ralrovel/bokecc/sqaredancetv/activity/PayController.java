/*
 * Chooses and starts the payment flow for a VIP product according to the configured payment
 * channel, and reports back to the hosting PayVipActivity. startPayActivity stores the two ids and
 * calls getOrderNo. Some products and channels go straight to a dedicated screen. Otherwise
 * getOrderNo asks the server for an order, and when data arrives it logs a TVP005 action and
 * dispatches on SqareApplication.getPayChannel() to a channel screen, an SDK call or sdkPay.
 * Screens are started with startActivityForResult and one of the REQUEST_CODE constants, so their
 * results reach the host's onActivityResult. SDK callbacks instead call onPaySuccess or
 * refreshUserVipInfo on the host directly.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.JsonUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.MD5Utils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.vip.AliPayActivity;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hisense.hitvgame.sdk.HiTVGameSDK;
import com.hisense.hitvgame.sdk.callback.GameCommonCallBack;
import com.konka.tvpay.KKPayClient;
import com.konka.tvpay.data.bean.builder.KonkaPayOrderBuilder;
import com.konka.tvpay.utils.MD5Util;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.letv.tvos.intermodal.pay.listener.LePayListener;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.OrderNoModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.request.LogHashMap;
import com.caldedex.channelpay.ChannelPay;
import com.caldedex.channelpay.OnCallbackPaymentListener;
import com.xiaomi.mitv.client.MitvClient;
import com.xiaomi.mitv.entity.OrderInfoParam;
import com.xiaomi.mitv.exception.MitvCommonException;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 根据渠道类型设置相应的支付方式
 */
public class PayController {

    private static final String TAG = "PayController";
    /**
     * Request codes for startActivityForResult. REQUEST_CODE_FUNSDK is shared by most of the
     * screens launched here, so that code alone does not tell which channel answered; only
     * DangBeiPayActivity and AlitvPayActivity get codes of their own.
     */
    public static final int REQUEST_CODE_DANGBEI = 291;
    public static final int REQUEST_CODE_ALITV = 292;
    public static final int REQUEST_CODE_FUNSDK = 293;
    public static final int REQUEST_CODE_LETV = 294;
    /**
     * The host screen, used both to launch payment screens and to notify it on SDK success.
     */
    private PayVipActivity mContext;

    /**
     * Set by the latest startPayActivity call. They are forwarded to the direct-launch screens and
     * written as p_vid and p_zjid into the order log. Because the order callback reads them later,
     * a second startPayActivity before the first response arrives changes the values logged for
     * the first order.
     */
    private String vid;
    private String zjid;

    /**
     * The Context is cast to PayVipActivity, so any other kind of Context throws
     * ClassCastException here rather than later.
     */
    public PayController(Context context) {
        // 获取Activity
        this.mContext = (PayVipActivity) context;
    }

    /**
     * The ids must be stored before getOrderNo runs, because both the direct-launch branches and
     * the asynchronous order callback read them from the fields.
     */
    public void startPayActivity(ProductModel productModel, UserInfo userInfo,String vid,String zjid) {
        this.vid = vid;
        this.zjid = zjid;
        getOrderNo(productModel, userInfo);
    }


    /**
     * 小米appid（请替换为实际值）
     */
    public final static Long XIAOMI_APP_ID = 0L;

    /**
     * Does nothing for a null product. Some cases open a screen without any server order; it gets
     * the product, the user and both ids. Otherwise an order is created from the product id and
     * name, both prices converted with changeY2F, the channel's numeric type from mChannelTypeMap,
     * and the product type.
     */
    private void getOrderNo(final ProductModel productModel, final UserInfo userInfo) {
        if (null == productModel) {
            return;
        }
        // Order matters: this type "1" check must come before the general checkHuanwangPay()
        // branch below. Without it, type "1" products would go to WxAndAliPayActivity instead of
        // HuanWangPayActivity.
        if ("1".equals(productModel.getType()) && ChannelUtil.checkHuanwangPay()) {
            Intent intent = new Intent(mContext, HuanWangPayActivity.class);
            intent.putExtra("productModel", productModel);
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("vid",vid);
            intent.putExtra("zjid",zjid);
            mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
            return;
        } else if ("1".equals(productModel.getType())
                && SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_KONKA)) {
            // On the PAYMENT_CHANNEL_KONKA channel only type "1" products come here, to
            // AliPayActivity. Other products on that channel continue to the server order and the
            // KKPayClient branch.
            Intent intent = new Intent(mContext, AliPayActivity.class);
            intent.putExtra("productModel", productModel);
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("vid",vid);
            intent.putExtra("zjid",zjid);
            mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
            return;
        }
        // When checkHuanwangPay() holds, every product that is not type "1" opens
        // WxAndAliPayActivity without creating a server order.
        if (ChannelUtil.checkHuanwangPay()) {
            Intent intent = new Intent(mContext, WxAndAliPayActivity.class);
            intent.putExtra("productModel", productModel);
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("vid",vid);
            intent.putExtra("zjid",zjid);
            mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
            return;
        }
        //获取订单号
        Call<BaseModel<OrderNoModel>> call = RxHelper.apiService().createOrderNo(productModel.getId(), productModel.getName(),
                StringUtils.changeY2F(productModel.getPrice()),
                SqareApplication.mChannelTypeMap.get(SqareApplication.getPayChannel()) + "",
                productModel.getType(),
                StringUtils.changeY2F(productModel.getReal_price()));
        // The request runs asynchronously, so everything below runs in onCResponse or onCFailure
        // after getOrderNo has already returned.
        call.enqueue(new CommonCallBack<OrderNoModel>() {

            @Override
            public void onCResponse(Call<BaseModel<OrderNoModel>> call, final BaseModel<OrderNoModel> response) {
                // With null data nothing happens at all: there is no log, no toast and no payment.
                if (null != response.getDatas()) {
                            final OrderNoModel orderModel = response.getDatas();

                    // Payload for page_json. A JSONException from put is only printed, and the
                    // JSON keeps whatever keys were added before it.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("p_vid", vid);
                        json.put("p_zjid", zjid);
                        json.put("p_card", productModel.getId());
                        json.put("p_payid", orderModel.getOrder_no());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Records action 5 for page TVP005, together with the page and module that
                    // LogPageManager reports as current, before any channel is chosen.
                    LogHashMap logHashMap = new LogHashMap();
                    logHashMap.put("c_page", "TVP005");
                    logHashMap.put("f_page", LogPageManager.getInstance().getOnPage().pageName);
                    logHashMap.put("f_module", LogPageManager.getInstance().getOnPage().moduleName);
                    logHashMap.put("page_json", json.toString());
                    TDLog.get().getInitListener().onAction(5,logHashMap);
                            LogUtil.e("价格为" + StringUtils.changeF2Y(orderModel.getPrice()));
                            // 微信渠道不在此处发起支付
                            if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_WEIXIN)) {
                                return;
                            }
                            //当贝
                            if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_DANGBEI)
                                    || TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_DB_SONY, SqareApplication.getPayChannel())
                                    || TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_DB_SAMSUMG, SqareApplication.getPayChannel())) {

                                // The three DangBei channels share one screen. It gets the
                                // product's own price rather than the order's, plus the server
                                // order number.
                                Intent intent = new Intent();
                                intent.setClass(mContext, DangBeiPayActivity.class);
                                intent.putExtra("PID", productModel.getId());
                                intent.putExtra("Pname", productModel.getName());
                                intent.putExtra("Pprice", productModel.getPrice());
                                intent.putExtra("Pdesc", productModel.getDesc());
                                // Example: PAYMENT_CHANNEL_DB_SONY gives Pchannel "DB_sony_pay",
                                // while PAYMENT_CHANNEL_DANGBEI falls to the else and gives
                                // "DB_znds_pay".
                                if (TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_DB_SONY, SqareApplication.getPayChannel())) {
                                    intent.putExtra("Pchannel", "DB_sony_pay");
                                } else if (TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_DB_SAMSUMG, SqareApplication.getPayChannel())) {
                                    intent.putExtra("Pchannel", "DB_samsumg_pay");
                                } else {
                                    intent.putExtra("Pchannel", "DB_znds_pay");
                                }
                                intent.putExtra("order", orderModel.getOrder_no());
                                intent.putExtra("extra", userInfo.getId()); // 透传的用户id
                                mContext.startActivityForResult(intent, REQUEST_CODE_DANGBEI);

                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_ALITV)) {
                                // Unlike the direct-launch screens earlier, AlitvPayActivity and
                                // FunSDKPayActivity receive the server order model rather than vid
                                // and zjid.
                                Intent intent = new Intent(mContext, AlitvPayActivity.class);
                                intent.putExtra("productModel", productModel);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("orderModel", orderModel);
                                mContext.startActivityForResult(intent, REQUEST_CODE_ALITV);
                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_FUNSDK)) {
                                // funsdk支付
                                Intent intent = new Intent(mContext, FunSDKPayActivity.class);
                                intent.putExtra("productModel", productModel);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("orderModel", orderModel);
                                mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_LETV)) {
                                // Pays through LeIntermodalSdk with the product's id, name and
                                // price, the server order number and an empty fifth argument.
                                // Success goes straight to the host's onPaySuccess, with no
                                // activity result.
                                LeIntermodalSdk.pay(productModel.getId(), productModel.getName(),
                                        productModel.getPrice(), orderModel.getOrder_no(), "", new LePayListener() {
                                            /**
                                             * 跨模块支付成功回调
                                             */
                                            @Override
                                            public void onLePaySuccess() {
                                                if (null == mContext) {
                                                    return;
                                                }
                                                mContext.onPaySuccess();

                                            }

                                            @Override
                                            public void onLePayFailure(int code, String message) {

                                            }

                                        });

                            } else if (ChannelUtil.checkHuanwangPay()) {

                                Intent intent = new Intent(mContext, HuanPayActivity.class);
                                intent.putExtra("productModel", productModel);
                                intent.putExtra("userInfo", userInfo);
                                intent.putExtra("orderModel", orderModel);
                                mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_XIAOMI)) {
                                // This outer try covers only building the parameters and starting
                                // the thread; exceptions thrown inside the thread are caught in
                                // run().
                                try {
                                    final OrderInfoParam orderInfoParam = new OrderInfoParam();
                                    // The same device id is sent MD5-hashed with MD5Util as the
                                    // device ID and unhashed as the MAC field.
                                    orderInfoParam.setDeviceID(MD5Util.MD5(Utils.getDeviceID(mContext)));
                                    orderInfoParam.setAppId(XIAOMI_APP_ID);
                                    orderInfoParam.setCodever("3");
                                    orderInfoParam.setCountry("cn");
                                    orderInfoParam.setPlatform("12001");
                                    orderInfoParam.setSdk_version("23");
                                    orderInfoParam.setLanguage("zh");
                                    orderInfoParam.setBiz(116);
                                    orderInfoParam.setBizChannel("MI_TV");
                                    orderInfoParam.setMac(Utils.getDeviceID(mContext));
                                    orderInfoParam.setCustomerOrderId(orderModel.getOrder_no());
                                    // The order price must be a plain integer string. A value like
                                    // "9.9" makes Long.parseLong throw NumberFormatException,
                                    // which the outer catch only prints, so no payment screen
                                    // opens.
                                    orderInfoParam.setTrxAmount(Long.parseLong(orderModel.getPrice()));
                                    orderInfoParam.setOrderDesc("舞乐|会员");
                                    orderInfoParam.setRid("1");
                                    orderInfoParam.setIsLogin(0);
                                    // MitvClient.createShortkey runs on a new thread. The shortKey
                                    // it returns is handed to PayXiaoMiActivity along with the
                                    // order model.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String result = MitvClient.createShortkey(orderInfoParam, 0, 0, false);
                                                // The response must be JSON with a data object that
                                                // holds shortKey. A missing key throws
                                                // JSONException, which is only printed, so no screen
                                                // opens.
                                                JSONObject object = new JSONObject(result);
                                                JSONObject data = object.getJSONObject("data");
                                                String key = data.getString("shortKey");
                                                Intent intent = new Intent(mContext, PayXiaoMiActivity.class);
                                                intent.putExtra("productModel", productModel);
                                                intent.putExtra("userInfo", userInfo);
                                                intent.putExtra("orderNoModel", orderModel);
                                                intent.putExtra("key", key);
                                                mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
                                            } catch (MitvCommonException e) {
                                                e.printStackTrace();
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_KONKA)) {
                                // Every field of the order, including the signature, comes from
                                // the server response, so this branch computes nothing itself.
                                KKPayClient mKKPayClient = new KKPayClient(mContext);
                                KonkaPayOrderBuilder mKonkaPayOrderBuilder = new KonkaPayOrderBuilder();
                                // If a builder setter throws, the exception is printed and pay is
                                // still attempted with the partly filled builder.
                                try {
                                    mKonkaPayOrderBuilder.setCpId(orderModel.getCp_id())
                                            .setAppId(orderModel.getApp_id())
                                            .setGoodsId(orderModel.getGoods_id())
                                            .setGoodsName(orderModel.getGoods_name())
                                            .setCpOrderId(orderModel.getCp_order_id())
                                            .setPrice(orderModel.getPrice()) // 总价
                                            .setPayAmount(orderModel.getPay_amount()) // 支付金额
                                            .setAppUserId(orderModel.getApp_user_id())
                                            .setDistributionChannels(orderModel.getDistribution_channels())
                                            .setNotifyUrl(orderModel.getNotify_url())
                                            .setUseKonkaUserSys(orderModel.getUse_konka_user_sys())
                                            .setSign(orderModel.getSign());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mKKPayClient.pay(mContext, mKonkaPayOrderBuilder);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_HAIXIN)) {
                                // Builds the PAYMENT_CHANNEL_HAIXIN request as a JSON string. It
                                // holds the token kept in SqareApplication.haiXinToken, the
                                // package name joined from two literals, an MD5 digest computed
                                // with MD5Utils, and the order details.
                                JsonUtils jsonUtils = new JsonUtils();
                                try {
                                    jsonUtils.addJson("token", SqareApplication.haiXinToken);
                                    jsonUtils.addJson("appName", "舞乐");
                                    jsonUtils.addJson("packageName", "com.ralrovel.bokecc.sqaredance" + "tv");
                                    jsonUtils.addJson("paymentMD5Key", MD5Utils.getMD5("com.ralrovel.bokecc.sqaredance" + "tv" + "YOUR_HAIXIN_PAYMENT_KEY"));
                                    jsonUtils.addJson("tradeNum", orderModel.getOrder_no());
                                    // Unlike the Xiaomi branch, which passes the order price
                                    // unconverted, this one converts it with changeF2Y.
                                    jsonUtils.addJson("goodsPrice", StringUtils.changeF2Y(orderModel.getPrice()));
                                    jsonUtils.addJson("goodsName", orderModel.getProduct_name());
                                    jsonUtils.addJson("goodsDesc", productModel.getDesc());
                                    jsonUtils.addJson("goodsCount", 1 + "");
                                    jsonUtils.addJson("notifyUrl", orderModel.getCallback_url());
                                    jsonUtils.addJson("productCode", "T1010");
                                    // getPayUrl returns a URL on success. PayWxAndAliActivity
                                    // turns that URL into a QR code and polls the order status,
                                    // then answers under REQUEST_CODE_FUNSDK. A failure is only
                                    // logged.
                                    HiTVGameSDK.getInstance().getPayUrl(jsonUtils.getJsonObject().toString(), new GameCommonCallBack() {

                                        @Override
                                        public void onSuccess(String value, int code) {
                                            Intent intent = new Intent(mContext, PayWxAndAliActivity.class);
                                            intent.putExtra("productModel", productModel);
                                            intent.putExtra("userInfo", userInfo);
                                            intent.putExtra("orderNoModel", orderModel);
                                            intent.putExtra("url", value);
                                            mContext.startActivityForResult(intent, REQUEST_CODE_FUNSDK);
                                        }

                                        @Override
                                        public void onFailure(String errorMsg, int errorCode) {
                                            Log.e("paycontroller", errorMsg);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_KUKAI)) {
                                // The KUKAI and SHAFA channels share sdkPay and differ only in the
                                // channel name string.
                                sdkPay(orderModel, "kukai");
                            } else if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_SHAFA)) {
                                sdkPay(orderModel, "shafa");
                            } else {
                                // Reached when an order was created but the channel matches none
                                // of the branches above.
                                ToastUtil.getInstance().showToastLong("获取订单号失败 - response.body().getDatas() == null");
                            }
                        }
                    }

            @Override
            public void onCFailure(Call<BaseModel<OrderNoModel>> call, Throwable t) {
                // A failed order request only shows a toast; no payment screen or SDK call starts.
                ToastUtil.getInstance().showToastLong("获取订单号失败");
            }
        });
    }

    /**
     * Hands the whole server order and the channel name to ChannelPay. Success refreshes the
     * host's VIP info rather than calling onPaySuccess as the LETV branch does. An error shows the
     * SDK's message in a short toast.
     */
    private void sdkPay(OrderNoModel orderModel, String channelName) {
        ChannelPay.Companion.getPurchase(mContext).startPayment(orderModel, channelName, new OnCallbackPaymentListener() {
            @Override
            public void paySucess() {
                if (null != mContext) {
                    mContext.refreshUserVipInfo();
                }
            }

            @Override
            public void payOnError(String message) {
                ToastUtil.getInstance().showToastShort("支付失败: " + message);
            }
        });
    }
}
