/*
 * Relays online player and theater events to an OnlinePlayerCollection built from the context
 * current at each call; with no context, every method returns without forwarding. All arguments,
 * including the UserEntity and the Int action codes, are passed in the same order and unchanged,
 * with no defaults or checks added.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.onlineplayer.IOnlinePlayerCollection
import com.pelraren.userbehavior.collection.onlineplayer.OnlinePlayerCollection
import com.pelraren.userbehavior.entity.user.UserEntity

/**
 * DataReporter.onlinePlayer: forwards to an OnlinePlayerCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterOnlinePlayer : IOnlinePlayerCollection {
    /**
     * The getter runs on each access, so a collection instance is never reused across calls.
     */
    private val delegate: OnlinePlayerCollection?
        get() = ContextManager.context?.let { OnlinePlayerCollection(it) }

    override fun enterDetailsPage(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        from: String?,
        source: String?
    ) {
        delegate?.enterDetailsPage(userData, sourceId, sourceName, sourceType, from, source)
    }

    override fun enterPayPage(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        action: Int,
        source: String?
    ) {
        delegate?.enterPayPage(userData, sourceId, sourceName, sourceType, action, source)
    }

    /**
     * childPosition sits between action and source in both this signature and the delegate call,
     * so the arguments line up one to one.
     */
    override fun enterVideoPlay(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        action: Int,
        childPosition: Int,
        source: String?
    ) {
        delegate?.enterVideoPlay(userData, sourceId, sourceName, sourceType, action, childPosition, source)
    }

    override fun theaterVideoPlay(action: String?, resourceId: String?, resourceName: String?) {
        delegate?.theaterVideoPlay(action, resourceId, resourceName)
    }

    override fun theaterVideoPurchaseClick(
        resourceId: String?,
        resourceName: String?,
        purchaseType: String?,
        price: Int
    ) {
        delegate?.theaterVideoPurchaseClick(resourceId, resourceName, purchaseType, price)
    }

    /**
     * trigger is the only non-null String in this object, so a Java caller passing null gets
     * Kotlin's parameter-check exception. duration, price and the action codes are plain Int and
     * cannot be null either.
     */
    override fun theaterVideoPlayDuration(
        resourceId: String?,
        resourceName: String?,
        duration: Int,
        trigger: String
    ) {
        delegate?.theaterVideoPlayDuration(resourceId, resourceName, duration, trigger)
    }
}
