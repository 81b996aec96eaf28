package com.pelraren.device

import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.utils.GmFeatureSupportUtils

/**
 * Evaluates whether software keystone correction is supported.
 *
 * For API >= 300: checks ichipProduct == 0.
 * For older APIs: checks the "isSupportTrapezoid" feature flag via
 * [GmFeatureSupportUtils].
 */
internal object IsSoftKeyStone : () -> Boolean {

    override fun invoke(): Boolean {
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            val product = ConfigManager.getIchipProduct()
            // A null ichipProduct means no soft keystone. Only product 0 enables it.
            product != null && product.toInt() == 0
        } else {
            // false is passed as the default value for the feature flag.
            GmFeatureSupportUtils.isFeatureSupport("isSupportTrapezoid", false)
        }
    }
}
