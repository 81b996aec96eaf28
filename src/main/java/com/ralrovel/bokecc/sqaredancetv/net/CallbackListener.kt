/*
 * Defines the callbacks for a network request: a pre-request hook, success with the parsed value
 * plus an EntityBody of extra response fields, plain failure, login expiry, and failure that still
 * carries parsed data. Every method may throw, and only onFailureWithResponse has a default empty
 * body.
 */
package com.ralrovel.bokecc.sqaredancetv.net

interface CallbackListener<T> {

    /**
     * 联网成功
     */
    @Throws(Exception::class)
    fun onSuccess(t: T, entryBody: EntityBody?)

    /**
     * 联网失败
     */
    @Throws(Exception::class)
    fun onFailure(errorMsg: String?, errorCode: Int)

    /**
     * 登录信息失效
     */
    @Throws(Exception::class)
    fun onLoginInvalid(errorMsg: String?, errorCode: Int)

    /**
     * 失败回调响应码 对应的返回数据的回调
     */
    @Throws(Exception::class)
    fun onFailureWithResponse(errorMsg: String?, errorCode: Int, entryBody: T) {
    }


    /**
     * 联网前操作
     */
    @Throws(Exception::class)
    fun onPreExecute()

    /**
     * 数据实体类
     */
    class EntityBody {
        var msg: String? = null        //回调消息
        var param: String? = null      //第三方支付回传参数
        var pageSize: Int = 0      // 分页大小
        var endid: String? = null        // 分页截取id
    }
}
