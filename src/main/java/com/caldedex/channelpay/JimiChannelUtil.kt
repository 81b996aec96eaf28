/*
 * Wraps PelrarenUserManager: callers first initialise it with the Application, then check or start
 * a login. Each call logs its start and end and passes the resulting GimiUserInfo, which may be
 * null, to the caller's callback.
 */
package com.caldedex.channelpay

import android.app.Application
import android.util.Log

import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager

object JimiChannelUtil {

    /**
     * Hands the Application to PelrarenUserManager. checkLogin and login below go through the same
     * manager.
     */
    fun initJIMISDK(context: Application) {
        PelrarenUserManager.init(context)
    }


    fun checkLogin(func: (userInfo: GimiUserInfo?) -> Unit){
        Log.i("JimiChannelUtil", "checkLogin: start  ")
        // func runs only from inside the manager's callback, so PelrarenUserManager decides when
        // and on which thread it is invoked.
        PelrarenUserManager.checkLoginStatus{
            Log.i("JimiChannelUtil", "checkLogin: end  $it")
            func.invoke(it)
        }
    }

    fun login(func: (userInfo: GimiUserInfo?) -> Unit){
        Log.i("JimiChannelUtil", "Login: start  ")
        PelrarenUserManager.loginWithResult{
            Log.i("JimiChannelUtil", "Login: end  $it")
            func.invoke(it)
        }
    }
}
