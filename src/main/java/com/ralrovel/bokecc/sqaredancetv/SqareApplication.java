package com.ralrovel.bokecc.sqaredancetv;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.UserInfo;
import com.ralrovel.bokecc.sqaredancetv.service.InitializeService;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * The application: the channel the build is made for (manifest meta-data UMENG_CHANNEL), the
 * signed-in user, the pay SDK state shared by the screens, and the start of what the screens use.
 */
public class SqareApplication extends Application {

    public static final String PAYMENT_CHANNEL_WEIXIN = "weixin";
    public static final String PAYMENT_CHANNEL_DANGBEI = "dangbei";
    public static final String PAYMENT_CHANNEL_DB_SONY = "db_sony";
    public static final String PAYMENT_CHANNEL_DB_SAMSUMG = "db_samsung";
    public static final String PAYMENT_CHANNEL_ALITV = "alitv";
    public static final String PAYMENT_CHANNEL_FUNSDK = "funsdk";
    public static final String PAYMENT_CHANNEL_LETV = "letv";
    public static final String PAYMENT_CHANNEL_XIAOMI = "xiaomi";
    public static final String PAYMENT_CHANNEL_KONKA = "konka";
    public static final String PAYMENT_CHANNEL_HAIXIN = "haixin";
    public static final String PAYMENT_CHANNEL_KUKAI = "kukai";
    public static final String PAYMENT_CHANNEL_SHAFA = "shafa";
    public static final String PAYMENT_CHANNEL_JIMI = "jimi";
    public static final String PAYMENT_CHANNEL_TJ_LIANTONG = "tj_liantong";
    public static final String PAYMENT_CHANNEL_GUANGXI_YIDONG = "guangxi_yidong";

    /**
     * The channel number the backend's order calls take for each pay channel.
     */
    public static final Map<String, Integer> mChannelTypeMap = new HashMap<>();

    static {
        mChannelTypeMap.put(PAYMENT_CHANNEL_WEIXIN, 1);
        mChannelTypeMap.put(PAYMENT_CHANNEL_DANGBEI, 2);
        mChannelTypeMap.put(PAYMENT_CHANNEL_ALITV, 3);
        mChannelTypeMap.put(PAYMENT_CHANNEL_FUNSDK, 4);
        mChannelTypeMap.put(PAYMENT_CHANNEL_LETV, 5);
        mChannelTypeMap.put(PAYMENT_CHANNEL_XIAOMI, 6);
        mChannelTypeMap.put(PAYMENT_CHANNEL_KONKA, 7);
        mChannelTypeMap.put(PAYMENT_CHANNEL_HAIXIN, 8);
        mChannelTypeMap.put(PAYMENT_CHANNEL_KUKAI, 9);
        mChannelTypeMap.put(PAYMENT_CHANNEL_SHAFA, 10);
        mChannelTypeMap.put(PAYMENT_CHANNEL_JIMI, 11);
        mChannelTypeMap.put(PAYMENT_CHANNEL_TJ_LIANTONG, 12);
        mChannelTypeMap.put(PAYMENT_CHANNEL_GUANGXI_YIDONG, 13);
        mChannelTypeMap.put(PAYMENT_CHANNEL_DB_SONY, 14);
        mChannelTypeMap.put(PAYMENT_CHANNEL_DB_SAMSUMG, 15);
    }

    public static SqareApplication mApp;

    /**
     * The signed-in user, or null.
     */
    public static UserInfo mUserInfo;

    /**
     * The build's channel, from the manifest meta-data UMENG_CHANNEL.
     */
    public static String umeng_channel = PAYMENT_CHANNEL_WEIXIN;

    public static boolean mPaySDKInited;
    public static boolean mPaySDKLogined;
    public static String haiXinToken;

    /**
     * Seconds of a VIP video a non-VIP user may watch; the backend's start data sets it.
     */
    public static int videoFreeTime;

    /**
     * Counts the statistics events sent by this process.
     */
    public static int setpid;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        umeng_channel = readChannel();
        AutoSizeCompat.init(this);
        // The setting that points the app at another backend (README: the backend's stand-in).
        String baseUrl = System.getProperty(ApiClient.BASE_URL_KEY);
        if (baseUrl != null) {
            ApiClient.resetBaseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        }
        // The SDKs wait for the privacy alert; once it was agreed they start with the app.
        if (SharedPreferencesUtils.loadHasShowPrivateAlert(this)) {
            InitializeService.Companion.start(this);
        }
    }

    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? PAYMENT_CHANNEL_WEIXIN : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return PAYMENT_CHANNEL_WEIXIN;
        }
    }

    public static Context getAppContext() {
        return mApp;
    }

    public static Resources getAppResources() {
        return mApp.getResources();
    }

    public static String getPayChannel() {
        return umeng_channel;
    }
}
