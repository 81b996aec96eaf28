package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiConfigManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * The platform client's global, user and per-id configs, each in a plain form and a form that
 * reports failures to an IErrorCallBack.
 */
abstract class BaseGimiConfigManager {
    protected val gimiConfigManager: GimiConfigManager by lazy { GimiConfigManager.getInstance() }

    abstract fun getGlobalConfig(errorListener: IErrorCallBack): String?
    abstract fun getUserConfig(type: Int?, errorListener: IErrorCallBack): String?
    abstract fun getPelrarenConfig(id: String?, errorListener: IErrorCallBack): String?
    abstract fun getGlobalConfig(): String?
    abstract fun getUserConfig(type: Int?): String?
    abstract fun getPelrarenConfig(id: String?): String?
}
