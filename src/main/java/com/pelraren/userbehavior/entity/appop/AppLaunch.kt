package com.pelraren.userbehavior.entity.appop

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class AppLaunch
