/*
 * Gathers login, authorization, service binding and ordering calls for several channels behind one
 * object. Nearly every method forwards its arguments to JimiChannelUtil, WohuaChannelUtil or
 * GxYiDongChannelUtil and keeps no state of its own. gxlogin is the exception: it does its work
 * here, launching an activity through an implicit intent action.
 */
package com.caldedex.channelpay

import android.app.Application
import android.content.Context
import android.content.Intent
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo

object Channelinit {

    /**
     * 初始化极米登录sdk
     */
    fun initJIMISDK(context: Application) {
        JimiChannelUtil.initJIMISDK(context)
    }

    /**
     * 极米检查登录接口
     */
    fun jimiCheckLogin(func: (GimiUserInfo?) -> Unit) {
        JimiChannelUtil.checkLogin(func)
    }

    /**
     * 极米登录接口
     */
    fun jimiLogin(func: (GimiUserInfo?) -> Unit) {
        JimiChannelUtil.login(func)
    }

    /**
     * 初始化天津联通支付
     */
    fun initTJLianTong(context: Application) {
        WohuaChannelUtil.init(context)
    }

    /**
     * 解绑服务
     */
    fun tjLianTongUnBind() {
        WohuaChannelUtil.unBind()
    }

    /**
     * 联通鉴权
     */
    fun tjLianTongSpAuth(params: String?) {
        // Sends the fixed command name spAuth with the caller's params unchanged.
        WohuaChannelUtil.invokeCMD(
            "spAuth",
            params
        )
    }

    /**
     * 获取连接服务状态
     */
    fun tjLianCheckBindServer(): Boolean {
        // Returns WohuaChannelUtil's connection flag, not the isConnect field of
        // GxYiDongChannelUtil.
        return WohuaChannelUtil.getIsConnect()
    }

    /**
     * 联通支付
     */
    fun tjLianTongOpenPay(appid: String?) {
        // Both constants are force-unwrapped, so they must be non-null before this is called, or a
        // NullPointerException is thrown.
        WohuaChannelUtil.openPay(
            WoHuaIConstants.USERID!!,
            WoHuaIConstants.CARRIERID!!,
            appid
        )
    }


    /**
     * 初始化广西移动支付
     */
    fun gxYiDongInit(context: Application){
        GxYiDongChannelUtil.initYiDongSDK(context)
    }

    /**
     * 获取广西移动用户id
     */
    fun gxYiDongGetUserid(context: Application):String{
        return  GxYiDongChannelUtil.getUserid(context)
    }

    /**
     * 广西移动 鉴权接口
     */
    fun gxAuthOrize(context: Application,userid: String,productid: String?,callback: ((Boolean) -> Unit)){
        GxYiDongChannelUtil.setAuthOrize(context,userid,productid,callback)
    }

    /**
     * 广西移动 登录获取手机号
     */
    fun gxlogin(context: Context){
        val intent = Intent()
        intent.action ="android.intent.action.SupplementPhoneActivity"
        intent.putExtra("defaultUid", "")
        intent.putExtra("isMustSupplement", true)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an Application. If no activity answers this action, startActivity throws
        // ActivityNotFoundException.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 广西移动订购
     */
    fun gxOrder(context: Context,userId: String,productid: String?,callback: ((Boolean) -> Unit)){
        GxYiDongChannelUtil.sendOrder(context,userId,productid,callback)
    }

}
