/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): an alarm
 * entry of the platform's alarm list.
 */
package com.pelraren.gmpf.rp;

public class Alarm {
    public byte id;
    public long time;
    public short repetition;
    public byte sleepTime;
    public boolean enable;

    public Alarm() {
    }

    public Alarm(byte id, long time, short repetition, byte sleepTime, boolean enable) {
        this.id = id;
        this.time = time;
        this.repetition = repetition;
        this.sleepTime = sleepTime;
        this.enable = enable;
    }
}
