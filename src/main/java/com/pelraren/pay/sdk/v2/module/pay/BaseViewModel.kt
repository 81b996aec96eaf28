/*
 * Forwards payment and login actions to the repository that a subclass supplies through
 * getRepository(), and exposes that repository's LiveData through getters. setPayParams must be
 * called with a non-null value before fetchQRCode or checkPayStatus. Both of those dereference
 * partner with !! and throw NullPointerException otherwise. The user-status check runs only while
 * no user info is set, and the pay-status check runs only after it is set, so the two checks never
 * overlap.
 */
package com.pelraren.pay.sdk.v2.module.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.pelraren.pay.sdk.v2.entity.LoginStateEntity
import com.pelraren.pay.sdk.v2.entity.OrderReportEntity
import com.pelraren.pay.sdk.v2.entity.QRCodeEntity
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.pay.sdk.v2.entity.toCastAccessInfo
import com.pelraren.pay.sdk.v2.network.HttpResult
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager
import com.pelraren.pay.sdk.v2.repository.base.BaseRepository
import com.pelraren.sdk.bean.UserInfo

abstract class BaseViewModel<T : BaseRepository> : ViewModel() {


    protected var partner: PayParams? = null
    fun setPayParams(partner: PayParams?) {
        this@BaseViewModel.partner = partner
    }

    /**
     * Each access calls getRepository() and returns what it yields. Nothing is cached in this
     * class.
     */
    val orderLiveData: LiveData<OrderReportEntity> get() = getRepository().getOrderLiveData()
    val qRCodeLiveData: LiveData<HttpResult<QRCodeEntity>> get() = getRepository().getQRCodeLiveData()
    val payStatusLiveData: LiveData<Int> get() = getRepository().getPayStatusLiveData()
    val loginStateLiveData: LiveData<LoginStateEntity> get() = getRepository().loginStateLiveData
    val userInfoLiveData: LiveData<UserInfo?> get() = getRepository().userInfoLiveData

    fun login() {
        PelrarenUserManager.login()
    }

    /**
     * Runs only while userInfoLiveData holds no value, and a null entity does nothing. Once user
     * info arrives, further calls are ignored.
     */
    fun checkUserStatus(qrCodeEntity: QRCodeEntity?) {
        //保证仅在未设置用户信息是才去，获取用户状态信息
        if (getRepository().userInfoLiveData.value == null) {
            //虽然存储模型，依旧保证获取的信息有效
            qrCodeEntity.takeIf { it != null }?.let {
                getRepository().checkUserStatus(it)
            }
        }
    }

    fun cancelRepeatUserStatusJob() {
        getRepository().cancelRepeatUserStatusJob()
    }

    /**
     * 网络获取二维码
     * @param productId VIP产品ID
     */
    fun fetchQRCode(productId: String?, isForceUpdate: Boolean = false) {
        // Throws NullPointerException if setPayParams was never called or was given null.
        getRepository().fetchProductQRCode(productId, partner!!, isForceUpdate)
    }

    /**
     * 查询用户付费状态
     * @param qrCodeEntity 二维码实体
     */
    fun checkPayStatus(qrCodeEntity: QRCodeEntity?) {
        // This is the reverse of checkUserStatus: pay status is queried only once user info
        // exists. A null entity is skipped.
        if (getRepository().userInfoLiveData.value != null) {
            qrCodeEntity.takeIf { it != null }?.let {
                getRepository().checkPayStatus(it, partner!!)
            }
        }
    }

    fun cancelRepeatPayStatusJob() {
        getRepository().cancelRepeatPayStatusJob()
    }

    fun updateUserInfo(loginStateEntity: LoginStateEntity) {
        // An empty openId is dropped silently, so the user manager is updated only with a real
        // identifier.
        if (loginStateEntity.openId.isNotEmpty()) {
            PelrarenUserManager.updateUserInfo(loginStateEntity.toCastAccessInfo())
        }
    }

    fun fetcherUserInfo() {
        PelrarenUserManager.fetchUserInfo()
    }


    abstract fun getRepository(): T
}
