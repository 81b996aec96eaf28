/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): a motion
 * sensor reading.
 */
package com.pelraren.gmpf.rp;

public class MotionData {
    public short[] accData = new short[3];
    public short[] angData = new short[3];
    public byte msensorType;
}
