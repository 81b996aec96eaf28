package com.pelraren.device

import android.content.Context
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.GimiMountManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenMountListener

/**
 * Wrapper for [GimiMountManager] to provide a unified interface for mount operations.
 */
object GmMountManager {
    private const val TAG = "GmMountManager"

    /**
     * Listener for ISO file mount state changes.
     */
    interface GmMountListener {
        fun onISOStateChange(filePath: String, state: Int)
    }

    // ---- USB ----

    /**
     * Returns the volume label for the given path.
     */
    @JvmStatic
    fun getVolumeLabel(path: String): String? {
        return simpleCatch { GimiMountManager.getVolumeLabel(path) }
    }

    /**
     * Returns a list of all currently mounted USB device paths.
     */
    @JvmStatic
    fun getUsbDevices(): List<String>? {
        return simpleCatch(GetUsbDevices)
    }

    /**
     * Returns the user-visible name for a USB volume.
     * Uses [android.os.storage.StorageManager] when [AIDLConnectHelper.checkVersionP] holds,
     * otherwise falls back to [GimiMountManager.getVolumeLabel].
     *
     * @param usbPath the mount path of the USB device
     * @param defaultName fallback name if resolution fails
     */
    @JvmStatic
    fun getUsbNameByPath(usbPath: String, defaultName: String?): String? {
        return simpleCatch {
            if (AIDLConnectHelper.checkVersionP()) {
                val storageManager = AIDLConnectHelper.mContext.applicationContext
                    .getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val volumes = storageManager.storageVolumes
                val c = Class.forName("android.os.storage.StorageVolume")
                // The volume path is read through getPath by reflection, and the match is exact
                // string equality with usbPath.
                val getPath = c.getMethod("getPath")
                for (volume in volumes) {
                    val path = getPath.invoke(volume) as String
                    if (usbPath == path) {
                        // return@simpleCatch leaves only the lambda, so a null description still
                        // falls through to defaultName below.
                        return@simpleCatch volume.getDescription(AIDLConnectHelper.mContext)
                    }
                }
                // No volume path matched usbPath.
                defaultName
            } else {
                // A null label from this branch also becomes defaultName through the elvis
                // operator below.
                GimiMountManager.getVolumeLabel(usbPath)
            }
        } ?: defaultName
    }

    /**
     * Unmounts the USB device at the given path.
     */
    @JvmStatic
    fun unMountUsb(path: String?) {
        // The unmount result is discarded, so the caller gets no success signal.
        simpleCatch { GimiMountManager.unMountUSB(path) }
    }

    // ---- ISO ----

    /**
     * Returns the mount path for an ISO file.
     */
    @JvmStatic
    fun getIsoFileMountPath(fileName: String?): String? {
        return simpleCatch { GimiMountManager.getISOFileMountPath(fileName) }
    }

    /**
     * Mounts an ISO file.
     *
     * @param fileName the ISO file to mount
     * @param listener callback for mount state changes
     */
    @JvmStatic
    fun mountIso(fileName: String?, listener: GmMountListener?) {
        simpleCatch {
            // A fresh adapter is created on every call. With a null listener the ISO still mounts,
            // but state changes are dropped.
            GimiMountManager.mountISO(fileName, object : PelrarenMountListener {
                override fun onISOStateChange(filePath: String, state: Int) {
                    listener?.onISOStateChange(filePath, state)
                }
            })
        }
    }

    /**
     * Unmounts an ISO file.
     *
     * @param fileName the ISO file to unmount
     * @param force whether to force-unmount
     */
    @JvmStatic
    fun unmountISO(fileName: String?, force: Boolean): Boolean? {
        // The nullable result is returned as given by simpleCatch, so callers must handle null
        // separately from false.
        return simpleCatch { GimiMountManager.unmountISO(fileName, force) }
    }
}
