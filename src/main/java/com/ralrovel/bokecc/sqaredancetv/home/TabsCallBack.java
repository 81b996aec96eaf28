/*
 * Appends the backend's tabs after the user's own tab in mHomeTabs, then builds the tab row and
 * pages. Every outcome shown here calls setTabView.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.HomeTab;

import java.util.List;

import retrofit2.Call;

class TabsCallBack extends CommonCallBack<List<HomeTab>> {
    final NewMainActivity activity;

    TabsCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<List<HomeTab>>> call, BaseModel<List<HomeTab>> response) {
        // With null or empty data only the user's own tab is there, and selectLocation picks
        // position 0.
        if (response.getDatas() == null || response.getDatas().size() == 0) {
            activity.setTabView();
            return;
        }
        activity.mHomeTabs.addAll(response.getDatas());
        activity.setTabView();
    }

    @Override
    public void onCFailure(Call<BaseModel<List<HomeTab>>> call, Throwable t) {
        activity.setTabView();
    }

}
