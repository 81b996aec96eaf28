package com.pelraren.device

import com.pelraren.utils.GmFeatureSupportUtils

/**
 * Returns the 3D trapezoid supported mode from GmFeatureSupportUtils.
 *
 * @return feature value parsed as Int, or null if not set
 */
internal object Trapezoid3DSupportedMode : () -> Int? {

    /**
     * A missing feature value yields null, and no default number is substituted.
     */
    override fun invoke(): Int? =
        GmFeatureSupportUtils.getFeatureValue("support_Trapezoid_3D", null)?.toInt()
}
