/*
 * Declares the ktv events; ktvEnter is overloaded so an entry can be reported with or without a
 * session id.
 */
package com.pelraren.userbehavior.collection.ktv

interface IKtvCollection {
    fun ktvEnter(trigger: String?)
    fun ktvEnter(trigger: String?, session_id: String?)
    fun ktvSession(sessionId: String?, time: Int)
    fun ktvClick(sessionId: String?, uri: String?, page: String?, id: String?,nonChangbaButton:String?)
}
