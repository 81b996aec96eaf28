/*
 * Passes each call straight to the platform's mount client. That client is created once on first
 * use and then shared by all calls. Nothing besides that client is checked or cached here.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.listener.PelrarenMountListener

/**
 * Facade over the platform's mount client: volume labels, USB unmount and ISO images.
 */
object GimiMountManager {
    /**
     * Fully qualified because this object has the same simple name as the client class.
     */
    private val mountManager by lazy { com.pelraren.clients.GimiMountManager.getInstance() }

    fun getVolumeLabel(path: String?): String? = mountManager.getVolumeLabel(path)

    fun unMountUSB(path: String?) = mountManager.unMountUSB(path)

    fun getISOFileMountPath(fileName: String?): String? = mountManager.getISOFileMountPath(fileName)

    fun mountISO(fileName: String?, listener: PelrarenMountListener?) = mountManager.mountISO(fileName, listener)

    fun unmountISO(fileName: String?, force: Boolean): Boolean = mountManager.unmountISO(fileName, force)
}
