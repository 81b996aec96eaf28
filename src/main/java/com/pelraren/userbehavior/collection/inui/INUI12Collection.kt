/*
 * Records events from the lottery, cashier, launcher, manual, music, KTV, theater, screensaver,
 * app, casting, scene and settings screens. Each override copies its arguments into a mutableMapOf
 * under fixed string keys. It then passes that map, the held context, one ICategory constant and
 * IStrategy.Strategy.Batch to DataAllocation.report. The methods share no state besides the
 * context, never call each other and need no call order. No RxUtils wrapper is used here, so each
 * method calls report directly on whatever thread calls it.
 */
package com.pelraren.userbehavior.collection.inui

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

/**
 * This class holds only the Context that every report call receives. The key strings built below
 * are what reach DataAllocation, so renaming a key changes the reported data and not just the
 * code.
 */
class INUI12Collection(private val context: Context) : IINUI12Collection {

    /**
     * tickets is a non-null Int, so this single-entry map is inferred as MutableMap<String, Int>
     * and always carries a number. Nullable String arguments elsewhere go into their maps as null
     * when absent.
     */
    override fun LotteryEnter(tickets: Int) {
        val map = mutableMapOf(
            Pair("tickets", tickets)
        )
        DataAllocation.report(context, ICategory.Lottery.LotteryEnter, map, IStrategy.Strategy.Batch)
    }

    /**
     * A null button is kept as a null value under the key button instead of leaving the key out.
     * Every nullable argument in this class is handled the same way, since no map is filtered.
     */
    override fun LotteryButtonClick(button: String?) {
        val map = mutableMapOf(
            Pair("button", button)
        )
        DataAllocation.report(context, ICategory.Lottery.LotteryButtonClick, map, IStrategy.Strategy.Batch)
    }

