/*
 * Turns each online-player or theater event into one key/value map and hands it, with the context
 * given at construction, to DataAllocation.report under the Batch strategy. Each method builds one
 * map and makes one report call, and nothing but the context is shared between calls, so no call
 * order is required.
 */
package com.pelraren.userbehavior.collection.onlineplayer

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.entity.user.UserEntity

/**
 * The context is only passed through to DataAllocation.report; the class reads nothing from it.
 */
class OnlinePlayerCollection(private val context: Context): IOnlinePlayerCollection {
    override fun enterDetailsPage(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        from: String?,
        source: String?,
    ) {
        // Null arguments are kept as null values rather than dropped, and a null userData gives
        // null uid and uname; mutableMapOf keeps insertion order, so entries reach the report in
        // the order listed.
        mutableMapOf(
            "uid" to userData?.uid,
            "uname" to userData?.username,
            "source_id" to sourceId,
            "source_name" to sourceName,
            "source_type" to sourceType,
            "from" to from,
            "source" to source,
        ).also {
            DataAllocation.report(context,ICategory.OnlinePlayerEnum.EnterDetailsPage,it,IStrategy.Strategy.Batch)
        }
    }

    override fun enterPayPage(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        action: Int,
        source: String?,
    ) {
        // These are the same fields as the details page except that the Int action takes the place
        // of from, so the map mixes a number with the strings.
        mutableMapOf(
            "uid" to userData?.uid,
            "uname" to userData?.username,
            "source_id" to sourceId,
            "source_name" to sourceName,
            "source_type" to sourceType,
            "action" to action,
            "source" to source
        ).also {
            DataAllocation.report(context,ICategory.OnlinePlayerEnum.EnterPayPage,it,IStrategy.Strategy.Batch)
        }
    }

    override fun enterVideoPlay(
        userData: UserEntity?,
        sourceId: String?,
        sourceName: String?,
        sourceType: String?,
        action: Int,
        childPosition: Int,
        source: String?,
    ) {
        // This adds child_position to the pay-page fields; for example childPosition 2 and action
        // 1 give "child_position" to 2 and then "action" to 1, in that order.
        mutableMapOf(
            "uid" to userData?.uid,
            "uname" to userData?.username,
            "source_id" to sourceId,
            "source_name" to sourceName,
            "source_type" to sourceType,
            "child_position" to childPosition,
            "action" to action,
            "source" to source
        ).also {
            DataAllocation.report(context,ICategory.OnlinePlayerEnum.EnterVideoPlay,it,IStrategy.Strategy.Batch)
        }
    }

    /**
     * Theater calls carry no user, source_type or source fields and are filed under
     * ICategory.Theater instead of OnlinePlayerEnum.
     */
    override fun theaterVideoPlay(action: String?, resourceId: String?, resourceName: String?) {
        mutableMapOf<String,Any?>(
            "action" to action,
            "resource_id" to resourceId,
            "resource_name" to resourceName
        ).also {
            DataAllocation.report(context,ICategory.Theater.TheaterVideoPlay,it,IStrategy.Strategy.Batch)
        }
    }

    override fun theaterVideoPurchaseClick(resourceId: String?, resourceName: String?, purchaseType: String?, price: Int) {
        // The explicit String to Any? type lets the Int price sit beside the nullable names, and
        // as a plain Int it is always present.
        mutableMapOf<String,Any?>(
            "resource_id" to resourceId,
            "resource_name" to resourceName,
            "purchase_type" to purchaseType,
            "price" to price
        ).also {
            DataAllocation.report(context,ICategory.Theater.TheaterVideoPurchaseClick,it,IStrategy.Strategy.Batch)
        }
    }

    override fun theaterVideoPlayDuration(resourceId: String?, resourceName: String?, duration: Int, trigger: String) {
        // Because trigger is non-nullable, the map always holds a string for it, and duration is
        // passed through unconverted.
        mutableMapOf<String,Any?>(
            "resource_id" to resourceId,
            "resource_name" to resourceName,
            "duration" to duration,
            "trigger" to trigger
        ).also {
            DataAllocation.report(context,ICategory.Theater.TheaterVideoPlayDuration,it,IStrategy.Strategy.Batch)
        }
    }

}
