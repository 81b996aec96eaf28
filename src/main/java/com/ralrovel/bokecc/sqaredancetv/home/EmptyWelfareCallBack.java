/*
 * Receives the answer of the welfare request that NewMainActivity sends again after a login. Both
 * the answer and a failure are dropped, so nothing is shown and nothing follows.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.WelfareInfo;

import retrofit2.Call;

class EmptyWelfareCallBack extends CommonCallBack<WelfareInfo> {
    final NewMainActivity activity;

    EmptyWelfareCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<WelfareInfo>> call, BaseModel<WelfareInfo> response) {

    }

    @Override
    public void onCFailure(Call<BaseModel<WelfareInfo>> call, Throwable t) {
    }

}
