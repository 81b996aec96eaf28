/*
 * Gathers platform calls behind one static facade: system property and environment reads and
 * writes, boot, system and system UI state, OTA and local update actions, and the boot music
 * setting. Most calls run inside simpleCatch, and getters turn a null result into a fixed fallback
 * with the elvis operator. Property calls go to PelrarenCommonManager first and then to
 * GmProductUtils, unless isSystemPrivileged sends them straight to GmProductUtils. State getters
 * and boot music methods check GmSystemInfo.mPelrarenApiVersion before using the newer
 * SystemManager calls. The object holds no state besides constants.
 */
package com.pelraren.system

import android.content.Context
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.manager.PelrarenCheckSystem
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.utils.GmLogUtils
import com.pelraren.utils.GmProductUtils

object GmSystemManager {
    private const val TAG = "GmSystemManager"

    /**
     * Values for the boot animation state. getBootAnimState reports BOOT_ANIM_STOPPED when it
     * cannot ask the platform.
     */
    const val BOOT_ANIM_NOT_START = 0
    const val BOOT_ANIM_RUNNING = 1
    const val BOOT_ANIM_STOPPED = 2

    /**
     * The system state and system UI state groups are separate scales whose numbers overlap, so 1
     * means SYSTEM_STARTING in one group and SYSTEM_UI_BOOT_COMPLETED in the other; compare a
     * value only against its own group.
     */
    const val SYSTEM_NOT_START = 0
    const val SYSTEM_STARTING = 1

    const val SYSTEM_BOOT_COMPLETED = 2
    const val SYSTEM_UI_BOOT_COMPLETED = 1
    const val SYSTEM_UI_NOT_START = 0

    /**
     * 获取系统属性
     * @param prop         属性名
     * @param defaultProp  默认值
     * @return  属性值
     */
    @JvmStatic
    @JvmOverloads
    fun getProp(
        prop: String,
        defaultProp: String? = null,
        isSystemPrivileged: Boolean = false
    ): String? {
        // defaultProp is also passed to simpleCatch as its fallback value.
        return simpleCatch({
            if (isSystemPrivileged) {
                //只使用GmProductUtils接口
                GmProductUtils.getProp(prop,defaultProp)
            } else {
                //采用XgimiCommonManager接口，取不到时回退到GmProductUtils
                val value = PelrarenCommonManager.getSystemPropertiesStrDef(prop, defaultProp)
                // An empty value, or one equal to defaultProp, counts as not found, so
                // GmProductUtils is asked as well. For example, with default "0", a stored "0" is
                // still read again through GmProductUtils.
                if (value.isNullOrEmpty() || value == defaultProp
                ) GmProductUtils.getProp(prop,defaultProp) else value
            }
        }, defaultProp)
    }

    @JvmStatic
    @JvmOverloads
    fun setProp(
        key: String?,
        value: String?,
        isSystemPrivileged: Boolean = false
    ) {
        // A null or empty key is logged and the method returns before any manager is called.
        if (key.isNullOrEmpty()) {
            GmLogUtils.e(TAG, "[setProp] key is empty")
            return
        }
        simpleCatch({
            if (isSystemPrivileged) {
                //只使用GmProductUtils接口
                GmProductUtils.setProp(key,value)
            } else {
                //优先采用XgimiCommonManager接口
                try{
                    // The inner try catches a Throwable from the common manager and retries the
                    // write with GmProductUtils, so only a failure in GmProductUtils reaches
                    // simpleCatch.
                    PelrarenCommonManager.setSystemProperties(key, value )
                }catch (e : Throwable) {
                    //失败时采用GmProductUtils
                    GmProductUtils.setProp(key,value)
                }
            }
        })
    }

    /**
     * 获取系统属性布尔值
     *
     * @param prop        属性名
     * @param defaultProp 默认值
     * @return 属性值
     */
    @JvmStatic
    @JvmOverloads
    fun getProp(
        prop: String,
        defaultProp: Boolean,
        isSystemPrivileged: Boolean = false
    ): Boolean {
        // The elvis after simpleCatch turns a null result into defaultProp, so callers always get
        // a non-null Boolean.
        return simpleCatch({
            if (isSystemPrivileged) {
                //只使用GmProductUtils接口
                GmProductUtils.getProp(prop,defaultProp)
            } else {
                //采用XgimiCommonManager接口，取不到时回退到GmProductUtils
                val value = PelrarenCommonManager.getSystemPropertiesBoolean(prop, defaultProp)
                // Because a result equal to the default also falls back, GmProductUtils has the
                // final say whenever the common manager agrees with the default. With default
                // false, only a true from the common manager is returned directly.
                if (value == null || value == defaultProp) GmProductUtils.getProp(prop,defaultProp) else value
            }
        }, defaultProp) ?: defaultProp
    }

