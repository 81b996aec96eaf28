/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): a zoom
 * request: centre, horizontal and vertical.
 */
package com.pelraren.gmpf.rp;

public class ScreenResolution {
    public byte center;
    public byte horizontal;
    public byte verticality;

    public ScreenResolution(byte center, byte horizontal, byte verticality) {
        this.center = center;
        this.horizontal = horizontal;
        this.verticality = verticality;
    }
}
