/*
 * Shares one Gson instance for encoding JSON and for decoding it into a given class.
 */
package com.pelraren.commondr.util

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> toDomain(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
