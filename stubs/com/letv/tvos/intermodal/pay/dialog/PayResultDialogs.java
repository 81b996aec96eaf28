/*
 * Non-cancelable dialogs: success confirms action 0; failure retries as action 2 or cancels with
 * action 2, the code and the message.
 */
package com.letv.tvos.intermodal.pay.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.letv.tvos.intermodal.pay.listener.OnPayResultListener;

/**
 * Stand-in for the LeTV pay SDK's pay result dialogs, which no registry serves: success (action
 * 0) and failure (action 2, retry or leave).
 */
public class PayResultDialogs {
    public static void showSuccess(Context context, String totalPrice, final OnPayResultListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("支付成功 ￥" + totalPrice)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> listener.onResultConfirm(0))
                .show();
    }

    public static void showFailure(Context context, final int errorCode, final String errorMsg,
            final OnPayResultListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("支付失败 " + errorCode + " " + errorMsg)
                .setCancelable(false)
                .setPositiveButton("重试", (dialog, which) -> listener.onResultConfirm(2))
                .setNegativeButton("退出", (dialog, which) -> listener.onResultCancel(2, errorCode, errorMsg))
                .show();
    }
}
