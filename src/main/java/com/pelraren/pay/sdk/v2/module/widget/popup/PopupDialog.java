/*
 * Shows a popup over a blurred background with a title, an optional description, an optional
 * remark, an optional text input, and confirm and cancel buttons, all configured through the
 * nested Builder. The Builder only stores settings, and build() hands that same Builder object to
 * the dialog. The dialog reads it in onCreate, so setter calls made after build() but before the
 * dialog is first created still take effect. onCreate inflates the layout and sizes the window,
 * then initView copies the builder values into the views and registers this dialog as the click
 * and focus listener. Button presses and the keyboard's Done action all go through onClick, which
 * reports to the PopupCallBack with the builder's action code.
 */
package com.pelraren.pay.sdk.v2.module.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.pelraren.autoutils.AutoAdaptation;
import com.pelraren.pay.sdk.v2.R;
import com.pelraren.ui.blur.BlurringView;

public class PopupDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Held by reference, not copied; every view setting and the callback are read from it at
     * creation and click time.
     */
    private Builder mBuilder;

    private TextView plTitle;
    private TextView plDescribe;
    private TextView plRemark;
    private Button plOkBt;
    private Button plCancelBt;
    /**
     * Only visible when the builder enables input; its text is what onSure receives.
     */
    private QRCodeEdittext plEdit;

    /**
     * onSure's return value decides whether the dialog closes: false keeps it open with its
     * current input. pInputContent is null when input is disabled. A cancel press always dismisses
     * the dialog after onCancel.
     */
    public interface PopupCallBack {
        boolean onSure(int pAction, String pInputContent);

        void onCancel(int pAction);
    }

    public static class Builder {
        Context mContext;
        PopupCallBack mPopupCallBack;
        String mTitle;
        String mDescribe;
        String mRemark;
        String mBtText;
        String mOkText;
        String mCancelText;
        /**
         * These hold colour resource ids, which initView resolves through getColor, not raw colour
         * values; 0 means unset.
         */
        int mTitleColor;
        int mDescribeColor;
        int mRemarkColor;
        boolean mCanInput = false;
        boolean mIsActivationCode = false;
        boolean cancelable = true;
        /**
         * Values of 0 or below leave the input length unlimited, because initView only adds a
         * length filter above 0.
         */
        int mInputMaxCount = -1;
        /**
         * -1 equals WindowManager.LayoutParams.MATCH_PARENT, and the Builder has no setter for
         * width or height, so by default the window fills the screen in both directions.
         */
        int mWidth = -1;
        int mHeight = -1;
        /**
         * Passed back unchanged to both onSure and onCancel, letting the callback tell popups
         * apart.
         */
        int mAction;
        /**
         * Handed to the layout's BlurringView in onCreate as the view to blur behind the popup.
         */
        View mBlurBgView;

        /**
         * constructor
         *
         * @param pContext context
         */
        public Builder(Context pContext) {
            this.mContext = pContext;
        }

        /**
         * set title
         *
         * @param pTitle title
         */
        public Builder setTitle(String pTitle) {
            this.mTitle = pTitle;
            return this;
        }

        /**
         * set describe
         *
         * @param pDescribe describe
         */
        public Builder setDescribe(String pDescribe) {
            this.mDescribe = pDescribe;
            return this;
        }

        /**
         * set remark
         *
         * @param pRemark remark
         */
        public Builder setRemark(String pRemark) {
            this.mRemark = pRemark;
            return this;
        }

        /**
         * set bt text
         *
         * @param pBtText bt text
         */
        public Builder setBtText(String pBtText) {
            this.mBtText = pBtText;
            return this;
        }

        /**
         * set title color
         *
         * @param pTitleColor title color
         */
        public Builder setTitleColor(int pTitleColor) {
            // Expects a resource id such as R.color.white, not an ARGB value, since initView looks
            // it up with getColor.
            this.mTitleColor = pTitleColor;
            return this;
        }

        /**
         * set describe color
         *
         * @param pDescribeColor describe color
         */
        public Builder setDescribeColor(int pDescribeColor) {
            this.mDescribeColor = pDescribeColor;
            return this;
        }

        /**
         * set remark color
         *
         * @param pRemarkColor remark color
         */
        public Builder setRemarkColor(int pRemarkColor) {
            this.mRemarkColor = pRemarkColor;
            return this;
        }

        /**
         * set action
         *
         * @param pAction action
         */
        public Builder setAction(int pAction) {
            this.mAction = pAction;
            return this;
        }

        /**
         * set ok text
         *
         * @param pOkText ok text
         */
        public Builder setOkText(String pOkText) {
            this.mOkText = pOkText;
            return this;
        }

        /**
         * set cancel text
         *
         * @param pCancelText cancel text
         */
        public Builder setCancelText(String pCancelText) {
            this.mCancelText = pCancelText;
            return this;
        }

        /**
         * is can input
         */
        public boolean isCanInput() {
            return mCanInput;
        }

        /**
         * set can input
         *
         * @param pCanInput can input
         */
        public Builder setCanInput(boolean pCanInput) {
            this.mCanInput = pCanInput;
            return this;
        }

        /**
         * set cancelable
         *
         * @param cancelable cancelable
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * is activation code
         */
        public boolean isActivationCode() {
            return mIsActivationCode;
        }

        /**
         * set is activation code
         *
         * @param pIsActivationCode is activation code
         */
        public Builder setIsActivationCode(boolean pIsActivationCode) {
            this.mIsActivationCode = pIsActivationCode;
            return this;
        }

        /**
         * get input max count
         */
        public int getInputMaxCount() {
            return mInputMaxCount;
        }

        /**
         * set input max count
         *
         * @param pInputMaxCount input max count
         */
        public Builder setInputMaxCount(int pInputMaxCount) {
            this.mInputMaxCount = pInputMaxCount;
            return this;
        }

        /**
         * set pop call back
         *
         * @param pPopupCallBack pop call back
         */
        public Builder setPopupCallBack(PopupCallBack pPopupCallBack) {
            this.mPopupCallBack = pPopupCallBack;
            return this;
        }

        public Builder setBlurBgView(View pBlurView) {
            // Only stored here; it reaches the BlurringView when onCreate runs.
            this.mBlurBgView = pBlurView;

            return this;
        }

        public PopupDialog build() {
            // The dialog keeps this builder, so changing it before the first show still changes
            // what the dialog displays.
            return new PopupDialog(this);
        }
    }

    /**
     * Private, so dialogs can only be made through Builder.build() with the theme_dialog style.
     */
    private PopupDialog(Builder pBuilder) {
        super(pBuilder.mContext, R.style.theme_dialog);
        this.mBuilder = pBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the framework rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.paysdk_payview_popup_layout, null);
        setContentView(view);
        BlurringView blurredPopupRoot = this.findViewById(R.id.pl_blur_bg);

        blurredPopupRoot.setBlurredView(mBuilder.mBlurBgView);
        plTitle = this.findViewById(R.id.pl_title);
        plDescribe = this.findViewById(R.id.pl_describe);
        plRemark = this.findViewById(R.id.pl_remark);
        plOkBt = this.findViewById(R.id.pl_ok_bt);
        plCancelBt = this.findViewById(R.id.pl_cancel_bt);
        plEdit = this.findViewById(R.id.pl_edit);
        AutoAdaptation.auto(view);
        // With the default -1 values this sets both dimensions to MATCH_PARENT.
        refreshDialog(mBuilder.mWidth, mBuilder.mHeight);
        // These run after refreshDialog, which forces touch-outside cancelling on; coming later
        // lets the builder's cancelable flag win, so a non-cancelable popup ignores both the back
        // key and outside touches.
        setCancelable(mBuilder.cancelable);
        setCanceledOnTouchOutside(mBuilder.cancelable);
        initView();
    }

    /**
     * Returns an empty string until onCreate has found the input view; after that it returns the
     * field's text even when the field is hidden.
     */
    public String getEditTextString() {
        if (plEdit != null) {
            return plEdit.getText().toString();
        }
        return "";
    }

    private void refreshDialog(int pWidth, int pHeight) {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 0.65 darkens the content behind the dialog to 65% dim.
            dialogWindow.setDimAmount(0.65F);
            // The attributes object is changed in place and then reported through
            // onWindowAttributesChanged so the window applies the new size.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = pWidth;
            lp.height = pHeight;
            onWindowAttributesChanged(lp);
        }
        // onCreate overrides this right after the call with the builder's cancelable flag.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused button grows to 110% and shrinks back to 100% when focus leaves; the overshoot
        // interpolator briefly passes the target scale. A ViewPropertyAnimator starts on its own,
        // so no start() call is needed.
        float scale = hasFocus ? 1.1F : 1F;
        v.animate().scaleX(scale).scaleY(scale).setInterpolator(new OvershootInterpolator());
    }

    private void initView() {
        // Both buttons share this dialog as listener, and onClick tells them apart by identity.
        plOkBt.setOnFocusChangeListener(this);
        plOkBt.setOnClickListener(this);
        plCancelBt.setOnFocusChangeListener(this);
        plCancelBt.setOnClickListener(this);
        // The title row is always shown, even with null text; its colour changes only when a
        // resource id was set.
        plTitle.setText(mBuilder.mTitle);
        if (mBuilder.mTitleColor != 0) {
            plTitle.setTextColor(getContext().getResources().getColor(mBuilder.mTitleColor));
        }
        // A null or empty description hides the row entirely; otherwise its colour falls back to
        // white when no resource id was set. The remark below follows the same rule.
        if (TextUtils.isEmpty(mBuilder.mDescribe)) {
            plDescribe.setVisibility(View.GONE);
        } else {
            plDescribe.setVisibility(View.VISIBLE);
            plDescribe.setText(mBuilder.mDescribe);
            plDescribe.setTextColor(getContext().getResources().getColor(mBuilder.mDescribeColor != 0 ? mBuilder.mDescribeColor : R.color.white));
        }

        if (TextUtils.isEmpty(mBuilder.mRemark)) {
            plRemark.setVisibility(View.GONE);
        } else {
            plRemark.setVisibility(View.VISIBLE);
            plRemark.setText(mBuilder.mRemark);
            plRemark.setTextColor(getContext().getResources().getColor(mBuilder.mRemarkColor != 0 ? mBuilder.mRemarkColor : R.color.white));
        }

        if (!mBuilder.mCanInput) {
            plEdit.setVisibility(View.GONE);
        } else {
            plEdit.setVisibility(View.VISIBLE);
            plEdit.setIsActivationCode(mBuilder.mIsActivationCode);
            plEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // For example, setInputMaxCount(6) caps the field at 6 characters, while the default
            // -1 adds no filter; setFilters replaces any filters the view already had.
            if (mBuilder.mInputMaxCount > 0) {
                plEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mBuilder.mInputMaxCount)});
            }
            // Done on the keyboard is routed through onClick(plOkBt), so it follows the same
            // callback-and-dismiss rule as tapping OK; other editor actions return false and keep
            // their default handling.
            plEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onClick(plOkBt);
                        return true;
                    }
                    return false;
                }
            });
        }
        // The OK button is always shown; the cancel button is hidden when no cancel text was
        // given, leaving OK as the only button.
        plOkBt.setText(mBuilder.mOkText);
        if (TextUtils.isEmpty(mBuilder.mCancelText)) {
            plCancelBt.setVisibility(View.GONE);
        } else {
            plCancelBt.setVisibility(View.VISIBLE);
            plCancelBt.setText(mBuilder.mCancelText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == plOkBt) {
            // With no callback, OK does nothing and the dialog stays open; the dialog closes only
            // when onSure returns true.
            if (mBuilder.mPopupCallBack != null && mBuilder.mPopupCallBack.onSure(mBuilder.mAction, mBuilder.mCanInput ? plEdit.getText().toString() : null)) {
                dismiss();
            }
        } else if (v == plCancelBt) {
            // Cancel notifies the callback if there is one, then dismisses in either case.
            if (mBuilder.mPopupCallBack != null) {
                mBuilder.mPopupCallBack.onCancel(mBuilder.mAction);
            }
            dismiss();
        }

    }

}
