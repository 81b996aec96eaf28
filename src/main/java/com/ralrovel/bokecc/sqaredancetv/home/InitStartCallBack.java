/*
 * Applies the start config answer to the home screen: the top VIP prompt, the free viewing time,
 * channel ids kept in shared preferences, the log upload switch and gray mode.
 * NewMainActivity.getinitData enqueues the request on each initDatas run. A failure changes
 * nothing.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.PrintLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.Guangxixd;
import com.ixdatia.datasdk.model.InitStartData;
import com.ixdatia.datasdk.model.Ott;

import retrofit2.Call;

class InitStartCallBack extends CommonCallBack<InitStartData> {
    final NewMainActivity activity;

    InitStartCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<InitStartData>> call, BaseModel<InitStartData> response) {
        // A missing datas object skips every step, so values saved on an earlier start stay as
        // they were.
        if (response.getDatas() != null) {
            InitStartData initStartData = response.getDatas();
            String home_propmt = initStartData.getHome_propmt();
            if (!TextUtils.isEmpty(home_propmt)) {
                activity.initTopVipView(home_propmt);
            }
            try {
                // A free_time that is missing or not a number leaves videoFreeTime unchanged,
                // because the exception is swallowed.
                SqareApplication.videoFreeTime = Integer.parseInt(response.getDatas().getFree_time());
            } catch (Exception ignored) {
            }

            // 天津联通appid
            if (TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG, SqareApplication.getPayChannel())) {
                // Only on the TJ Liantong channel. An empty appid keeps the one saved before.
                Ott ott = initStartData.getOtt();
                if (ott != null && !TextUtils.isEmpty(ott.getAppid())) {
                    SharedPreferencesUtils.saveString("KEY_TJLIANTONG_APPID", ott.getAppid());
                }
            }
            // 广西移动产品id
            if (TextUtils.equals(SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG, SqareApplication.getPayChannel())) {
                Guangxixd guangxixd = initStartData.getGuangxixd();
                if (guangxixd != null && !TextUtils.isEmpty(guangxixd.getProductid())) {
                    SharedPreferencesUtils.saveString("KEY_GUANGXIXD_PRODUCTID", guangxixd.getProductid());
                }
            }

            // 读取日志文件
            if (initStartData.getLog_upload() == 1) {
                // Without the storage permissions, this asks for them (request 112) and skips the
                // log for this start. The next start config tries again.
                if (activity.checkHasPermissions(activity, activity.mPermissions, 112)) {
                    PrintLogUtils.printLog();
                    Constants.isNeedUploadLog = true;
                }
            }
            // The flag is written both ways, so a backend that turns gray off replaces an earlier
            // "1" before makeGray runs.
            if (TextUtils.equals(initStartData.getMakegray(), "1")) {
                // 黑白处理
                SharedPreferencesUtils.saveString("KEY_MARKGRAY_FLAG", "1");
            } else {
                SharedPreferencesUtils.saveString("KEY_MARKGRAY_FLAG", "0");
            }
            // makeGray returns at once when the window is already in the state asked for.
            activity.makeGray(ActivityUtils.makeGary());
        }


    }

    @Override
    public void onCFailure(Call<BaseModel<InitStartData>> call, Throwable t) {

    }
}
