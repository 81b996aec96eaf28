/*
 * Turns launcher events into flat key-to-value maps and hands each map to DataAllocation.report,
 * together with an event enum and, for some events, a Strategy. Most methods build their map
 * inside a Consumer passed to RxUtils.io, either alone or with the incoming entity as the first
 * argument, so the entity's fields are read inside that callback. statusBarClick, browseToBottom,
 * myPageUiClick and appDownload call report directly instead. Click, exposure and some search
 * events are not built here but forwarded to two lazily created collaborators. The class holds no
 * mutable state besides those two lazy fields, so its methods need no particular call order.
 */
package com.pelraren.userbehavior.collection.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory.AppOperationEnum
import com.pelraren.commondr.category.ICategory.LauncherEnum
import com.pelraren.commondr.category.ICategory.SearchEnum
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.commondr.strategy.IStrategy.Strategy
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.collection.common.ClickCommonCollection
import com.pelraren.userbehavior.collection.common.IClickCommon
import com.pelraren.userbehavior.collection.search.ISearchCollection
import com.pelraren.userbehavior.collection.search.SearchCollection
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
import io.reactivex.functions.Consumer

/**
 * 桌面数据采集
 */
class LauncherCollection(private val context: Context) : ILauncherCollection {
    /**
     * 处理通用数据收集
     */
    private val iClickCommon: IClickCommon by lazy { ClickCommonCollection(context, LauncherEnum.Default) }

    /**
     * 处理通用搜索数据收集
     */
    private val iSearchCollection: ISearchCollection by lazy { SearchCollection(context) }

    /**
     * 当前安装应用列表
     */
    @SuppressLint("CheckResult")
    override fun gmuiState() {
        // The whole package scan runs inside the RxUtils.io callback. The package manager is
        // reached through applicationContext rather than the held context.
        RxUtils.io(Consumer {
            try {
                val appList = mutableListOf<AppEntity>()
                // Flag 0 requests no extra PackageInfo sections. Only packageName, applicationInfo
                // and the version fields are read below.
                val packages: List<PackageInfo> = context.applicationContext.packageManager.getInstalledPackages(0)
                // Each installed package becomes one AppEntity. The list is finished before
                // anything is reported, so an exception on any single package, for example in
                // loadLabel, drops the report for every package, not just that one.
                for (i in packages.indices) {
                    val packageName = packages[i].packageName
                    val applicationInfo = packages[i].applicationInfo
                    // The label is resolved through the package manager on each iteration, so this
                    // is the slowest step of the loop.
                    val appName = applicationInfo.loadLabel(context.applicationContext.packageManager).toString()
                    val versionName = packages[i].versionName
                    val versionCode = packages[i].versionCode
                    appList.add(AppEntity(packageName, appName, versionName, versionCode))
                }
                // A single key holds the whole list, so the report carries all packages as one
                // value rather than one event per app.
                val params = mutableMapOf<String, Any?>(
                    "app_list" to appList
                )
                // Unlike most events here, this one passes Strategy.RealTime explicitly.
                DataAllocation.report(context, LauncherEnum.GmuiState, params, Strategy.RealTime)
            } catch (e: Exception) {
                // Failures are only printed. Nothing is retried and no partial list is sent.
                e.printStackTrace()
            }
        })
    }

    /**
     * 统一ui点击
     */
    override fun uiClick(value: UiClickEntity) {
        // Delegates to the shared click collector. The first call to uiClick or expo creates it
        // with LauncherEnum.Default, and Kotlin's default synchronized lazy makes that creation
        // happen once.
        iClickCommon.uiClick(value)
    }

    /**
     * 用户首页推荐应用列表
     */
    @SuppressLint("CheckResult")
    override fun homeApp(appList: List<AppEntity>?) {
        // The incoming list is passed as the RxUtils.io value and arrives in the callback as it,
        // which is stored unchanged under "app_list".
        RxUtils.io(appList, Consumer {
            val params = mutableMapOf<String, Any?>(
                "app_list" to it
            )
            // Uses the report overload without a Strategy.
            DataAllocation.report(context, LauncherEnum.HomeApp, params)
        })
    }

