/*
 * Turns user-service callbacks into LiveData: connection changes post true or false to
 * connectStatusLiveData, user info goes to userLiveData, and error codes are wrapped in a
 * LiveDataBean whose first value is false. Both user-info callbacks share one de-duplication rule
 * built on isPosted and the current value of userLiveData.
 */
package com.pelraren.pay.sdk.v2.module.user.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pelraren.pay.sdk.v2.entity.base.LiveDataBean
import com.pelraren.pay.sdk.v2.unpeek.UnPeekLiveData
import com.pelraren.sdk.GMUserResultListener
import com.pelraren.sdk.bean.UserInfo

/**
 * Implements [com.pelraren.sdk.GMUserResultListener] and wraps its callbacks in LiveData
 */
class CompatGMUserStatusListener : GMUserResultListener {

    val userLiveData: UnPeekLiveData<UserInfo> by lazy { UnPeekLiveData.Builder<UserInfo>().setAllowNullValue(true).create() }
    private val errorLiveData: MutableLiveData<LiveDataBean<Int>> by lazy { MutableLiveData() }
    val connectStatusLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Set on the first user-info post, so the first callback is always delivered even when it
     * matches the current value, for example a null user.
     */
    var isPosted = false

    override fun onConnected() {
        Log.d("GMUserStatusListener", "onConnected() called")
        connectStatusLiveData.postValue(true)
    }

    override fun onDisConnected() {
        Log.d("GMUserStatusListener", "onDisConnected() called")
        connectStatusLiveData.postValue(false)
    }

    /**
     * 首次回调总是发送，之后只在用户信息变化时发送（包括变为 null）
     */
    override fun onGetUserInfo(userInfo: UserInfo?) {
        Log.d("GMUserStatusListener", "onGetUserInfo() called with: userInfo = $userInfo")
        if (!isPosted || userInfo != userLiveData.value) {
            isPosted = true
            userLiveData.postValue(userInfo)
        }
    }

    override fun onUserInfoChange(p0: Int, userInfo: UserInfo?) {
        Log.d("GMUserStatusListener", "onUserInfoChange() called with: p0 = $p0, userInfo = $userInfo")
        // Same check as onGetUserInfo, so both callbacks feed one de-duplicated stream; the change
        // code p0 is only logged.
        if (!isPosted || userInfo != userLiveData.value) {
            isPosted = true
            userLiveData.postValue(userInfo)
        }
    }

    override fun onError(p0: Int) {
        Log.d("GMUserStatusListener", "onError() called with: p0 = $p0")
        errorLiveData.postValue(LiveDataBean(false, p0))
    }
}
