/*
 * Declares the reporting contract for app operation events: launches, download, install, uninstall
 * and replace of apps, reordering, switcher kills and switches, pages starting and ending, per-app
 * session durations, the auto-update setting and activity resume and stop. Almost every parameter
 * is nullable, so implementers must accept absent values rather than callers being forced to
 * supply them. outerAppsPoolOp carries defaults (null strings, verCode 0), so a call may pass any
 * subset of its fields by name.
 */
package com.pelraren.userbehavior.collection.appoperation

import android.app.Activity
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.userbehavior.entity.app.AppChannelEntity
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppLaunch

interface IAppOperationCollection {

    /**
     * 应用启动列表
     * */
    fun appLaunch(entity: AppLaunch?)

    /**
     * 应用下载
     * */
    fun appDownload(entity: AppChannelEntity?)

    /**
     * 应用安装
     * */
    fun appInstall(entity: AppChannelEntity?)

    /**
     * 应用卸载
     * */
    fun appUninstall(entity: AppChannelEntity?)

    /**
     * 应用替换
     * */
    fun appReplace(entity: AppChannelEntity?)

    /**
     * 应用排序
     * */
    fun appReorder(prevOrder: List<String>?, currOrder: List<String>?, channel: String?)

    /**
     * 应用杀死
     * */
    fun appSwitcherKill(appName: String?)

    /**
     * 开机主动唤起后台的应用
     * */
    fun outerAppsPoolOp(action: String? = null, pkgName: String? = null, appName: String? = null, verCode: Int = 0, verName: String? = null)

    /**
     * 应用切换
     * */
    fun appSwitch(fromApp: String?, toApp: String?)

    /**
     * 应用列表开启
     * */
    fun appSwitcherOn(currentApp: String?)

    /**
     * 页面统计上报
     */
    fun onPageStart(pageName: String?)

    /**
     * 页面统计上报
     */
    fun onPageEnd(pageName: String?)

    /**
     * 应用下载
     * */
    fun download(entity: AppEntity?)

    /**
     * 应用启动
     * */
    fun launch(entity: AppEntity?)

    /**
     * 应用使用时长
     * */
    fun sessionDurationApp(
        packageName: String?,
        startTime: Long?,
        endTime: Long?
    )

    /**
     * Reports usage time from one SessionDurationAppNewUiEntity, instead of the package name and
     * start and end times that sessionDurationApp takes as separate arguments.
     */
    fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity?)

    /**
     * 应用自动更新配置开关上报初始开关值
     * */
    fun appsAutoUpdateSetting(app_auto_update_on: Boolean?)

    /**
     * onResume 上报
     * */
    fun onResume(activity: Activity?)

    /**
     * onStop 上报
     * */
    fun onStop(activity: Activity?)

}
