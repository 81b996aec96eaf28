/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the range of
 * the optical and digital zoom steps.
 */
package com.pelraren.gmpf.rp;

public class ZoomStepRange {
    public int zoomInOpticalMinNum;
    public int zoomOutOpticalMaxNum;
    public int zoomInDigtalMinNum;
    public int zoomOutDigtalMaxNum;
}
