/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the
 * display's output timing.
 */
package com.pelraren.gmpf.rp;

public class OutputTimingInfo {
    public int capabilityIdx;
    public int displayWidth;
    public int displayHeight;
    public int currentTimingIdx;
    public int currentHorizontalRes;
    public int currentVerticalRes;
    public int verticalFreq;
    public int userTiming;

    public int getUserTiming() {
        return userTiming;
    }
}
