package com.letv.tvos.intermodal.pay.dialog;

import android.content.Context;

import com.letv.tvos.intermodal.pay.listener.OnCommonListener;

/**
 * Stand-in for the LeTV pay SDK's pay screen dialogs, which no registry serves.
 */
public class DialogUtils {
    public static void showError(Context context, OnCommonListener listener) {
        NoticeDialogs.show(context, "数据加载失败", "重试", "退出", 1, listener);
    }
}