    /**
     * 大屏选择
     * @param home:当前泰坦页名称，state当前启动布局
     */
    @SuppressLint("CheckResult")
    override fun nav(home: String?, stateList: List<String>?) {
        RxUtils.io(Consumer {
            // The emptiness check runs inside the callback, so the method itself returns normally
            // either way. If home or stateList is null or empty, nothing is reported, and
            // return@Consumer leaves only the lambda.
            if (home.isNullOrEmpty() || stateList.isNullOrEmpty()) return@Consumer
            val params = mutableMapOf<String, Any?>(
                "home" to home,
                "state" to stateList
            )
            // stateList is sent whole under "state", not joined into a string.
            DataAllocation.report(context, LauncherEnum.Nav, params)
        })
    }

    /**
     * 竖版大屏选择
     * 只上报 lMenu 与 title 中的一项，两者都有值时不上报
     */
    @SuppressLint("CheckResult")
    override fun cLauncher(lMenu: String?, title: String?, ext: String?) {
        RxUtils.io(Consumer {
            // At most one of lMenu and title may be non-empty. For example, lMenu "a" with title
            // "b" returns here at once, so the title branch below can never overwrite an lmenu
            // choice.
            if (!lMenu.isNullOrEmpty() && !title.isNullOrEmpty()) return@Consumer
            var key: String? = null
            var value: String? = null
            // Example: lMenu "home" with title null gives key "lmenu" and value "home", which
            // later selects ClauncherLMenu.
            if (!lMenu.isNullOrEmpty()) {
                key = "lmenu"
                value = lMenu
            }
            // Example: lMenu "" with title "Movies" gives key "title" and value "Movies", reported
            // as ClauncherTitle.
            if (!title.isNullOrEmpty()) {
                key = "title"
                value = title
            }
            // Reached with a null key when both inputs are null or empty, so that case reports
            // nothing.
            if (key.isNullOrEmpty() || value.isNullOrEmpty()) return@Consumer
            val params = mutableMapOf<String, Any?>(
                key to value,
                "ext" to ext,
            )
            // The event enum is chosen from the key set above. ext is added without a check and
            // may be null.
            DataAllocation.report(
                context, if (key == "lmenu") LauncherEnum.ClauncherLMenu else LauncherEnum.ClauncherTitle, params
            )
        })
    }

    /**
     * 下载app
     */
    @SuppressLint("CheckResult")
    override fun appDownload(entity: AppEntity?) {
        // A null entity is dropped before any serialization.
        entity ?: return
        // Runs on the caller's thread with no RxUtils.io wrapper. It sends the entity as one JSON
        // string from GsonUtil rather than as a key map.
        DataAllocation.report(context, LauncherEnum.AppDownload, GsonUtil.toJson(entity))
    }

    /**
     * 用户播放记录
     */
    @SuppressLint("CheckResult")
    override fun history(entity: VideoEntity?) {
        // These ten keys match vod, and historyClick adds "from" to them. Only the event enum and
        // the strategy differ between the three.
        RxUtils.io(entity, Consumer {
            val params = mutableMapOf<String, Any?>(
                "vd_id" to it.vd_id,
                "vd_childid" to it.vd_childid,
                "vd_name" to it.vd_name,
                "vd_type" to it.vd_type,
                "start_time" to it.start_time,
                "source" to it.source,
                "vd_iconurl" to it.vd_iconurl,
                "vd_time" to it.vd_time,
                "vd_length" to it.vd_length,
                "group" to it.group
            )
            // Uses the report overload without a Strategy, unlike vod.
            DataAllocation.report(context, LauncherEnum.History, params)
        })
    }

    /**
     * 点播
     */
    @SuppressLint("CheckResult")
    override fun vod(entity: VideoEntity?) {
        // Builds the same map as history from the same VideoEntity fields.
        RxUtils.io(entity, Consumer {
            val params = mutableMapOf<String, Any?>(
                "vd_id" to it.vd_id,
                "vd_childid" to it.vd_childid,
                "vd_name" to it.vd_name,
                "vd_type" to it.vd_type,
                "start_time" to it.start_time,
                "source" to it.source,
                "vd_iconurl" to it.vd_iconurl,
                "vd_time" to it.vd_time,
                "vd_length" to it.vd_length,
                "group" to it.group
            )
            // Same payload as history but tagged Strategy.Recommend.
            DataAllocation.report(context, LauncherEnum.Vod, params, Strategy.Recommend)
        })
    }

    /**
     * 桌面服务位置曝光
     */
    override fun expo(value: ExpoEntity) {
        // Exposure goes through the same lazily created click collector as uiClick.
        iClickCommon.expo(value)
    }

