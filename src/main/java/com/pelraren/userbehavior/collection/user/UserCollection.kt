/*
 * Each call builds a mutable map from its arguments and reports it through DataAllocation under
 * one UserEnum entry, with no strategy argument. Null arguments stay in the map as null values
 * instead of being dropped, and no call returns early.
 */
package com.pelraren.userbehavior.collection.user

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.userbehavior.entity.user.VipInfoEntity

/**
 * Account events, each a map under its UserEnum entry (keys as in UserBehaviorConstant).
 */
class UserCollection(private val context: Context) : IUserCollection {
    override fun login(uid: String?, username: String?) {
        // The username goes out under the short key uname, in both the old and new login and
        // logout forms.
        DataAllocation.report(context, ICategory.UserEnum.Login, mutableMapOf("uid" to uid, "uname" to username))
    }

    override fun logout(uid: String?, username: String?) {
        DataAllocation.report(context, ICategory.UserEnum.Logout, mutableMapOf("uid" to uid, "uname" to username))
    }

    override fun vipInfo(list: List<VipInfoEntity>?) {
        // The whole list sits under the single key vipInfo, which is camelCase unlike the other
        // keys. A null list is still reported.
        DataAllocation.report(context, ICategory.UserEnum.VipInfo, mutableMapOf("vipInfo" to list))
    }

    override fun loginNewUI(uid: String?, username: String?, acct_type: String?, triger: String?, from: String?) {
        // The key is triger, the same spelling as the parameter, so renaming either one changes
        // what is reported.
        val map = mutableMapOf("uid" to uid, "uname" to username, "acct_type" to acct_type, "triger" to triger, "from" to from)
        DataAllocation.report(context, ICategory.UserEnum.LoginNewUI, map)
    }

    /**
     * Same as loginNewUI, but with no trigger entry.
     */
    override fun logoutNewUI(uid: String?, username: String?, acct_type: String?, from: String?) {
        val map = mutableMapOf("uid" to uid, "uname" to username, "acct_type" to acct_type, "from" to from)
        DataAllocation.report(context, ICategory.UserEnum.LogoutNewUI, map)
    }

    override fun accountCenterUiClick(bannerName: String?) {
        DataAllocation.report(context, ICategory.UserEnum.AccountCenterUiClick, mutableMapOf("banner_name" to bannerName))
    }
}
