/*
 * Declares four IoT events, each taking an ICategory.IotType that defaults to the same constant
 * when the caller leaves it out.
 */
package com.pelraren.userbehavior.collection.iot

import com.pelraren.commondr.category.ICategory

interface IIot {
    fun click(type: ICategory.IotType = ICategory.IotType.TMALL)
    fun startConnect(type: ICategory.IotType = ICategory.IotType.TMALL)
    fun connectSuccess(type: ICategory.IotType = ICategory.IotType.TMALL)
    fun startVoice(type: ICategory.IotType = ICategory.IotType.TMALL)
}
