/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the HDMI
 * input's signal information.
 */
package com.pelraren.gmpf.rp;

public class HdmiInfo {
    public int frameRate;
}
