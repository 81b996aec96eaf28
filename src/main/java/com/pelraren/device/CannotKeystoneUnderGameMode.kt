package com.pelraren.device

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MstPlayManager

/**
 * Evaluates whether keystone correction is blocked in game mode.
 *
 * Checks:
 * 1. Picture mode is game (4)
 * 2. Game mode option is 2 or 3
 *
 * The game mode option API differs by platform and API version:
 * - m7221: [MstPlayManager.getGameModeOption]
 * - API >= 338: [GmTvManager.getGameModeOption]
 * - API < 338: blocks whenever the picture mode is game (no option is checked)
 */
internal object CannotKeystoneUnderGameMode : () -> Boolean {

    private const val GAME_MODE = 4
    private const val GAME_MODE_LOW_LATENCY = 2
    private const val GAME_MODE_LOW_LATENCY_PICTURE = 3

    override fun invoke(): Boolean {
        // The platform check runs first, so m7221 reads the option from MstPlayManager even when
        // the API version is 338 or higher.
        return if (GmDeviceInfo.getPlatform() == "m7221") {
            val option = MstPlayManager.getGameModeOption()
            GmDisplayManager.getPictureMode() == GAME_MODE &&
                (option == GAME_MODE_LOW_LATENCY || option == GAME_MODE_LOW_LATENCY_PICTURE)
        } else if (ApiCheck.getApiVersionNum() >= 338) {
            val option = GmTvManager.getGameModeOption()
            GmDisplayManager.getPictureMode() == GAME_MODE &&
                (option == GAME_MODE_LOW_LATENCY || option == GAME_MODE_LOW_LATENCY_PICTURE)
        } else {
            // Below API 338 no option is read, so the game picture mode alone blocks keystone.
            GmDisplayManager.getPictureMode() == GAME_MODE
        }
    }
}
