/*
 * Loads the product list and checks activation codes, posting each result to LiveData.
 * fetchProductsData clears the QR-code cache before requesting products, keeping only the focused
 * product when isNewLoginByPayQrCodeFlag is set. verifyActiveCode reports every outcome, success
 * or failure, as an ActiveCodeEntity on one LiveData, which verifyActiveCodeMsg and
 * verifyActiveCodeMsg_2 both expose.
 */
package com.pelraren.pay.sdk.v2.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelraren.pay.sdk.v2.entity.ActiveCodeEntity
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.entity.base.BaseParams
import com.pelraren.pay.sdk.v2.entity.base.DeviceInfoManager
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.pay.sdk.v2.entity.base.encryption
import com.pelraren.pay.sdk.v2.network.HttpResult
import com.pelraren.pay.sdk.v2.network.MDefaultObserver
import com.pelraren.pay.sdk.v2.network.ObserverCallback
import com.pelraren.pay.sdk.v2.repository.base.BaseRepository
import com.pelraren.pay.sdk.v2.util.doSubscribe

class PayRepository : BaseRepository() {

    companion object {
        private const val TAG = "PayRepository"
    }

    val activeCodeMsg: MutableLiveData<ActiveCodeEntity> by lazy {
        MutableLiveData()
    }

    private val _productsLiveData = MutableLiveData<List<ProductEntity>?>()
    private val _verifyActiveCodeMsg = MutableLiveData<ActiveCodeEntity?>()

    val verifyActiveCodeMsg: MutableLiveData<ActiveCodeEntity?>
        get() = _verifyActiveCodeMsg

    /**
     * 获取产品列表
     */
    fun fetchProductsData(
        extraMap: Map<String, String>,
        partner: PayParams,
        openId: String?,
        focusProductId: String?
    ) {
        // openId may be null, and extraMap is added last, after the fixed keys.
        val params = BaseParams().encryption {
            it.addParams("openId", openId)
            it.addParams("partner", partner.partner)
            it.addParams("from", partner.from)
            it.addMap(extraMap)
        }
        // The cache is cleared before the request is sent, so it is emptied even if the fetch
        // later fails.
        if (isNewLoginByPayQrCodeFlag) {
            // 清理二维码缓存，保留当前焦点商品
            qrCodeCacheManager.clearExclude(focusProductId)
        } else {
            qrCodeCacheManager.clearCache()
        }
        apiService.fetchProductList(params).doSubscribe(object : ObserverCallback<List<ProductEntity>> {
            override fun onSuccess(data: List<ProductEntity>) {
                _productsLiveData.postValue(data)
            }

            // Null marks a failed fetch for observers of productsLiveData.
            override fun onError(e: Throwable) {
                _productsLiveData.postValue(null)
            }

        })
    }

    /**
     * 校验激活码
     *
     * @param partner 支付参数
     * @param code    激活码
     */
    fun verifyActiveCode(partner: PayParams, code: String?) {
        // Null or empty codes never reach the network; observers get isSuccess false with code -1.
        if (code.isNullOrEmpty()) {
            emitActiveCode(false, "激活码不能为空", -1)
            return
        }

        val params = apiService.activeCode(
            BaseParams().encryption {
                // The user info is read at the moment the params are built; if there is none,
                // openid is sent as null.
                val userInfo = userInfoLiveData.value

                it.addParams("openid", userInfo?.openid)
                it.addParams("deviceSerialNo", DeviceInfoManager.pid)
                it.addParams("activeCode", code)
                it.addParams("service", partner.service)
                it.addParams("partner", partner.partner)
                // supplierAttach repeats the partner value.
                it.addParams("supplierAttach", partner.partner)
            }
        )

        params.doSubscribe(object : MDefaultObserver<HttpResult<ActiveCodeEntity>>() {
            override fun onNext(it: HttpResult<ActiveCodeEntity>) {
                // Success needs both code 200 and non-null data; then the server's entity is
                // posted as is. Otherwise the server's msg and code are wrapped with isSuccess
                // false. For example, code 200 with null data yields ActiveCodeEntity(false, msg,
                // 200).
                if (it.code == 200  && null != it.data) {
                    verifyActiveCodeMsg.postValue(it.data)
                } else {
                    emitActiveCode(false, it.msg, it.code)
                }
            }

            override fun onError(e: Throwable) {
                // Request or parsing errors are reported with code 500 and the exception's
                // message.
                emitActiveCode(false, e.message, 500)
            }
        })

    }


    /**
     * postValue lets this run on a background thread; if several values are posted before the main
     * thread handles them, observers receive only the last.
     */
    private fun emitActiveCode(isSuccess: Boolean, msg: String? = "", code: Int) {
        _verifyActiveCodeMsg.postValue(ActiveCodeEntity(isSuccess, msg, code))
    }


    /**
     * A read-only view of the same data that verifyActiveCodeMsg exposes.
     */
    val verifyActiveCodeMsg_2: LiveData<ActiveCodeEntity?> = _verifyActiveCodeMsg


    val productsLiveData: LiveData<List<ProductEntity>?> = _productsLiveData

}
