/*
 * Declares the user-session contract: login, logout, key login, user-info fetch or update,
 * repeat-scan toggle, release.
 */
package com.pelraren.pay.sdk.v2.module.user

import com.pelraren.sdk.bean.AccessInfo
import com.pelraren.sdk.bean.UserInfo

interface IUserInfo {
    fun login()
    fun loginOut()
    /**
     * Declared nullable, so callers must handle having no user.
     */
    fun getUserInfoSync(): UserInfo?
    fun getUserInfo()
    fun updateUserInfo(accessInfo: AccessInfo)
    fun loginByKey(key: String)
    fun release()
    fun onRepeatScan(start: Boolean)
}