    /**
     * 拼音搜索
     */
    override fun pinyinSearch(entity: SearchEntity?) {
        // The first call to any of the three search methods creates SearchCollection once. entity
        // is passed through unchanged, null included.
        iSearchCollection.pinyinSearch(entity)
    }

    /**
     * 首页瀑布流筛选
     */
    override fun filterPageNewUI(entity: FilterPageEntity?) {
        // Forwarded unchanged, including null, to the shared search collector.
        iSearchCollection.filterPageNewUI(entity)
    }

    /**
     * 首页筛选
     */
    override fun filterPage(entity: FilterEntity?) {
        // Forwarded unchanged, including null, to the shared search collector.
        iSearchCollection.filterPage(entity)
    }

    /**
     * 桌面展示数据统计
     */
    @SuppressLint("CheckResult")
    override fun showData(value: ShowDataEntity?) {
        // Keys copy ShowDataEntity fields one to one. No value is checked or defaulted.
        RxUtils.io(value, Consumer {
            val params = mutableMapOf<String, Any?>(
                "page_id" to it.page_id,
                "page_name" to it.page_name,
                "topic_id" to it.topic_id,
                "topic_name" to it.topic_name,
                "mode" to it.mode,
                "group" to it.group,
                "number" to it.number
            )
            // Uses the report overload without a Strategy.
            DataAllocation.report(context, LauncherEnum.ShowData, params)
        })
    }

    /**
     * 用户在二三级页面停留时长
     */
    @SuppressLint("CheckResult")
    override fun sessionDurationSecondary(subjectId: String?, itemId: String?, startTime: Long?, endTime: Long?) {
        // No argument is checked, so null ids or times reach the report as null values.
        RxUtils.io(Consumer {
            // The raw start and end times are sent. No duration is computed here.
            val params = mutableMapOf<String, Any?>(
                "start_time" to startTime,
                "end_time" to endTime,
                "subject_id" to subjectId,
                "item_id" to itemId
            )
            // Reported even when every argument is null.
            DataAllocation.report(context, LauncherEnum.SessionDurationSecondary, params)
        })
    }

    /**
     * 首页筛选页点击视频事件
     */
    @SuppressLint("CheckResult")
    override fun filterPageVideo(entity: FilterPageVideoEntity?) {
        RxUtils.io(entity, Consumer {
            // Sent as a JSON string of the whole entity. It is filed under SearchEnum rather than
            // LauncherEnum, the only event in this class that uses that enum.
            DataAllocation.report(context, SearchEnum.FilterPageVideo, GsonUtil.toJson(it))
        })
    }

    /**
     * 应用调序
     */
    @SuppressLint("CheckResult")
    override fun appReorder(appReorder: AppReorder) {
        RxUtils.io(appReorder, Consumer {
            // Both orders are passed exactly as the entity holds them. The map does not compare or
            // diff them.
            val params = mutableMapOf<String, Any?>(
                "prev_order" to it.prev_order,
                "curr_order" to it.curr_order
            )
            DataAllocation.report(context, LauncherEnum.AppReorder, params)
        })
    }

    /**
     * 应用清除数据事件
     */
    @SuppressLint("CheckResult")
    override fun appClearData(appEntity: AppEntity) {
        RxUtils.io(appEntity, Consumer {
            // Four AppEntity fields are sent. appForceStop sends the same four plus status.
            val params = mutableMapOf<String, Any?>(
                "pkg_name" to it.pkg_name,
                "app_name" to it.app_name,
                "ver_name" to it.ver_name,
                "ver_code" to it.ver_code,
            )
            DataAllocation.report(context, LauncherEnum.AppClearData, params)
        })
    }

    /**
     * 应用强制停止事件
     */
    @SuppressLint("CheckResult")
    override fun appForceStop(appEntity: AppEntity) {
        RxUtils.io(appEntity, Consumer {
            // status is the one extra key compared with appClearData.
            val params = mutableMapOf<String, Any?>(
                "pkg_name" to it.pkg_name,
                "app_name" to it.app_name,
                "ver_name" to it.ver_name,
                "ver_code" to it.ver_code,
                "status" to it.status
            )
            DataAllocation.report(context, LauncherEnum.AppForceStop, params)
        })
    }

