/*
 * Shows a network-problem prompt with a description and two buttons, retry and exit, and forwards
 * their clicks and the back key to an OnClickListener. initViews binds the views and wires the
 * same focus recoloring as the other dialogs: the focused label turns c_ff9800 and the other is
 * dimmed according to the channel. show(des, ref, exit) displays the dialog and sets the texts,
 * keeping the current button labels when an argument is empty. Without a listener, the buttons do
 * nothing and the back key falls through to the default Dialog handling.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class NetWorkDialog extends BaseDialog {
    private TextView mTvDes, mTvRef, mTvExit;
    private ScaleRelativeLayout scaleRelativeLayoutThe, scaleRelativeLayoutAll;

    /**
     * Set through setListener. While it is null, clicks are ignored and the back key is not
     * intercepted.
     */
    private OnClickListener mListener;
    Context mContext;

    public NetWorkDialog(Context context) {
        super(context);
        // Requires an Activity context, because the cast throws ClassCastException for any other
        // Context.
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
        return R.layout.dialog_network_error;
    }

    @Override
    protected void initViews() {
        // The button ids reuse the sc_history_delete names. Here the ...the button triggers
        // refresh and the ...all button triggers exit.
        scaleRelativeLayoutAll = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_the);
        mTvDes = findViewById(R.id.tv_delete_des);
        mTvRef = findViewById(R.id.tv_ref);
        mTvExit = findViewById(R.id.tv_exit);

        // retry
        scaleRelativeLayoutThe.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.refresh();
        });

        // exit
        scaleRelativeLayoutAll.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.exit();
        });

        // When the exit button gains focus, mTvExit turns c_ff9800 and mTvRef is dimmed (c_5e5e5e
        // when checkBSLPay is true, c_cccccc otherwise). Focus loss is ignored, since the button
        // that takes focus next repaints both labels.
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
        if (ChannelUtil.checkBSLPay()){
            scaleRelativeLayoutThe.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            scaleRelativeLayoutAll.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
        }

    }

    @Override
    protected void initData() {
    }

    /**
     * Empty or null ref and exit leave the current label text untouched. For example, show("msg",
     * null, "Quit") keeps the retry label and renames only the exit label. des is always written,
     * so passing null clears it.
     */
    public void show(String des, String ref, String exit) {
        show();
        if (!TextUtils.isEmpty(exit)) {
            mTvExit.setText(exit);
        }
        if (!TextUtils.isEmpty(ref)) {
            mTvRef.setText(ref);
        }
        mTvDes.setText(des);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a listener set, back becomes a call to exit(), and returning true consumes the key
        // press instead of passing it to the default handling. The listener therefore decides
        // whether the dialog closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null == mListener) {
                return super.onKeyDown(keyCode, event);
            }
            mListener.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * refresh comes from the retry button. exit comes from the exit button or from the back key.
     */
    public interface OnClickListener {
        void refresh();

        void exit();
    }
}
