package com.ixdatia.liblog.app

import com.ixdatia.liblog.request.LogHashMap
import org.json.JSONObject

/**
 * Page views: each page is recorded under its own key, timed from onPageStart to onPageEnd and then
 * reported as a page-track action (c_page, f_page, f_module, page_json, duration).
 */
class PageViewTrack private constructor() {

    /**
     * One recorded page. synchronizationTime is set while the page is being timed.
     */
    class PageLinkTrackBean {
        var pageName: String? = null
        var pageJson: String? = null
        var referrerModule: String? = null
        var isSynchronizationTime = false
        var isRemoveMarked = false
        internal var referrerPage: String? = null
        internal var startTime = 0L
    }

    private val records = HashMap<String, PageLinkTrackBean>()

    private var lastStartedPage: String? = null

    private var newPageLaunching = false

    /**
     * Records a page under key, with the page last started as its referrer. Until the new page
     * starts, a new page counts as launching.
     */
    fun addPageRecord(key: String, pageName: String?) {
        val bean = records.getOrPut(key) { PageLinkTrackBean() }
        bean.pageName = pageName
        if (bean.referrerPage == null) bean.referrerPage = lastStartedPage
        newPageLaunching = true
    }

    fun onPageStart(key: String) {
        val bean = records[key] ?: return
        bean.startTime = System.currentTimeMillis()
        bean.isSynchronizationTime = true
        lastStartedPage = bean.pageName
        newPageLaunching = false
    }

    /**
     * Reports the page's view since its start; fromPageName, when given, names the page it came
     * from.
     */
    fun onPageEnd(key: String, fromPageName: String?) {
        val bean = records[key] ?: return
        if (!bean.isSynchronizationTime) return
        bean.isSynchronizationTime = false
        val map = LogHashMap<String, Any>()
        map["c_page"] = bean.pageName
        map["f_page"] = if (fromPageName.isNullOrEmpty()) bean.referrerPage else fromPageName
        map["f_module"] = bean.referrerModule
        map["page_json"] = bean.pageJson
        map["duration"] = (System.currentTimeMillis() - bean.startTime).toString()
        TDLog.get().initListener.onAction(TDAction.ACTION_PAGE_TRACK, map)
    }

    fun isNewPageLaunching(): Boolean = newPageLaunching

    fun tryRemovePageRecord(key: String) {
        records.remove(key)?.isRemoveMarked = true
    }

    fun setPageRefererJson(key: String, json: String) {
        records[key]?.pageJson = json
    }

    companion object {
        private val instance = PageViewTrack()

        @JvmStatic
        fun getInstance(): PageViewTrack = instance

        /** The page JSON naming the current page. */
        fun withCPage(cPage: String): String = JSONObject().put("c_page", cPage).toString()
    }
}
