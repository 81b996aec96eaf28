package com.pelraren.pay.sdk.v2.module.widget.popup;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the pay popups. For an activation code it takes letters and digits in capitals.
 */
public class QRCodeEdittext extends EditText {
    public QRCodeEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsActivationCode(boolean isActivationCode) {
        setInputType(isActivationCode
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
    }
}
