/*
 * Download, install and the one-argument switch each build a map and report it directly to
 * DataAllocation with the Batch strategy. The three-argument switch goes to INUI12Collection
 * instead. The only state is the context and one INUI12Collection, so the calls can come in any
 * order.
 */
package com.pelraren.userbehavior.collection.scene

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory.SituationEnterAndSwitchCategoryEnum
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.collection.inui.INUI12Collection

/**
 * Scene events under SituationEnterAndSwitchCategoryEnum, Batch; the three-argument switch is
 * INUI12Collection's SceneSwitch.
 */
class SceneCollection(private val context: Context) : ISceneCollection {
    /**
     * Created from the same context and used only by the three-argument switch.
     */
    private val inui12 = INUI12Collection(context)

    override fun sceneDownload(action: String?, status: Int?) {
        // The explicit Any? value type lets a String? and an Int? share one map. A null status
        // stays in the map as null.
        val map = mutableMapOf<String, Any?>("action" to action, "status" to status)
        DataAllocation.report(context, SituationEnterAndSwitchCategoryEnum.SceneDownload, map, IStrategy.Strategy.Batch)
    }

    override fun sceneInstall(action: String?, status: Int?) {
        val map = mutableMapOf<String, Any?>("action" to action, "status" to status)
        // Same map shape as sceneDownload; only the enum entry is different.
        DataAllocation.report(context, SituationEnterAndSwitchCategoryEnum.SceneInstall, map, IStrategy.Strategy.Batch)
    }

    @Deprecated("使用新的sceneSwitch")
    override fun sceneSwitch(action: String?) {
        // Sends only the action, with no source or target scene.
        DataAllocation.report(context, SituationEnterAndSwitchCategoryEnum.SceneSwitch, mutableMapOf("action" to action), IStrategy.Strategy.Batch)
    }

    override fun sceneSwitch(action: String?, fromScene: String?, toScene: String?) =
        inui12.SceneSwitch(action, fromScene, toScene)
}
