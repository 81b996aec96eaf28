/*
 * Shows the start-time welfare offer (position "1") that NewMainActivity asks for after the update
 * check. The dialog opens only when data came and MyUtils.isShowWelfare("1") agrees. No data or a
 * failure shows nothing.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.WelfareInfo;

import retrofit2.Call;

class WelfareCallBack extends CommonCallBack<WelfareInfo> {
    final NewMainActivity activity;

    WelfareCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<WelfareInfo>> call, BaseModel<WelfareInfo> response) {
        if (response != null && response.getDatas() != null) {
            // 判断福利弹窗是否展示 参数是福利的类型
            boolean isShowWelfare = MyUtils.getInstance().isShowWelfare("1");
            // showWelfareDialog first closes any welfare dialog still open.
            if (isShowWelfare) {
                activity.showWelfareDialog(response.getDatas(), "1");
            }
        }
    }

    @Override
    public void onCFailure(Call<BaseModel<WelfareInfo>> call, Throwable t) {
    }

}
