/*
 * Asks the user to accept or decline terms, with two text items that ask the listener to open the
 * user agreement and the privacy policy. Unlike the other dialogs, each button's focus listener
 * colors only its own label: c_ff9800 on focus and a dimmed color on loss. Because of that, the
 * starting colors are set by hand. initViews attaches every listener before requesting focus on
 * the accept button, and when checkBSLPay is true it swaps both backgrounds and pre-dims the
 * cancel label. Back key presses are routed to no() when a listener is set.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class UserArgumentDialog extends BaseDialog {
    private ScaleRelativeLayout scAccept;
    private ScaleRelativeLayout scCancel;

    private TextView tvRef;
    private TextView tvExit;

    private TextView tvProtocol2;
    private TextView tvProtocol4;

    /**
     * Null until setListener is called. While it is null, every click is ignored and the back key
     * gets the default handling.
     */
    private UserArgumentDialog.OnClickListener mListener;
    Context mContext;

    public UserArgumentDialog(Context context) {
        super(context);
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
        return R.layout.dialog_user_argument;
    }

    @Override
    protected void initViews() {
        scAccept = (ScaleRelativeLayout) findViewById(R.id.sc_accept);
        tvRef = (TextView) findViewById(R.id.tv_ref);
        scCancel = (ScaleRelativeLayout) findViewById(R.id.sc_cancel);
        tvExit = (TextView) findViewById(R.id.tv_exit);
        tvProtocol2 = (TextView) findViewById(R.id.tvProtocol2);
        tvProtocol4 = (TextView) findViewById(R.id.tvProtocol4);


        // Handles both gain and loss. Gaining focus sets tvRef to c_ff9800; losing it sets
        // c_5e5e5e when checkBSLPay is true and c_cccccc otherwise.
        scAccept.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                tvRef.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            } else {
                if (ChannelUtil.checkBSLPay()) {
                    tvRef.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
                } else {
                    tvRef.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
                }
            }
        });
        scCancel.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                tvExit.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            } else {
                if (ChannelUtil.checkBSLPay()) {
                    tvExit.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
                } else {
                    tvExit.setTextColor(getContext().getResources().getColor(R.color.c_cccccc));
                }
            }
        });

        // tvProtocol2 asks for the user agreement through userArgument, and tvProtocol4 asks for
        // the privacy policy through privacyPolicy. Neither one closes the dialog here.
        tvProtocol2.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.userArgument();
        });

        tvProtocol4.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.privacyPolicy();
        });

        scCancel.setOnClickListener(view -> {
            if (null == mListener) {
                return;
            }
            mListener.no();
        });

        scAccept.setOnClickListener(view -> {
            if (null == mListener) {
                return;
            }
            mListener.yes();
        });

        // Runs after the focus listeners are attached, so the resulting focus gain on scAccept can
        // highlight tvRef.
        scAccept.requestFocus();

        if (ChannelUtil.checkBSLPay()) {
            scAccept.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            scCancel.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            // scCancel starts unfocused and receives no loss event, so its label is set to the
            // dimmed BSL color directly. On other channels the layout's own color stays until the
            // first focus change.
            tvExit.setTextColor(getContext().getResources().getColor(R.color.c_5e5e5e));
        }
    }

    @Override
    protected void initData() {

    }

    public void setListener(UserArgumentDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * With a listener set, back counts as declining: no() is called and the key press is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null == mListener) {
                return super.onKeyDown(keyCode, event);
            }
            mListener.no();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * yes and no come from the accept and cancel buttons, and no also comes from the back key.
     * privacyPolicy and userArgument come from the two protocol text items.
     */
    public interface OnClickListener {
        void yes();

        void no();

        void privacyPolicy();

        void userArgument();
    }
}
