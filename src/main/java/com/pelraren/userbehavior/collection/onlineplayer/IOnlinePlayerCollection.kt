/*
 * Declares the reporting calls for online-player and theater events: the detail, pay and play
 * calls take a UserEntity plus source fields, while the three theater calls take only resource
 * fields.
 */
package com.pelraren.userbehavior.collection.onlineplayer

import com.pelraren.userbehavior.entity.user.UserEntity

/**
 * All reference-typed parameters are nullable except trigger on theaterVideoPlayDuration; action,
 * childPosition, price and duration are plain Ints, so callers must always supply a number.
 */
interface IOnlinePlayerCollection {
    /**
     * 进入详情页
     */
    fun enterDetailsPage(
        userData: UserEntity?,
        sourceId:String?,
        sourceName:String?,
        sourceType:String?,
        from:String?,
        source:String?
    )

    /**
     * 进入支付页
     */
    fun enterPayPage(
        userData: UserEntity?,
        sourceId:String?,
        sourceName:String?,
        sourceType:String?,
        action:Int,
        source:String?
    )

    /**
     * 进入视频播放
     */
    fun enterVideoPlay(
        userData: UserEntity?,
        sourceId:String?,
        sourceName:String?,
        sourceType:String?,
        action: Int,
        childPosition:Int,
        source:String?
    )

    /**
     * 进入Theater专区点击
     */

    fun theaterVideoPlay(
        action:String?,
        resourceId:String?,
        resourceName: String?
    )

    /**
     * 上报剧场付费点击
     */
    fun theaterVideoPurchaseClick(
        resourceId:String?,
        resourceName: String?,
        purchaseType: String?,
        price: Int
    )

    /**
     * 上报剧场视频播放完成或者退出
     */
    fun theaterVideoPlayDuration(
        resourceId:String?,
        resourceName: String?,
        duration: Int,
        trigger: String
    )
}
