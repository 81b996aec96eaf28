package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.utils.PelrarenDataBaseHelper

/**
 * Integer settings of the vendor settings provider (PelrarenDataBaseHelper), with the context that
 * AIDLConnectHelper.register keeps. Without that context nothing is read or written.
 */
object GimiDbManager {
    /** null when the setting is absent or cannot be read. */
    fun queryGimiDbInt(key: String): Int? =
        AIDLConnectHelper.context?.let { PelrarenDataBaseHelper.queryInt(it, key) }?.takeIf { it != -1 }

    /** The provider takes every write as it comes; [save] has no other form there. */
    fun updateGimiDbInt(key: String, value: Int, save: Boolean) {
        AIDLConnectHelper.context?.let { PelrarenDataBaseHelper.updateSqlInt(it, key, value) }
    }
}
