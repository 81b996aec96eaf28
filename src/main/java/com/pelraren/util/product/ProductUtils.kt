package com.pelraren.util.product

import com.pelraren.utils.GmProductUtils

/**
 * The product-property helper under its other name: the same calls as GmProductUtils.
 */
typealias ProductUtils = GmProductUtils
