/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the motion
 * sensor's calibration data.
 */
package com.pelraren.gmpf.rp;

public class MsensorAdjustData {
    public int sensorGxData;
    public int sensorGyData;
    public int sensorGzData;
}
