/*
 * Exit confirmation dialog with image-only commit and cancel buttons that grow when focused and
 * shrink when they lose focus. initViews binds the views and loads the animations, initData wires
 * the focus and click listeners, and show() makes the window full screen and puts focus and the
 * enlarged state on cancel. Clicks and the back key report to OnClickListener, but only the back
 * key also dismisses.
 */
package com.ralrovel.bokecc.sqaredancetv.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.BaseDialog;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.StatUtils;

public class ExitNewDialog extends BaseDialog {

    private Activity mContetxt;
    private OnClickListener mListener;

    private ImageView mCommit;//确定
    private ImageView mCancel;//取消

    private ImageView mIvBg;

    private Animation mScaleBigAnim;
    private Animation mScaleSmallAnim;

    public ExitNewDialog(Context context) {
        super(context);
        mContetxt = (Activity) context;

        // The stat event is sent when the dialog is constructed, whether or not show() is later
        // called.
        StatUtils.onEvent(mContetxt,"EVENT_EXIT_SHOW");
    }


    /**
     * mCancel stays null until initViews binds it, so calling this earlier throws
     * NullPointerException; setCommitImg has the same precondition.
     */
    public void setCancelImg(int resId) {
        mCancel.setImageResource(resId);
    }


    public void setCommitImg(int resId) {
        mCommit.setImageResource(resId);
    }


    @Override
    protected void initViews() {
        mCommit = (ImageView) findViewById(R.id.commit);
        mCancel = (ImageView) findViewById(R.id.cancel);
        mIvBg=findViewById(R.id.iv_dialog);
        // Cancel takes focus first; show() requests it again after the window is shown.
        mCancel.requestFocus();
        // Glide loads the background with the application context, so the load is not tied to this
        // dialog's Activity.
        Glide.with(SqareApplication.getAppContext()).load(R.drawable.icon_eixt_dialog).into(mIvBg);
        mScaleBigAnim = AnimationUtils.loadAnimation(mContetxt, R.anim.scale_big_anim);
        mScaleSmallAnim = AnimationUtils.loadAnimation(mContetxt, R.anim.scale_small_anim);
        // setFillAfter keeps a view at the animation's final scale instead of snapping back. Both
        // buttons share these two Animation objects.
        mScaleBigAnim.setFillAfter(true);
        mScaleSmallAnim.setFillAfter(true);

        //设置dialog不可取消
        setCancelable(false);

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        // Focus gain plays the grow animation and focus loss plays the shrink animation, so
        // exactly the focused button appears enlarged.
        mCommit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCommit.startAnimation(mScaleBigAnim);
                } else {
                    mCommit.startAnimation(mScaleSmallAnim);
                }
            }
        });

        mCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCancel.startAnimation(mScaleBigAnim);
                } else {
                    mCancel.startAnimation(mScaleSmallAnim);
                }
            }
        });

        // Clicks do not dismiss; the listener must close the dialog if needed.
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.commit();
                }
            }
        });


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.cancel();
                }
            }
        });

    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }


    @Override
    public void show() {
        super.show();

        // The layout params are changed after super.show() so they apply to the shown window: full
        // width and height, bottom gravity and no decor padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0,0,0,0);

        getWindow().setAttributes(layoutParams);
        // Cancel may already hold focus from initViews, in which case no focus change fires, so
        // the grow animation is started here directly.
        mCancel.requestFocus();
        mCancel.startAnimation(mScaleBigAnim);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and reports cancel(), then the event still goes to the
        // superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //按下返回键隐藏弹框
            dismiss();
            if (mListener != null){
                mListener.cancel();
            }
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
        return R.layout.dialog_new_eixt;
    }

    public interface OnClickListener {
        void commit();

        void cancel();

    }

}
