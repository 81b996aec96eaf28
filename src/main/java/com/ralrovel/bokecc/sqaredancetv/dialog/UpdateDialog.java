/*
 * Presents an app-update prompt with update info text, an update button, an optional skip button
 * and a progress bar that callers advance. The constructor stores isForce and updateInfo, and
 * initViews applies them: isForce 1 hides the skip button, and non-empty updateInfo replaces the
 * info text. The back key and outside touches cannot cancel the dialog, so the user can only
 * respond through the buttons, which report to the OnClickListener as update or cancel. After the
 * views exist, setProgress may be called repeatedly, and it reveals the bar the first time it is
 * used.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class UpdateDialog extends BaseDialog {
    private ProgressBar progressBar;
    private TextView mTvExit, mTvRef;
    private ScaleRelativeLayout scaleRelativeLayoutThe, scaleRelativeLayoutAll;
    private TextView tvUpdateInfo;
    private OnClickListener mListener;
    Context mContext;
    /**
     * Compared only with 1, so any other value, 0 included, keeps the skip button visible.
     */
    private int isForce;
    /**
     * A null or empty value leaves the layout's default update info text in place.
     */
    private String updateInfo;

    public UpdateDialog(Context context, int isForce, String updateInfo) {
        super(context);
        mContext = (Activity) context;
        this.isForce = isForce;
        this.updateInfo = updateInfo;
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
        return R.layout.dialog_update;
    }

    @Override
    protected void initViews() {
        // Back key presses and taps outside the dialog no longer cancel it, so the prompt can only
        // be answered through its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        scaleRelativeLayoutAll = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = (ScaleRelativeLayout) findViewById(R.id.sc_history_delete_the);
        mTvRef = findViewById(R.id.tv_ref);
        mTvExit = findViewById(R.id.tv_exit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        tvUpdateInfo = findViewById(R.id.tv_update_info);
        // start the update
        scaleRelativeLayoutThe.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.update();
        });

        // skip the update
        scaleRelativeLayoutAll.setOnClickListener(v -> {
            if (null == mListener) {
                return;
            }
            mListener.cancel();
        });

        // When the skip button gains focus, mTvExit turns c_ff9800 and mTvRef is dimmed according
        // to the channel. Focus loss is ignored, because the button that takes focus repaints both
        // labels.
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

        // a forced update offers no cancel button
        if (isForce == 1) {
            // A GONE button cannot take focus or clicks, which leaves update as the only action.
            scaleRelativeLayoutAll.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(updateInfo)) {
            tvUpdateInfo.setText(updateInfo);
        }

        // Both backgrounds are swapped after the visibility is set, so the hidden skip button also
        // receives the drawable.
        if (ChannelUtil.checkBSLPay()) {
            scaleRelativeLayoutThe.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
            scaleRelativeLayoutAll.setBackground(mContext.getResources().getDrawable(R.drawable.select_focus_network_error_bsl));
        }


    }

    @Override
    protected void initData() {

    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * progressBar is assigned in initViews, so this must run after the views are set up. Only a
     * GONE bar is switched to VISIBLE, so a bar left INVISIBLE stays hidden. ProgressBar clamps
     * the value to its 0..max range, so setProgress(150) with a max of 100 shows a full bar.
     */
    public void setProgress(int progress) {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(progress);
    }

    /**
     * update comes from the update button and cancel from the skip button. No key or touch path
     * calls either one.
     */
    public interface OnClickListener {
        void update();

        void cancel();
    }
}
