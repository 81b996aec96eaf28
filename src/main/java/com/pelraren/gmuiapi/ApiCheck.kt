package com.pelraren.gmuiapi

import android.os.Build

import com.pelraren.api.PelrarenApiDeviceManager
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager

object ApiCheck {

    /**
     * Resolved once, on first use of ApiCheck. getPelrarenApiVersion returns 0, so the choice falls
     * to the platform checks. A 2xx version maps to VERSION20. Any other value, or any throw, maps
     * to VERSION30.
     */
    private var apiVersion: GmuiVersion? = try {
        if (300 <= getPelrarenApiVersion() && 399 >= getPelrarenApiVersion()) {
            GmuiVersion.VERSION30
        } else if (200 <= getPelrarenApiVersion() && 299 >= getPelrarenApiVersion()) {
            GmuiVersion.VERSION20
        } else if (AIDLConnectHelper.checkVersionP()) {
            when(ConfigManager.getPelrarenApiVersion()) {
                in 300..399 -> GmuiVersion.VERSION30
                in 200..299 -> GmuiVersion.VERSION20
                else -> GmuiVersion.VERSION30
            }
        } else {
            when(PelrarenCommonManager.getCurrentPelrarenApiVersion()) {
                in 300..399 -> GmuiVersion.VERSION30
                in 200..299 -> GmuiVersion.VERSION20
                else -> GmuiVersion.VERSION30
            }
        }
    } catch (e: Throwable) {
        GmuiVersion.VERSION30
    }

    fun getApiVersion(): GmuiVersion? {
        return apiVersion
    }

    fun setApiVersion(apiVersion: GmuiVersion?) {
        this.apiVersion = apiVersion
    }

    /**
     * From O on, the jar version is read. If that throws or gives null, it falls back to
     * com.pelraren.api.PelrarenCommonManager. It returns 0 when both fail.
     */
    fun getApiVersionNum(): Int {
        var versionNum: Int? = simpleCatch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PelrarenApiDeviceManager.getJarApiVersion()
            } else {
                PelrarenCommonManager.getCurrentPelrarenApiVersion()
            }
        }
        if (versionNum == null){
            versionNum = simpleCatch { com.pelraren.api.PelrarenCommonManager.getInstance().getCurrentPelrarenApiVersion() }
        }
        return versionNum ?: 0
    }

    private fun getPelrarenApiVersion(): Int {
        return 0
    }

    enum class GmuiVersion {
          UNKNOW, VERSION10, VERSION20, VERSION30
    }
}
