/*
 * Declares the screen-casting reporting calls for page stay, wired mirroring and wireless casting,
 * each taking only nullable strings.
 */
package com.pelraren.userbehavior.collection.sceencast

interface IScreenCast {

    /**
     * 投屏页面停留
     */
    fun screenCastingPageStay(
        topCategory: String?,
        pageName: String?,
        subPage: String?,
        action: String?,
        videoAction: String?
    )

    /**
     * 有线投屏
     */
    fun wiredMirroring(
        action: String?,
        deviceType: String?,
    )

    /**
     * 无线投屏
     */
    fun wirelessCast(
        protocol: String?,
        action: String?,
    )
}
