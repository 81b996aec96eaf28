package com.pelraren.utils

/**
 * The platform SDK's log helper: the same calls as KLog, under the name these files use.
 */
typealias GmLogUtils = KLog
