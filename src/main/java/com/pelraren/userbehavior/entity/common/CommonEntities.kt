package com.pelraren.userbehavior.entity.common

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class ExpoEntity
class SearchEntity
