/*
 * Declares the contract that a subclass must fill in for the platform's common manager. Every
 * member is abstract, and the class holds no state. Most operations appear twice, once with an
 * IErrorCallBack and once without. Most return types are nullable, so an implementation may answer
 * null.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.gmuiapi.IErrorCallBack

/**
 * Versions, system properties, the boot environment and GPIO/ADC of the platform, each in a plain
 * form and a form that reports failures to an IErrorCallBack.
 */
abstract class BasePelrarenCommonManager {
    /**
     * Here the error listener itself is nullable, unlike in the config and chip bases, so callers
     * may pass null for it.
     */
    abstract fun getCurrentGMUIVersion(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentGMUIVersion(): String?
    abstract fun getCurrentProduct(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentProduct(): String?
    abstract fun getCurrentProductVersion(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentProductVersion(): String?
    abstract fun getCurrentPelrarenApiVersion(): Int?
    abstract fun getCurrentPelrarenApiVersion(errorListener: IErrorCallBack?): Int?
    abstract fun getSystemPropertiesBoolean(str_name: String?, def: Boolean?, errorListener: IErrorCallBack?): Boolean?
    abstract fun getSystemPropertiesBoolean(str_name: String?, def: Boolean?): Boolean?
    abstract fun getSystemPropertiesInt(str_name: String?, def: Int?, errorListener: IErrorCallBack?): Int?
    abstract fun getSystemPropertiesInt(str_name: String?, def: Int?): Int?
    abstract fun getSystemPropertiesLong(str_name: String?, def: Long?, errorListener: IErrorCallBack?): Long?
    abstract fun getSystemPropertiesLong(str_name: String?, def: Long?): Long?
    abstract fun getSystemPropertiesStr(str_name: String?, errorListener: IErrorCallBack?): String?
    abstract fun getSystemPropertiesStr(str_name: String?): String?
    abstract fun getSystemPropertiesStrDef(str_name: String?, def: String?, errorListener: IErrorCallBack?): String?
    abstract fun getSystemPropertiesStrDef(str_name: String?, def: String?): String?
    abstract fun setSystemProperties(strname: String?, value: String?, errorListener: IErrorCallBack?)
    abstract fun setSystemProperties(strname: String?, value: String?)
    abstract fun getEnvironment(env: String?, errorListener: IErrorCallBack?): String?
    abstract fun getEnvironment(env: String?): String?
    abstract fun getEnvironment(env: String?, defaultValue: String, errorListener: IErrorCallBack?): String
    abstract fun getEnvironment(env: String?, defaultValue: String): String
    abstract fun setEnvironment(env: String?, value: String?, errorListener: IErrorCallBack?)
    abstract fun setEnvironment(env: String?, value: String?)
    /**
     * These last four (the GPIO setter and getter, the ADC read and the hide-insecure setter) come
     * only in the listener form and have no plain overload.
     */
    abstract fun setGpioDeviceStatus(gpio: Int?, value: Boolean?, errorListener: IErrorCallBack?)
    abstract fun getGpioDeviceStatus(gpi: Int?, errorListener: IErrorCallBack?): Int?
    abstract fun getAdcSar(sar: Int?, errorListener: IErrorCallBack?): Int?
    abstract fun setEnvironmentHideInsecure(env: String?, value: String?, errorListener: IErrorCallBack?)
}
