/*
 * Serves as a base for config managers, with lazily fetched config and common module handles and
 * abstract accessors for update file names and versions. getProductName reads two system
 * properties through the common module and returns the first non-empty one, otherwise
 * Build.PRODUCT. Read failures go to the optional callback and count as absent.
 */
package com.pelraren.gmuiapi.base

import android.os.Build
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.gmpf.api.ConfigManager
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BaseConfigManager {

    protected val configManager by lazy { getModuleImpl<ConfigManager>(ManagerName.MANAGER_CONFIG) }

    protected val commonManager by lazy { getModuleImpl<PelrarenCommonManager>(ManagerName.MANAGER_COMMON) }

    /**
     * 属性名称：pelraren.product.name / ro.pelraren.product.name
     *
     * 属性描述：该值用于作为产品名称，两者均为空时使用 Build.PRODUCT。
     *
     */
    fun getProductName(errorListener: IErrorCallBack? = null): String {
        // An Exception is reported with code 1 and any other Throwable with code 3. Both return
        // null, so the next key is tried.
        fun readProperty(key: String): String? {
            return try {
                commonManager.getSystemPropertiesStr(key)
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
                errorListener?.onError(exception, 1)
                null
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                errorListener?.onError(throwable, 3)
                null
            }
        }

        // Both keys are read before the loop, so a failure on either is reported even when the
        // first key succeeds. For example, "" then "X" gives "X".
        val values = arrayOf(readProperty("pelraren.product.name"), readProperty("ro.pelraren.product.name"))
        for (value in values) {
            value?.let {
                if (it.isNotEmpty())
                    return it
            }
        }
        return Build.PRODUCT
    }


    abstract fun getUpdateOtaName(): String

    abstract fun getUpdateOtaNameCompatible(): String

    abstract fun getUpdateBinName(): String

    abstract fun getUpdateBinNameCompatible(): String

    abstract fun getGmuiVersion(): String

    abstract fun getPelrarenApiVersion(): Int?
}
