/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the four
 * keystone corners as offsets.
 */
package com.pelraren.gmpf.rp;

public class KeyStoneCoordinates {
    public byte leftTopX;
    public byte leftTopY;
    public byte rightTopX;
    public byte rightTopY;
    public byte leftBottomX;
    public byte leftBottomY;
    public byte rightBottomX;
    public byte rightBottomY;
}
