/*
 * Looks up named device features in a list of key/value beans and turns the matching value into a
 * Boolean, a String or an Int, falling back to the caller's default when the list is null, the key
 * is absent or a step throws. isFeatureSupport and getFeatureValue always read GimiConfigManager's
 * list. isFeatureSupportCompat and getKeyStoneType first pick a source by API version number,
 * using PelrarenStripServiceHelper from 351 up. On older "tl1" platforms the compat path builds
 * the list itself from a JSON array that getUserConfig loads from a product-specific or generic
 * feature ini file, with readFile joining its lines. The object keeps no mutable state.
 */
package com.pelraren.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.pelraren.aidl.FeatureSupportBean
import com.pelraren.api.PelrarenStripServiceHelper
import com.pelraren.clients.GimiConfigManager
import com.pelraren.device.GmDeviceInfo
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * 用与获取支持的功能
 * **/
object GmFeatureSupportUtils {
    // 是否支持nfc
    const val WIRED_NFC_FEATURE_NAME = "support_nfc_type"

    // 是否支持左右无环绕显示
    const val SUPPORT_CENTER_FOCUS = "support_center_focus"

    // 是否支持灯光颜色改变
    const val SUPPORT_LIGHTING_COLOR = "support_lighting_color"

    // 是否支持单击填充/适应
    const val FEATURE_SUPPORT_TRAPEZOID_3D = "support_Trapezoid_3D"

    // 是否支持AK射灯系统
    const val SUPPORT_ALADDIN_SERIES = "support_aladdin_series"

    // 是否支持电量显示
    const val FEATURE_SUPPORT_BATTERY = "support_battery"

    // 是否支持SPDIF
    const val FEATURE_SUPPORT_SPDIF = "support_spdif"

    // 是否支持梯形校正
    const val SUPPORT_TRAPEZOID = "isSupportTrapezoid"

    // 是否是激光光源
    const val FEATURE_SUPPORT_LASER_DEVICE = "support_laser_device"

    // 是否支持百兆
    const val FEATURE_SUPPORT_LAN_RJ45 = "support_lan_rj45"

    // 是否支持护眼模式
    const val FEATURE_SUPPORT_EYE_BRIGHTNESS = "support_eye_protect_brightness_mode"

    // 是否支持无级变焦
    const val FEATURE_STEPLESS_ZOOMING = "stepless_zooming"

    // 节能模式
    const val FEATURE_ENERGY_SAVING_MODE = "support_energy_saving_mode"

    // 高级亮度
    const val FEATURE_CUSTOM_BRIGHTNESS_MODE = "custom_brightness_mode"

    // 主题风格模式
    const val FEATURE_THEME_MODEL = "theme_model"

    // 默认风格模式
    const val FEATURE_SUPPORT_DEFAULT_THEME = "support_default_theme"

    // 梯形校正类型
    const val FEATURE_SUPPORT_KST_ADJUST_TYPE = "support_kst_adjust_type"

    // 无缝梯形校正
    const val FEATURE_PRECISION_CONVENIENCE_KEYSTONE = 0

    // 精细梯形校正
    const val FEATURE_SOFTWOAR_KEYSTONE = 1

    /**
     * A plain val rather than const, so Java callers read it through a getter instead of an
     * inlined constant.
     */
    val AK_KEYSTONE = 2

    val FOUR_NINE_POINTS_KEYSTONE = 3

    /**
     * Equal to FEATURE_PRECISION_CONVENIENCE_KEYSTONE, so getKeyStoneType reports 0 when no
     * keystone type entry is found.
     */
    private const val DEFAULT_VALUE = 0

    private const val TAG = "GmFeatureSupportUtils"

    /**
     * 判断是否支持feature
     */
    @JvmStatic
    fun isFeatureSupport(key: String, defaultValue: Boolean = false): Boolean {
        // Starts from the caller's default; any early exit or exception leaves this value as the
        // result.
        var isFeatureSupport = defaultValue
        try {
            val featureSupportBeanList: List<FeatureSupportBean>?
            featureSupportBeanList = GimiConfigManager.getInstance().allFeatureSupport
            featureSupportBeanList?.let {
                // Only the first bean with a matching key is used, so a later duplicate key is
                // ignored.
                val listBean = it.firstOrNull { bean ->
                    key == bean.key
                }
                listBean?.value?.let {
                    // String.toBoolean is true only for "true" in any case; a value such as "1" or
                    // "yes" yields false, not defaultValue.
                    isFeatureSupport = it.toBoolean()
                }
            }
        } catch (e: Throwable) {
            // Every Throwable is logged and swallowed, so the method never throws and returns
            // defaultValue.
            GmLogUtils.e(TAG, e.toString())
        }
        return isFeatureSupport
    }

