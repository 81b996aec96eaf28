/*
 * Builds argument Bundles for the pay screens. register attaches channel_key and, when given, a
 * JSON-encoded partner map to a PayFragment. The getArguments overloads copy partner, from,
 * service and platform plus the isInBundledCashier flag from either IPayArguments or PayParams,
 * and only the public overload adds province.
 */
package com.pelraren.pay.sdk.v2

import android.os.Bundle
import com.google.gson.Gson
import com.pelraren.pay.sdk.v2.config.IPayArguments
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.pay.sdk.v2.module.pay.list.PayFragment

object PayRegister {
    fun register(fragment: PayFragment, channelKey: String, extraMap: Map<String, String>?) {
        val bundle = Bundle()
        if (extraMap != null) {
            // Gson turns the map into a JSON object string, e.g. {"a":"1"}; when extraMap is null
            // the partner key is left out entirely.
            bundle.putString("partner", Gson().toJson(extraMap))
        }
        bundle.putString("channel_key", channelKey)
        // Assigning a new Bundle replaces any arguments the fragment already had.
        fragment.arguments = bundle
    }

    fun getArguments(province: String, iPayArguments: IPayArguments, isInBundledCashier: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("partner", iPayArguments.partner)
        bundle.putString("from", iPayArguments.from)
        bundle.putString("service", iPayArguments.payService)
        bundle.putString("platform", iPayArguments.platform)
        bundle.putString("province", province)
        bundle.putBoolean("isInBundledCashier", isInBundledCashier)
        return bundle
    }

    private fun getArguments(payParams: PayParams, isInBundledCashier: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("partner", payParams.partner)
        bundle.putString("from", payParams.from)
        bundle.putString("service", payParams.service)
        bundle.putString("platform", payParams.platform)
        bundle.putBoolean("isInBundledCashier", isInBundledCashier)
        return bundle
    }
}
