package com.letv.tvos.intermodal.pay.util;

import android.os.Handler;
import android.os.Looper;

import com.letv.tvos.intermodal.pay.listener.TimerTaskCallback;

/**
 * Stand-in for the LeTV pay SDK's order poll timer, which no registry serves: ticks every 5 s on
 * the main thread until the QR code expires after 10 minutes, then ends.
 */
public class PayTimer {
    private static final long TICK_MS = 5000;
    private static final long EXPIRE_MS = 10 * 60 * 1000;
    private static final PayTimer instance = new PayTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimerTaskCallback callback;
    private long elapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK_MS;
            if (elapsed >= EXPIRE_MS) {
                TimerTaskCallback ended = callback;
                stop();
                if (ended != null) {
                    ended.onStopTimerTask();
                }
                return;
            }
            if (callback != null) {
                callback.onStartTimerTask();
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static PayTimer getInstance() {
        return instance;
    }

    public void setCallback(TimerTaskCallback callback) {
        this.callback = callback;
    }

    public void start() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        handler.postDelayed(tick, TICK_MS);
    }

    public static void stop() {
        instance.handler.removeCallbacks(instance.tick);
        instance.callback = null;
    }
}