    /**
     * Same lookup as isFeatureSupport, but the list source depends on API version, device type and
     * platform, checked in that order.
     */
    @JvmStatic
    fun isFeatureSupportCompat(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        var isFeatureSupport = defaultValue
        try {
            val featureSupportBeanList: List<FeatureSupportBean>?
            if ((ApiCheck.getApiVersionNum() >= 351)) {
                featureSupportBeanList = PelrarenStripServiceHelper.getAllFeatureSupport(context)
            } else {
                // Below API 351, GMPF2 devices take the list from SystemManager before the
                // platform check is reached.
                featureSupportBeanList = if (GmDeviceInfo.isGMPF2()) {
                    SystemManager.getAllFeatureList()
                } else if (GmDeviceInfo.mPlatform == "tl1") {
                    val list: ArrayList<FeatureSupportBean> = ArrayList()
                    // Malformed text, a non-object element or a missing "key" or "value" field
                    // throws here and ends in the catch below, giving defaultValue.
                    val jArray = JSONArray(getUserConfig())
                    for (i in 0 until jArray.length()) {
                        val jsonObject = jArray.get(i) as JSONObject
                        list.add(
                            FeatureSupportBean(
                                jsonObject.getString
                                    ("key")
                                , jsonObject.getString("value")
                            )
                        )
                    }
                    list
                } else {
                    GimiConfigManager.getInstance().allFeatureSupport
                }
            }
            featureSupportBeanList?.let {
                val listBean = it.firstOrNull { bean ->
                    key == bean.key
                }
                // Same toBoolean rule as isFeatureSupport: anything other than "true" ignoring
                // case gives false.
                listBean?.value?.let { value ->
                    isFeatureSupport = value.toBoolean()
                }
            }
        } catch (e: Throwable) {
            GmLogUtils.e(TAG, e.toString())
        }
        return isFeatureSupport
    }

    /**
     * Returns the raw string rather than a Boolean; a null list, no match or a null value all give
     * defaultString.
     */
    @JvmStatic
    fun getFeatureValue(feature: String, defaultString: String?): String? {
        return try {
            val bean = GimiConfigManager.getInstance().allFeatureSupport?.firstOrNull {
                feature == it.key
            }
            bean?.value ?: defaultString
        } catch (e: Throwable) {
            e.printStackTrace()
            return defaultString
        }
    }

    /**
     * Unlike the other lookups, fetching the list is outside the try, so an exception from either
     * source reaches the caller; only the search and parse are guarded.
     */
    fun getKeyStoneType(context: Context, keystoneType: Int = DEFAULT_VALUE): Int {
        var keystoneTypeResult = keystoneType
        val featureSupportBeanList: List<FeatureSupportBean>?
        featureSupportBeanList = if (GmSystemInfo.mPelrarenApiVersion >= 351) {
            PelrarenStripServiceHelper.getAllFeatureSupport(context)
        } else {
            GimiConfigManager.getInstance().allFeatureSupport
        }
        featureSupportBeanList?.let {
            try {
                val listBean = it.firstOrNull { bean ->
                    FEATURE_SUPPORT_KST_ADJUST_TYPE == bean.key
                }
                listBean?.value?.let { value ->
                    keystoneTypeResult = value.toInt()
                }
            } catch (e: Throwable) {
                GmLogUtils.e(TAG, e.toString())
            }
        }
        return keystoneTypeResult
    }

    /**
     * The product-specific file wins: product name "x" selects feature_x.ini, and only when that
     * file is absent is the generic feature.ini read; a null product name gives "feature_.ini".
     */
    private fun getUserConfig(): String? {
        return simpleCatch {
            val uiFeatureXml = File(
                "/vendor/etc/xgimiconfig/" +
                        "feature" + "_" + (GmSystemInfo.getProductName(null, true) ?: "") + ".ini"
            )
            if (!uiFeatureXml.exists()) {
                readFile("/vendor/etc/xgimiconfig/" + "feature" + ".ini")
            } else {
                readFile(uiFeatureXml.absolutePath)
            }
        }
    }

    /**
     * Lines are appended without separators, so line breaks are dropped; this suits the single
     * JSON array parsed by isFeatureSupportCompat.
     */
    private fun readFile(filePath: String?): String? {
        return simpleCatch {
            var bufferedReader: BufferedReader? = null
            try {
                val file = File(filePath)
                // An empty path, a missing file or a directory returns null without opening
                // anything.
                if (!TextUtils.isEmpty(filePath) && file.exists() && file.isFile) {
                    val result = StringBuilder()
                    bufferedReader =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            BufferedReader(
                                InputStreamReader(
                                    FileInputStream(file),
                                    StandardCharsets.UTF_8
                                )
                            )
                        else
                            BufferedReader(null)
                    var read: String?
                    while (bufferedReader.readLine().also { read = it } != null) {
                        result.append(read)
                    }
                    result.toString()
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the reader even when readLine throws mid-file.
                bufferedReader?.close()
            }
        }
    }
}
