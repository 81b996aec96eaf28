/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): one point of
 * a keystone grid.
 */
package com.pelraren.gmpf.rp;

public class KeyStonePoint {
    public short x;
    public short y;
}
