package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiCommonManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * Chip, suspend-to-RAM and fast-boot calls of the platform client, each in a plain form and a form
 * that reports failures to an IErrorCallBack.
 */
abstract class BaseGimiCommonManager {
    protected val gimiCommonManager: GimiCommonManager by lazy { GimiCommonManager.getInstance() }

    abstract fun getCurrentChip(errorListener: IErrorCallBack): String?
    abstract fun getCurrentChip(): String?
    abstract fun getSTR(errorListener: IErrorCallBack): Int?
    abstract fun getSTR(): Int?
    abstract fun setSTR(time: Int, errorListener: IErrorCallBack)
    abstract fun setSTR(time: Int)

    fun getFastBootFlags(): Boolean = gimiCommonManager.fastBootFlags
}
