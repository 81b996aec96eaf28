/*
 * Manual events: session duration, detail page operations, and time spent on a detail page.
 */
package com.pelraren.userbehavior.collection.manual

interface IManualCollection {
    fun duration(sessionId: String?, time: Int)
    fun detailPageOp(pageName: String?, detailPageType: String?, action: String?, jumpToUri: String?)
    fun detailPageStay(pageName: String?, detailPageType: String?, action: String?)
}
