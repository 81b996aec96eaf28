/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): the allowed
 * offsets of each point of a keystone grid (9 x 9) and the panel size.
 */
package com.pelraren.gmpf.rp;

public class KeyStoneFullCoordinatesOffset {
    public byte kstMode;
    public short hsRes;
    public short vsRes;
    public KeyStonePointOffset[][] pointOffset = new KeyStonePointOffset[9][9];

    public KeyStoneFullCoordinatesOffset() {
        for (KeyStonePointOffset[] row : pointOffset) {
            for (int i = 0; i < row.length; i++) row[i] = new KeyStonePointOffset();
        }
    }
}
