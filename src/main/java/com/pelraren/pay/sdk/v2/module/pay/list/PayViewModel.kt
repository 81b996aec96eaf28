/*
 * Concrete BaseViewModel backed by a single PayRepository created with the view-model, adding the
 * product-list and activation-code streams. Both request methods use partner!!, so setPayParams
 * must be called first.
 */
package com.pelraren.pay.sdk.v2.module.pay.list

import androidx.lifecycle.LiveData

import com.pelraren.pay.sdk.v2.entity.ActiveCodeEntity
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.module.pay.BaseViewModel
import com.pelraren.pay.sdk.v2.repository.PayRepository

class PayViewModel : BaseViewModel<PayRepository>() {
    private val repository: PayRepository = PayRepository()

    override fun getRepository(): PayRepository {
        return repository
    }


    val productsLiveData: LiveData<List<ProductEntity>?> get() = getRepository().productsLiveData
    val verifyActiveCodeMsg: LiveData<ActiveCodeEntity?> get() = getRepository().verifyActiveCodeMsg_2


    /**
     * 网络获取产品包函数
     */
    fun fetchProductsData(extraMap: Map<String, String>, focusProductId: String?) {
        // Passes the current user's openid, which is null if no user info has arrived yet, along
        // with the product to focus.
        getRepository().fetchProductsData(extraMap, partner!!, userInfoLiveData.value?.openid, focusProductId)
    }

    fun verifyActiveCode(code: String?) {
        // The code is passed through as given, null included.
        getRepository().verifyActiveCode(partner!!, code)
    }
}
