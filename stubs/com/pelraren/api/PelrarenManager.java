/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact), as a box without
 * the platform answers: each string command (DLP, keystone, ichip, fan, motor, MCU, audio, focus)
 * reaches no hardware and answers ""; listeners are kept and never called.
 */
package com.pelraren.api;

import com.pelraren.listener.PelrarenListener;

import java.util.ArrayList;
import java.util.List;

public class PelrarenManager {
    private static final PelrarenManager instance = new PelrarenManager();
    private final List<PelrarenListener> listeners = new ArrayList<>();

    public static PelrarenManager getInstance() {
        return instance;
    }

    public PelrarenAudioManager getPelrarenAudioManager() {
        return PelrarenAudioManager.getInstance();
    }

    public synchronized void registerListener(PelrarenListener listener) {
        listeners.add(listener);
    }

    public void registerListener(PelrarenListener[] listeners) {
        for (PelrarenListener listener : listeners) {
            registerListener(listener);
        }
    }

    public synchronized void removeListener(int type) {
        listeners.removeIf(listener -> listener.getType() == type);
    }

    public String pelrarenCommon(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenDlp(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenKeystone(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenIchip(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenFan(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenMotor(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenMcu(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenAudio(String cmd, String p1, String p2, String p3) {
        return "";
    }

    public String pelrarenAutoFocus(String cmd, String p1, String p2, String p3) {
        return "";
    }
}