    override fun LotteryNoTicketPrompt(response: String?) {
        val map = mutableMapOf(
            Pair("response", response)
        )
        DataAllocation.report(
            context,
            ICategory.Lottery.LotteryNoTicketPrompt,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * tickets_left is whatever count the caller passes; the class keeps no ticket tally of its
     * own.
     */
    override fun LotteryResult(award: String?, tickets_left: Int) {
        val map = mutableMapOf(
            Pair("award", award),
            Pair("tickets_left", tickets_left)
        )
        DataAllocation.report(context, ICategory.Lottery.LotteryResult, map, IStrategy.Strategy.Batch)
    }

    /**
     * Cashier events use ICategory.PayEnum. On entry, channel is the only field sent, while
     * CashierCommodityFocus adds the commodity id and name.
     */
    override fun CashierEnter(channel: String?) {
        val map = mutableMapOf(
            Pair("channel", channel)
        )
        DataAllocation.report(context, ICategory.PayEnum.CashierEnter, map, IStrategy.Strategy.Batch)
    }

    override fun CashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
        val map = mutableMapOf(
            Pair("commodity_id", commodity_id),
            Pair("commodity_name", commodity_name)
        )
        DataAllocation.report(
            context,
            ICategory.PayEnum.CashierCommodityFocus,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * Reports under ICategory.LauncherEnum.BrowseToBottom with the page id and the page name.
     */
    override fun BrowseToButtom(page_id: String?, page_name: String?) {
        val map = mutableMapOf(
            Pair("page_id", page_id),
            Pair("page_name", page_name)
        )
        DataAllocation.report(
            context,
            ICategory.LauncherEnum.BrowseToBottom,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * time is sent as a bare Int with no unit conversion, so it reaches the report exactly as the
     * caller measured it. The same holds for KtvSession and ScreenSaverDuration.
     */
    override fun ManualDuration(session_id: String?, time: Int) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("time", time)
        )
        DataAllocation.report(context, ICategory.Manual.ManualDuration, map, IStrategy.Strategy.Batch)
    }

    /**
     * All four arguments may be null. ManualDetailPageStay below sends the same keys except
     * jump_to_uri, so both events carry page_name and detail_page_type.
     */
    override fun ManualDetailPageOp(
        page_name: String?,
        detail_page_type: String?,
        action: String?,
        jump_to_uri: String?
    ) {
        val map = mutableMapOf(
            Pair("page_name", page_name),
            Pair("detail_page_type", detail_page_type),
            Pair("action", action),
            Pair("jump_to_uri", jump_to_uri)
        )
        DataAllocation.report(
            context,
            ICategory.Manual.ManualDetailPageOp,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun ManualDetailPageStay(
        page_name: String?,
        detail_page_type: String?,
        action: String?
    ) {
        val map = mutableMapOf(
            Pair("page_name", page_name),
            Pair("detail_page_type", detail_page_type),
            Pair("action", action)
        )
        DataAllocation.report(
            context,
            ICategory.Manual.ManualDetailPageStay,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * session_id is a key in every music method, so reports from one session carry the same value
     * when the caller passes it.
     */
    override fun MusicTopicSelect(topic_name: String?, session_id: String?, action: String?) {
        val map = mutableMapOf(
            Pair("topic_name", topic_name),
            Pair("session_id", session_id),
            Pair("action", action)
        )
        DataAllocation.report(
            context,
            ICategory.MusicSituationCategoryEnum.MusicTopicSelect,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun MusicTopicOp(
        topic_name: String?,
        session_id: String?,
        action: String?,
        title: String?
    ) {
        val map = mutableMapOf(
            Pair("topic_name", topic_name),
            Pair("session_id", session_id),
            Pair("action", action),
            Pair("title", title)
        )
        DataAllocation.report(
            context,
            ICategory.MusicSituationCategoryEnum.MusicTopicOp,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun MusicOp(session_id: String?, title: String?, action: String?) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("title", title),
            Pair("action", action)
        )
        DataAllocation.report(context, ICategory.MusicSituationCategoryEnum.MusicOp, map, IStrategy.Strategy.Batch)
    }

    /**
     * results_list goes into the map as a List and not as a joined string, so the report holds a
     * nested collection. A null list stays null, and null entries inside it are kept.
     */
    override fun MusicSearchQuery(query_key: String?, results_list: List<String?>?) {
        val map = mutableMapOf(
            Pair("query_key", query_key),
            Pair("results_list", results_list)
        )
        DataAllocation.report(
            context,
            ICategory.MusicSituationCategoryEnum.MusicSearchQuery,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * result_length and rank are non-null Ints and are always present, while the four text fields
     * may be null. For example, a rank of 3 and a result_length of 10 are passed through
     * unchanged.
     */
    override fun MusicSearchResultClick(
        from_query_key: String?,
        result_type: String?,
        title: String?,
        artist: String?,
        result_length: Int,
        rank: Int
    ) {
        val map = mutableMapOf(
            Pair("from_query_key", from_query_key),
            Pair("result_type", result_type),
            Pair("title", title),
            Pair("artist", artist),
            Pair("result_length", result_length),
            Pair("rank", rank)
        )
        DataAllocation.report(
            context,
            ICategory.MusicSituationCategoryEnum.MusicSearchResultClick,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun KtvSession(session_id: String?, time: Int) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("time", time)
        )
        DataAllocation.report(context, ICategory.KMusicCategoryEnum.KtvSession, map, IStrategy.Strategy.Batch)
    }

    /**
     * KTV events use ICategory.KMusicCategoryEnum, as do KtvSession and KtvEnter. This one carries
     * five optional fields, and each is kept under its own key even when null.
     */
    override fun KtvClick(
        session_id: String?,
        uri: String?,
        page: String?,
        id: String?,
        non_changba_button: String?
    ) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("uri", uri),
            Pair("page", page),
            Pair("id", id),
            Pair("non_changba_button", non_changba_button)
        )
        DataAllocation.report(context, ICategory.KMusicCategoryEnum.KtvClick, map, IStrategy.Strategy.Batch)
    }

    /**
     * Status bar clicks are reported under ICategory.LauncherEnum, not under a settings or system
     * category.
     */
    override fun StatusBarClick(button_name: String?) {
        val map = mutableMapOf(
            Pair("button_name", button_name)
        )
        DataAllocation.report(context, ICategory.LauncherEnum.StatusBarClick, map, IStrategy.Strategy.Batch)
    }

    override fun TheaterVideoPlay(
        action: String?,
        resource_id: String?,
        resource_name: String?
    ) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("resource_id", resource_id),
            Pair("resource_name", resource_name)
        )
        DataAllocation.report(
            context,
            ICategory.Theater.TheaterVideoPlay,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * price is a non-null Int passed through as it is. No currency or unit is attached, so what it
     * means depends on the caller.
     */
    override fun TheaterVideoPurchaseClick(
        resource_id: String?,
        resource_name: String?,
        purchase_type: String?,
        price: Int
    ) {
        val map = mutableMapOf(
            Pair("resource_id", resource_id),
            Pair("resource_name", resource_name),
            Pair("purchase_type", purchase_type),
            Pair("price", price)
        )
        DataAllocation.report(
            context,
            ICategory.Theater.TheaterVideoPurchaseClick,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * trigger is the only non-nullable String parameter in this class, so callers must supply it.
     * duration, like price, is a plain Int.
     */
    override fun TheaterVideoPlayDuration(
        resource_id: String?,
        resource_name: String?,
        duration: Int,
        trigger: String
    ) {
        val map = mutableMapOf(
            Pair("resource_id", resource_id),
            Pair("resource_name", resource_name),
            Pair("duration", duration),
            Pair("trigger", trigger)
        )
        DataAllocation.report(
            context,
            ICategory.Theater.TheaterVideoPlayDuration,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * ScreenSaver and ScreenSaverDuration both use ICategory.SystemEnum and both carry session_id,
     * which is the only key the two reports have in common.
     */
    override fun ScreenSaver(
        action: String?,
        curr_topic_id: String?,
        curr_topic_name: String?,
        session_id: String?
    ) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("curr_topic_id", curr_topic_id),
            Pair("curr_topic_name", curr_topic_name),
            Pair("session_id", session_id)
        )
        DataAllocation.report(context, ICategory.SystemEnum.ScreenSaver, map, IStrategy.Strategy.Batch)
    }

    override fun ScreenSaverDuration(session_id: String?, time: Int) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("time", time)
        )
        DataAllocation.report(
            context,
            ICategory.SystemEnum.ScreenSaverDuration,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * The channel argument is stored under the key from, not channel. prev_order and curr_order go
     * in as whole lists, so one report holds both orders side by side.
     */
    override fun AppReorder(
        prev_order: List<String?>?,
        curr_order: List<String?>?,
        channel: String?
    ) {
        val map = mutableMapOf(
            Pair("prev_order", prev_order),
            Pair("curr_order", curr_order),
            Pair("from", channel)
        )
        DataAllocation.report(
            context,
            ICategory.AppOperationEnum.AppReorder,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * ver_code is taken as a String?, so a numeric version code must be converted by the caller
     * before it is reported.
     */
    override fun OuterAppsPoolOp(
        action: String?,
        pkg_name: String?,
        app_name: String?,
        ver_code: String?,
        ver_name: String?
    ) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("pkg_name", pkg_name),
            Pair("app_name", app_name),
            Pair("ver_code", ver_code),
            Pair("ver_name", ver_name)
        )
        DataAllocation.report(
            context,
            ICategory.AppOperationEnum.OuterAppsPoolOp,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun WiredMirroring(action: String?, device_type: String?) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("device_type", device_type)
        )
        DataAllocation.report(context, ICategory.ScreenCast.WiredMirroring, map, IStrategy.Strategy.Batch)
    }

    /**
     * The protocol argument goes out under the key protocal, spelled exactly as here, and readers
     * of WirelessCast reports must use that exact key.
     */
    override fun WirelessCast(protocol: String?, action: String?) {
        val map = mutableMapOf(
            Pair("protocal", protocol),
            Pair("action", action)
        )
        DataAllocation.report(context, ICategory.ScreenCast.WirelessCast, map, IStrategy.Strategy.Batch)
    }

    /**
     * Scene switches use ICategory.SituationEnterAndSwitchCategoryEnum and record both ends of the
     * change, from_scene and to_scene, in one event.
     */
    override fun SceneSwitch(action: String?, from_scene: String?, to_scene: String?) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("from_scene", from_scene),
            Pair("to_scene", to_scene)
        )
        DataAllocation.report(
            context,
            ICategory.SituationEnterAndSwitchCategoryEnum.SceneSwitch,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * Each of the four switches is a Boolean?, so when the caller gives no value it is reported as
     * null, not as false.
     */
    override fun keystone_correct_setting(
        auto_on_startup: Boolean?,
        auto_when_moved: Boolean?,
        auto_adjust_project_area: Boolean?,
        auto_adjust_to_screen: Boolean?
    ) {
        val map = mutableMapOf(
            Pair("auto_on_startup", auto_on_startup),
            Pair("auto_when_moved", auto_when_moved),
            Pair("auto_adjust_project_area", auto_adjust_project_area),
            Pair("auto_adjust_to_screen", auto_adjust_to_screen)
        )
        DataAllocation.report(
            context,
            ICategory.SettingEnum.KeystoneCorrectSetting,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * hdmi_ratio_setting, refresh_rate_setting, focus_setting, sound_out_setting and
     * harman_eq_setting all report under ICategory.SettingEnum, with one map per call.
     */
    override fun hdmi_ratio_setting(ratio: String?) {
        val map = mutableMapOf(
            Pair("ratio", ratio)
        )
        DataAllocation.report(context, ICategory.SettingEnum.HDMIRatioSetting, map, IStrategy.Strategy.Batch)
    }

    override fun refresh_rate_setting(refresh_rate: String?) {
        val map = mutableMapOf(
            Pair("refresh_rate", refresh_rate)
        )
        DataAllocation.report(
            context,
            ICategory.SettingEnum.RefreshRateSetting,
            map,
            IStrategy.Strategy.Batch
        )
    }

    override fun focus_setting(
        auto_on_startup: Boolean?,
        focus_when_moved: Boolean?,
        smart_dynamic: Boolean?
    ) {
        val map = mutableMapOf(
            Pair("auto_on_startup", auto_on_startup),
            Pair("focus_when_moved", focus_when_moved),
            Pair("smart_dynamic", smart_dynamic)
        )
        DataAllocation.report(context, ICategory.SettingEnum.FocusSetting, map, IStrategy.Strategy.Batch)
    }

    /**
     * usb_speaker_on is a non-null Boolean here, unlike the nullable switches in the other setting
     * methods, so this report always holds true or false for it.
     */
    override fun sound_out_setting(sound_out: String?, usb_speaker_on: Boolean) {
        val map = mutableMapOf(
            Pair("sound_out", sound_out),
            Pair("usb_speaker_on", usb_speaker_on)
        )
        DataAllocation.report(context, ICategory.SettingEnum.SoundOutSetting, map, IStrategy.Strategy.Batch)
    }

    override fun harman_eq_setting(harman_eq_on: Boolean?) {
        val map = mutableMapOf(
            Pair("harman_eq_on", harman_eq_on)
        )
        DataAllocation.report(context, ICategory.SettingEnum.HarmanEqSetting, map, IStrategy.Strategy.Batch)
    }

    /**
     * Although this is a setting, the change is reported under ICategory.AppOperationEnum,
     * alongside AppReorder and OuterAppsPoolOp.
     */
    override fun apps_auto_update_setting(app_auto_update_on: Boolean?) {
        val map = mutableMapOf(
            Pair("app_auto_update_on", app_auto_update_on)
        )
        DataAllocation.report(
            context,
            ICategory.AppOperationEnum.AppsAutoUpdateSetting,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * Among the music reports, only MusicEnter sends trigger and curr_theme. PlayMusic, below it,
     * adds title, playlist and source to the shared session_id.
     */
    override fun MusicEnter(trigger: String?, curr_theme: String?, session_id: String?) {
        val map = mutableMapOf(
            Pair("trigger", trigger),
            Pair("curr_theme", curr_theme),
            Pair("session_id", session_id)
        )
        DataAllocation.report(context, ICategory.MusicSituationCategoryEnum.MusicEnter, map, IStrategy.Strategy.Batch)
    }

    override fun PlayMusic(session_id: String?, title: String?, playlist: String?, source: String?) {
        val map = mutableMapOf(
            Pair("session_id", session_id),
            Pair("title", title),
            Pair("playlist", playlist),
            Pair("source", source)
        )
        DataAllocation.report(context, ICategory.MusicSituationCategoryEnum.PlayMusic, map, IStrategy.Strategy.Batch)
    }

    override fun KtvEnter(trigger: String?, session_id: String?) {
        val map = mutableMapOf(
            Pair("trigger", trigger),
            Pair("session_id", session_id)
        )
        DataAllocation.report(context, ICategory.KMusicCategoryEnum.KtvEnter, map, IStrategy.Strategy.Batch)
    }

    /**
     * atmos_id is an Int?, unlike the other ids in this class, which are String?. A missing id is
     * therefore reported as null.
     */
    override fun AtmosDownload(
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        trigger: String?,
        status: String?
    ) {
        val map = mutableMapOf(
            Pair("atmos_id", atmos_id),
            Pair("atmos_name", atmos_name),
            Pair("action", action),
            Pair("trigger", trigger),
            Pair("status", status)
        )
        DataAllocation.report(context, ICategory.AtmosphereCategoryEnum.AtmosDownload, map, IStrategy.Strategy.Batch)
    }

    /**
     * This is reported under ICategory.SettingEnum.ManualTuning, not the Manual category used by
     * ManualDuration and the detail-page methods. action and from are passed through unchanged.
     */
    override fun ManualTuning(action: String?, from: String?) {
        val map = mutableMapOf(
            Pair("action", action),
            Pair("from", from)
        )
        DataAllocation.report(context, ICategory.SettingEnum.ManualTuning, map, IStrategy.Strategy.Batch)
    }
}
