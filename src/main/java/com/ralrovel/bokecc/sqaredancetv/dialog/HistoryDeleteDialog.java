/*
 * Shows a two-button prompt and forwards the user's choice to a caller-supplied OnClickListener as
 * deleteThe or deleteAll. initViews looks up the two ScaleRelativeLayout buttons and their labels,
 * wires clicks to the listener and focus changes to label colors, and swaps both button
 * backgrounds when ChannelUtil.checkBSLPay() is true. Callers attach the listener with setListener
 * and display the dialog through show(ref, exit), which also fills in both labels.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class HistoryDeleteDialog extends BaseDialog {
    /**
     * As the focus listeners pair them, mTvRef labels the button that calls deleteThe and mTvExit
     * labels the one that calls deleteAll.
     */
    private TextView mTvExit, mTvRef;


    private ScaleRelativeLayout scaleRelativeLayoutThe, scaleRelativeLayoutAll;

    /**
     * Stays null until setListener is called, and while it is null both clicks do nothing.
     */
    private OnClickListener mListener;
    Context mContext;

    public HistoryDeleteDialog(Context context) {
        super(context);
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    /**
     * Handed to BaseDialog as the dim amount for the window behind the dialog, on the 0 to 1 scale
     * that Android window dimming uses.
     */
    @Override
    protected float getDimAmount() {
        return 0.75f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_history_delete;
    }

    @Override
    protected void initViews() {
        scaleRelativeLayoutAll = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_the);
        mTvExit = findViewById(R.id.tv_exit);
        mTvRef = findViewById(R.id.tv_ref);

        // delete the selected entry
        scaleRelativeLayoutThe.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.deleteThe();
        });

        // delete all entries
        scaleRelativeLayoutAll.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.deleteAll();
        });

        // Only focus gain is handled. The focused button's label takes c_ff9800 and the other
        // label is dimmed: to c_5e5e5e when checkBSLPay is true, or c_cccccc otherwise. Focus loss
        // needs no handling, because the button that takes focus next repaints both labels.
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
        // When checkBSLPay is true, both buttons get the same select_focus_network_error_bsl
        // drawable in place of the layout's backgrounds.
        if (ChannelUtil.checkBSLPay()){
            scaleRelativeLayoutThe.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            scaleRelativeLayoutAll.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
        }


    }

    @Override
    protected void initData() {

    }

    /**
     * The dialog is shown first and the labels are set afterwards, so each call replaces both
     * texts. A null argument shows as an empty label, because TextView treats null text as empty.
     */
    public void show(String ref,String exit) {
        show();
        mTvRef.setText(ref);
        mTvExit.setText(exit);
    }

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The click listeners in initViews invoke these callbacks, one for each button.
     */
    public interface OnClickListener {
        void deleteThe();
        void deleteAll();
    }

}
