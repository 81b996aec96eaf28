package com.pelraren.device

import android.content.Context
import android.os.storage.StorageManager
import com.pelraren.gmuiapi.AIDLConnectHelper

/**
 * The paths of the removable volumes (USB storage) now mounted.
 */
internal object GetUsbDevices : () -> List<String>? {
    override fun invoke(): List<String>? {
        val storageManager = AIDLConnectHelper.mContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        return storageManager.storageVolumes.filter { it.isRemovable }.mapNotNull { it.directory?.path }
    }
}
