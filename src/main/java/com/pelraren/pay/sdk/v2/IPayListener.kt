/*
 * Callback contract for a payment flow. Implementers must handle payFailed, paySuccess and
 * updateUserInfo, while the other hooks default to no-ops. isRequestFocus defaults to true, and
 * the success title and description default to fixed Chinese text.
 */
package com.pelraren.pay.sdk.v2

import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.sdk.bean.UserInfo

interface IPayListener {
    fun payFailed(payParams: PayParams?)
    fun paySuccess(payParams: PayParams?)
    fun alreadyPaid() {}
    fun fetchPartnerEntity(activityInfoEntity: ActivityInfoEntity?) {}
    fun finish(){}
    fun dialogClick() {}
    fun disMissByPayed() {}

    fun isRequestFocus(): Boolean {
        return true
    }

    fun getPaySuccessTitle(): String {
        return "支付成功"
    }

    fun getPaySuccessDesc(): String {
        return "正在更新权益，请耐心等待"
    }
    fun updateUserInfo(userInfo: UserInfo?)
}