    /**
     * 获取环境变量
     * @param key           环境变量key
     * @param defaultValue  出错时返回的默认值
     * @return              环境变量值
     */
    @JvmStatic
    @JvmOverloads
    fun getEnvironment(key: String, defaultValue: String? = null): String? {
        // defaultValue is the fallback handed to simpleCatch. A null returned by GmFactoryManager
        // is passed through unchanged.
        return simpleCatch({
            GmFactoryManager.getEnvironment(key)
        }, defaultValue)
    }

    /**
     * 设置环境变量
     * @param key       环境变量key
     * @param value     环境变量值
     */
    @JvmStatic
    fun setEnvironment(key: String?, value: String?) {
        if (key.isNullOrEmpty()) {
            GmLogUtils.e(TAG, "[setEnvironment] key is empty")
            return
        }
        simpleCatch({
            GmFactoryManager.setEnvironment(key, value)
        })
    }

    /**
     * 通过HideInsecure接口设置环境变量
     * @param key       环境变量key
     * @param value     环境变量值
     */
    @JvmStatic
    fun setEnvironmentHideInsecure(key: String?, value: String?) {
        if (key.isNullOrEmpty()) {
            GmLogUtils.e(TAG, "[setEnvironmentHideInsecure] key is empty")
            return
        }
        simpleCatch({
            // The third argument is always null here.
            PelrarenCommonManager.setEnvironmentHideInsecure(key, value, null)
        })
    }

    @JvmStatic
    fun getGlobalConfig(): String? {
        return simpleCatch({
            GimiConfigManager.getGlobalConfig()
        })
    }

    /**
     * 自定义命令执行接口
     * @param cmd
     * @param param
     */
    @Deprecated(message = "只在API2.0有效")
    @JvmStatic
    fun pelrarenCommonCmd(cmd: String?, param: String?): Int {
        // A null result and any Throwable both become -1, so a caller cannot tell a failure from a
        // real -1 returned by the platform.
        return try {
            GimiCommonManager.pelrarenCommonCmd(cmd, param) ?: -1
        } catch (e: Throwable) {
            GmLogUtils.e(TAG, "[pelrarenCommonCmd] $e")
            -1
        }
    }

    @JvmStatic
    fun isMediaKeyPower(): Boolean {
        return simpleCatch({
            SystemManager.isMediaKeyPower()
        }) ?: false
    }

    @JvmStatic
    fun isDirectBootAwareState(): Boolean {
        return simpleCatch({
            SystemManager.isDirectBootAwareState()
        }) ?: false
    }

    @JvmStatic
    fun isBootAnimFinish(): Boolean {
        // Unlike the other boolean checks, this one falls back to true, so a failed query reports
        // the boot animation as finished.
        return simpleCatch({
            SystemManager.isBootAnimFinish()
        }) ?: true
    }

    @JvmStatic
    fun isInBootWizard(): Boolean {
        return simpleCatch({
            SystemManager.isInBootWizard()
        }) ?: false
    }

    @JvmStatic
    fun setBootWizard(isBoot: Boolean) {
        simpleCatch({
            SystemManager.setBootWizard(isBoot)
        })
    }

