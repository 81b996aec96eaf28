package com.letv.tvos.intermodal.pay.listener;

/**
 * Stand-in for the LeTV pay SDK's order poll timer callback, which no registry serves: a tick to
 * query the order, and the end when the QR code expires.
 */
public interface TimerTaskCallback {
    void onStartTimerTask();

    void onStopTimerTask();
}
