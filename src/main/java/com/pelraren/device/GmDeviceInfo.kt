/*
 * Collects facts about the device: serial number, MAC addresses, model name, memory and storage
 * sizes, board platform, chip, update package names and UI version. Most public getters send a
 * private raw read from the bottom of the object through simpleCatch, and turn a null result into
 * an empty string or false. Name, memory and storage read a JSON global config first, then a user
 * config fetched with AIDLConnectHelper.context and 4. The m-prefixed properties have no backing
 * fields, so the platform and chip checks query the system again on every call.
 */
package com.pelraren.device

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.pelraren.api.PelrarenStripServiceHelper
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemManager
import com.pelraren.utils.GmDeviceUtils
import com.pelraren.utils.GmFeatureSupportUtils
import org.json.JSONObject

object GmDeviceInfo {

    val TAG = "GmDeviceInfo"

    /**
     * Chip identifiers that the chip checks compare with mChip. They are vars, so code that
     * reassigns one changes what isMotionCompensation and isMstOld match.
     */
    var DEVICE_CHIP_918 = "mst918"
    var DEVICE_CHIP_928 = "mst928"
    var DEVICE_CHIP_628 = "mst628"
    var DEVICE_CHIP_638 = "mst638"
    var DEVICE_CHIP_838 = "mst838"
    var DEVICE_CHIP_848 = "mst848"
    var DEVICE_CHIP_938 = "mst938"
    var DEVICE_CHIP_950 = "amlogic950"
    var DEVICE_CHIP_958 = "mtk958"

    var DEVICE_CHIP_368 = "mtk368"
    var DEVICE_CHIP_9612 = "mtk9612"

    //机型
    var DEVICE_MODEL_Z4X = "Z4X"
    var DEVICE_MODEL_Z4XP = "Z4XP"
    var DEVICE_MODEL_AIR = "AIR"
    var DEVICE_MODEL_H1 = "H1"
    var DEVICE_MODEL_H1S = "H1S"
    var DEVICE_MODEL_Cc = "Cc"
    var DEVICE_MODEL_Z5 = "Z5"
    var DEVICE_MODEL_A1 = "A1"

    /**
     * Values compared with the ro.board.platform property (read through mPlatform) in isGMPF2.
     * PLATFORM_958 is not in that list, so an m7642 board counts as GMPF2.
     */
    const val PLATFORM_918 = "mst918"
    const val PLATFORM_928 = "monaco"
    const val PLATFORM_358 = "mainz"
    const val PLATFORM_628 = "mst628"
    const val PLATFORM_638 = "mst638"
    const val PLATFORM_838 = "maxim"
    const val PLATFORM_848 = "m7221"
    const val PLATFORM_938 = "maserati"
    const val PLATFORM_950 = "tl1"
    const val PLATFORM_958 = "m7642"

    @JvmStatic
    fun getSerialNumber(defaultValue: String? = null): String? {
        // Build.getSerial throws SecurityException when the caller lacks the needed permission.
        // defaultValue is handed to simpleCatch for that case.
        return simpleCatch({
            Build.getSerial()
        }, defaultValue) as String?
    }

    @JvmStatic
    fun getWirelessMacAddress(content: Context): String? {
        return GmDeviceUtils.getWifiMac(content, "")
    }


    /**
     * 获取设备名称
     *
     * @return 设备名称
     */

    @JvmStatic
    fun getDeviceName(): String? {
        // Tries the global config first. A null config gives null here, and a missing "model" key
        // makes getString throw inside simpleCatch, so either case falls through to the user
        // config below.
        var deviceName: String? = simpleCatch {
            val originConfigStr = GimiConfigManager.getGlobalConfig()
            if (originConfigStr != null) {
                val originConfigObj = JSONObject(originConfigStr)
                originConfigObj.getString("model")
            } else {
                null
            }
        } as String?
        if (deviceName != null) {
            return deviceName
        }
        // Second source, used only when the global config gave no name. Its result is returned as
        // is, so null means neither source had a usable "model".
        deviceName = simpleCatch {
            val originConfigStrU = PelrarenStripServiceHelper.getUserConfig(AIDLConnectHelper.context,
                4)
            if (originConfigStrU != null) {
                val originConfigObjU = JSONObject(originConfigStrU)
                originConfigObjU.getString("model")
            } else {
                null
            }
        } as String?
        return deviceName
    }


    /**
     * 获取内存大小
     *
     */
    @JvmStatic
    fun getMemory(): String? {
        // Reads the nested systemMemoryInfo.memory value. It uses the same order as getDeviceName:
        // global config, then user config, returning the first non-null value.
        var memory: String? = simpleCatch {
            val originConfigStr = GimiConfigManager.getGlobalConfig()
            if (originConfigStr != null) {
                val originConfigObj = JSONObject(originConfigStr)
                originConfigObj.getJSONObject("systemMemoryInfo").getString("memory")
            } else {
                null
            }
        } as String?
        if (memory != null) {
            return memory;
        }

        memory = simpleCatch {
            val originConfigStrU = PelrarenStripServiceHelper.getUserConfig(AIDLConnectHelper.context,
                4)
            if (originConfigStrU != null) {
                val originConfigObjU = JSONObject(originConfigStrU)
                originConfigObjU.getJSONObject("systemMemoryInfo").getString("memory")
            } else {
                null
            }
        } as String?
        return memory;
    }

