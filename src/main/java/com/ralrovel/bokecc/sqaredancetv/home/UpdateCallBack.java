/*
 * Handles the update check and then starts the start-time welfare offer, so the two dialogs do not
 * open together. With update data it shows the update dialog, and the welfare request waits for
 * its cancel. With no data, or on failure, the welfare offer is asked for at once.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.dialog.UpdateDialog;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UpdateBean;

import retrofit2.Call;

class UpdateCallBack extends CommonCallBack<UpdateBean> {
    final NewMainActivity activity;

    UpdateCallBack(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCResponse(Call<BaseModel<UpdateBean>> call, BaseModel<UpdateBean> model) {
        if (model != null && model.getDatas() != null) {
            activity.updateDialog = new UpdateDialog(activity, model.getDatas().getForce(), model.getDatas().getInfo());
            activity.updateDialog.setListener(new UpdateDialog.OnClickListener() {
                @Override
                public void update() {

                    // Needs the storage permissions (request 111) and, from Android 8, the install
                    // right. When either is missing, the user grants it and presses update again.
                    if (activity.checkHasPermissions(activity, activity.mPermissions, 111)) {
                        if (activity.getInstallPermission()) {
                            activity.updateApp(model.getDatas().getUrl());
                        }
                    }

                }

                @Override
                public void cancel() {
                    activity.updateDialog.dismiss();
                    // Set to null so the download progress listener stops writing to the closed
                    // dialog.
                    activity.updateDialog = null;
                    activity.getWelfareInfo();

                }
            });
            activity.updateDialog.show();
        } else {
            activity.getWelfareInfo();
        }
    }

    @Override
    public void onCFailure(Call<BaseModel<UpdateBean>> call, Throwable t) {
        activity.getWelfareInfo();
    }

}
