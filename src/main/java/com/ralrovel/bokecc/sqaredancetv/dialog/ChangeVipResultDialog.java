/*
 * Shows the result of activating a membership code: a success or failure icon, a fixed title and a
 * caller-supplied description, closed by a single OK button. The views are bound only in
 * initViews, so setChangeVipState has an effect only after that has run.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

/**
 * @des 设置Vip结果
 */
public class ChangeVipResultDialog extends BaseDialog {

    private TextView mTvVipSuccess;
    private TextView mTvVipSuccessDes;
    private ImageView mIvBackGround;

    private ScaleRelativeLayout mBtnOk;
    private TextView mTvOk;


    public ChangeVipResultDialog(Context context) {
        super(context);
    }


    /**
     * Returns without change if any of the three views is still null or des is null. Otherwise
     * true sets icon_success and the success title, false sets icon_fail and the failure title,
     * and des fills the detail line in both cases.
     */
    public void setChangeVipState(boolean changeVipState,String des) {
        if (mIvBackGround == null)
            return;

        if (mTvVipSuccessDes == null)
            return;

        if (mTvVipSuccess == null)
            return;

        if (des == null)
            return;


        if (changeVipState) {//充值成功
            mIvBackGround.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_success));
            mTvVipSuccess.setText("会员码激活成功");
        } else {//充值失败
            mIvBackGround.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_fail));
            mTvVipSuccess.setText("会员码激活失败");
        }

        mTvVipSuccessDes.setText(des);

    }

    @Override
    protected void initViews() {
        mTvVipSuccess = (TextView) findViewById(R.id.tv_success);
        mTvVipSuccessDes = (TextView) findViewById(R.id.tv_success_des);
        mIvBackGround = (ImageView) findViewById(R.id.iv_image_background);


        mBtnOk = (ScaleRelativeLayout) findViewById(R.id.rl_play_vip);
        mTvOk = (TextView) findViewById(R.id.tv_ok);

        mBtnOk.setOnClickListener(v -> {
            // isShowing keeps a second press from dismissing an already closed dialog.
            if (isShowing()) {
                dismiss();
            }
        });


        // Focused gives white text and unfocused gives orange c_ff9800, the reverse of the
        // highlight used by the other dialogs here.
        mBtnOk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mTvOk.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
                }else {
                    mTvOk.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    /**
     * No background dim, unlike the 0.75f used by the other BaseDialog subclasses here.
     */
    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_vip_result;
    }
}
