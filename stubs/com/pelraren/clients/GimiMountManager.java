/*
 * Stand-in for the TV maker's platform client (com.pelraren.clients, no public artifact), as a box
 * without the platform's mount service answers: no volume label, no ISO image is mounted or
 * unmounted, a USB unmount reaches nothing; the listener is kept and never called.
 */
package com.pelraren.clients;

import com.pelraren.listener.PelrarenMountListener;

public class GimiMountManager {
    private static final GimiMountManager instance = new GimiMountManager();
    private PelrarenMountListener listener;

    public static GimiMountManager getInstance() {
        return instance;
    }

    public String getVolumeLabel(String path) {
        return null;
    }

    public void unMountUSB(String path) {
    }

    public String getISOFileMountPath(String fileName) {
        return null;
    }

    public void mountISO(String fileName, PelrarenMountListener listener) {
        this.listener = listener;
    }

    public boolean unmountISO(String fileName, boolean force) {
        return false;
    }
}
