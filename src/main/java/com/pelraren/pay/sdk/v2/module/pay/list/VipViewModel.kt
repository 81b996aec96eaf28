/*
 * Holds a view's state: two Boolean streams that callers fill through the post methods, plus
 * read-through access to a repository's activity info and the shared user manager's user info.
 * Those last two only change when login or getActivityInfo triggers their sources.
 */
package com.pelraren.pay.sdk.v2.module.pay.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.repository.PayActivityRepository
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager
import com.pelraren.pay.sdk.v2.unpeek.ProtectedUnPeekLiveData
import com.pelraren.sdk.bean.UserInfo

class VipViewModel : ViewModel() {

    private val cashierActivityRepository = PayActivityRepository()

    private val _qrCodePayLiveData = MutableLiveData<Boolean>()
    /**
     * JvmName makes the Java getter getQRCodePayLiveData instead of the default
     * getQrCodePayLiveData.
     */
    @get:JvmName("getQRCodePayLiveData")
    val qrCodePayLiveData: LiveData<Boolean> get() = _qrCodePayLiveData

    private val _payResultDialogClickLiveData = MutableLiveData<Boolean>()
    val payResultDialogClickLiveData: LiveData<Boolean> get() = _payResultDialogClickLiveData

    /**
     * postValue works from any thread; if several values are posted before the main thread runs,
     * observers see only the last.
     */
    fun postQRCodePayLiveData(isSuccess: Boolean) {
        _qrCodePayLiveData.postValue(isSuccess)
    }

    fun postPayResultDialogClickLiveData(isSuccess: Boolean) {
        _payResultDialogClickLiveData.postValue(isSuccess)
    }

    val activityInfoLiveData: LiveData<ActivityInfoEntity?> get() = cashierActivityRepository.activityInfoLiveData

    val userInfoLiveData: ProtectedUnPeekLiveData<UserInfo> get() = PelrarenUserManager.userInfo

    fun login() {
        PelrarenUserManager.login()
    }

    fun getActivityInfo(payArguments: String) {
        cashierActivityRepository.getActivityInfo(payArguments)
    }

}
