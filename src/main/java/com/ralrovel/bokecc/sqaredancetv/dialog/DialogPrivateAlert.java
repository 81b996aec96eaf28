/*
 * Full-screen agreement prompt with agree and deny buttons, plus two buttons that open the service
 * agreement and privacy policy pages in WebViewActivity. It extends Dialog directly, so onCreate
 * sets the layout, sizes the window and calls initViews itself. Agree and deny each dismiss the
 * dialog first and then report the choice through OnClickCallback, while the two page buttons
 * leave it open. Focus listeners turn the focused button's label orange and the other three grey.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.activity.WebViewActivity;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class DialogPrivateAlert extends Dialog {

    private TextView tv_private_des;
    private Activity mActivity;
    private ScaleRelativeLayout sc_agree;
    private ScaleRelativeLayout sc_no_agree;
    private ScaleRelativeLayout sc_policy;
    private ScaleRelativeLayout sc_service;

    private TextView tv_no_agree;
    private TextView tv_agree;
    private TextView tv_service;
    private TextView tv_policy;

    private OnClickCallback mOnClickCallback;

    public DialogPrivateAlert(Activity activity) {
        super(activity, R.style.NewDialog);
        // Neither the back key nor an outside touch can cancel it, so only agree or deny close it.
        setCancelable(false);

        setCanceledOnTouchOutside(false);

        mActivity = activity;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_alert);

        Window window = getWindow();
        // Stretches the window to fill the screen with a 0.7 dim behind it.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);

        initViews();

    }


    private void initViews(){
        sc_agree = findViewById(R.id.sc_agree);
        sc_no_agree = findViewById(R.id.sc_no_agree);
        sc_policy = findViewById(R.id.sc_policy);
        sc_service = findViewById(R.id.sc_service);
        tv_private_des = findViewById(R.id.tv_private_des);

        // LinkMovementMethod makes clickable spans in the description text respond to selection.
        tv_private_des.setMovementMethod(LinkMovementMethod.getInstance());

        tv_no_agree = findViewById(R.id.tv_no_agree);
        tv_agree = findViewById(R.id.tv_agree);
        tv_service = findViewById(R.id.tv_service);
        tv_policy = findViewById(R.id.tv_policy);

        // Each focus listener acts only on gaining focus and repaints all four labels, so the
        // previous highlight is cleared without a lose-focus handler.
        sc_agree.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                return;
            tv_agree.setTextColor(getContext().getResources().getColor(R.color.c_ff9800));
            tv_no_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
            tv_policy.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
            tv_service.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
        });

        sc_no_agree.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                return;
            tv_no_agree.setTextColor(getContext().getResources().getColor( R.color.c_ff9800));
            tv_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
            tv_policy.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
            tv_service.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
        });

        sc_service.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    return;
                tv_no_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
                tv_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
                tv_policy.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
                tv_service.setTextColor(getContext().getResources().getColor( R.color.c_ff9800));
            }
        });

        sc_policy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    return;
                tv_no_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
                tv_agree.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
                tv_policy.setTextColor(getContext().getResources().getColor( R.color.c_ff9800));
                tv_service.setTextColor(getContext().getResources().getColor( R.color.c_cccccc));
            }
        });

        // Opens the page without dismissing the dialog.
        sc_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://share.example/about_tv_mzc/1.html","用户服务协议");
            }
        });

        sc_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://share.example/about_tv_mzc/2.html","隐私政策");
            }
        });

        // Dismisses before calling back, so the callback runs with the dialog already closed; a
        // null callback just closes it.
        sc_no_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickCallback != null){
                    mOnClickCallback.onClickdeny();
                }
            }
        });

        sc_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (mOnClickCallback != null){
                    mOnClickCallback.onClickAgree();
                }
            }
        });

        // Focus is requested after 800 ms rather than at once. When it lands, agree's focus
        // listener highlights its label.
        sc_agree.postDelayed(new Runnable() {
            @Override
            public void run() {

                sc_agree.requestFocus();

            }
        },800);

    }

    /**
     * Puts only link on the intent, under the extra key "url", and starts the activity from
     * mActivity.
     */
    private void openWebView(String link,String title){
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", link);
        mActivity.startActivity(intent);
    }


    public void setOnClickCallback(OnClickCallback onClickCallback) {
        mOnClickCallback = onClickCallback;
    }

    /**
     * The caller's handler for the two choices; both methods run after dismiss().
     */
    public interface OnClickCallback{

        void onClickAgree();

        void onClickdeny();
    }



}
