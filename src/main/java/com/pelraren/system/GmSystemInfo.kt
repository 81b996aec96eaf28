/*
 * Reads system attributes: build version, product name, GMUI version, API version, theme and root
 * state. The two Build values are fixed when the object first loads, while the other m-properties
 * call their getters again on each access. Product name and GMUI version first ask a manager and
 * fall back to GmProductUtils when the answer is null, empty or equal to defaultValue. Privileged
 * callers go straight to GmProductUtils. Most reads go through simpleCatch, and a null result is
 * turned into 0 or false.
 */
package com.pelraren.system

import android.os.Build
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmProductUtils

/**
 * System attributes
 */
object GmSystemInfo {
    private const val TAG = "GmSystemInfo"

    // System version
    val mSystemVersion: String = Build.VERSION.INCREMENTAL

    // Read-only device product name
    val mRoProductName: String = Build.PRODUCT

    val mIsRoot get() = isSystemRoot()

    val mIsDefaultTheme get() = isDefaultTheme()

    val mPelrarenApiVersion get() = getPelrarenApiVersion()

    /**
     * With an empty default, any null or empty answer from ConfigManager falls back to
     * GmProductUtils.
     */
    val mProductName get() = getProductName("")

    val mGmuiVersion get() = getGmuiVersion("")


    @JvmStatic
    fun getGmuiVersion(defaultValue: String? = null, isSystemPrivileged: Boolean = false) =
        simpleCatch({
            if (isSystemPrivileged) {
                GmProductUtils.getProp("ro.pelraren.gmui.version")
            } else {
                PelrarenCommonManager.getCurrentGMUIVersion().let {
                    // An answer equal to defaultValue counts as missing. For example,
                    // getGmuiVersion("unknown") re-reads the property when the manager itself
                    // returns "unknown".
                    if (it.isNullOrEmpty() || it == defaultValue)
                        GmProductUtils.getProp("ro.pelraren.gmui.version")
                    else
                        it
                }
            }
        }, defaultValue)

    @JvmStatic
    fun getProductName(defaultValue: String? = null, isSystemPrivileged: Boolean = false) =
        simpleCatch({
            if (isSystemPrivileged) {
                GmProductUtils.getProductName()
            } else {
                ConfigManager.getProductName().let {
                    if (it.isNullOrEmpty() || it == defaultValue)
                        GmProductUtils.getProductName()
                    else
                        it
                }
            }
        }, defaultValue)

    /**
     * API version
     */
    @JvmStatic
    fun getPelrarenApiVersion(): Int {
        val result = simpleCatch({
            GmSystemManager.getPelrarenVersion()
        })
        // A null result from simpleCatch is reported as version 0.
        return result ?: 0
    }

    /**
     * Whether it is the system default theme
     */
    @JvmStatic
    fun isDefaultTheme(): Boolean {
        val value = GmSystemManager.getProp("persist.sys.pelraren.theme.style")
        // A missing or empty property counts as the default theme, as does a value equal to the
        // default theme path.
        return if (value.isNullOrEmpty() || THEME_DEFAULT == value) {
            true
        } else {
            false
        }
    }

    /**
     * Whether it is a root environment
     */
    @JvmStatic
    fun isSystemRoot(): Boolean {
        val result = simpleCatch({
            GmSystemManager.isSystemRoot(true)
        })
        // A null result from simpleCatch is reported as not rooted.
        return result ?: false
    }

    /**
     * Get the current product
     */
    @JvmStatic
    fun getCurrentProduct(): String? {
        return simpleCatch({
            GmProductUtils.getProductName()
        })
    }

    /**
     * Is the system default theme = default_theme
     */
    private const val THEME_DEFAULT = "/data/local/theme/default_theme"
}
