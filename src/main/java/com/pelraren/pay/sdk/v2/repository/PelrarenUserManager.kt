/*
 * Serves as the single entry point a payment SDK uses for the signed-in user, forwarding each call
 * to a UserInfoManager. init must run first, since it assigns userInfoManager, which every other
 * method and the lazy userInfo read; earlier use throws UninitializedPropertyAccessException.
 * Results reach callers through the shared userLiveData or as GimiUserInfo mapped inside
 * callbacks.
 */
package com.pelraren.pay.sdk.v2.repository

import android.app.Application

import com.pelraren.collectionsdk.DataReporter
import com.pelraren.commondr.util.LogUtils
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo
import com.pelraren.pay.sdk.v2.module.user.UserInfoManager
import com.pelraren.pay.sdk.v2.module.user.ext.launchGlobalIO
import com.pelraren.pay.sdk.v2.module.user.ext.toGimiUserInfo
import com.pelraren.pay.sdk.v2.unpeek.UnPeekLiveData
import com.pelraren.pay.sdk.v2.util.observeOnlyEnd
import com.pelraren.sdk.bean.AccessInfo
import com.pelraren.sdk.bean.UserInfo
import com.pelraren.util.product.ProductUtils

import kotlinx.coroutines.Job

object PelrarenUserManager {
    private const val TAG = "PelrarenUserManager"

    internal lateinit var userInfoManager: UserInfoManager

    /**
     * 是否为在扫码之后进行的登录
     */
    private var isNewLoginByPayQrCode_: Boolean = false

    var isNewLoginByPayQrCode: Boolean
        get() = isNewLoginByPayQrCode_
        set(value) {
            isNewLoginByPayQrCode_ = value
        }

    /**
     * Lazy, so the first read binds to the manager's LiveData; reading it before init fails.
     */
    val userInfo: UnPeekLiveData<UserInfo> by lazy {
        userInfoManager.userLiveData
    }



    /**
     * 初始化 用户中心，用于获取用户信息
     */
    fun init(mContext: Application) {
        AIDLConnectHelper.register(mContext)
        DataReporter.register(mContext)
        userInfoManager = UserInfoManager.getInstance(mContext)
    }

    /**
     * 切换用户中心的 DEBUG / RELEASE 环境
     */
    fun setDebugMode(debug: Boolean) {
        // Debug writes DEBUG into both environment properties and returns early; otherwise both
        // get RELEASE.
        if (debug) {
            LogUtils.d("paySdk is debug model")
            ProductUtils.setProp("network.env.user", "DEBUG")
            ProductUtils.setProp("network.env.user", "DEBUG")
            ProductUtils.setProp("prop.user.env", "DEBUG")
            return
        }

        LogUtils.d("paySdk release model")
        ProductUtils.setProp("network.env.user", "RELEASE")
        ProductUtils.setProp("network.env.user", "RELEASE")
        ProductUtils.setProp("prop.user.env", "RELEASE")
    }

    fun fetchUserInfo() {
        userInfoManager.getUserInfo()
    }

    fun login() {
        userInfoManager.login()
    }


    fun loginWithResult(func: (GimiUserInfo?) -> Unit) {
        userInfoManager.login()
        userInfoManager.userLiveData.observeOnlyEnd {
            // A null user is passed to func as null instead of being converted.
            func(it?.toGimiUserInfo())
        }

    }

    //退出登录
    fun loginOut() {
        userInfoManager.loginOut()
    }


    fun updateUserInfo(info: AccessInfo) {
        // Set before launching, so the flag is already true while the background update runs.
        isNewLoginByPayQrCode = true
        launchGlobalIO {
            userInfoManager.updateUserInfo(info)
        }
    }

    /**
     * 检查登录状态，回调刷新后的用户信息
     */
    fun checkLoginStatus(func: (GimiUserInfo?) -> Unit): Job =
        userInfoManager.refreshUserInfo {
            // A null refresh result reaches func as null, and the Job from refreshUserInfo is
            // handed back to the caller.
            func(it?.toGimiUserInfo())
        }


}