    /**
     * 页面浏览
     */
    @SuppressLint("CheckResult")
    override fun view(viewEntity: ViewEntity) {
        RxUtils.io(viewEntity, Consumer {
            // item_list is passed as the entity's list object. view_duration is relayed as given,
            // not measured here.
            val params = mutableMapOf<String, Any?>(
                "page_id" to it.page_id,
                "page_name" to it.page_name,
                "topic_id" to it.topic_id,
                "topic_name" to it.topic_name,
                "view_duration" to it.view_duration,
                "item_list" to it.item_list
            )

            // Tagged Strategy.Recommend, like vod.
            DataAllocation.report(context, LauncherEnum.View, params, Strategy.Recommend)
        })
    }

    /**
     * 元素焦点（针对元素进入焦点后停留时长）
     */
    @SuppressLint("CheckResult")
    override fun focus(focusEntity: FocusEntity) {
        RxUtils.io(focusEntity, Consumer {
            // Seventeen fields are copied one to one. focus_duration and last_focus come from the
            // caller, so this method only relays them.
            val params = mutableMapOf<String, Any?>(
                "item_type" to it.item_type,
                "page_id" to it.page_id,
                "page_name" to it.page_name,
                "topic_id" to it.topic_id,
                "topic_name" to it.topic_name,
                "resource_id" to it.resource_id,
                "resource_name" to it.resource_name,
                "resource_category" to it.resource_category,
                "mode" to it.mode,
                "group" to it.group,
                "source" to it.source,
                "focus_duration" to it.focus_duration,
                "last_focus" to it.last_focus,
                "parent_type" to it.parent_type,
                "parent_id" to it.parent_id,
                "resource_agg_id_type" to it.resource_agg_id_type,
                "resource_agg_id" to it.resource_agg_id
            )

            DataAllocation.report(context, LauncherEnum.Focus, params)
        })
    }

    /**
     * 界面停留
     */
    @SuppressLint("CheckResult")
    override fun interfaceStay(interfaceStayEntity: InterfaceStayEntity) {
        RxUtils.io(interfaceStayEntity, Consumer {
            // Start and end times are both relayed without a computed stay length.
            val params = mutableMapOf<String, Any?>(
                "interface_type" to it.interface_type,
                "interface_id" to it.interface_id,
                "interface_name" to it.interface_name,
                "start_time" to it.start_time,
                "end_time" to it.end_time
            )
            DataAllocation.report(context, LauncherEnum.InterfaceStay, params)
        })
    }

    /**
     * 系统设置操作事件
     */
    @SuppressLint("CheckResult")
    override fun settingMenu(settingMenuEntity: SettingMenuEntity) {
        RxUtils.io(settingMenuEntity, Consumer {
            // session_id and from are relayed as given. This class creates no session ids.
            val params = mutableMapOf<String, Any?>(
                "action" to it.action,
                "session_id" to it.session_id,
                "from" to it.from
            )
            DataAllocation.report(context, LauncherEnum.SettingMenu, params)
        })
    }

    /**
     * 儿童护眼休息提示
     */
    @SuppressLint("CheckResult")
    override fun childEyeCareBreak(action: String?) {
        // There is no entity here. The raw action string is captured by the lambda and sent even
        // when null.
        RxUtils.io(Consumer {
            val params = mutableMapOf<String, Any?>(
                "action" to action
            )
            DataAllocation.report(context, LauncherEnum.ChildEyeCareBreak, params)
        })
    }

    /**
     * 校园模式切换年级事件
     */
    @SuppressLint("CheckResult")
    override fun eduChangeGrade(eduEntity: EduEntity) {
        RxUtils.io(eduEntity, Consumer {
            // The entity field pre_grade is reported under the key "prev_grade", so a search for
            // one name will not find the other.
            val params = mutableMapOf<String, Any?>(
                "curr_grade" to it.curr_grade,
                "prev_grade" to it.pre_grade
            )
            DataAllocation.report(context, LauncherEnum.EduChangeGrade, params)
        })
    }

    /**
     * 校园模式学习提示
     */
    @SuppressLint("CheckResult")
    override fun eduStudyBreak(actionEntity: ActionEntity) {
        RxUtils.io(actionEntity, Consumer {
            // Only the action field of ActionEntity is sent.
            val params = mutableMapOf<String, Any?>(
                "action" to it.action
            )
            DataAllocation.report(context, LauncherEnum.EduStudyBreak, params)
        })
    }

