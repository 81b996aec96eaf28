/*
 * Fetches the pay screen's activity configuration and publishes it. getActivityInfo sends an
 * encrypted BaseParams request through the shared RetrofitFactory.payApi and posts the result to
 * activityInfoLiveData for observers, or null on error.
 */
package com.pelraren.pay.sdk.v2.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.entity.base.BaseParams
import com.pelraren.pay.sdk.v2.entity.base.encryption
import com.pelraren.pay.sdk.v2.network.ObserverCallback
import com.pelraren.pay.sdk.v2.network.PayApi
import com.pelraren.pay.sdk.v2.network.RetrofitFactory
import com.pelraren.pay.sdk.v2.util.doSubscribe

class PayActivityRepository {

    private val _activityInfoLiveData = MutableLiveData<ActivityInfoEntity?>()

    val activityInfoLiveData: LiveData<ActivityInfoEntity?> = _activityInfoLiveData


    /**
     * Being lazy, this touches RetrofitFactory.payApi only on the first request, not when the
     * repository is constructed.
     */
    private val apiService: PayApi by lazy {
        RetrofitFactory.payApi
    }


    /**
     * 获取支付界面活动配置
     */
    fun getActivityInfo(payArguments: String) {
        val params = apiService.fetchActivityInfo(
            BaseParams().encryption {
                // The same argument string is sent as both channel and from.
                it.addParams("channel", payArguments)
                it.addParams("from", payArguments)
            }
        )
        params.doSubscribe(object : ObserverCallback<ActivityInfoEntity> {
            override fun onSuccess(data: ActivityInfoEntity) {
                Log.d("getActivityInfo", data.toString())
                _activityInfoLiveData.postValue(data)
            }

            override fun onError(e: Throwable) {
                // Null tells observers the fetch failed, and it also replaces any earlier result.
                _activityInfoLiveData.postValue(null)
            }

        })
    }

}
