/*
 * Records app and page usage and forwards each event to DataAllocation. The pairs onResume/onStop
 * and onPageStart/onPageEnd share resumeList. The start call stores an elapsedRealtime timestamp
 * under the activity class name or page name. The end call turns it into whole seconds and reports
 * PageStay only when the stay exceeds two seconds, so a start must come before the end for the
 * same key. The other methods report their arguments, as a map or JSON, under one AppOperationEnum
 * category each, some with the Batch strategy.
 */
package com.pelraren.userbehavior.collection.appoperation

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.LogUtils
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.entity.app.AppChannelEntity
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppLaunch
import io.reactivex.functions.Consumer

class AppOperationCollection(private val context: Context) : IAppOperationCollection {
    companion object {
        private const val TAG = "AppOperationCollection"
    }

    //记录 activity 的前后台启动时间。
    private var resumeList: MutableMap<String, Long>? = mutableMapOf()

    override fun onResume(activity: Activity?) {
        if (resumeList == null) {
            resumeList = mutableMapOf()
        }
        LogUtils.d(TAG, "onResume.${activity?.componentName}")
        LogUtils.d(TAG, "onResume.$activity")
        if (activity != null) {
            val component = activity.componentName
            if (component != null) {
                // elapsedRealtime counts from boot and does not move with wall-clock changes, so
                // the difference taken in onStop is a real duration. A later resume of the same
                // class overwrites the earlier time.
                resumeList!![component.className] = SystemClock.elapsedRealtime()
                // The consumer passed to RxUtils.io only logs; the timestamp has already been
                // stored above.
                RxUtils.io(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        LogUtils.d(TAG, "resume ${component.className}")
                    }
                })
            }
        }
    }

    override fun onStop(activity: Activity?) {
        if (resumeList == null){
            return
        }
        LogUtils.d(TAG, "onStop.${activity?.componentName}")
        LogUtils.d(TAG, "onStop.$activity")
        if (activity != null) {
            val component = activity.componentName
            if (component != null) {
                if (resumeList!!.containsKey(component.className)) {
                    val resumeTime = resumeList!![component.className]
                    if (resumeTime != null && resumeTime > 0) {
                        // Integer division truncates to whole seconds: a resume at 10000 ms and a
                        // stop at 14500 ms gives 4.
                        val userTime = (SystemClock.elapsedRealtime() - resumeTime) / 1000
                        // Stays of two seconds or less are not reported, and their entry is left
                        // in the map. For example, 12900 ms minus 10000 ms gives 2, which fails
                        // this test.
                        if (userTime > 2) {
                            RxUtils.io(object : Consumer<Any> {
                                override fun accept(t: Any?) {
                                    // page_id is always null, and the activity class name serves
                                    // as page_name.
                                    DataAllocation.report(context, ICategory.AppOperationEnum.PageStay, mutableMapOf("page_id" to null,
                                        "page_name" to component.className,
                                        "time" to userTime
                                    ))
                                    // The entry is removed only after the report, inside the
                                    // consumer, so the next stop for this class needs a fresh
                                    // resume first.
                                    resumeList?.remove(component.className)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onPageStart(pageName: String?) {
        if (resumeList == null) {
            resumeList = mutableMapOf()
        }
        // Null or empty names are ignored, so they never get a start time.
        if (pageName.isNullOrEmpty()) {
            return
        }
        // Page names share the map with activity class names, so a page name equal to an activity
        // class name shares that entry.
        resumeList!![pageName] = SystemClock.elapsedRealtime()
        RxUtils.io(object : Consumer<Any> {
            override fun accept(t: Any?) {
                LogUtils.d(TAG, "page start $pageName")
            }
        })
    }

    override fun onPageEnd(pageName: String?) {

        if (resumeList == null){
            return
        }
        if (pageName.isNullOrEmpty()) {
            return
        }

        if (resumeList!!.containsKey(pageName)) {
            val resumeTime = resumeList!![pageName]
            if (resumeTime != null && resumeTime > 0) {
                // Same rule as onStop: whole seconds, a report only above 2, and otherwise the
                // entry stays in the map.
                val userTime = (SystemClock.elapsedRealtime() - resumeTime) / 1000
                if (userTime > 2) {
                    RxUtils.io(object : Consumer<Any> {
                        override fun accept(t: Any?) {
                            DataAllocation.report(context, ICategory.AppOperationEnum.PageStay, mutableMapOf("page_id" to null,
                                "page_name" to pageName,
                                "time" to userTime
                            ))
                            resumeList?.remove(pageName)

                        }
                    })
                }
            }
        }
    }

    override fun download(entity: AppEntity?) {
        // download drops a null entity and reports the entity itself as JSON.
        if (entity == null) {
            return
        }
        DataAllocation.report(context, ICategory.AppOperationEnum.Download, GsonUtil.toJson(entity))
    }

    //启动应用
    override fun launch(entity: AppEntity?) {
        if (entity == null) {
            return
        }

        // The consumer reads the captured entity rather than its parameter t and copies seven
        // fields into a map.
        RxUtils.io(entity, object : Consumer<AppEntity> {
            override fun accept(t: AppEntity?) {
                val map = mutableMapOf(
                    "pkg_name" to entity.pkg_name,
                    "app_name" to entity.app_name,
                    "ver_name" to entity.ver_name,
                    "ver_code" to entity.ver_code,
                    "source" to entity.source,
                    "control" to entity.control,
                    "from" to entity.from
                )
                // The map is serialised to a JSON string before reporting, unlike
                // sessionDurationApp, which passes the map itself.
                DataAllocation.report(context, ICategory.AppOperationEnum.Launch, GsonUtil.toJson(map))
            }
        })

    }

    override fun sessionDurationApp(packageName: String?, start_time: Long?, end_time: Long?) {
        // No null check: a null package name or time is reported as a null map value.
        RxUtils.io(object : Consumer<Any> {
            override fun accept(t: Any?) {
                val map = mutableMapOf("start_time" to start_time,
                    "end_time" to end_time,
                    "pkg" to packageName
                )
                DataAllocation.report(context, ICategory.AppOperationEnum.SessionDurationApp, map)
            }
        })
    }

    override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity?) {
        RxUtils.io(object : Consumer<Any> {
            override fun accept(t: Any?) {
                // A null entity is still reported, with all six values null. startTime and endTime
                // go out under the keys start_time and end_time.
                val map = mutableMapOf("pkg_name" to sessionDurationAppNewUiEntity?.pkg_name,
                    "app_name" to sessionDurationAppNewUiEntity?.app_name,
                    "ver_name" to sessionDurationAppNewUiEntity?.ver_name,
                    "ver_code" to sessionDurationAppNewUiEntity?.ver_code,
                    "start_time" to sessionDurationAppNewUiEntity?.startTime,
                    "end_time" to sessionDurationAppNewUiEntity?.endTime
                )
                DataAllocation.report(context, ICategory.AppOperationEnum.SessionDurationAppInUI, map)
            }
        })
    }

    override fun appDownload(entity: AppChannelEntity?) {
        // These four channel methods and appLaunch have no null guard, unlike download, and pass
        // the entity to GsonUtil.toJson as it is.
        DataAllocation.report(context, ICategory.AppOperationEnum.CustomDownload, GsonUtil.toJson(entity))
    }

    override fun appInstall(entity: AppChannelEntity?) {
        DataAllocation.report(context, ICategory.AppOperationEnum.CustomInstall, GsonUtil.toJson(entity))
    }

    override fun appReplace(entity: AppChannelEntity?) {
        DataAllocation.report(context, ICategory.AppOperationEnum.CustomReplace, GsonUtil.toJson(entity))
    }

    override fun appUninstall(entity: AppChannelEntity?) {
        DataAllocation.report(context, ICategory.AppOperationEnum.CustomUninstall, GsonUtil.toJson(entity))
    }

    override fun appLaunch(entity: AppLaunch?) {

        DataAllocation.report(context, ICategory.AppOperationEnum.AppLaunch, GsonUtil.toJson(entity))
    }

    override fun appSwitcherOn(currentApp: String?) {
        val inMap= mutableMapOf("current_app" to currentApp)
        // The switcher, reorder, outer-pool and auto-update events all pass
        // IStrategy.Strategy.Batch, unlike the page and session reports.
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitcherOn,inMap,IStrategy.Strategy.Batch)
    }

    override fun appSwitch(fromApp: String?, toApp: String?) {
        val inMap= mutableMapOf("from_app" to fromApp,"to_app" to toApp)
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitch,inMap,IStrategy.Strategy.Batch)
    }

    override fun appSwitcherKill(appName: String?) {
        val inMap= mutableMapOf("app_name" to appName)
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitcherKill,inMap,IStrategy.Strategy.Batch)

    }

    override fun appReorder(prevOrder: List<String>?, currOrder: List<String>?, channel: String?) {
        // The two lists go into the map as List values, not as strings.
        val inMap= mutableMapOf("prev_order" to prevOrder, "curr_order" to currOrder,"channel" to channel)
        DataAllocation.report(context, ICategory.AppOperationEnum.AppReorder,inMap,IStrategy.Strategy.Batch)
    }

    override fun outerAppsPoolOp(action: String?, pkgName: String?, appName: String?, verCode: Int,verName: String?) {
        // verCode is a non-null Int, so it always has a value even when the other entries are
        // null.
        val inMap= mutableMapOf("action" to action, "pkg_name" to pkgName,"app_name" to appName,"ver_code" to verCode,"ver_name" to verName)
        DataAllocation.report(context, ICategory.AppOperationEnum.OuterAppsPoolOp,inMap,IStrategy.Strategy.Batch)
    }

    override fun appsAutoUpdateSetting(app_auto_update_on: Boolean?) {
        val inMap= mutableMapOf("app_auto_update_on" to app_auto_update_on)
        DataAllocation.report(context, ICategory.AppOperationEnum.AppsAutoUpdateSetting,inMap,IStrategy.Strategy.Batch)
    }
}