    /**
     * 获取系统存储大小
     *
     */
    @JvmStatic
    fun getSystemStorage(): String? {

        // Same two-source lookup as getMemory, but for the system_storage key under
        // systemMemoryInfo.
        var storage: String? = simpleCatch {
            val originConfigStr = GimiConfigManager.getGlobalConfig()
            if (originConfigStr != null) {
                val originConfigObj = JSONObject(originConfigStr)
                 originConfigObj.getJSONObject("systemMemoryInfo").getString("system_storage")
            } else {
                null
            }
        } as String?
        if (storage != null) {
            return storage
        }

        storage = simpleCatch {
            val originConfigStrU = PelrarenStripServiceHelper.getUserConfig(AIDLConnectHelper.context,
                4)
            if (originConfigStrU != null) {
                val originConfigObjU = JSONObject(originConfigStrU)
                originConfigObjU.getJSONObject("systemMemoryInfo").getString("system_storage")
            } else {
                null
            }
        } as String?
        return storage
    }

    @JvmStatic
    fun getPlatform(): String? {
        return simpleCatch {
            getPlatform1()
        } as String?
    }

    @JvmStatic
    fun isGMPF2(): Boolean {
        // Returns true for any platform not listed here. For example, "maxim" gives false, while
        // "m7642" or an empty string from a failed property read gives true.
        return !(mPlatform == PLATFORM_838 || mPlatform == PLATFORM_848
                || mPlatform == PLATFORM_918 || mPlatform == PLATFORM_928
                || mPlatform == PLATFORM_938 || mPlatform == PLATFORM_358
                || mPlatform == PLATFORM_628 || mPlatform == PLATFORM_638
                || mPlatform == PLATFORM_950)
    }


    @JvmStatic
    fun getCurrentChip(): String {
        // Never returns null. A failed or null chip read becomes "", which no DEVICE_CHIP value
        // matches.
        return simpleCatch {
            getCurrentChip1()
        } as String? ?: ""
    }


    @JvmStatic
    fun isSupportNfc(): Boolean {
        return simpleCatch {
            // True only when the feature value exists and is non-empty. A null value skips the let
            // block and becomes false through the elvis operator.
            GmFeatureSupportUtils.getFeatureValue("support_nfc_type", null)?.let { it.length > 0 }
        } as Boolean? ?: false
    }

    @JvmStatic
    fun getUpdateOtaName(): String {
        return simpleCatch {
            getUpdateOtaName1()
        } as String? ?: ""
    }

    @JvmStatic
    fun getUpdateOtaNameCompatible(): String {
        return simpleCatch {
            getUpdateOtaNameCompatible1()
        } as String? ?: ""
    }

    @JvmStatic
    fun getUpdateBinName(): String {
        return simpleCatch {
            getUpdateBinName1()
        } as String? ?: ""
    }

    @JvmStatic
    fun getUpdateBinNameCompatible(): String {
        return simpleCatch {
            getUpdateBinNameCompatible1()
        } as String? ?: ""
    }

    @JvmStatic
    fun getMacAddress(): String {
        return simpleCatch {
            getMacAddress1()
        } as String? ?: ""
    }

    @JvmStatic
    fun isMotionCompensation(): Boolean {
        // False only for the 838, 938, 848 and 958 chips. Every other chip, including an empty
        // string from a failed read, gives true.
        return !(DEVICE_CHIP_838 == mChip || DEVICE_CHIP_938 == mChip || DEVICE_CHIP_848 == mChip || DEVICE_CHIP_958 == mChip)
    }

    @JvmStatic
    fun isMstOld(): Boolean {
        // True for the seven mst chips from 918 through 938. Chips 950, 958, 368 and 9612, and an
        // empty chip string, give false.
        return mChip == DEVICE_CHIP_918 || mChip == DEVICE_CHIP_928
                || mChip == DEVICE_CHIP_628 || mChip == DEVICE_CHIP_638
                || mChip == DEVICE_CHIP_838 || mChip == DEVICE_CHIP_848
                || mChip == DEVICE_CHIP_938;
    }

    /**
     * Passes "" as the default, so a failed serial read is seen here as an empty string, not null.
     */
    val mSerialNumber: String?
        get() = getSerialNumber("")

    val mMacAddress: String?
        get() = GmDeviceUtils.getMac("")

    val mDeviceName: String
        get() = getDeviceName() ?: ""

    val mPlatform: String
        get() = getPlatform() ?: ""

    /**
     * Declared nullable, but getCurrentChip always returns a String, so callers get "" instead of
     * null.
     */
    val mChip: String?
        get() = getCurrentChip()

    fun isNFCDevice() = isSupportNfc()


    @JvmStatic
    val gmUiVersion: String?
        get() {
            // Checks the persist property first, then the read-only ro property, then asks
            // PelrarenCommonManager. It stops at the first non-empty value.
            var ver = GmSystemManager.getProp("persist.pelraren.inui.version", "")
            if (TextUtils.isEmpty(ver)) {
                ver = GmSystemManager.getProp("ro.pelraren.inui.version", "")
            }
            if (TextUtils.isEmpty(ver)) {
                ver = PelrarenCommonManager.getCurrentGMUIVersion()
            }
            return ver
        }

    // The raw reads behind the caught getters above.
    private fun getPlatform1(): String? = GmSystemManager.getProp("ro.board.platform")
    private fun getCurrentChip1(): String? = GimiCommonManager.getCurrentChip()
    private fun getUpdateOtaName1(): String? = ConfigManager.getUpdateOtaName()
    private fun getUpdateOtaNameCompatible1(): String? = ConfigManager.getUpdateOtaNameCompatible()
    private fun getUpdateBinName1(): String? = ConfigManager.getUpdateBinName()
    private fun getUpdateBinNameCompatible1(): String? = ConfigManager.getUpdateBinNameCompatible()
    private fun getMacAddress1(): String? = GmFactoryManager.macAddress
}
