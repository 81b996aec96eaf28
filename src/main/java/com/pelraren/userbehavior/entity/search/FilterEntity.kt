package com.pelraren.userbehavior.entity.search

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class FilterEntity
