package com.pelraren.userbehavior.entity.launcher

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class FilterPageEntity
class FilterPageVideoEntity
class PosterEntity
