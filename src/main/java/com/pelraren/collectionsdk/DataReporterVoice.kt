/*
 * Routes voice-assistant events to a VoiceCollection built from ContextManager's context, with one
 * entity type per method: meaning category, app operation, video, error, key and search. Each
 * override hands its nullable entity on as it is. The collector decides what a null entity means,
 * while a null context drops the event here.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.voice.IVoiceCollection
import com.pelraren.userbehavior.collection.voice.VoiceCollection
import com.pelraren.userbehavior.entity.voice.VoiceAppOperationEntity
import com.pelraren.userbehavior.entity.voice.VoiceErrorEntity
import com.pelraren.userbehavior.entity.voice.VoiceKeyEntity
import com.pelraren.userbehavior.entity.voice.VoiceMeaningEntity
import com.pelraren.userbehavior.entity.voice.VoiceSearchEntity
import com.pelraren.userbehavior.entity.voice.VoiceVideoEntity

/**
 * DataReporter.voice: forwards to a VoiceCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterVoice : IVoiceCollection {
    /**
     * A new VoiceCollection per read, on whatever context is current at that moment.
     */
    private val delegate: VoiceCollection?
        get() = ContextManager.context?.let { VoiceCollection(it) }

    override fun useCategory(entity: VoiceMeaningEntity?) {
        delegate?.useCategory(entity)
    }

    override fun appOperation(entity: VoiceAppOperationEntity?) {
        delegate?.appOperation(entity)
    }

    override fun video(entity: VoiceVideoEntity?) {
        delegate?.video(entity)
    }

    override fun error(entity: VoiceErrorEntity?) {
        delegate?.error(entity)
    }

    override fun key(entity: VoiceKeyEntity?) {
        delegate?.key(entity)
    }

    override fun search(entity: VoiceSearchEntity?) {
        delegate?.search(entity)
    }
}
