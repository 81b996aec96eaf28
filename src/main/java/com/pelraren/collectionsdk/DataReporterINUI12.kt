/*
 * Forwards INUI12 events to an INUI12Collection that each call constructs from
 * ContextManager.context, so a null context drops the event and no collector outlives a call.
 * Every override calls the collector method of the same name with its arguments in the same order.
 * Unlike the INUI reporter, several methods here take non-null Int or Boolean values or a non-null
 * String, which Kotlin callers must always supply.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.inui.IINUI12Collection
import com.pelraren.userbehavior.collection.inui.INUI12Collection

/**
 * DataReporter.INUI12: forwards to an INUI12Collection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterINUI12 : IINUI12Collection {
    /**
     * The delegate is computed on each read, so two events sent back to back go to two different
     * collector instances.
     */
    private val delegate: INUI12Collection?
        get() = ContextManager.context?.let { INUI12Collection(it) }

    /**
     * tickets is a non-null Int, so entering always carries a count, and LotteryResult likewise
     * requires tickets_left.
     */
    override fun LotteryEnter(tickets: Int) {
        delegate?.LotteryEnter(tickets)
    }

    override fun LotteryButtonClick(button: String?) {
        delegate?.LotteryButtonClick(button)
    }

    override fun LotteryNoTicketPrompt(response: String?) {
        delegate?.LotteryNoTicketPrompt(response)
    }

    override fun LotteryResult(award: String?, tickets_left: Int) {
        delegate?.LotteryResult(award, tickets_left)
    }

    override fun CashierEnter(channel: String?) {
        delegate?.CashierEnter(channel)
    }

    override fun CashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
        delegate?.CashierCommodityFocus(commodity_id, commodity_name)
    }

    override fun BrowseToButtom(page_id: String?, page_name: String?) {
        delegate?.BrowseToButtom(page_id, page_name)
    }

    /**
     * time is a non-null Int here, as it is in KtvSession and ScreenSaverDuration, so a caller
     * without a measured time has to pick a value itself.
     */
    override fun ManualDuration(session_id: String?, time: Int) {
        delegate?.ManualDuration(session_id, time)
    }

    override fun ManualDetailPageOp(
        page_name: String?,
        detail_page_type: String?,
        action: String?,
        jump_to_uri: String?
    ) {
        delegate?.ManualDetailPageOp(page_name, detail_page_type, action, jump_to_uri)
    }

    override fun ManualDetailPageStay(page_name: String?, detail_page_type: String?, action: String?) {
        delegate?.ManualDetailPageStay(page_name, detail_page_type, action)
    }

    override fun MusicTopicSelect(topic_name: String?, session_id: String?, action: String?) {
        delegate?.MusicTopicSelect(topic_name, session_id, action)
    }

    override fun MusicTopicOp(topic_name: String?, session_id: String?, action: String?, title: String?) {
        delegate?.MusicTopicOp(topic_name, session_id, action, title)
    }

    override fun MusicOp(session_id: String?, title: String?, action: String?) {
        delegate?.MusicOp(session_id, title, action)
    }

    /**
     * results_list may be null, and so may each element, as the List<String?>? type allows.
     */
    override fun MusicSearchQuery(query_key: String?, results_list: List<String?>?) {
        delegate?.MusicSearchQuery(query_key, results_list)
    }

    /**
     * result_length and rank are non-null Ints while the text fields are nullable, so a click
     * always carries its position numbers.
     */
    override fun MusicSearchResultClick(
        from_query_key: String?,
        result_type: String?,
        title: String?,
        artist: String?,
        result_length: Int,
        rank: Int
    ) {
        delegate?.MusicSearchResultClick(from_query_key, result_type, title, artist, result_length, rank)
    }

    override fun KtvSession(session_id: String?, time: Int) {
        delegate?.KtvSession(session_id, time)
    }

    override fun KtvClick(
        session_id: String?,
        uri: String?,
        page: String?,
        id: String?,
        non_changba_button: String?
    ) {
        delegate?.KtvClick(session_id, uri, page, id, non_changba_button)
    }

    override fun StatusBarClick(button_name: String?) {
        delegate?.StatusBarClick(button_name)
    }

    override fun TheaterVideoPlay(action: String?, resource_id: String?, resource_name: String?) {
        delegate?.TheaterVideoPlay(action, resource_id, resource_name)
    }

    /**
     * price is a non-null Int and reaches the collector unchanged.
     */
    override fun TheaterVideoPurchaseClick(
        resource_id: String?,
        resource_name: String?,
        purchase_type: String?,
        price: Int
    ) {
        delegate?.TheaterVideoPurchaseClick(resource_id, resource_name, purchase_type, price)
    }

    /**
     * duration is a non-null Int and trigger is a non-null String, the only non-null String
     * parameter in this object.
     */
    override fun TheaterVideoPlayDuration(
        resource_id: String?,
        resource_name: String?,
        duration: Int,
        trigger: String
    ) {
        delegate?.TheaterVideoPlayDuration(resource_id, resource_name, duration, trigger)
    }

    override fun ScreenSaver(
        action: String?,
        curr_topic_id: String?,
        curr_topic_name: String?,
        session_id: String?
    ) {
        delegate?.ScreenSaver(action, curr_topic_id, curr_topic_name, session_id)
    }

    override fun ScreenSaverDuration(session_id: String?, time: Int) {
        delegate?.ScreenSaverDuration(session_id, time)
    }

    /**
     * The list elements are nullable here, unlike DataReporterAppop.appReorder, which takes
     * List<String>, so the two routes accept different input.
     */
    override fun AppReorder(prev_order: List<String?>?, curr_order: List<String?>?, channel: String?) {
        delegate?.AppReorder(prev_order, curr_order, channel)
    }

    /**
     * ver_code is a String here, whereas DataReporterAppop.outerAppsPoolOp takes verCode as an
     * Int, so a caller moving between them must convert it.
     */
    override fun OuterAppsPoolOp(
        action: String?,
        pkg_name: String?,
        app_name: String?,
        ver_code: String?,
        ver_name: String?
    ) {
        delegate?.OuterAppsPoolOp(action, pkg_name, app_name, ver_code, ver_name)
    }

    override fun WiredMirroring(action: String?, device_type: String?) {
        delegate?.WiredMirroring(action, device_type)
    }

    override fun WirelessCast(protocol: String?, action: String?) {
        delegate?.WirelessCast(protocol, action)
    }

    override fun SceneSwitch(action: String?, from_scene: String?, to_scene: String?) {
        delegate?.SceneSwitch(action, from_scene, to_scene)
    }

    /**
     * All four flags are nullable Booleans forwarded in declaration order, so swapping two
     * arguments of the same type would not be caught by the compiler.
     */
    override fun keystone_correct_setting(
        auto_on_startup: Boolean?,
        auto_when_moved: Boolean?,
        auto_adjust_project_area: Boolean?,
        auto_adjust_to_screen: Boolean?
    ) {
        delegate?.keystone_correct_setting(auto_on_startup, auto_when_moved, auto_adjust_project_area, auto_adjust_to_screen)
    }

    override fun hdmi_ratio_setting(ratio: String?) {
        delegate?.hdmi_ratio_setting(ratio)
    }

    override fun refresh_rate_setting(refresh_rate: String?) {
        delegate?.refresh_rate_setting(refresh_rate)
    }

    /**
     * These are three nullable Booleans in a fixed order, as in keystone_correct_setting, and only
     * their position tells them apart.
     */
    override fun focus_setting(
        auto_on_startup: Boolean?,
        focus_when_moved: Boolean?,
        smart_dynamic: Boolean?
    ) {
        delegate?.focus_setting(auto_on_startup, focus_when_moved, smart_dynamic)
    }

    /**
     * usb_speaker_on is non-null, while sound_out may be null.
     */
    override fun sound_out_setting(sound_out: String?, usb_speaker_on: Boolean) {
        delegate?.sound_out_setting(sound_out, usb_speaker_on)
    }

    override fun harman_eq_setting(harman_eq_on: Boolean?) {
        delegate?.harman_eq_setting(harman_eq_on)
    }

    /**
     * This reports the same flag as DataReporterAppop.appsAutoUpdateSetting, but through
     * INUI12Collection.
     */
    override fun apps_auto_update_setting(app_auto_update_on: Boolean?) {
        delegate?.apps_auto_update_setting(app_auto_update_on)
    }

    override fun MusicEnter(trigger: String?, curr_theme: String?, session_id: String?) {
        delegate?.MusicEnter(trigger, curr_theme, session_id)
    }

    override fun PlayMusic(session_id: String?, title: String?, playlist: String?, source: String?) {
        delegate?.PlayMusic(session_id, title, playlist, source)
    }

    override fun KtvEnter(trigger: String?, session_id: String?) {
        delegate?.KtvEnter(trigger, session_id)
    }

    /**
     * It takes the same five arguments as the trigger overload of
     * DataReporterAtmosphere.atmosDownload but sends them to INUI12Collection instead.
     */
    override fun AtmosDownload(
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        trigger: String?,
        status: String?
    ) {
        delegate?.AtmosDownload(atmos_id, atmos_name, action, trigger, status)
    }

    /**
     * It has the same arguments as DataReporterINUI.manualTuning, and which collector is reached
     * depends on which reporter object is called.
     */
    override fun ManualTuning(action: String?, from: String?) {
        delegate?.ManualTuning(action, from)
    }
}
