package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

/**
 * Evaluates whether keystone correction is supported in game mode.
 *
 * Finds the game picture mode ID from the device configuration and checks
 * whether the current picture mode matches it.
 */
internal object IsGameKeystoneSupport : () -> Boolean {

    override fun invoke(): Boolean {
        val pictureModes = GmConfigUtils.getPictureModes()
        // -1 is used only when getPictureModes returns null. With several "game" entries, the
        // first key in iteration order wins.
        val gamePictureMode = (pictureModes?.filterValues { it == "game" })?.keys?.first() ?: -1
        return GmDisplayManager.getPictureMode() == gamePictureMode
    }
}
