package com.pelraren.userbehavior.entity.voice

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class VoiceMeaningEntity
class VoiceAppOperationEntity
class VoiceVideoEntity
class VoiceErrorEntity
class VoiceKeyEntity
class VoiceSearchEntity
