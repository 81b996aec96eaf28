package com.pelraren.userbehavior.custom

import android.content.Context
import com.pelraren.commondr.ContextManager

/**
 * The context that DataReporter.register handed in. Before register there is none and this
 * throws, which CustomBehaviorManager's reports catch, so nothing is sent.
 */
fun customBehaviorContext(): Context = ContextManager.context!!
