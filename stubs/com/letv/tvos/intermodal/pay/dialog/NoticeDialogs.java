package com.letv.tvos.intermodal.pay.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.letv.tvos.intermodal.pay.listener.OnCommonListener;

/**
 * Stand-in for the LeTV pay SDK's notice dialogs, which no registry serves: a message with confirm
 * and cancel, answered to the listener under the dialog's request id.
 */
public class NoticeDialogs {
    static void show(Context context, String message, String confirm, String cancel,
            final int requestId, final OnCommonListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirm, (dialog, which) -> listener.onConfirm(requestId))
                .setNegativeButton(cancel, (dialog, which) -> listener.onCancel(requestId))
                .show();
    }

    public static void showLoadError(Context context, OnCommonListener listener) {
        show(context, "数据加载失败", "重试", "退出", 0, listener);
    }

    public static void showPayUnfinished(Context context, OnCommonListener listener) {
        show(context, "订单尚未支付完成", "已完成支付", "继续支付", 2, listener);
    }
}
