package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.ApiCheck

/**
 * Makes the implementation of a manager base class for the platform's API version: for BaseXxx,
 * api2.V2Xxx on API 2.x and api3.V3Xxx on every other version.
 */
object ApiCreator {
    inline fun <reified T> createManager(): T {
        val api = if (ApiCheck.getApiVersion() == ApiCheck.GmuiVersion.VERSION20) "api2.V2" else "api3.V3"
        val name = T::class.java.simpleName.removePrefix("Base")
        return Class.forName("com.pelraren.gmuiapi.$api$name").getDeclaredConstructor().newInstance() as T
    }
}
