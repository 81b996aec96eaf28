/*
 * Lets the user pick a playback engine and a stream source with radio buttons, and stores both
 * choices as ints in the default SharedPreferences. initViews binds the views and wires the two
 * buttons, then preselects the radio buttons from the saved values, so reopening the dialog shows
 * the last saved choice. The confirm button writes "player_type" and "player_source", shows a
 * toast and dismisses. The other button only forwards to the listener's cancel(). Focus listeners
 * recolor the two button labels so the focused one is orange.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

/**
 * @des 修改播放器设置
 */
public class ChangePlayerDialog extends BaseDialog{

    /**
     * Receives cancel() from the exit button. It stays null until setListener is called, and while
     * it is null that button does nothing.
     */
    private ChangePlayerDialog.OnClickListener mListener;

    private TextView mTvExit;
    private TextView mTvRef;

    private RadioButton rabtijkPlayer;
    private RadioButton rabtExoPlayer;
    private RadioButton rabtMediaPlayer;

    private RadioButton rabtnQiniu;
    private RadioButton rabtnUcloud;

    private ScaleRelativeLayout scaleRelativeLayoutAll;
    private ScaleRelativeLayout scaleRelativeLayoutThe;

    Context mContext;

    public ChangePlayerDialog(Context context) {
        super(context);
        // The cast throws ClassCastException unless the context is an Activity.
        this.mContext = (Activity) context;
    }

    @Override
    protected void initViews() {
        //设置dialog不可取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        scaleRelativeLayoutAll = findViewById(R.id.sc_history_delete_all);
        scaleRelativeLayoutThe = findViewById(R.id.sc_history_delete_the);
        mTvExit = findViewById(R.id.tv_exit);
        mTvRef = findViewById(R.id.tv_ref);


        rabtijkPlayer = findViewById(R.id.rbtn_ijkplayer);
        rabtExoPlayer = findViewById(R.id.rbtn_exoplayer);
        rabtMediaPlayer = findViewById(R.id.rbtn_mediaplayer);

        rabtnQiniu = findViewById(R.id.rbtn_qiniu);
        rabtnUcloud = findViewById(R.id.rbtn_ucloud);


        // Does not dismiss here; closing is left to the listener's cancel().
        scaleRelativeLayoutAll.setOnClickListener(view -> {
            if (mListener == null)
                return;
            mListener.cancel();
        });

        scaleRelativeLayoutThe.setOnClickListener(view -> {
            final SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Saved codes are MediaPlayer 1, ExoPlayer 3, and anything else (the ijk button) 2.
            // checkDefaultPlayer reads the same codes back, so a save followed by a reopen shows
            // the same button.
            if (rabtMediaPlayer.isChecked()) {
                spf.edit().putInt("player_type", 1).apply();
            } else if (rabtExoPlayer.isChecked()) {
                spf.edit().putInt("player_type", 3).apply();
            } else {
                spf.edit().putInt("player_type", 2).apply();
            }
            // rabtnUcloud saves 1 and rabtnQiniu saves 0. If neither is checked, the previously
            // stored player_source is left unchanged.
            if (rabtnUcloud.isChecked()) {
                spf.edit().putInt("player_source", 1).apply();
            } else if (rabtnQiniu.isChecked()) {
                spf.edit().putInt("player_source", 0).apply();
            }

            ToastUtil.getInstance().showToastShort("保存设置成功");
            dismiss();
        });

        // Acts only on gaining focus; when focus moves, the other button's listener repaints both
        // labels. The unfocused label is c_5e5e5e when ChannelUtil.checkBSLPay() returns true,
        // else c_cccccc.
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

        // Runs after every view is bound, because both checks call setChecked on the radio
        // buttons.
        checkDefaultPlayer();

        checkDefaultPlayerSource();
    }

    public void setListener(ChangePlayerDialog.OnClickListener listener) {
        mListener = listener;
    }


    /**
     * Maps the stored player_type back to a radio button: 1 checks MediaPlayer and 3 checks
     * ExoPlayer. Any other value checks ijk, including the default 0 when nothing was saved; for
     * example, a saved 2 falls to the else branch.
     */
    private void checkDefaultPlayer() {
        final SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            int playerType = spf.getInt("player_type", 0);
            if (playerType == 1) {
                rabtMediaPlayer.setChecked(true);
            } else if (playerType == 3) {
                rabtExoPlayer.setChecked(true);
            } else {
                rabtijkPlayer.setChecked(true);
            }
        } catch (NumberFormatException e) {
            rabtijkPlayer.setChecked(true);
        }
    }

    /**
     * A stored 0, or no stored value, checks rabtnQiniu; any other value, such as 1, checks
     * rabtnUcloud.
     */
    private void checkDefaultPlayerSource() {
        final SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            int playerSource = spf.getInt("player_source", 0);
            if (playerSource == 0) {
                rabtnQiniu.setChecked(true);
            } else {
                rabtnUcloud.setChecked(true);
            }
        } catch (NumberFormatException e) {
            rabtijkPlayer.setChecked(true);
        }
    }

    @Override
    protected void initData() {
    }



    /**
     * Back dismisses the dialog without calling the listener, then still passes the event to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //按下返回键隐藏弹框
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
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
        return R.layout.dialog_change_player;
    }

    /**
     * Implemented by the caller to handle the exit button.
     */
    public interface OnClickListener {

        void cancel();

    }

}
