/*
 * Assigns each event category a distinct integer, running from 0 to 32 without gaps. Within
 * ICategory, each constant is returned by the category getter of exactly one enum.
 */
package com.pelraren.commondr.category

object CategoryConstant {
    const val defaultCategory = 0
    const val IOCategory = 1
    const val systemCategory = 2
    const val appOperationCategory = 3
    const val payCategory = 4
    const val settingCategory = 5
    const val advCategory = 6
    const val launcherCategory = 7
    const val childCategory = 8
    const val voiceCategory = 9
    const val searchCategory = 10
    const val userCategory = 11
    const val player4KCategory = 12
    const val appCategory = 13
    const val knowledgeCategory = 14
    const val artMode = 15

    const val OnlinePlayerCategory = 16
    const val backupCategory = 17
    const val snapshotCategory = 18
    const val musicSituationCategory = 19
    const val atmosphereCategory = 20
    const val ktvCategory = 21
    const val situationEnterAndSwitchCategory = 22
    const val hardwareIOCategory = 23

    /**
     * This category is deprecated but is still returned by the deprecated INUIEnum. Because const
     * values are inlined into the code that uses them, renumbering any constant here means
     * recompiling every user, and it changes the category reported for those events.
     */
    @Deprecated("禁用！！")
    const val inUICategory = 24

    @Deprecated("禁用！！")
    const val inUICategory12 = 25

    const val theaterCategory = 26
    const val tvManagerCategory = 27
    const val screenCastCategory = 28
    const val vipCategory = 29
    const val lotteryCategory = 30
    const val manualCategory = 31
    const val iotCategory = 32
}
