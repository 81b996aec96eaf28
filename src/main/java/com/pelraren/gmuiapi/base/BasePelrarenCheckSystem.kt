/*
 * Declares the contract for system checks, package installation, network, local and bin updates,
 * root detection and the OTA placeholder file. As in the audio base, most calls have an
 * IErrorCallBack overload, and subclasses work through the inherited checkSystem.
 */
package com.pelraren.gmuiapi.base

import android.content.Context
import com.pelraren.api.PelrarenCheckSystem
import com.pelraren.device.GmDeviceManager.IPelrarenCheckCallback
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BasePelrarenCheckSystem {
    /**
     * Resolved lazily on first access, so constructing a subclass does not call
     * PelrarenCheckSystem.getInstance().
     */
    val checkSystem: PelrarenCheckSystem by lazy { PelrarenCheckSystem.getInstance() }

    abstract fun checkSystem(path: String?, zipisFull: Boolean?, value: Int?): Int?
    abstract fun checkSystem(
        path: String?,
        zipisFull: Boolean?,
        value: Int?,
        errorListener: IErrorCallBack?
    ): Int?

    abstract fun installPackageAndShutdown(path: String): Unit
    /**
     * Reports progress through an IPelrarenCheckCallback rather than an IErrorCallBack, and has no
     * error-listener overload.
     */
    abstract fun verifyAndInstallBundleApk(path: String?, callback: IPelrarenCheckCallback): Boolean?

    abstract fun NowUpdateNetOta(context: Context?): Unit
    abstract fun NowUpdateNetOta(context: Context?, errorListener: IErrorCallBack?): Unit
    abstract fun NowUpdateLocalOta(context: Context?, path: String?): Unit
    abstract fun NowUpdateLocalOta(context: Context?, path: String?, errorListener: IErrorCallBack?): Unit
    abstract fun NowUpdateBin(context: Context?): Unit
    abstract fun NowUpdateBin(context: Context?, errorListener: IErrorCallBack?): Unit
    abstract fun isRoot(): Boolean?
    abstract fun isRoot(errorListener: IErrorCallBack?): Boolean?
    abstract fun createOTAPlaceHolderFile(placeHolderSize: Long): Boolean?
    abstract fun deleteOTAPlaceHolderFile(): Boolean?
}
