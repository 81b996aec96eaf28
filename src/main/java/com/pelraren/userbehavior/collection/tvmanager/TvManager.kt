/*
 * Each ITvManager call passes its arguments unchanged to the method of the same name on one
 * INUICollection, built from the constructor's context. Nothing is checked or changed here.
 */
package com.pelraren.userbehavior.collection.tvmanager

import android.content.Context
import com.pelraren.userbehavior.collection.inui.INUICollection

/**
 * INUICollection already reports the projector manager events under ICategory.TvManager; this
 * hands each on.
 */
class TvManager(context: Context) : ITvManager {
    /**
     * Created once and shared by all four calls.
     */
    private val inui = INUICollection(context)

    override fun projectorManagerButtonClick(clickButton: String?) = inui.projectorManagerButtonClick(clickButton)

    override fun projectorManagerClean(function: String?) = inui.projectorManagerClean(function)

    /**
     * A null result is passed on as null; INUICollection decides how to handle it.
     */
    override fun projectorManagerSpeedMeasure(result: Float?) = inui.projectorManagerSpeedMeasure(result)

    override fun projectorManagerSecurityCheck(resultAppList: List<String>?) =
        inui.projectorManagerSecurityCheck(resultAppList)
}
