/*
 * Exposes read-only configuration: the GMUI and API versions, product name, ichip and SOC types,
 * and update file names. Each getter wraps its read in a lambda and then applies either
 * catchWithListener, which forwards to the given IErrorCallBack, or simpleCatch. The product-name
 * getters go through GMUIConfigManager, and every other getter reads the gmpf ConfigManager
 * singleton. Both backing objects are obtained lazily on first use.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseConfigManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.gmui.GMUIConfigManager
import com.pelraren.gmuiapi.simpleCatch

object ConfigManager {
    /**
     * Only the two getProductName overloads use this field, and it is typed as BaseConfigManager.
     */
    private val manager: BaseConfigManager by lazy { GMUIConfigManager }

    private val configManager: com.pelraren.gmpf.api.ConfigManager by lazy { com.pelraren.gmpf.api.ConfigManager.getInstance() }

    /**
     * 获取GMUI版本
     */
    fun getGmuiVersion(errorListener: IErrorCallBack): String? =
        { configManager.gmuiVersion }.catchWithListener(errorListener)

    /**
     * The listener-free overloads use simpleCatch in place of catchWithListener, so no
     * IErrorCallBack learns of a failure.
     */
    fun getGmuiVersion(): String? = { configManager.gmuiVersion }.simpleCatch()

    /**
     * 获取GimiApi版本号
     */
    fun getPelrarenApiVersion(errorListener: IErrorCallBack): Int? =
        { configManager.pelrarenApiVersion }.catchWithListener(errorListener)

    fun getPelrarenApiVersion(): Int? = { configManager.pelrarenApiVersion }.simpleCatch()

    /**
     * 获取产品型号
     */
    fun getProductName(errorListener: IErrorCallBack): String? =
        { manager.getProductName(errorListener) }.catchWithListener(errorListener)

    /**
     * Unlike the other error-listener overloads, the one above passes its listener both to the
     * inner GMUIConfigManager call and to the outer catchWithListener.
     */
    fun getProductName(): String? = { manager.getProductName() }.simpleCatch()

    /**
     * 获取ichip的类型, 返回值为 #EN_ICHIP_C786，#EN_ICHIP_C787，#EN_ICHIP_C788，#EN_ICHIP_C381
     */
    fun getIchipProduct(errorListener: IErrorCallBack?): Byte? =
        { configManager.ichipProduct }.catchWithListener(errorListener)

    fun getIchipProduct(): Byte? = { configManager.ichipProduct }.simpleCatch()

    /**
     * 获取SOC的类型 目前只区分838还是848 838传1 848传2
     */
    fun getSocType(errorListener: IErrorCallBack?): Byte? =
        { configManager.socType }.catchWithListener(errorListener)

    fun getSocType(): Byte? = { configManager.socType }.simpleCatch()


    /**
     * The four update-file-name getters offer only the simpleCatch form and have no error-listener
     * overload.
     */
    fun getUpdateOtaName(): String? = { configManager.updateOtaName }.simpleCatch()

    fun getUpdateOtaNameCompatible(): String? = { configManager.updateOtaNameCompatible }.simpleCatch()
    fun getUpdateBinName(): String? = { configManager.updateBinName }.simpleCatch()
    fun getUpdateBinNameCompatible(): String? = { configManager.updateBinNameCompatible }.simpleCatch()
    
    /**
     * These are the Byte codes that getIchipProduct is documented to return.
     */
    const val EN_ICHIP_C786 : Byte =1
    const val EN_ICHIP_C787 : Byte =2
    const val EN_ICHIP_C788 : Byte =3
    const val EN_ICHIP_C381 : Byte =4
    /**
     * These are the SOC codes for getSocType. They reuse the values 1 and 2 from the ichip codes,
     * so a value only has meaning alongside the getter that returned it.
     */
    const val EN_SOC_MSTAR838 : Byte =1
    const val EN_SOC_MSTAR848 : Byte =2
}
