/*
 * Launches activities for two jobs: installing an APK file from a local path, and sending the user
 * to login or to the mock cashier according to the pay channel. installApplication checks the
 * unknown-sources grant and then hands off to installApp, which builds the ACTION_VIEW install
 * intent. All four toLogin overloads funnel into the four-argument version. That version either
 * calls Channelinit.INSTANCE.jimiLogin and reacts in its callback, or starts WXLoginActivity in
 * one of several ways. startJimiMockCashierActivity reads the shared SqareApplication.mUserInfo to
 * choose between logging in first and opening the cashier directly.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.MockCashierActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.WXLoginActivity;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.caldedex.channelpay.Channelinit;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class IntentUtils {

    /**
     * tv 安装apk
     * @param url   本地存放位置
     */
    public static void installApplication(String url){
        if (DeviceUtils.isVersionMoreO()){
            // Where DeviceUtils.isVersionMoreO() holds, canRequestPackageInstalls() reports
            // whether this app may install packages from unknown sources; otherwise the install
            // intent is sent directly.
            boolean hasInstallPermission = SqareApplication.getAppContext().getPackageManager().canRequestPackageInstalls();
            if(hasInstallPermission){
                //有安装未知来源apk权限
                LogUtil.e("可以直接安装");
                installApp(url);
            }else{
                LogUtil.e("不可以直接安装");
                // Without the grant, this opens the system settings page for this package only,
                // identified by the "package:" URI.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + SqareApplication.getAppContext().getPackageName()));
                // The start happens from the application context, not from an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SqareApplication.getAppContext().startActivity(intent);
                // The install intent is sent right after the settings screen is launched; nothing
                // here waits for the user's choice.
                installApp(url);

            }
        }else{
            installApp(url);
        }
    }
    /**
     * 安装
     */
    private static void installApp(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every flag, so it has to come before the addFlags call below, or the
        // URI read grant would be wiped; NEW_TASK is needed because the start uses the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(url);
        // 是否是 7.0  做兼容
        if (DeviceUtils.isVersionMoreN()){
            // Lets the installing app read the content URI built on the next line.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On this branch a content URI is used instead of a file URI; the authority must match
            // a FileProvider declared in the manifest, and the file must lie under one of its
            // configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(SqareApplication.getAppContext(), "com.ralrovel.bokecc.sqaredancetv.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        SqareApplication.getAppContext().startActivity(intent);
    }

     /**
     * 去登录  用于渠道支付类型
     * @param activity
     */
    public static void toLogin(Activity activity) {
        // Defaults: request code 0, empty vipChange, and no cashier after login.
        toLogin(activity, 0,"",false);
    }

     /**
     * 去登录  用于渠道支付类型
     * @param activity
     */
    public static void toLogin(Activity activity, Boolean isToPay) {
        // Same defaults, except the caller chooses whether the cashier opens after a channel
        // login.
        toLogin(activity, 0,"",isToPay);
    }

    /**
     * 去登录  用于微信公众号支付 渠道 微信扫描登录
     * @param activity
     */
    public static void toLogin(Activity activity, int requestCode) {
        toLogin(activity, requestCode,"",false);
    }

    /**
     * 去登录   用于微信公众号支付 渠道 微信扫描登录
     * @param activity
     * @param requestCode
     * @param vipChange
     * @param isToPay
     */
    public static void toLogin(Activity activity, int requestCode, String vipChange,Boolean isToPay) {
        // 处理极米渠道
        if (TextUtils.equals(SqareApplication.getPayChannel(),SqareApplication.PAYMENT_CHANNEL_JIMI)){
            // The login result arrives in this callback; a null GimiUserInfo means no user, and
            // then nothing is opened or posted.
            Channelinit.INSTANCE.jimiLogin(new Function1<GimiUserInfo, Unit>() {
                @Override
                public Unit invoke(GimiUserInfo gimiUserInfo) {
                    if (gimiUserInfo==null){
                        return null;
                    }
                    // With isToPay true, the cashier opens before the user details are published.
                    if (isToPay){
                        //已经是 登录之后 发起支付
                        Intent intent = new Intent(activity, MockCashierActivity.class);
                        activity.startActivity(intent);
                    }
                    EventBusBean eventBusBean = new EventBusBean(EventBusBean.EVENTBUS_BIND_JIMI_USERINFO);
                    eventBusBean.setAvatar(gimiUserInfo.getHeadImgUrl());
                    eventBusBean.setName(gimiUserInfo.getUserName());
                    eventBusBean.setOpenid(gimiUserInfo.getOpenId());
                    // Posted as a sticky event, so a subscriber that registers after this point
                    // still receives the bound avatar, name and openid.
                    EventBus.getDefault().postSticky(eventBusBean);
                    return null;
                }
            });
         }else {
            // A positive requestCode takes priority over vipChange; both sub-branches pass the
            // code on, and the plain-intent case waits for a result.
            if (requestCode > 0){
                if (ChannelUtil.checkOwerPay()){
                    WXLoginActivity.newInstanceByWxPubLogin(activity,requestCode);
                }else {
                    activity.startActivityForResult(new Intent(activity, WXLoginActivity.class), requestCode);
                }
            }else {
                // With no request code, a non-empty vipChange is forwarded; in the plain-intent
                // case it travels as the "vip_change" extra.
                if (!TextUtils.isEmpty(vipChange)){
                    if (ChannelUtil.checkOwerPay()){
                        WXLoginActivity.newInstanceByWxPubLoginWithChangeVip(activity,vipChange);
                    }else {
                        Intent intent = new Intent(activity, WXLoginActivity.class);
                        intent.putExtra("vip_change",vipChange);
                        activity.startActivity(intent);
                    }
                }else {
                    if (ChannelUtil.checkOwerPay()){
                        WXLoginActivity.newInstanceByWxPubLogin(activity);
                    }else {
                        activity.startActivity(new Intent(activity,WXLoginActivity.class));
                    }
                }
            }
        }

    }

    /**
     * 发起支付
     * @param activity
     */
    public static void startJimiMockCashierActivity(Activity activity) {
        // A null mUserInfo leads to login with isToPay true. The cashier then opens after login
        // only on the PAYMENT_CHANNEL_JIMI channel, because the other branch of toLogin ignores
        // the flag.
        if (SqareApplication.mUserInfo==null){
            toLogin(activity,true);
         }else {
            Intent intent = new Intent(activity, MockCashierActivity.class);
            activity.startActivity(intent);
         }
    }

}
