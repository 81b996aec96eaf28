/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the largest
 * zoom-in and zoom-out steps.
 */
package com.pelraren.gmpf.rp;

public class ZoomMaxStep {
    public int zoomInMaxStep;
    public int zoomOutMaxStep;
}
