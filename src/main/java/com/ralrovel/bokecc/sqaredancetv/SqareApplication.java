package com.ralrovel.bokecc.sqaredancetv;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.caldedex.channelpay.Channelinit;
import com.funshion.sdk.api.FunSdkHelper;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.Guangxixd;
import com.ixdatia.datasdk.model.InitStartData;
import com.ixdatia.datasdk.model.Ott;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.liblog.app.TDLog;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.TDLogActionListener;
import com.ralrovel.bokecc.sqaredancetv.service.InitializeService;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import retrofit2.Call;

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
    public static FunSdkHelper mFunSdkHelper;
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
        // Every log action of the app and its SDKs goes to the log service.
        TDLog.get().init(new TDLogActionListener());
        // The operator channels talk to their device services from the start.
        if (TextUtils.equals(getPayChannel(), PAYMENT_CHANNEL_JIMI)) {
            Channelinit.INSTANCE.initJIMISDK(this);
        } else if (TextUtils.equals(getPayChannel(), PAYMENT_CHANNEL_TJ_LIANTONG)) {
            Channelinit.INSTANCE.initTJLianTong(this);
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

    /**
     * The backend's start data where the home screen, which loads it with its views, is not
     * alive: the free trial time and the operator channels' product ids.
     */
    public void getinitData() {
        RxHelper.apiService().start().enqueue(new CommonCallBack<InitStartData>() {
            @Override
            public void onCResponse(Call<BaseModel<InitStartData>> call, BaseModel<InitStartData> response) {
                InitStartData data = response == null ? null : response.getDatas();
                if (data == null) {
                    return;
                }
                try {
                    videoFreeTime = Integer.parseInt(data.getFree_time());
                } catch (NumberFormatException ignored) {
                }
                Ott ott = data.getOtt();
                if (TextUtils.equals(PAYMENT_CHANNEL_TJ_LIANTONG, getPayChannel()) && ott != null && !TextUtils.isEmpty(ott.getAppid())) {
                    SharedPreferencesUtils.saveString("KEY_TJLIANTONG_APPID", ott.getAppid());
                }
                Guangxixd guangxixd = data.getGuangxixd();
                if (TextUtils.equals(PAYMENT_CHANNEL_GUANGXI_YIDONG, getPayChannel()) && guangxixd != null && !TextUtils.isEmpty(guangxixd.getProductid())) {
                    SharedPreferencesUtils.saveString("KEY_GUANGXIXD_PRODUCTID", guangxixd.getProductid());
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<InitStartData>> call, Throwable t) {
            }
        });
    }
}
