/*
 * Reports a message center event under AppEnum.MsgCEvent. The map holds only msg_id, and that
 * entry is kept even when the id is null.
 */
package com.pelraren.userbehavior.collection.app

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory

class MessageCenterCollection(private val context: Context) : IAppCollection.IMessageCenter {
    override fun cevent(msgId: String?) {
        DataAllocation.report(context, ICategory.AppEnum.MsgCEvent, mutableMapOf("msg_id" to msgId))
    }
}
