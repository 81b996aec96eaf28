/*
 * Projector manager reporting calls: button clicks, cleaning, speed measurement results, and
 * security check app lists.
 */
package com.pelraren.userbehavior.collection.tvmanager

interface ITvManager {
    fun projectorManagerButtonClick(clickButton: String?)
    fun projectorManagerClean(function: String?)
    fun projectorManagerSpeedMeasure(result: Float?)
    fun projectorManagerSecurityCheck(resultAppList: List<String>?)
}
