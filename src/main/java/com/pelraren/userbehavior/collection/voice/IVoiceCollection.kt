/*
 * Voice reporting calls, each taking one nullable entity: use category, app operation, video,
 * error, key, and search.
 */
package com.pelraren.userbehavior.collection.voice

import com.pelraren.userbehavior.entity.voice.VoiceAppOperationEntity
import com.pelraren.userbehavior.entity.voice.VoiceErrorEntity
import com.pelraren.userbehavior.entity.voice.VoiceKeyEntity
import com.pelraren.userbehavior.entity.voice.VoiceMeaningEntity
import com.pelraren.userbehavior.entity.voice.VoiceSearchEntity
import com.pelraren.userbehavior.entity.voice.VoiceVideoEntity

interface IVoiceCollection {
    /**
     * Takes a VoiceMeaningEntity, even though the method is named useCategory.
     */
    fun useCategory(entity: VoiceMeaningEntity?)
    fun appOperation(entity: VoiceAppOperationEntity?)
    fun video(entity: VoiceVideoEntity?)
    fun error(entity: VoiceErrorEntity?)
    fun key(entity: VoiceKeyEntity?)
    fun search(entity: VoiceSearchEntity?)
}
