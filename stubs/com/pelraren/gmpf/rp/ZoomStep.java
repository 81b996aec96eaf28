/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the current
 * optical and digital zoom steps.
 */
package com.pelraren.gmpf.rp;

public class ZoomStep {
    public int zoomOpticalstep;
    public int zoomDigtalstep;
}
