/*
 * Declares the atmosphere reporting contract: entering the page, session time, switching an
 * atmosphere and two atmosDownload overloads, the five-argument one adding a trigger. Only
 * atmosSwitch requires a non-null atmos_name.
 */
package com.pelraren.userbehavior.collection.atmosphere

interface IAtmosphereCollection {

    /**
     * 进入氛围页
     */
    fun atmosEnter(current_atmos: String?): Unit

    /**
     * 氛围停留时间
     */
    fun atmosSession(session_id: String?, time: Int?) : Unit


    /**
     * 氛围开关
     */
    fun atmosSwitch (
        atmos_id: Int?,
        atmos_name: String,
        action: String?
    ) : Unit


    /**
     * 氛围下载
     */
    fun atmosDownload (
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        trigger: String?,
        status: String?
    ) : Unit




    /**
     * 氛围下载
     */
    fun atmosDownload (
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        status: String?
    ) : Unit
}
