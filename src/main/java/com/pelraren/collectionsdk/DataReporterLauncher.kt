/*
 * Gives launcher events a single object that callers use without creating anything, and passes
 * every call unchanged to a LauncherCollection. The object stores no fields; its only member
 * besides the overrides is a computed property, so nothing is cached between calls. Each method
 * reads the delegate once. When ContextManager.context is null, the safe call skips the forward
 * and returns Unit, with no exception and no queued event. No call order is enforced here, so
 * events reach the delegate in whatever order they arrive.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.userbehavior.collection.launcher.ILauncherCollection
import com.pelraren.userbehavior.collection.launcher.LauncherCollection
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppReorder
import com.pelraren.userbehavior.entity.common.ActionEntity
import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.SearchEntity
import com.pelraren.userbehavior.entity.common.ShowDataEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity
import com.pelraren.userbehavior.entity.common.VideoEntity
import com.pelraren.userbehavior.entity.launcher.EduEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageVideoEntity
import com.pelraren.userbehavior.entity.launcher.FocusEntity
import com.pelraren.userbehavior.entity.launcher.HistoryEntity
import com.pelraren.userbehavior.entity.launcher.InterfaceStayEntity
import com.pelraren.userbehavior.entity.launcher.MessageEntity
import com.pelraren.userbehavior.entity.launcher.PinyinQueryEntity
import com.pelraren.userbehavior.entity.launcher.ResultClickEntity
import com.pelraren.userbehavior.entity.launcher.SettingMenuEntity
import com.pelraren.userbehavior.entity.launcher.SuggestWords
import com.pelraren.userbehavior.entity.launcher.ViewEntity
import com.pelraren.userbehavior.entity.search.FilterEntity

/**
 * DataReporter.launcher: forwards to a LauncherCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterLauncher : ILauncherCollection {
    /**
     * This is a getter, not a stored value. Each access reads ContextManager.context at that
     * moment and wraps it in a new LauncherCollection, so a context set or cleared between two
     * calls takes effect on the next event. No collection instance outlives the call that created
     * it.
     */
    private val delegate: LauncherCollection?
        get() = ContextManager.context?.let { LauncherCollection(it) }

    /**
     * There are no arguments, so whether anything is forwarded depends only on whether a context
     * is present.
     */
    override fun gmuiState() {
        delegate?.gmuiState()
    }

    /**
     * The parameter is non-null in Kotlin, so a Java caller passing null gets Kotlin's generated
     * parameter-check exception before the context is read. Methods with nullable parameters, such
     * as homeApp, forward null unchanged instead.
     */
    override fun uiClick(value: UiClickEntity) {
        delegate?.uiClick(value)
    }

    /**
     * A null or empty list is forwarded as given; this method makes no copy and does no filtering.
     */
    override fun homeApp(appList: List<AppEntity>?) {
        delegate?.homeApp(appList)
    }

    override fun nav(home: String?, stateList: List<String>?) {
        delegate?.nav(home, stateList)
    }

    override fun cLauncher(lMenu: String?, title: String?, ext: String?) {
        delegate?.cLauncher(lMenu, title, ext)
    }

    override fun appDownload(entity: AppEntity?) {
        delegate?.appDownload(entity)
    }

    override fun history(entity: VideoEntity?) {
        delegate?.history(entity)
    }

    override fun vod(entity: VideoEntity?) {
        delegate?.vod(entity)
    }

    override fun expo(value: ExpoEntity) {
        delegate?.expo(value)
    }

    override fun pinyinSearch(entity: SearchEntity?) {
        delegate?.pinyinSearch(entity)
    }

    override fun filterPageNewUI(entity: FilterPageEntity?) {
        delegate?.filterPageNewUI(entity)
    }

    override fun filterPage(entity: FilterEntity?) {
        delegate?.filterPage(entity)
    }

    override fun showData(value: ShowDataEntity?) {
        delegate?.showData(value)
    }

    /**
     * Start and end times are boxed Long values passed through as they are. A null end, or an end
     * before the start, is not checked here.
     */
    override fun sessionDurationSecondary(
        subjectId: String?,
        itemId: String?,
        startTime: Long?,
        endTime: Long?
    ) {
        delegate?.sessionDurationSecondary(subjectId, itemId, startTime, endTime)
    }

    override fun filterPageVideo(entity: FilterPageVideoEntity?) {
        delegate?.filterPageVideo(entity)
    }

    /**
     * appReorder, appClearData, appForceStop and the entity methods that follow also declare
     * non-null parameters, so the only null check they get is Kotlin's, not one from this object.
     */
    override fun appReorder(appReorder: AppReorder) {
        delegate?.appReorder(appReorder)
    }

    override fun appClearData(appEntity: AppEntity) {
        delegate?.appClearData(appEntity)
    }

    override fun appForceStop(appEntity: AppEntity) {
        delegate?.appForceStop(appEntity)
    }

    override fun view(viewEntity: ViewEntity) {
        delegate?.view(viewEntity)
    }

    override fun focus(focusEntity: FocusEntity) {
        delegate?.focus(focusEntity)
    }

    override fun interfaceStay(interfaceStayEntity: InterfaceStayEntity) {
        delegate?.interfaceStay(interfaceStayEntity)
    }

    override fun settingMenu(settingMenuEntity: SettingMenuEntity) {
        delegate?.settingMenu(settingMenuEntity)
    }

    override fun childEyeCareBreak(action: String?) {
        delegate?.childEyeCareBreak(action)
    }

    override fun eduChangeGrade(eduEntity: EduEntity) {
        delegate?.eduChangeGrade(eduEntity)
    }

    override fun eduStudyBreak(actionEntity: ActionEntity) {
        delegate?.eduStudyBreak(actionEntity)
    }

    override fun deleteHistory(historyEntity: HistoryEntity) {
        delegate?.deleteHistory(historyEntity)
    }

    /**
     * The four notification methods take the same MessageEntity and differ only in which delegate
     * method they call. Calling the wrong one sends the entity to a different delegate method
     * without any error.
     */
    override fun notificationReceive(messageEntity: MessageEntity) {
        delegate?.notificationReceive(messageEntity)
    }

    override fun notificationRead(messageEntity: MessageEntity) {
        delegate?.notificationRead(messageEntity)
    }

    override fun notificationDelete(messageEntity: MessageEntity) {
        delegate?.notificationDelete(messageEntity)
    }

    override fun notificationJump(messageEntity: MessageEntity) {
        delegate?.notificationJump(messageEntity)
    }

    override fun pinyinQuery(pinyinQueryEntity: PinyinQueryEntity) {
        delegate?.pinyinQuery(pinyinQueryEntity)
    }

    /**
     * pinyinQuery and pinyinQueryNewUI share one entity type, and neither inspects it, so the
     * caller selects the event by choosing the method.
     */
    override fun pinyinQueryNewUI(pinyinQueryEntity: PinyinQueryEntity) {
        delegate?.pinyinQueryNewUI(pinyinQueryEntity)
    }

    override fun suggestWords(suggestWords: SuggestWords) {
        delegate?.suggestWords(suggestWords)
    }

    override fun resultClick(resultClickEntity: ResultClickEntity) {
        delegate?.resultClick(resultClickEntity)
    }

    override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity) {
        delegate?.sessionDurationAppNewUI(sessionDurationAppNewUiEntity)
    }

    override fun statusBarClick(buttonName: String?) {
        delegate?.statusBarClick(buttonName)
    }

    override fun browseToBottom(pageId: String?, pageName: String?) {
        delegate?.browseToBottom(pageId, pageName)
    }

    override fun myPageUiClick(bannerName: String?) {
        delegate?.myPageUiClick(bannerName)
    }

    /**
     * from travels beside the entity rather than inside it; either may be null, and both are
     * forwarded in one call.
     */
    override fun historyClick(entity: VideoEntity?, from: String?) {
        delegate?.historyClick(entity, from)
    }
}