    /**
     * 播放记录删除数据菜单
     */
    @SuppressLint("CheckResult")
    override fun deleteHistory(historyEntity: HistoryEntity) {
        RxUtils.io(historyEntity, Consumer {
            // Unlike history, no start, icon or length fields are sent. delete_type is the only
            // key specific to deletion.
            val params = mutableMapOf<String, Any?>(
                "vd_id" to it.vd_id,
                "vd_childid" to it.vd_childid,
                "vd_name" to it.vd_name,
                "vd_type" to it.vd_type,
                "source" to it.source,
                "delete_type" to it.delete_type
            )
            DataAllocation.report(context, LauncherEnum.HistoryDelete, params)
        })
    }

    /**
     * 系统消息接收
     */
    @SuppressLint("CheckResult")
    override fun notificationReceive(messageEntity: MessageEntity) {
        RxUtils.io(messageEntity, Consumer {
            // The four notification methods share msg_id, msg_title and msg_type. Receive sends
            // only these three, while read, delete and jump each add one key.
            val params = mutableMapOf<String, Any?>(
                "msg_id" to it.msg_id,
                "msg_title" to it.msg_title,
                "msg_type" to it.msg_type
            )
            DataAllocation.report(context, LauncherEnum.NotificationReceive, params)
        })
    }

    /**
     * 系统消息读取
     */
    @SuppressLint("CheckResult")
    override fun notificationRead(messageEntity: MessageEntity) {
        RxUtils.io(messageEntity, Consumer {
            // read_type is the one extra key over notificationReceive.
            val params = mutableMapOf<String, Any?>(
                "msg_id" to it.msg_id,
                "msg_title" to it.msg_title,
                "msg_type" to it.msg_type,
                "read_type" to it.read_type
            )
            DataAllocation.report(context, LauncherEnum.NotificationRead, params)
        })
    }

    /**
     * 系统消息删除
     */
    @SuppressLint("CheckResult")
    override fun notificationDelete(messageEntity: MessageEntity) {
        RxUtils.io(messageEntity, Consumer {
            // del_type is the one extra key over notificationReceive.
            val params = mutableMapOf<String, Any?>(
                "msg_id" to it.msg_id,
                "msg_title" to it.msg_title,
                "msg_type" to it.msg_type,
                "del_type" to it.del_type
            )
            DataAllocation.report(context, LauncherEnum.NotificationDelete, params)
        })
    }

    /**
     * 系统消息跳转
     */
    @SuppressLint("CheckResult")
    override fun notificationJump(messageEntity: MessageEntity) {
        RxUtils.io(messageEntity, Consumer {
            // jump_url is the one extra key over notificationReceive.
            val params = mutableMapOf<String, Any?>(
                "msg_id" to it.msg_id,
                "msg_title" to it.msg_title,
                "msg_type" to it.msg_type,
                "jump_url" to it.jump_url
            )
            DataAllocation.report(context, LauncherEnum.NotificationJump, params)
        })
    }

    /**
     * 拼音首页传词输入查询卡片数据
     */
    @SuppressLint("CheckResult")
    override fun pinyinQuery(pinyinQueryEntity: PinyinQueryEntity) {
        RxUtils.io(pinyinQueryEntity, Consumer {
            // Sends the same three keys as pinyinQueryNewUI below, read from the same entity type.
            val params = mutableMapOf<String, Any?>(
                "query_key" to it.query_key,
                "suggest_words_list" to it.suggest_words_list,
                "suggest_type" to it.suggest_type
            )
            DataAllocation.report(context, LauncherEnum.PinyinQueryNewUI, params)
        })
    }

    /**
     * 拼音首页传词输入查询卡片数据
     */
    @SuppressLint("CheckResult")
    override fun pinyinQueryNewUI(pinyinQueryEntity: PinyinQueryEntity) {
        RxUtils.io(pinyinQueryEntity, Consumer {
            // suggest_words_list is passed as the entity holds it, not flattened.
            val params = mutableMapOf<String, Any?>(
                "query_key" to it.query_key,
                "suggest_words_list" to it.suggest_words_list,
                "suggest_type" to it.suggest_type
            )
            DataAllocation.report(context, LauncherEnum.PinyinQueryNewUI, params)
        })
    }

    /**
     * 推荐词输入联想
     */
    @SuppressLint("CheckResult")
    override fun suggestWords(suggestWords: SuggestWords) {
        RxUtils.io(suggestWords, Consumer {
            // Extends the pinyin query keys with viewed_words and goto_result_from.
            val params = mutableMapOf<String, Any?>(
                "query_key" to it.query_key,
                "suggest_words_list" to it.suggest_words_list,
                "suggest_type" to it.suggest_type,
                "viewed_words" to it.viewed_words,
                "goto_result_from" to it.goto_result_from
            )
            DataAllocation.report(context, LauncherEnum.SuggestWords, params)
        })
    }

