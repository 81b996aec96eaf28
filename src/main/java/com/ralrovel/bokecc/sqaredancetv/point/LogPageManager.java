/*
 * Holds analytics page state in one lazily created shared instance. Chained setters fill the
 * fields for a click report, and viewClick sends all six of them through TDLog with onAction(7,
 * …). The values stay until they are overwritten, so each click reuses whatever was set last.
 * Separately, addPage appends to a history list, getCurrent and getOnPage return its last and
 * second-to-last entries, and VideoExposure reads both for its reports.
 */
package com.ralrovel.bokecc.sqaredancetv.point;

import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.liblog.request.LogHashMap;

import java.util.LinkedList;

public class LogPageManager {

    private static LogPageManager pageManager;

    private String c_module;

    private String c_page;

    private String element_json;

    private String f_page;

    private String f_module;

    private String element_name;

    private LinkedList<Page> pageLinkedList = new LinkedList<>();

    private LogPageManager() {
    }

    public static LogPageManager getInstance() {
        if (pageManager == null) {
            pageManager = new LogPageManager();
        }
        return pageManager;
    }

    public LogPageManager setC_module(String c_module) {
        this.c_module = c_module;
        return this;
    }

    public LogPageManager setF_module(String f_module) {
        this.f_module = f_module;
        return this;
    }

    public LogPageManager setC_page(String c_page) {
        this.c_page = c_page;
        return this;
    }

    public LogPageManager setElement_json(String element_json) {
        this.element_json = element_json;
        return this;
    }

    public LogPageManager setElement_name(String element_name) {
        this.element_name = element_name;
        return this;
    }

    public LogPageManager setF_page(String f_page) {
        this.f_page = f_page;
        return this;
    }

    /**
     * Copies both the name and the module from the Page, so the two always come from the same
     * entry; the setC_page(Page) overload works the same way.
     */
    public LogPageManager setF_page(Page page) {
        this.f_page = page.pageName;
        this.f_module = page.moduleName;
        return this;
    }

    public LogPageManager setC_page(Page page) {
        this.c_module = page.moduleName;
        this.c_page = page.pageName;
        return this;
    }

    public void viewClick() {
        LogHashMap<String, Object> logHashMap = new LogHashMap<String, Object>();
        logHashMap.put("c_module", c_module);
        logHashMap.put("c_page", c_page);
        logHashMap.put("f_page", f_page);
        logHashMap.put("f_module", f_module);
        logHashMap.put("element_name", element_name);
        logHashMap.put("element_json", element_json);
        // A field that was never set is put as null.
        TDLog.get().getInitListener().onAction(7, logHashMap);
    }

    public void addPage(String pageName, String pageModule) {
        Page page = new Page();
        page.pageName = pageName;
        page.moduleName = pageModule;
        pageLinkedList.add(page);
        LogUtil.e("addPage   pageName" + pageName + " pageModule" + pageModule);
    }

    /**
     * Empties only the history; the click fields keep their values.
     */
    public void clear() {
        pageLinkedList.clear();
    }

    public Page getCurrent() {
        // An empty history yields a fresh Page with empty names rather than null, so callers can
        // read pageName directly.
        if (pageLinkedList.size() == 0) {
            return new Page();
        }
        return pageLinkedList.get(pageLinkedList.size() - 1);
    }

    public Page getOnPage() {
        // With history [A, B, C] this returns B while getCurrent returns C; fewer than two entries
        // give an empty Page.
        if (pageLinkedList.size() < 2) {
            return new Page();
        }
        return pageLinkedList.get(pageLinkedList.size() - 2);
    }


    public static class Page {

        public String pageName;

        public String moduleName;

        public Page() {
            pageName = "";
            moduleName = "";
        }
    }

}
