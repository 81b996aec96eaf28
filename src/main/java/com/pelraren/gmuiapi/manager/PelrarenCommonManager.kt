/*
 * Exposes device information, system properties, environment values, GPIO and ADC reads as a
 * stateless singleton that forwards each call to the com.pelraren.api manager. Most operations
 * come in pairs that differ only in whether failures are reported to an IErrorCallBack. Argument
 * checks such as !! run inside the wrapped lambda, so a bad argument fails in the same wrapper as
 * the remote call. Environment reads call AIDLConnectHelper.checkVersionP() on every call to
 * choose between GmFactoryManager and the api manager, and nothing is cached between calls.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenCommonManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * Each call reaches com.pelraren.api.PelrarenCommonManager.getInstance() inside a lambda. The listener
 * overload wraps it with catchWithListener, the other with simpleCatch, so both variants go
 * through the same catch path.
 */
object PelrarenCommonManager: BasePelrarenCommonManager() {

    /**
     * Both keys are const val, so Kotlin callers get the string inlined at compile time rather
     * than read from this object.
     */
    const val ENVIRONMENT_PID = "gimi_pid"
    const val PROPERTIES_DEBUG_LOG = "gimi_debug"

    override fun getCurrentGMUIVersion(errorListener: IErrorCallBack?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentGMUIVersion()
        }.catchWithListener(errorListener)
    }

    override fun getCurrentGMUIVersion(): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentGMUIVersion()
        }.simpleCatch()
    }

    override fun getCurrentProduct(errorListener: IErrorCallBack?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentProduct()
        }.catchWithListener(errorListener)
    }

    override fun getCurrentProduct(): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentProduct()
        }.simpleCatch()
    }

    override fun getCurrentProductVersion(errorListener: IErrorCallBack?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentProductVersion()
        }.catchWithListener(errorListener)
    }

    override fun getCurrentProductVersion(): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentProductVersion()
        }.simpleCatch()
    }

    override fun getCurrentPelrarenApiVersion(): Int? {
        // Reads the version from ApiCheck rather than from the com.pelraren.api manager, so this
        // path never calls getInstance().
        return { ApiCheck.getApiVersionNum() }.simpleCatch()
    }

    override fun getCurrentPelrarenApiVersion(errorListener: IErrorCallBack?): Int? {
        return ApiCheck.getApiVersionNum()
    }

    override fun getSystemPropertiesBoolean(
        str_name: String?,
        def: Boolean?,
        errorListener: IErrorCallBack?
    ): Boolean? {
        return {
            // def!! is evaluated inside the lambda, so a null default throws NullPointerException
            // there and reaches catchWithListener like a failed call instead of escaping; str_name
            // is passed on without any check.
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesBoolean(str_name, def!!)
        }.catchWithListener(errorListener)
    }

    override fun getSystemPropertiesBoolean(str_name: String?, def: Boolean?): Boolean? {
        return {
            // The same null-default rule applies here, with simpleCatch as the wrapper.
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesBoolean(str_name, def!!)
        }.simpleCatch()
    }

    override fun getSystemPropertiesInt(
        str_name: String?,
        def: Int?,
        errorListener: IErrorCallBack?
    ): Int? {
        return {
            // As with the Boolean getter, a null def fails inside the wrapper rather than being
            // forwarded.
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesInt(str_name, def!!)
        }.catchWithListener(errorListener)
    }

    override fun getSystemPropertiesInt(str_name: String?, def: Int?): Int? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesInt(str_name, def!!)
        }.simpleCatch()
    }

    override fun getSystemPropertiesLong(
        str_name: String?,
        def: Long?,
        errorListener: IErrorCallBack?
    ): Long? {
        return {
            // The Long getters follow the same pattern: def must be non-null or the call fails
            // inside the wrapper.
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesLong(str_name, def!!)
        }.catchWithListener(errorListener)
    }

    override fun getSystemPropertiesLong(str_name: String?, def: Long?): Long? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesLong(str_name, def!!)
        }.simpleCatch()
    }

    override fun getSystemPropertiesStr(str_name: String?, errorListener: IErrorCallBack?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesStr(str_name)
        }.catchWithListener(errorListener)
    }

    override fun getSystemPropertiesStr(str_name: String?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesStr(str_name)
        }.simpleCatch()
    }

    override fun getSystemPropertiesStrDef(
        str_name: String?,
        def: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return {
            // Unlike the typed getters, def is forwarded as it is, so a null default reaches the
            // api manager instead of failing here.
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesStrDef(str_name, def)
        }.catchWithListener(errorListener)
    }

    override fun getSystemPropertiesStrDef(str_name: String?, def: String?): String? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getSystemPropertiesStrDef(str_name, def)
        }.simpleCatch()
    }

    override fun setSystemProperties(strname: String?, value: String?, errorListener: IErrorCallBack?) {
        {
            // The wrapper's result is not returned, so callers cannot read an outcome from this
            // method's return value.
            com.pelraren.api.PelrarenCommonManager.getInstance().setSystemProperties(strname, value)
        }.catchWithListener(errorListener)
    }

    override fun setSystemProperties(strname: String?, value: String?) {
        {
            com.pelraren.api.PelrarenCommonManager.getInstance().setSystemProperties(strname, value)
        }.simpleCatch()
    }

    // The error listener is forwarded to catchWithListener
    override fun getEnvironment(env: String?, errorListener: IErrorCallBack?): String? {
        return {
            // Reads go through GmFactoryManager when checkVersionP() holds and through the
            // com.pelraren.api manager otherwise. setEnvironment always writes through the
            // com.pelraren.api manager.
            if (AIDLConnectHelper.checkVersionP()) {
                // checkVersionP() is asked again on each call, so two calls can read from
                // different sources if its answer changes between them.
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env)
            }
        }.catchWithListener(errorListener)
    }

    override fun getEnvironment(env: String?): String? {
        return {
            if (AIDLConnectHelper.checkVersionP()) {
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env)
            }
        }.simpleCatch()
    }

    override fun getEnvironment(
        env: String?,
        defaultValue: String,
        errorListener: IErrorCallBack?
    ): String {
        // Delegates to the overload below, whose errors are not caught there. Here they go to
        // catchWithListener(errorListener), and a null result falls back to defaultValue.
        return { getEnvironment(env, defaultValue) }.catchWithListener(errorListener) ?: defaultValue
    }

    override fun getEnvironment(env: String?, defaultValue: String): String {
        // Example: if checkVersionP() is false and the api manager returns null for env, the
        // method returns defaultValue; a non-null value such as "x" is returned unchanged.
        if (AIDLConnectHelper.checkVersionP()) {
            return GmFactoryManager.getEnvironment(env) ?: defaultValue
        } else {
            return com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env) ?: defaultValue
        }
    }

    override fun setEnvironment(env: String?, value: String?, errorListener: IErrorCallBack?) {
        {
            com.pelraren.api.PelrarenCommonManager.getInstance().setEnvironment(env, value)
        }.catchWithListener(errorListener)
    }

    override fun setEnvironment(env: String?, value: String?) {
        {
            com.pelraren.api.PelrarenCommonManager.getInstance().setEnvironment(env, value)
        }.simpleCatch()
    }

    override fun setGpioDeviceStatus(
        gpio: Int?,
        value: Boolean?,
        errorListener: IErrorCallBack?
    ) {
        {
            // Both gpio and value are forced with !! inside the lambda, so a null for either fails
            // through catchWithListener; the GPIO and ADC calls have only this listener form in
            // this object.
            com.pelraren.api.PelrarenCommonManager.getInstance().setGpioDeviceStatus(gpio!!, value!!)
        }.catchWithListener(errorListener)
    }

    override fun getGpioDeviceStatus(gpi: Int?, errorListener: IErrorCallBack?): Int? {
        return {
            com.pelraren.api.PelrarenCommonManager.getInstance().getGpioDeviceStatus(gpi!!)
        }.catchWithListener(errorListener)
    }

    override fun getAdcSar(sar: Int?, errorListener: IErrorCallBack?): Int? {
        return {
            // sar!! follows the same rule: a null channel fails inside the wrapper rather than
            // reaching the api manager.
            com.pelraren.api.PelrarenCommonManager.getInstance().getAdcSar(sar!!)
        }.catchWithListener(errorListener)
    }

    override fun setEnvironmentHideInsecure(
        env: String?,
        value: String?,
        errorListener: IErrorCallBack?
    ) {
        {
            // Writes through the api manager and never through GmFactoryManager, the same route
            // setEnvironment takes.
            com.pelraren.api.PelrarenCommonManager.getInstance().setEnvironmentHideInsecure(env, value)
        }.catchWithListener(errorListener)
    }
}
