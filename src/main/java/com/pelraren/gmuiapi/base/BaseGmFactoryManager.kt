package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.gmpf.api.GmFactoryManager
import com.pelraren.gmuiapi.VersionError

/**
 * The handles are lazy, so a subclass that uses only factoryManager never fetches the common or
 * pelraren modules.
 */
abstract class BaseGmFactoryManager {
    /**
     * Created only on first access.
     */
    protected val versionError: VersionError by lazy { VersionError() }

    /**
     * 接口说明：GmFactoryManager manager
     *
     */
    protected val factoryManager by lazy { getModuleImpl<GmFactoryManager>(ManagerName.MANAGER_FACTORY) }

    protected val commonManager by lazy { getModuleImpl<PelrarenCommonManager>(ManagerName.MANAGER_COMMON) }

    protected val pelrarenManager by lazy { getModuleImpl<PelrarenManager>(ManagerName.MANAGER_PELRAREN) }

    abstract fun savePowerOnAKFlag(isOnOff: Boolean)

    abstract fun getPowerOnAKFlag(): Boolean

    abstract fun getEnvironment(key: String?): String?

    /**
     * Values are strings stored under string keys.
     */
    abstract fun setEnvironment(key: String?, value: String?)


    abstract fun isPowerOnMode(): Boolean
    abstract fun setPowerOnMode(isPower: Boolean)

    abstract fun getMacAddress(): String

    fun getSerialNumber(): String? = factoryManager.serialNumber
}
