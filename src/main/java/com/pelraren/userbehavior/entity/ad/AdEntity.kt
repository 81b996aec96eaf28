package com.pelraren.userbehavior.entity.ad

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class AdEntity
