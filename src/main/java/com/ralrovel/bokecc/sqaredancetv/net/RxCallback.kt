/*
 * Lets subclasses implement only onSuccess and onFailure by giving the pre-request, login-invalid
 * and failure-with-response callbacks empty bodies, so those events do nothing unless overridden.
 */
package com.ralrovel.bokecc.sqaredancetv.net

abstract class RxCallback<T>: CallbackListener<T> {

    /**
     * 联网前操作
     */
    @Throws(Exception::class)
    override fun onPreExecute() {
    }

    /**
     * 登录信息失效
     */
    @Throws(Exception::class)
    override fun onLoginInvalid(errorMsg: String?, errorCode: Int) {

    }
    /**
     * 失败回调响应码 对应的返回数据的回调
     */
    override fun onFailureWithResponse(errorMsg: String?, errorCode: Int, entryBody: T) {

    }

}
