/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact), as a box without
 * the platform's update service answers: no image is checked (-1) or installed, the system is not
 * rooted, no OTA placeholder is made, and the install callback is never called.
 */
package com.pelraren.api;

import android.content.Context;

import com.pelraren.aidl.IPelrarenCheckCallback;

public class PelrarenCheckSystem {
    private static final PelrarenCheckSystem instance = new PelrarenCheckSystem();

    public static PelrarenCheckSystem getInstance() {
        return instance;
    }

    public int checkSystem(String path, Boolean zipIsFull, Integer value) {
        return -1;
    }

    public boolean isRoot() {
        return false;
    }

    public void NowUpdateBin(Context context) {
    }

    public void NowUpdateLocalOta(Context context, String path) {
    }

    public void NowUpdateNetOta(Context context) {
    }

    public void installPackageAndShutdown(String path) {
    }

    public boolean verifyAndInstallBundleApk(String path, IPelrarenCheckCallback callback) {
        return false;
    }

    public boolean createOTAPlaceHolderFile(long size) {
        return false;
    }

    public boolean deleteOTAPlaceHolderFile() {
        return false;
    }
}
