/*
 * Decides what the back key shows. The exit-time welfare offer (position "3") is shown when data
 * came and MyUtils allows it; otherwise the exit dialog opens. A failure also opens the exit
 * dialog.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.WelfareInfo;

import retrofit2.Call;

class WelfareBackCallBack extends CommonCallBack<WelfareInfo> {
    final NewMainActivity activity;

    WelfareBackCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<WelfareInfo>> call, BaseModel<WelfareInfo> response) {
        boolean isShowWelfare = false;
        if (response != null && response.getDatas() != null) {
            isShowWelfare = MyUtils.getInstance().isShowWelfare("3");
            if (isShowWelfare) {
                activity.showWelfareDialog(response.getDatas(), "3");
                // The return skips the exit dialog. The welfare dialog's cancel then finishes the
                // activity.
                return;
            }

        }
        activity.showBackDialog();
    }

    @Override
    public void onCFailure(Call<BaseModel<WelfareInfo>> call, Throwable t) {
        activity.showBackDialog();
    }

}
