/*
 * Reports voice interaction events by mapping each entity type to a VoiceEnum category and sending
 * it through one private report helper. Unlike the map-based system reports, the whole entity is
 * sent as a JSON string. A null entity produces no report at all.
 */
package com.pelraren.userbehavior.collection.voice

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.voice.VoiceAppOperationEntity
import com.pelraren.userbehavior.entity.voice.VoiceErrorEntity
import com.pelraren.userbehavior.entity.voice.VoiceKeyEntity
import com.pelraren.userbehavior.entity.voice.VoiceMeaningEntity
import com.pelraren.userbehavior.entity.voice.VoiceSearchEntity
import com.pelraren.userbehavior.entity.voice.VoiceVideoEntity

class VoiceCollection(val context: Context) : IVoiceCollection {
    override fun useCategory(entity: VoiceMeaningEntity?) {
        report(entity, ICategory.VoiceEnum.UseCategory)
    }

    override fun appOperation(entity: VoiceAppOperationEntity?) {
        // App operations are filed under the AppLauncher category, not one named after the method.
        report(entity, ICategory.VoiceEnum.AppLauncher)
    }

    override fun video(entity: VoiceVideoEntity?) {
        report(entity, ICategory.VoiceEnum.Video)
    }

    override fun error(entity: VoiceErrorEntity?) {
        report(entity, ICategory.VoiceEnum.Error)
    }

    override fun key(entity: VoiceKeyEntity?) {
        report(entity, ICategory.VoiceEnum.Key)
    }

    override fun search(entity: VoiceSearchEntity?) {
        report(entity, ICategory.VoiceEnum.Search)
    }


    /**
     * 将实体序列化为 JSON 后上报，实体为空时不上报
     */
    private fun report(entity: Any?, category: ICategory, strategy: IStrategy = IStrategy.Strategy.Batch) {
        // No caller passes a strategy, so every voice event goes out with the Batch default.
        entity ?: return
        DataAllocation.report(context, category, GsonUtil.toJson(entity), strategy)
    }
}
