/*
 * Turns the system close-dialogs broadcast into home-key callbacks. getIntentFilter builds the
 * filter to register this receiver with. onReceive reads the broadcast's reason extra to tell a
 * home press from a recent-apps press, then notifies the listener given to the constructor.
 */
package com.pelraren.pay.sdk.v2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class HomeKeyReceiver extends BroadcastReceiver{
    private static final String TAG = "HomeKeyReceiver";
    /**
     * The extra key and the two reason values compared in onReceive; any other reason, including a
     * missing extra, triggers no callback.
     */
    private String SYSTEM_REASON = "reason";
    private String SYSTEM_HOME_KEY = "homekey";
    private String SYSTEM_HOME_KEY_LONG = "recentapps";
    private static String Action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS;
    private OnHomeKeyListener onHomeKeyListener;

    public static IntentFilter getIntentFilter(){
        IntentFilter lIntentFilter = new IntentFilter();
        lIntentFilter.addAction(Action);
        return lIntentFilter;
    }

    public HomeKeyReceiver(OnHomeKeyListener pOnHomeKeyListener) {
        this.onHomeKeyListener = pOnHomeKeyListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is ignored when the listener is null; a homekey reason maps to onHomeKey
        // and recentapps to onHomeKeyLong.
        if(intent.getAction().equals(Action) && onHomeKeyListener != null) {
            String mReason = intent.getStringExtra(SYSTEM_REASON);
            if (TextUtils.equals(mReason, SYSTEM_HOME_KEY)) {
                onHomeKeyListener.onHomeKey();
            } else if (TextUtils.equals(mReason, SYSTEM_HOME_KEY_LONG)) {
                onHomeKeyListener.onHomeKeyLong();
            }
        }
    }

    public interface OnHomeKeyListener{
        void onHomeKey();
        void onHomeKeyLong();
    }
}
