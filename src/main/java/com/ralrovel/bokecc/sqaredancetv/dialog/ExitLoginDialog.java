/*
 * Confirms logging out with two buttons: one calls the listener's exit() and the other calls its
 * no(). Neither button dismisses the dialog, so the listener decides what happens next. Focus
 * listeners turn the focused label orange and the other grey. When ChannelUtil.checkBSLPay()
 * returns true, both the grey shade and the button backgrounds switch to alternate resources.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

/**
 * @des 退出登录
 */
public class ExitLoginDialog extends BaseDialog{

    private OnClickListener mListener;

    private TextView mTvExit;
    private TextView mTvRef;

    private ScaleRelativeLayout scaleRelativeLayoutAll;
    private ScaleRelativeLayout scaleRelativeLayoutThe;

    Context mContext;

    public ExitLoginDialog(Context context) {
        super(context);
        // The cast throws ClassCastException unless the context is an Activity.
        this.mContext = (Activity) context;
    }

    @Override
    protected void initViews() {
        scaleRelativeLayoutAll = findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = findViewById(R.id.sc_history_delete_the);
        mTvRef = findViewById(R.id.tv_ref);
        mTvExit = findViewById(R.id.tv_exit);

        // Without a listener set, both buttons do nothing.
        scaleRelativeLayoutThe.setOnClickListener(view -> {
            if (mListener == null) {
                return;
            }
            //取消
            mListener.no();
        });

        scaleRelativeLayoutAll.setOnClickListener(view -> {
            if (mListener == null) {
                return;
            }
            //退出登录
            mListener.exit();
        });

        // Acts only on gaining focus; when focus moves, the other button's listener repaints both
        // labels.
        scaleRelativeLayoutAll.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                return;
            }
            mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            if (ChannelUtil.checkBSLPay()){
                mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
            }else {
                mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
            }
        });

        scaleRelativeLayoutThe.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                return;
            }
            mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            if (ChannelUtil.checkBSLPay()){
                mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
            }else {
                mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
            }
        });


        // Applied only when checkBSLPay() returns true; otherwise the backgrounds from the layout
        // stay.
        if (ChannelUtil.checkBSLPay()) {
            scaleRelativeLayoutThe.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            scaleRelativeLayoutAll.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
        }

    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    @Override
    protected float getDimAmount() {
        return 0.75f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_login;
    }


    /**
     * no() is called by the sc_history_delete_the button and exit() by the sc_history_delete_all
     * button.
     */
    public interface OnClickListener {

        void no();

        void exit();

    }

}
