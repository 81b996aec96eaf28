/*
 * Account reporting calls: login and logout in older and new-UI forms, VIP info lists, and account
 * center clicks. The new-UI forms add an account type and a source.
 */
package com.pelraren.userbehavior.collection.user

import com.pelraren.userbehavior.entity.user.VipInfoEntity

interface IUserCollection {
    fun login(uid: String?, username: String?)
    fun logout(uid: String?, username: String?)
    fun vipInfo(list: List<VipInfoEntity>?)
    fun loginNewUI(uid: String?, username: String?, acct_type: String?, triger: String?, from: String?)
    fun logoutNewUI(uid: String?, username: String?, acct_type: String?, from: String?)
    fun accountCenterUiClick(bannerName: String?)
}
