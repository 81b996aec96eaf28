/*
 * Stand-in for the TV maker's platform API (com.pelraren.listener, no public artifact): a listener
 * of one event type of the platform. The stand-in keeps listeners and never calls them.
 */
package com.pelraren.listener;

public abstract class PelrarenListener {
    public static final int PELRAREN_COMMON = 0;
    public static final int PELRAREN_POWER = 1;
    public static final int PELRAREN_AUDIO = 2;
    public static final int PELRAREN_DLP = 3;
    public static final int PELRAREN_AUTO_FOCUS = 4;
    public static final int PELRAREN_FAN_TEMPERATURE = 5;

    private final int type;

    public PelrarenListener(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void onCommonNotify(int code, String name) {
    }

    public boolean onPowerEvent(int code, String value) {
        return false;
    }
}
