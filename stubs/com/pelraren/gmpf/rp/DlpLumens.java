/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the DLP
 * light source's red, green, blue and custom levels.
 */
package com.pelraren.gmpf.rp;

public class DlpLumens {
    public byte R;
    public byte G;
    public byte B;
    public byte C;

    public DlpLumens(byte r, byte g, byte b, byte c) {
        R = r;
        G = g;
        B = b;
        C = c;
    }
}
