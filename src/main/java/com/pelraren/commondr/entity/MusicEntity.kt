package com.pelraren.commondr.entity

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class MusicEntity
