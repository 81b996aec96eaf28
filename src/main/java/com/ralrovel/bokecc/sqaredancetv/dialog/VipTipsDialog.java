/*
 * Shows a VIP tip with two buttons whose clicks reach an OnClickListener as no or exit; the back
 * key is not overridden. initViews binds the buttons and labels, wires the same gain-only focus
 * recoloring as the other two-button dialogs, and moves the starting focus to the button that
 * calls no. Callers attach the listener with setListener, and while none is set, clicks do
 * nothing.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class VipTipsDialog extends BaseDialog {
    private TextView mTvExit, mTvRef;

    private ScaleRelativeLayout scaleRelativeLayoutThe, scaleRelativeLayoutAll;

    private VipTipsDialog.OnClickListener mListener;
    Context mContext;

    public VipTipsDialog(Context context) {
        super(context);
        // Requires an Activity context, because any other Context fails the cast with
        // ClassCastException.
        mContext = (Activity) context;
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
        return R.layout.dialog_vip_tip;
    }

    @Override
    protected void initViews() {
        scaleRelativeLayoutAll = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_the);
        mTvRef = findViewById(R.id.tv_ref);
        mTvExit = findViewById(R.id.tv_exit);

        // This button's label is mTvRef. A click with no listener set is dropped.
        scaleRelativeLayoutThe.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.no();
        });

        scaleRelativeLayoutAll.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.exit();
        });
        // On focus gain, the focused label gets c_ff9800 and the other gets a dimmed color:
        // c_5e5e5e when checkBSLPay is true, or c_cccccc otherwise. Focus loss needs no handling,
        // since the button that takes focus repaints both labels.
        scaleRelativeLayoutAll.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            if (ChannelUtil.checkBSLPay()) {
                mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
            } else {
                mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
            }
        });
        scaleRelativeLayoutThe.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            mTvRef.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            if (ChannelUtil.checkBSLPay()) {
                mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
            } else {
                mTvExit.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
            }
        });
        // Runs after the focus listeners are attached, so the focus gain on this button can color
        // mTvRef and dim mTvExit at the start.
        scaleRelativeLayoutThe.requestFocus();

    }

    @Override
    protected void initData() {

    }


    public void setListener(VipTipsDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * no comes from the button that has focus at the start, and exit comes from the other button.
     * The back key invokes neither.
     */
    public interface OnClickListener {
        void no();

        void exit();
    }

}
