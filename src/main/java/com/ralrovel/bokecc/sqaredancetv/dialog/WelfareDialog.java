/*
 * Shows a welfare offer dialog that cannot be cancelled the usual way, with an image, a confirm
 * button, a cancel button and, when time remains, an HH:mm:ss countdown that closes the dialog at
 * zero. The constructor stores the offer and its remaining seconds. initViews wires the focus
 * styling, the clicks and the analytics. A java.util.Timer drives setTime through the activity's
 * UI thread. The caller's OnClickListener gets cancel from the cancel button or the back key and
 * confirm from the get button, and dismiss stops the timer.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ixdatia.datasdk.model.WelfareInfo;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class WelfareDialog extends BaseDialog {

    private Context context;
    private Handler handler = new Handler();
    private TextView tvCancel;
    private TextView tvGet;
    private TextView tvHour;
    private TextView tvMin;
    private TextView tvSecond;
    private ImageView ivWelfare;
    private long lastSecond;
    private LinearLayout llExchange;
    private WelfareInfo welfareInfo;
    private Activity activity;
    private String pos;

    /**
     * The context must be an Activity, since the cast below fails otherwise and the countdown
     * posts its view updates through that activity.
     */
    public WelfareDialog(Context context, WelfareInfo welfareInfo,String pos) {
        super(context);
        this.context = context;
        lastSecond = welfareInfo.getLast_time();
        this.welfareInfo = welfareInfo;
        activity = (Activity) context;
        this.pos=pos;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        ivWelfare = findViewById(R.id.iv_welfare);
        tvHour = findViewById(R.id.tv_hour);
        tvMin = findViewById(R.id.tv_min);
        tvSecond = findViewById(R.id.tv_second);
        tvGet = findViewById(R.id.tv_get);
        tvCancel = findViewById(R.id.tv_cancel);
        llExchange = findViewById(R.id.ll_exchange);

        // Focus starts on the confirm button, so the remote's center key confirms by default,
        // while back presses and outside touches do not cancel the dialog through the default
        // path.
        tvGet.requestFocus();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A focused button gets the gradient fill with dark text and an unfocused one the white
        // outline with white text; the two listeners differ only in the focused text color.
        tvCancel.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvCancel.setBackground(context.getResources().getDrawable(R.drawable.shape_grident_fff18e_ffcd39));
                tvCancel.setTextColor(Color.parseColor("#222222"));
            } else {
                tvCancel.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_55white));
                tvCancel.setTextColor(Color.parseColor("#ffffff"));

            }
        });
        tvGet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvGet.setBackground(context.getResources().getDrawable(R.drawable.shape_grident_fff18e_ffcd39));
                tvGet.setTextColor(Color.parseColor("#DB2A0C"));
            } else {
                tvGet.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_55white));
                tvGet.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        // With no time left the countdown row is hidden and no timer is created, so dismiss later
        // finds timer null and skips cancelling it.
        if (lastSecond > 0) {
            Timer1();
        } else {
            llExchange.setVisibility(View.GONE);
        }
        // pos picks the cancel label; any other value keeps the text from the layout.
        if("1".equals(pos)){
            tvCancel.setText("暂不需要");
        }else if("2".equals(pos)){
            tvCancel.setText("退出订单");
        }else if("3".equals(pos)){
            tvCancel.setText("残忍离开");
        }

        // The dialog closes before the listener is told.
        tvCancel.setOnClickListener(v -> {
            this.dismiss();
            if (onClickListener != null) {
                onClickListener.cancel();
            }
        });
        // Confirm reports the click event and notifies the listener but does not dismiss; with no
        // listener set, a click does nothing at all.
        tvGet.setOnClickListener(v -> {
            if (onClickListener != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("event_id", "e_welfare_frame_ck");
                map.put("p_oid", welfareInfo.getActivity_id());
                TDLogUtils.reportEventTv(map);
                onClickListener.confirm();
            }
        });
        LogUtil.e("last time " + welfareInfo.getLast_time());
        Glide.with(context).load(StringUtils.addHttpUrl(welfareInfo.getPic())).into(ivWelfare);

        // The show event is reported each time the views are initialized.
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", "e_welfare_frame_sw");
        map.put("p_oid", welfareInfo.getActivity_id());
        TDLogUtils.reportEventTv(map);
    }

    /**
     * 时间格式转换
     * HH:mm:ss
     *
     * @param time 剩余秒数
     */
    private void setTime(long time) {

        // Relies on the fixed HH:mm:ss layout: for "01:02:05" the substrings give hours "01",
        // minutes "02" and seconds "05", while an empty or shorter string leaves the fields
        // unchanged.
        String timeSs = DateUtils.timeConversion(time);
        if (!TextUtils.isEmpty(timeSs) && timeSs.length() >= 8) {
            tvHour.setText(timeSs.substring(0, 2));
            tvMin.setText(timeSs.substring(3, 5));
            tvSecond.setText(timeSs.substring(6, 8));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.diialog_my_welfare;
    }

    @Override
    protected float getDimAmount() {
        return 0.75f;
    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    private Timer timer;

    /**
     * Cancelling here stops the countdown whichever path closes the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The task runs at once and then every second, decrementing on the timer thread and updating
     * the views on the UI thread. Because the first run is immediate, the display starts one below
     * last_time: with last_time 3 it shows 2, then 1, then 0, at which point the toast appears and
     * the dialog closes.
     */
    private void Timer1() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                lastSecond--;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTime(lastSecond);
                        // Reaching zero ends the offer: the toast is shown, the dialog dismissed
                        // and the timer cancelled.
                        if (lastSecond == 0) {
                            ToastUtil.getInstance().showToastShort("抱歉，该福利已被抢光，请下次再来");
                            LogUtil.e("showToastShort 抱歉，该福利已被抢光，请下次再来");
                            dismiss();
                            timer.cancel();
                        }
                    }
                });

            }
        };
        timer.schedule(task, 0, 1000);
    }


    public interface OnClickListener {
        void cancel();

        void confirm();
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Back notifies cancel before dismissing, the reverse of the cancel button's order; other keys
     * go straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (onClickListener != null) {
                    onClickListener.cancel();
                }
                dismiss();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
