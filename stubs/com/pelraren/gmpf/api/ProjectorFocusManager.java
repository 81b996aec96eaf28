/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without a focus motor, TOF or light sensor answers: each switch keeps what was set for its
 * getter, anything else reads as 0 or false; focus and keystone commands move nothing; the listener
 * is kept and never called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.ProjectorFocusListener;

public class ProjectorFocusManager {
    private static final ProjectorFocusManager instance = new ProjectorFocusManager();
    private boolean powerOnAF;
    private boolean focusAutoCompensate;
    private boolean projScreenAdp;
    private boolean projCurtainAdp;
    private ProjectorFocusListener listener;

    public static ProjectorFocusManager getInstance() {
        return instance;
    }

    public void setProjectorFocusListener(ProjectorFocusListener listener) {
        this.listener = listener;
    }

    public byte autoKst() {
        return 0;
    }

    public byte newAutoKst(int mode) {
        return 0;
    }

    public void autoFocus(byte value) {
    }

    public void manualFocus(byte direction) {
    }

    public void sendFocusStatus(byte status) {
    }

    public void powerOnAFEnable(boolean on) {
        powerOnAF = on;
    }

    public boolean isPowerOnAFEnabled() {
        return powerOnAF;
    }

    public void focusAutoCompensateEnable(boolean on) {
        focusAutoCompensate = on;
    }

    public boolean isFocusAutoCompensateEnable() {
        return focusAutoCompensate;
    }

    public int getTofDistance() {
        return 0;
    }

    public boolean isCustomFocusCalibration() {
        return false;
    }

    public int getXlabProcRunState(int moduleId) {
        return 0;
    }

    public int getFocusMotorCurrentStep() {
        return 0;
    }

    public void setProjScreenAdp(boolean on) {
        projScreenAdp = on;
    }

    public boolean getProjScreenAdp() {
        return projScreenAdp;
    }

    public void setProjCurtainAdp(boolean on) {
        projCurtainAdp = on;
    }

    public boolean getProjCurtainAdp() {
        return projCurtainAdp;
    }

    public int getAmbientLight() {
        return 0;
    }

    public void kstUserCalibrate(int type) {
    }

    public void setUserCalculateKeyValue(int mode) {
    }

    public float[] getUserCalculateAngle() {
        return new float[2];
    }
}
