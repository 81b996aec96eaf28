/*
 * Routes user account events (login, logout, the VIP list, the new-UI login and logout,
 * account-centre clicks) to a UserCollection built from ContextManager's context. Each override
 * passes its arguments through unchanged, and with no context the ?. call skips the event.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.user.IUserCollection
import com.pelraren.userbehavior.collection.user.UserCollection
import com.pelraren.userbehavior.entity.user.VipInfoEntity

/**
 * DataReporter.user: forwards to a UserCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterUser : IUserCollection {
    /**
     * Rebuilt on every read from the current context, so each event gets a fresh UserCollection,
     * and an unregistered reporter yields null.
     */
    private val delegate: UserCollection?
        get() = ContextManager.context?.let { UserCollection(it) }

    override fun login(uid: String?, username: String?) {
        delegate?.login(uid, username)
    }

    override fun logout(uid: String?, username: String?) {
        delegate?.logout(uid, username)
    }

    override fun vipInfo(list: List<VipInfoEntity>?) {
        delegate?.vipInfo(list)
    }

    override fun loginNewUI(
        uid: String?,
        username: String?,
        acct_type: String?,
        triger: String?,
        from: String?
    ) {
        // Passed in the declared order; nothing is checked or defaulted here, so nulls reach the
        // collector as given.
        delegate?.loginNewUI(uid, username, acct_type, triger, from)
    }

    override fun logoutNewUI(uid: String?, username: String?, acct_type: String?, from: String?) {
        delegate?.logoutNewUI(uid, username, acct_type, from)
    }

    override fun accountCenterUiClick(bannerName: String?) {
        delegate?.accountCenterUiClick(bannerName)
    }
}
