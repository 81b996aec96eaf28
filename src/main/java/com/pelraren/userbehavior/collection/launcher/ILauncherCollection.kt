package com.pelraren.userbehavior.collection.launcher

import com.pelraren.commondr.entity.AppEntity
import com.pelraren.userbehavior.collection.common.IClickCommon
import com.pelraren.userbehavior.collection.search.ISearchCollection
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppReorder
import com.pelraren.userbehavior.entity.common.ActionEntity
import com.pelraren.userbehavior.entity.common.ShowDataEntity
import com.pelraren.userbehavior.entity.common.VideoEntity
import com.pelraren.userbehavior.entity.launcher.EduEntity
import com.pelraren.userbehavior.entity.launcher.FocusEntity
import com.pelraren.userbehavior.entity.launcher.HistoryEntity
import com.pelraren.userbehavior.entity.launcher.InterfaceStayEntity
import com.pelraren.userbehavior.entity.launcher.MessageEntity
import com.pelraren.userbehavior.entity.launcher.PinyinQueryEntity
import com.pelraren.userbehavior.entity.launcher.ResultClickEntity
import com.pelraren.userbehavior.entity.launcher.SettingMenuEntity
import com.pelraren.userbehavior.entity.launcher.SuggestWords
import com.pelraren.userbehavior.entity.launcher.ViewEntity

/**
 * Launcher reporting contract. It also inherits IClickCommon and ISearchCollection, so an
 * implementation must provide their methods too. Plain values are nullable, so callers can
 * report with only the fields they have; most entities must be given.
 */
interface ILauncherCollection: IClickCommon, ISearchCollection {

    /**
     * launcher 启动、退出、Back/Home
     */
    fun cLauncher(lMenu: String? = null, title: String? = null, ext: String?)

    /**
     * nav 展示 （挂起）
     */
    fun nav(home: String?, stateList: List<String>?)

    /**
     * 链接
     */
    fun homeApp(appList: List<AppEntity>?)

    /**
     * 链接
     */
    fun notificationRead(messageEntity: MessageEntity)

    /**
     * 链接
     */
    fun notificationDelete(messageEntity: MessageEntity)

    /**
     * 链接
     */
    fun notificationReceive(messageEntity: MessageEntity)

    /**
     * 链接
     */
    fun notificationJump(messageEntity: MessageEntity)

    /**
     * 播放记录 观看、推荐
     */
    fun history(entity: VideoEntity?)

    /**
     * 跳转至全部历史界面
     */
    fun historyClick(entity: VideoEntity?, from: String?)

    /**
     * 专题 推荐
     */
    fun vod(entity: VideoEntity?)

    /**
     * App 启动
     */
    fun view(viewEntity: ViewEntity)

    /**
     * 瀑布流滑动到底部
     */
    fun browseToBottom(pageId: String?, pageName: String?)

    /**
     * 设置菜单
     */
    fun settingMenu(settingMenuEntity: SettingMenuEntity)

    /**
     * App 分屏 保活 控制
     */
    fun appForceStop(appEntity: AppEntity)

    /**
     * App 分屏 保活 控制
     */
    fun appClearData(appEntity: AppEntity)

    /**
     * App 下载
     */
    fun appDownload(entity: AppEntity?)

    /**
     * 悬浮球点击
     */
    fun focus(focusEntity: FocusEntity)

    /**
     * 拼音查询
     */
    fun pinyinQuery(pinyinQueryEntity: PinyinQueryEntity)

    /**
     * 搜索结果点击
     */
    fun resultClick(resultClickEntity: ResultClickEntity)

    /**
     * 接口停留
     */
    fun interfaceStay(interfaceStayEntity: InterfaceStayEntity)

    /**
     * 教育相关 切换年级
     */
    fun eduChangeGrade(eduEntity: EduEntity)

    /**
     * 通用接口
     */
    fun showData(value: ShowDataEntity?)

    /**
     * 通用接口
     */
    fun deleteHistory(historyEntity: HistoryEntity)

    /**
     * Takes a bare action string, unlike eduStudyBreak below, which takes an ActionEntity.
     */
    fun childEyeCareBreak(action: String?)

    fun eduStudyBreak(actionEntity: ActionEntity)

    /**
     * Takes no arguments, so whatever state it reports must be gathered by the implementation
     * itself.
     */
    fun gmuiState()
    
    // 通用
    fun statusBarClick(buttonName: String?)

    /**
     * 输入框联想词
     */
    fun suggestWords(suggestWords: SuggestWords)

    fun appReorder(appReorder: AppReorder)

    /**
     * Takes the same PinyinQueryEntity as pinyinQuery but is a separate method.
     */
    fun pinyinQueryNewUI(pinyinQueryEntity: PinyinQueryEntity)

    /**
     * Takes one whole entity, whereas sessionDurationSecondary takes its fields separately, with
     * start and end times as nullable Long.
     */
    fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity)

    /**
     * 通用接口
     * 会话时长（二级页面）
     */
    fun sessionDurationSecondary(subjectId: String?, itemId: String?, startTime: Long?, endTime: Long?)

    /**
     * Only the banner name is passed.
     */
    fun myPageUiClick(bannerName: String?)
}