    /**
     * 搜索结果点击
     */
    @SuppressLint("CheckResult")
    override fun resultClick(resultClickEntity: ResultClickEntity) {
        RxUtils.io(resultClickEntity, Consumer {
            // The entity's pkgName is reported under the snake_case key "pkg_name". Every other
            // key copies a field of the same name.
            val params = mutableMapOf<String, Any?>(
                "from_query_key" to it.from_query_key,
                "from_suggest_word" to it.from_suggest_word,
                "resource_agg_id_type" to it.resource_agg_id_type,
                "resource_agg_id" to it.resource_agg_id,
                "resource_id" to it.resource_id,
                "resource_name" to it.resource_name,
                "resource_category" to it.resource_category,
                "position" to it.position,
                "mode" to it.mode,
                "source" to it.source,
                "group" to it.group,
                "pkg_name" to it.pkgName
            )
            DataAllocation.report(context, LauncherEnum.ResultClick, params)
        })
    }

    /**
     * 用户在应用设置页面的停留时长
     */
    @SuppressLint("CheckResult")
    override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity) {
        RxUtils.io(sessionDurationAppNewUiEntity, Consumer {
            // startTime and endTime are renamed to start_time and end_time in the map.
            val params = mutableMapOf<String, Any?>(
                "pkg_name" to it.pkg_name,
                "app_name" to it.app_name,
                "ver_name" to it.ver_name,
                "ver_code" to it.ver_code,
                "start_time" to it.startTime,
                "end_time" to it.endTime
            )
            // Filed under AppOperationEnum, not LauncherEnum.
            DataAllocation.report(context, AppOperationEnum.SessionDurationAppInUI, params)
        })
    }

    /**
     * 日志埋点：状态栏点击埋点
     *
     * @param buttonName 按钮名称
     */
    override fun statusBarClick(buttonName: String?) {
        // Called synchronously without RxUtils.io, and a null buttonName is still sent.
        val params = mutableMapOf<String, Any?>("button_name" to buttonName)
        // Strategy.Batch is used by this method and the three that follow.
        DataAllocation.report(context, LauncherEnum.StatusBarClick, params, Strategy.Batch)
    }

    /**
     * 日志埋点：浏览到底部事件
     * @param pageId 页面id
     * @param pageName 页面名称
     */
    override fun browseToBottom(pageId: String?, pageName: String?) {
        val params = mutableMapOf<String, Any?>(
            "page_id" to pageId, "page_name" to pageName
        )
        // Runs on the calling thread with Strategy.Batch. Null and empty ids are still reported.
        DataAllocation.report(context, LauncherEnum.BrowseToBottom, params, Strategy.Batch)
    }

    /**
     * 日志埋点：我的页面上进行的点击操作
     * @param bannerName 广告栏位置
     */
    override fun myPageUiClick(bannerName: String?) {
        // Only null is filtered out. An empty bannerName is still reported.
        if (bannerName != null) {
            val params = mutableMapOf<String, Any?>("banner_name" to bannerName)
            DataAllocation.report(context, LauncherEnum.MyPageUiClick, params, Strategy.Batch)
        }
    }

    /**
     * 日志埋点：从播放记录中进入的点击事件
     * @param entity 视频数据收集
     * @param from 当前点击的类型
     */
    override fun historyClick(entity: VideoEntity?, from: String?) {
        // Returning before RxUtils.io means a null entity never reaches the callback.
        entity ?: return
        // from is captured by the lambda and sent under "from" even when null.
        RxUtils.io(entity, Consumer {
            val params = mutableMapOf<String, Any?>(
                "vd_id" to it.vd_id,
                "vd_childid" to it.vd_childid,
                "vd_name" to it.vd_name,
                "vd_type" to it.vd_type,
                "start_time" to it.start_time,
                "source" to it.source,
                "vd_iconurl" to it.vd_iconurl,
                "vd_time" to it.vd_time,
                "vd_length" to it.vd_length,
                "group" to it.group,
                "from" to from
            )
            // Same ten video keys as history plus from, but filed as HistoryClick with
            // Strategy.Batch.
            DataAllocation.report(context, LauncherEnum.HistoryClick, params, Strategy.Batch)
        })
    }
}
