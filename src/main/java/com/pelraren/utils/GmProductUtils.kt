/*
 * Reads and writes Android system properties through reflection on android.os.SystemProperties,
 * and derives the product name and API version from them. getProductName tries two property keys
 * in order before falling back to Build.PRODUCT, and getPelrarenApiVersion parses one property as
 * an Int, giving 0 when it is absent or not numeric. gmuiVersion is read once, when the object is
 * first initialised.
 */
package com.pelraren.utils

import android.os.Build
import android.util.Log

object GmProductUtils {
    /**
     * Read once at object initialisation; getProp's default is null here, so an unset or empty
     * property leaves it null.
     */
    val gmuiVersion = getProp("ro.pelraren.gmui.version")

    fun getProductName(): String? {
        val readProductProp = { key: String -> getProp(key) }
        // Order matters: the non-"ro." key is checked first and wins whenever it is non-empty.
        val productNames = arrayOf(
            readProductProp("pelraren.product.name"),
            readProductProp("ro.pelraren.product.name")
        )
        for (s in productNames) {
            if (!s.isNullOrEmpty()) {
                return s
            }
        }
        return Build.PRODUCT
    }

    fun getPelrarenApiVersion(): Int {
        try {
            val apiVersion = getProp("pelraren.api.version")
            if (!apiVersion.isNullOrEmpty()) {
                // A non-numeric value such as "abc" throws, is printed below, and the method
                // returns 0.
                return apiVersion.toInt()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取分区状态
     *
     * @param key          分区key
     * @param defaultValue 获取失败返回值
     */
    fun getProp(key: String?, defaultValue: String? = null): String? {
        var result = defaultValue
        if (key.isNullOrEmpty()) {
            return result
        }
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // An empty string result keeps defaultValue: with the property set to "" and default
            // "x", the method returns "x".
            val value = get.invoke(null, key, defaultValue)
            if (value is String) {
                if (value.isNotEmpty()) {
                    result = value
                }
            } else if (value != null) {
                result = (get.invoke(null, key, defaultValue) as String).toString()
            }
        } catch (ignored: Throwable) {
        }
        return result
    }

    /**
     * 设置分区状态
     *
     * @param key   分区key
     * @param value 分区状态
     */
    fun setProp(key: String?, value: String? = null) {
        if (key.isNullOrEmpty()) {
            Log.e("setProp", "key is empty")
            return
        }
        try {
            val c = Class.forName("android.os.SystemProperties")
            val set = c.getMethod("set", String::class.java, String::class.java)
            set.invoke(null, key, value)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 获取分区状态
     *
     * @param key          分区key
     * @param defaultValue 获取失败返回值
     */
    fun getProp(key: String?, defaultValue: Boolean): Boolean {
        var result = defaultValue
        if (key.isNullOrEmpty()) {
            return result
        }
        try {
            val c = Class.forName("android.os.SystemProperties")
            // The primitive boolean class is needed so reflection finds getBoolean(String,
            // boolean) rather than failing to match.
            val getBoolean = c.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
            val value = getBoolean.invoke(null, key, defaultValue)
            // Only a Boolean result replaces the default; any reflection failure is swallowed and
            // defaultValue is returned.
            if (value is Boolean) {
                result = value
            }
        } catch (ignored: Throwable) {
        }
        return result
    }
}
