/*
 * Answers the welfare dialog's buttons for one offer and position. Confirm acts on the offer's
 * type: "1" redeems the code, "2" opens PayAutoWxActivity with the value and activity id, and any
 * other type does nothing. Cancel closes the dialog. At the start ("1") a logged-in user gets a
 * toast; at exit ("3") the app finishes.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.PayAutoWxActivity;
import com.ralrovel.bokecc.sqaredancetv.dialog.WelfareDialog;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ixdatia.datasdk.model.WelfareInfo;

class WelfareClickListener implements WelfareDialog.OnClickListener {
    final NewMainActivity activity;

    final WelfareInfo welfareInfo;

    final String pos;

    WelfareClickListener(NewMainActivity activity, WelfareInfo welfareInfo, String pos) {
        this.activity = activity;
        this.welfareInfo = welfareInfo;
        this.pos = pos;
    }


    @Override
    public void confirm() {
        if ("1".equals(welfareInfo.getType())) {
            // The dialog stays open until ExchangeCallBack answers. A user who is not logged in
            // goes to login first.
            activity.exchangeVip(welfareInfo.getVal(), welfareInfo.getActivity_id(), pos);
        } else if ("2".equals(welfareInfo.getType())) {
            PayAutoWxActivity.newInstance(activity, welfareInfo.getVal(), welfareInfo.getActivity_id());
            activity.dismissWelfareDialog();
        }

    }

    @Override
    public void cancel() {
        activity.dismissWelfareDialog();
        LogUtil.e("cancel pos" + pos);
        if ("1".equals(pos)) {
            if (SqareApplication.mUserInfo != null) {
                ToastUtil.getInstance().showToastShort(welfareInfo.getName()+"可在\"我的福利\"中查看");
            }
        } else if ("3".equals(pos)) {
            activity.finish();
        }

    }

}
