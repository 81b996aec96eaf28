/*
 * Keeps one process-wide user-manager connection and rebuilds it before each user operation when
 * it is missing or reports it is disconnected. Most calls go through update, which runs on the UI
 * dispatcher, replaces the manager if needed, registers the shared listener and then runs the
 * request. Results come back through the listener's user live data, which refreshUserInfo observes
 * before it starts a fetch on the IO dispatcher. The fetch and key-login requests clear the
 * listener's isPosted flag before they are sent.
 */
package com.pelraren.pay.sdk.v2.module.user

import android.content.Context
import android.util.Log
import com.pelraren.pay.sdk.v2.module.user.callback.CompatGMUserStatusListener
import com.pelraren.pay.sdk.v2.module.user.ext.launchGlobalIO
import com.pelraren.pay.sdk.v2.module.user.ext.launchGlobalUI
import com.pelraren.pay.sdk.v2.module.user.ext.launchUI
import com.pelraren.pay.sdk.v2.module.user.ext.withContextIO
import com.pelraren.pay.sdk.v2.unpeek.UnPeekLiveData
import com.pelraren.pay.sdk.v2.util.observeOnlyEnd
import com.pelraren.sdk.GMUserManagerProxy
import com.pelraren.sdk.IUserManager
import com.pelraren.sdk.bean.AccessInfo
import com.pelraren.sdk.bean.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserInfoManager private constructor(val context: Context) : IUserInfo {

    private var gmUserManager: IUserManager? = null

    /**
     * Every manager built here gets this same listener, so its live data and connect status stay
     * the same objects across reconnects.
     */
    private val listener by lazy {
        CompatGMUserStatusListener()
    }

    val userLiveData: UnPeekLiveData<UserInfo> by lazy {
        listener.userLiveData
    }

    companion object {
        const val TAG = "PelrarenUserModel"
        private var INSTANCE: UserInfoManager? = null
        /**
         * The context from the first call is kept, and contexts passed on later calls are ignored.
         */
        fun getInstance(
            context: Context,
        ): UserInfoManager {
            if (INSTANCE == null) {
                INSTANCE =
                    UserInfoManager(context)
            }
            return INSTANCE!!
        }
    }

    fun refreshUserInfo(scope: CoroutineScope = GlobalScope, func: (UserInfo?) -> Unit): Job {
        return scope.launchUI {
            // The observer is attached before the fetch starts, so a result that the fetch posts
            // can reach func.
            this@UserInfoManager.userLiveData.observeOnlyEnd { data ->
                func(data)
            }
            withContextIO {
                getUserInfo()
            }
        }
    }

    override fun getUserInfoSync(): UserInfo? {
        return null
    }

    override fun getUserInfo() {
        update {
            // The request moves to the IO dispatcher only after update has made the manager ready.
            launchGlobalIO {
                Log.d(TAG, "getUserInfo:")
                listener.isPosted = false
                gmUserManager?.getUserInfo(true)
            }
        }
    }

    override fun login() {
        launchGlobalUI {
            // The call waits for the reconnect check, but unlike update on newer versions it does
            // not wait for the connect status.
            updateUserManager()
            gmUserManager?.login()
        }
    }

    override fun loginByKey(key: String) {
        update {
            Log.d(TAG, "loginByKey:")
            listener.isPosted = false
            gmUserManager?.toLogin(key)
        }
    }

    override fun release() {
        Log.d(TAG, "release:")
        gmUserManager?.release()
        // Setting the field to null makes the next update or login build a fresh manager.
        gmUserManager = null
    }

    override fun updateUserInfo(accessInfo: AccessInfo) {
        update {
            Log.d(TAG, "updateUserInfo: $accessInfo")
            gmUserManager?.updateUserInfo(accessInfo)
        }
    }

    override fun loginOut() {
        // The current manager is used as it is, and nothing happens if there is none.
        gmUserManager?.loginOut()
    }

    override fun onRepeatScan(start: Boolean) {

    }

    /**
     * Suspends the caller until the check-and-replace step has run on the UI dispatcher.
     */
    private suspend fun updateUserManager() = suspendCancellableCoroutine<Boolean> {
        launchGlobalUI {
            // A null isConnected gives null here, which is not equal to true, so only an explicit
            // false triggers a rebuild.
            if (gmUserManager == null || gmUserManager?.isConnected?.not() == true) {
                gmUserManager?.release()
                gmUserManager = GMUserManagerProxy.getGMUserManager(context)
                Log.d(TAG, "updateUserInfo: addListener()")
                gmUserManager?.addListener(listener)
            }
            // Resume is skipped if the caller was cancelled in the meantime.
            if (it.isActive) {
                it.resume(true)
            }
        }
    }

    // Low versions run func right after reconnecting; others wait until the connect status becomes true.
    private fun update(func: () -> Unit) {
        launchGlobalUI {
            if (GMUserManagerProxy.isLowVersion(context)) {
                if (gmUserManager == null || gmUserManager?.isConnected?.not() == true) {
                    gmUserManager?.release()
                    gmUserManager = GMUserManagerProxy.getGMUserManager(context)
                    gmUserManager?.addListener(listener)
                }
                func.invoke()
            } else {
                updateUserManager()
                listener.connectStatusLiveData.observeOnlyEnd({
                    func.invoke()
                }) { b -> b == true }
            }
        }
    }
}