    @JvmStatic
    fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?): Int {
        return try {
            // Same mapping as pelrarenCommonCmd: a null result or a Throwable gives -1.
            PelrarenCheckSystem.checkSystem(path, zipisFull, `val`) ?: -1
        } catch (e: Throwable) {
            GmLogUtils.e(TAG, "[checkSystem] $e")
            -1
        }
    }

    @JvmStatic
    fun updateLocalOta(context: Context?, filePath: String?) {
        simpleCatch({
            PelrarenCheckSystem.NowUpdateLocalOta(context, filePath)
        })
    }

    @JvmStatic
    fun updateLocalBin(context: Context?) {
        simpleCatch({
            PelrarenCheckSystem.NowUpdateBin(context)
        })
    }

    @JvmStatic
    fun installPackageAndShutdown(path: String) {
        simpleCatch({
            PelrarenCheckSystem.installPackageAndShutdown(path)
        })
    }

    @JvmStatic
    fun createOTAPlaceHolderFile(placeHolderSize: Long): Boolean {
        // A null from the placeholder call, including a failed call, is reported as false.
        return simpleCatch({
            PelrarenCheckSystem.createOTAPlaceHolderFile(placeHolderSize)
        }) ?: false
    }

    @JvmStatic
    fun deleteOTAPlaceHolderFile(): Boolean {
        return simpleCatch({
            PelrarenCheckSystem.deleteOTAPlaceHolderFile()
        }) ?: false
    }

    @JvmStatic
    fun setBootAnimState(status: Int) {
        // This setter is not wrapped in simpleCatch, so exceptions from SystemManager reach the
        // caller. setSystemState and setSystemUIState behave the same way.
        SystemManager.setBootAnimState(status)
    }

    @JvmStatic
    fun getBootAnimState(): Int {
        return simpleCatch({
            // Below API version 345 the platform is not asked. For example, version 340 always
            // reports BOOT_ANIM_STOPPED.
            if (GmSystemInfo.mPelrarenApiVersion >= 345) {
                SystemManager.getBootAnimState()
            } else BOOT_ANIM_STOPPED
        }) ?: BOOT_ANIM_STOPPED
    }

    @JvmStatic
    fun setSystemState(status: Int) {
        SystemManager.setSystemState(status)
    }

    @JvmStatic
    fun getSystemState(): Int {
        return simpleCatch({
            // Below version 345 the system is reported as SYSTEM_BOOT_COMPLETED without asking
            // SystemManager.
            if (GmSystemInfo.mPelrarenApiVersion >= 345) {
                SystemManager.getSystemState()
            } else SYSTEM_BOOT_COMPLETED
        }) ?: SYSTEM_BOOT_COMPLETED
    }

    @JvmStatic
    fun setSystemUIState(status: Int) {
        SystemManager.setSystemUIState(status)
    }

    @JvmStatic
    fun getSystemUIState(): Int {
        return simpleCatch({
            // Below version 345 the result is SYSTEM_UI_BOOT_COMPLETED without asking
            // SystemManager.
            if (GmSystemInfo.mPelrarenApiVersion >= 345) {
                SystemManager.getSystemUIState()
            } else SYSTEM_UI_BOOT_COMPLETED
        }) ?: SYSTEM_UI_BOOT_COMPLETED
    }

    /**
     * 选择开机音乐状态
     *
     * @param isBootMusic   true：开启    false：关闭
     */
    @JvmStatic
    fun setBootMusicStatus(isBootMusic: Boolean) {
        // From version 300 the setting goes through SystemManager. Older versions store "1" or "0"
        // under the environment key boot_music_type instead. This method is not wrapped in
        // simpleCatch.
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            SystemManager.enablePowerOnMusic(isBootMusic)
        } else {
            PelrarenCommonManager.setEnvironment("boot_music_type", if (isBootMusic) "1" else "0")
        }
    }

    /**
     * 获取开机音乐选择状态
     */
    @JvmStatic
    fun getBootMusicStatus(): Boolean {
        // Mirrors setBootMusicStatus. Below version 300 it reads boot_music_type through the
        // com.pelraren.api PelrarenCommonManager instance, and only "1" gives true, while null or
        // any other value gives false. Exceptions are not caught here.
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            SystemManager.isPowerOnMusicEnabled()
        } else {
            "1" == com.pelraren.api.PelrarenCommonManager.getInstance()
                .getEnvironment("boot_music_type")
        }
    }

    /**
     * The platform's API version (0 when it cannot be read).
     */
    @JvmStatic
    fun getPelrarenVersion(): Int = PelrarenCommonManager.getCurrentPelrarenApiVersion() ?: 0

    /**
     * Whether the system is rooted, as the platform's check reports it; false when it cannot say.
     * The privileged flag has no path of its own here.
     */
    @JvmStatic
    @JvmOverloads
    fun isSystemRoot(isSystemPrivileged: Boolean = false): Boolean = PelrarenCheckSystem.isRoot() ?: false
}
