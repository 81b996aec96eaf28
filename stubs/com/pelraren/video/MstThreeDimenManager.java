/*
 * Stand-in for the TV maker's 3D client (com.pelraren.video, no public artifact), as a box without
 * a 3D engine answers: no 3D format is set or supported (0, false).
 */
package com.pelraren.video;

public class MstThreeDimenManager {
    private static final MstThreeDimenManager instance = new MstThreeDimenManager();

    public static MstThreeDimenManager getInstance() {
        return instance;
    }

    public boolean is3Dto2D() {
        return false;
    }

    public boolean set3dDisplayFormat(int format) {
        return false;
    }

    public boolean set3DTo2D(int format) {
        return false;
    }

    public int getCurrent3dType() {
        return 0;
    }

    public int get3DTo2DDisplayMode() {
        return 0;
    }
}
