/*
 * Routes app-operation events to an AppOperationCollection that is created lazily, on the first
 * call after a context is set. Each override reads delegate, which compares the cached pair's
 * context with ContextManager.context by identity. A match reuses the cached collector, and a
 * different context builds a new one that replaces the pair. With a null context nothing is built
 * and the call does nothing. So onResume/onStop and onPageStart/onPageEnd reach one collector only
 * while the context object stays the same between the paired calls.
 */
package com.pelraren.collectionsdk

import android.app.Activity
import android.content.Context
import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.userbehavior.collection.appoperation.AppOperationCollection
import com.pelraren.userbehavior.collection.appoperation.IAppOperationCollection
import com.pelraren.userbehavior.entity.app.AppChannelEntity
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppLaunch

/**
 * DataReporter.appop: forwards to an AppOperationCollection on the context that DataReporter.register
 * set. Before register (or after unRegister) the events are dropped. The collector pairs onResume
 * with onStop and onPageStart with onPageEnd, so one is kept while the context stays the same.
 */
object DataReporterAppop : IAppOperationCollection {
    /**
     * Holds the context the collector was built for, together with that collector. It is null
     * until the first call that finds a context, and it is replaced rather than cleared when the
     * context changes.
     */
    private var collection: Pair<Context, AppOperationCollection>? = null

    /**
     * Example: calls made under context A reuse one collector. Once the context becomes B, the
     * next call builds a collector for B and drops A's, so a later onStop for an activity resumed
     * under A reaches B's collector.
     */
    private val delegate: AppOperationCollection?
        get() = ContextManager.context?.let { context ->
            collection?.takeIf { it.first === context }?.second
                ?: AppOperationCollection(context).also { collection = context to it }
        }

    override fun onResume(activity: Activity?) {
        delegate?.onResume(activity)
    }

    override fun onStop(activity: Activity?) {
        delegate?.onStop(activity)
    }

    override fun onPageStart(pageName: String?) {
        delegate?.onPageStart(pageName)
    }

    override fun onPageEnd(pageName: String?) {
        delegate?.onPageEnd(pageName)
    }

    override fun download(entity: AppEntity?) {
        delegate?.download(entity)
    }

    override fun launch(entity: AppEntity?) {
        delegate?.launch(entity)
    }

    override fun sessionDurationApp(packageName: String?, start_time: Long?, end_time: Long?) {
        delegate?.sessionDurationApp(packageName, start_time, end_time)
    }

    override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity?) {
        delegate?.sessionDurationAppNewUI(sessionDurationAppNewUiEntity)
    }

    override fun appDownload(entity: AppChannelEntity?) {
        delegate?.appDownload(entity)
    }

    override fun appInstall(entity: AppChannelEntity?) {
        delegate?.appInstall(entity)
    }

    override fun appReplace(entity: AppChannelEntity?) {
        delegate?.appReplace(entity)
    }

    override fun appUninstall(entity: AppChannelEntity?) {
        delegate?.appUninstall(entity)
    }

    override fun appLaunch(entity: AppLaunch?) {
        delegate?.appLaunch(entity)
    }

    override fun appSwitcherOn(currentApp: String?) {
        delegate?.appSwitcherOn(currentApp)
    }

    override fun appSwitch(fromApp: String?, toApp: String?) {
        delegate?.appSwitch(fromApp, toApp)
    }

    override fun appSwitcherKill(appName: String?) {
        delegate?.appSwitcherKill(appName)
    }

    override fun appReorder(prevOrder: List<String>?, currOrder: List<String>?, channel: String?) {
        delegate?.appReorder(prevOrder, currOrder, channel)
    }

    /**
     * verCode is a non-null Int here, so callers must pass a number even when the other fields are
     * null.
     */
    override fun outerAppsPoolOp(
        action: String?,
        pkgName: String?,
        appName: String?,
        verCode: Int,
        verName: String?
    ) {
        delegate?.outerAppsPoolOp(action, pkgName, appName, verCode, verName)
    }

    override fun appsAutoUpdateSetting(app_auto_update_on: Boolean?) {
        delegate?.appsAutoUpdateSetting(app_auto_update_on)
    }
}
