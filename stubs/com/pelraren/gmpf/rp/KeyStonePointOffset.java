/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the offset
 * range of one keystone point.
 */
package com.pelraren.gmpf.rp;

public class KeyStonePointOffset {
    public short xMax;
    public short xMin;
    public short yMax;
    public short yMin;
}
