/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.rp, no public artifact): a keystone
 * grid of points (9 x 9) and its mode.
 */
package com.pelraren.gmpf.rp;

public class KeyStoneFullCoordinates {
    public byte kstMode;
    public KeyStonePoint[][] coordinates = new KeyStonePoint[9][9];

    public KeyStoneFullCoordinates() {
        for (KeyStonePoint[] row : coordinates) {
            for (int i = 0; i < row.length; i++) row[i] = new KeyStonePoint();
        }
    }
}
