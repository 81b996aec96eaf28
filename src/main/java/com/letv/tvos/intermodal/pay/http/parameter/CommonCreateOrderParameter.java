/*
 * Builds the request parameters for creating an order, in one of two modes. combineCoinParams
 * signs the app key, price, product id, name, stored user id and, if present, the order id with
 * the AppConfig secret. It then marks coin pay and adds a short field set that includes quantity
 * and payment code. combineParams signs only when no sign is set yet, picking the key and secret
 * from CoinAppConfig or AppConfig by isCoin(). It marks non-coin pay and adds a larger set of
 * product, user, device and app fields. Both build on super.combineBaseParams with a fresh
 * instance, so the setters must fill the fields before either is called.
 */
package com.letv.tvos.intermodal.pay.http.parameter;

import android.text.TextUtils;

import com.letv.core.utils.LanguageCodeUtil;
import com.letv.core.utils.LetvManagerUtil;
import com.letv.core.utils.SharedPreferencesManager;
import com.letv.core.utils.SystemUtil;
import com.letv.coresdk.http.impl.LetvBaseParameter;
import com.letv.tvos.intermodal.config.AppConfig;
import com.letv.tvos.intermodal.pay.config.CoinAppConfig;
import com.letv.tvos.intermodal.pay.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonCreateOrderParameter extends BaseOrderParameter {
    private static final long serialVersionUID = -8345151114953349644L;
    private static final String PRODUCT_NAME = "productName";
    private static final String ORDER_ID = "externalOrderId";
    private static final String SSO_UID = "userId";
    private static final String USER_NAME = "userName";
    private static final String MASK_ID = "maskUid";
    private static final String MAC_ADDRESS = "macAddress";
    private static final String SKU_CNT = "skuCnt";
    private static final String CLIENT = "client";
    private static final String SALES_AREA = "salesArea";
    private static final String BRAND = "terminalBrand";
    private static final String MAC = "mac";
    private static final String PAY_EXPIRE = "payExpire";
    private static final String SDK_VERSION_NAME = "appVersion";
    private static final String SDK_VERSION_CODE = "appCode";
    private static final String DEVICE_KEY = "deviceKey";
    private static final String PACKAGE_NAME = "packageName";
    private static final String DEVICE_MODEL = "terminalSeries";
    private static final String SYSTEM_LANGUAGE = "langCode";
    private static final String CLICK_PATH = "clickPath";
    private static final String APP_KEY = "appKey";
    private static final String PRODUCT_PRICE = "price";
    private static final String PRODUCT_IMG = "productImg";
    private static final String PRODUCT_ID = "externalProductId";
    private static final String PAYMENT_CODE = "paymentTypeCode";
    private static final String QUANTITY = "quantity";
    private static final String SECEOND_PAKCAGE_NAME = "referPackageName";
    private static final String PARAM1 = "param1";
    private static final String PARAM_EXT = "paramExt";
    /**
     * Sent unchanged as payExpire.
     */
    private static final int ORDER_EXPIRE_TIME = 10;
    private String orderFrom;
    private String productName;
    private String orderId;
    private String productPrice;
    private String productImg;
    private String productId;
    private String paymentCode;
    /**
     * Zero or a negative value is sent as 1.
     */
    private int number;
    /**
     * Sent as param1 in coin mode and as paramExt in the other mode.
     */
    private String customParam;

    @Override
    protected LetvBaseParameter combineCoinParams() {
        // An empty or null order id is left out of the signed map but is still put into the params
        // further down.
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put(APP_KEY, AppConfig.getAppKey());
        signParams.put(PRODUCT_PRICE, getProductPrice());
        signParams.put(PRODUCT_ID, getProductId());
        signParams.put(PRODUCT_NAME, getProductName());
        if (!TextUtils.isEmpty(getOrderId())) {
            signParams.put(ORDER_ID, getOrderId());
        }
        // Read from the preference key user_id, and null if it was never stored.
        signParams.put(SSO_UID, SharedPreferencesManager.getString("user_id", null));
        // The coin sign and coin flag are set on this object before the base params are built.
        setCoinSign(SignUtil.sign(signParams, AppConfig.getAppSecret()));
        setCoinPay(true);
        LetvBaseParameter params = super.combineBaseParams(new CommonCreateOrderParameter());
        params.put(APP_KEY, AppConfig.getAppKey());
        params.put(PRODUCT_ID, getProductId());
        params.put(PRODUCT_NAME, getProductName());
        params.put(PRODUCT_PRICE, getProductPrice());
        params.put(ORDER_ID, getOrderId());
        params.put(SSO_UID, SharedPreferencesManager.getString("user_id", null));
        // For example, number 0 gives quantity 1 and number 3 gives quantity 3.
        params.put(QUANTITY, getNumber() > 0 ? getNumber() : 1);
        params.put(PAYMENT_CODE, getPaymentCode());
        params.put(PARAM1, getCustomParam());
        return params;
    }

    @Override
    protected LetvBaseParameter combineParams() {
        // A sign set earlier by a caller is kept as is, and only an empty one is computed here.
        if (TextUtils.isEmpty(getSign())) {
            Map<String, String> signParams = new HashMap<String, String>();
            // The key and the secret always come from the same config. The appKey put into the
            // params below follows the same isCoin() choice, so the key that is sent matches the
            // signing key.
            if (isCoin()) {
                signParams.put(APP_KEY, CoinAppConfig.getAppKey());
            } else {
                signParams.put(APP_KEY, AppConfig.getAppKey());
            }
            signParams.put(PRODUCT_PRICE, getProductPrice());
            signParams.put(PRODUCT_ID, getProductId());
            signParams.put(PRODUCT_NAME, getProductName());
            if (!TextUtils.isEmpty(getOrderId())) {
                signParams.put(ORDER_ID, getOrderId());
            }
            if (isCoin()) {
                setSign(SignUtil.sign(signParams, CoinAppConfig.getAppSecret()));
            } else {
                setSign(SignUtil.sign(signParams, AppConfig.getAppSecret()));
            }
        }
        // Set to false even when isCoin() is true; the coin-pay flag and isCoin() are separate
        // settings.
        setCoinPay(false);
        LetvBaseParameter params = super.combineBaseParams(new CommonCreateOrderParameter());
        if (isCoin()) {
            params.put(APP_KEY, CoinAppConfig.getAppKey());
        } else {
            params.put(APP_KEY, AppConfig.getAppKey());
        }
        params.put(PRODUCT_ID, getProductId());
        params.put(PRODUCT_NAME, getProductName());
        params.put(PRODUCT_PRICE, getProductPrice());
        params.put(PRODUCT_IMG, getProductImg());
        params.put(ORDER_ID, getOrderId());
        // The user name and user id come from preferences and are null when absent.
        params.put(USER_NAME, SharedPreferencesManager.getString("user_name", null));
        params.put(MASK_ID, SharedPreferencesManager.getString("user_id", null));
        params.put(MAC_ADDRESS, SystemUtil.getMacAddress());
        // Uses the same default of 1 as the coin-mode quantity.
        params.put(SKU_CNT, getNumber() > 0 ? getNumber() : 1);
        params.put(PARAM_EXT, getCustomParam());
        params.put(PAY_EXPIRE, ORDER_EXPIRE_TIME);
        params.put(CLICK_PATH, getOrderFrom());
        params.put(CLIENT, "android");
        params.put(SALES_AREA, "CN");
        params.put(BRAND, "examplebrand");
        // The MAC address is sent twice, under both macAddress and mac.
        params.put(MAC, SystemUtil.getMacAddress());
        // The version code and version name are fixed values, not read from the package.
        params.put(SDK_VERSION_CODE, 2);
        params.put(SDK_VERSION_NAME, "2.0");
        params.put(DEVICE_KEY, LetvManagerUtil.getLetvDeviceKey());
        params.put(DEVICE_MODEL, LetvManagerUtil.getLetvModel());
        params.put(SYSTEM_LANGUAGE, LanguageCodeUtil.getLanguageCode());
        params.put(PACKAGE_NAME, "com.letv.tvos.intermodal");
        // The referring package comes from AppConfig, next to the fixed package name above.
        params.put(SECEOND_PAKCAGE_NAME, AppConfig.getReferPackageName());

        return params;
    }

    /**
     * The accessors do no checks, so null and empty values reach the params exactly as they were
     * set.
     */
    public String getCustomParam() {
        return customParam;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

}
