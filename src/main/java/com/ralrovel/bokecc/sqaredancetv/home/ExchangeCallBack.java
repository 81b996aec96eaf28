/*
 * Handles the answer to a welfare code redemption started by NewMainActivity.exchangeVip. Success,
 * failure and a server error message each show a toast and close the welfare dialog. Success also
 * posts a sticky user refresh event.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ixdatia.datasdk.model.BaseModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

class ExchangeCallBack extends CommonCallBack<Object> {
    final NewMainActivity activity;

    ExchangeCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
        // A null body shows nothing and leaves the welfare dialog open.
        if (response == null) {
            return;
        }
        ToastUtil.getInstance().showToastShort("兑换成功");
        // Sticky, so the activity's subscriber gets it even if it is posted before delivery is
        // possible. That subscriber reloads the user and removes the event.
        EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
        activity.dismissWelfareDialog();
    }

    @Override
    public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
        ToastUtil.getInstance().showToastShort("兑换失败");
        activity.dismissWelfareDialog();
    }

    @Override
    public void onErrorMessage(int errorCode, String message) {
        ToastUtil.getInstance().showToastShort(message);
        activity.dismissWelfareDialog();
    }

}
