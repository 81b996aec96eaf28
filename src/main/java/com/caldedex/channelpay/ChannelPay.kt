/*
 * Routes a payment request to one of two payment SDKs, chosen by a channel string, and reports the
 * outcome through OnCallbackPaymentListener. startPayment is the only public entry point. It calls
 * kukaiPay or shafaPay, and each of these copies the Payment fields into its SDK's order object,
 * converts the price string to a Double and hands the SDK a result callback. The single ChannelPay
 * instance, obtained through getPurchase, holds the Context that both paths use for the SDK and
 * for toasts. The listener is called only from inside those SDK callbacks, and some result codes
 * never reach it.
 */
package com.caldedex.channelpay

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.coocaa.ccapi.CcApi
import com.coocaa.ccapi.OrderData
import com.ixvevio.pay.PayInfo
import com.ixvevio.pay.TVPayment
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor means instances come only from getPurchase.
 */
class ChannelPay private constructor(context: Context) {

    private val mContext: Context = context

    @SuppressLint("StaticFieldLeak")
    companion object {
        private const val TAG = "ChannelPay"
        private var instance: ChannelPay? = null

        /**
         * Lazy singleton: the Context passed on the first call is stored, and every later call
         * returns that same instance and ignores its own context argument.
         */
        fun getPurchase(context: Context): ChannelPay {
            if (instance == null) {
                instance = ChannelPay(context)
            }
            return instance!!
        }
    }

    /**
     * Does nothing, and never calls the listener, when payment is null, channel is null or empty,
     * or channel matches neither constant in ChannelPayConstants.
     */
    fun startPayment(payment: Payment?, channel: String?, listener: OnCallbackPaymentListener?) {
        if (payment != null && !android.text.TextUtils.isEmpty(channel)) {
            if (channel == ChannelPayConstants.PAYCHANNEL_TYPE_SHAFA) {
                shafaPay(payment, listener)
            } else if (channel == ChannelPayConstants.PAYCHANNEL_TYPE_KUKAI) {
                kukaiPay(payment, listener)
            }
        }
    }

    //酷开接入
    private fun kukaiPay(payment: Payment, listener: OnCallbackPaymentListener?) {
        //初始化支付类型和信息
        val orderData = OrderData()

        orderData.setappcode("YOUR_APP_CODE")
        orderData.setProductName(payment.product_name)
        orderData.setProductType("虚拟")

        // The JSON text is built by string concatenation, so a callback_url of u yields
        // {"notify_url":"u"}.
        val spType = "{\"notify_url\":\"" + payment.callback_url + "\"}"
        orderData.setSpecialType(spType)

        println(orderData.getSpecialType())

        orderData.setTradeId(payment.order_no)

        val inputPrice = payment.price
        val result = PayUtil.changeF2Y(inputPrice)
        orderData.setamount(result.replace(",", "").toDouble())
        orderData.setCount(1)
        //调用支付
        val api = CcApi(mContext)
        // Only resultCode 0 notifies the listener, through paySucess. Code 1 and every other code
        // only change the label shown in the toast, and payOnError is never called on this path.
        api.purchase(orderData) { resultCode, mresultMsg, userLevel, extInfo, accBal, payWay, address ->
            var payresult: String
            when (resultCode) {
                0 -> {
                    payresult = "成功"
                    //支付成功 上报
                    listener?.paySucess()
                }

                1 -> payresult = "失败"
                else -> {
                    payresult = "异常"
                }
            }

            var orderTxt = """
                            支付：$payresult
                            订单号：$mresultMsg
                            返回信息：$extInfo
                            用户等级：$userLevel
                            账户余额：$accBal
                            支付方式：$payWay
                            收货地址：$address
                            """.trimIndent()

            // Shows every field the SDK returned, whatever the result code.
            Toast.makeText(mContext, orderTxt, Toast.LENGTH_SHORT).show()
        }
    }

    //沙发接入
    private fun shafaPay(payment: Payment, listener: OnCallbackPaymentListener?) {
        val info = PayInfo() //创建支付类
        val jsData = JSONObject() //扩展参数

        // If a put throws, the exception is only printed and the payment continues with whatever
        // keys were already added.
        try {
            jsData.put("product_id", payment.product_id)
            jsData.put("order_no", payment.order_no)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        info.customData = jsData //支付扩展信息
        info.notifyUrl = payment.callback_url //支付结果通知地址
        info.name = payment.product_name //商品名称
        info.quantity = 1 //数量

        // Falls back to 0.0 when either the raw price or its converted form is empty. Otherwise
        // commas are removed and the rest is parsed, as in kukaiPay.
        if (TextUtils.isEmpty(payment.price)) {
            info.price = 0.0
        } else {
            val price = payment.price
            var result = PayUtil.changeF2Y(price)
            if (TextUtils.isEmpty(result)) {
                info.price = 0.0
            } else {
                info.price = result.replace(",", "").toDouble()
            }
        }

        // Codes 0, 2 and 4 call payOnError, but only when callbackInfo is non-null. Code 11 calls
        // paySucess even when callbackInfo is null. Codes 1, 12 and 5 are only logged, and any
        // other code is ignored, so the listener may never hear back.
        TVPayment.create(info) { code, callbackInfo ->
            when (code) {
                0 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            "请求订单超时 " + callbackInfo.callbackOrderID
                        )  //请求订单超时
                        listener?.payOnError("请求订单超时 " + callbackInfo.callbackOrderID)
                    }
                }

                1 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            "订单信息返回 " + callbackInfo.callbackOrderID
                        )  //订单信息返回
                    }
                }

                2 -> {
                    if (callbackInfo != null) {
                        Log.d(TAG, "订单信息请求出错 ")  //订单信息请求出错
                        listener?.payOnError("订单信息请求出错 ")
                    }
                }

                11 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            "支付成功 订单号" + callbackInfo.callbackOrderID
                        )  //支付成功
                    }
                    listener?.paySucess()
                }

                12 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            " 订单状态 关闭 " + callbackInfo.callbackOrderID
                        )  //订单状态 关闭
                    }
                }

                5 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            " 订单状态 打开 " + callbackInfo.callbackOrderID
                        )          //订单状态 打开
                    }
                }

                4 -> {
                    if (callbackInfo != null) {
                        Log.d(
                            TAG,
                            "请求订单状态出错 " + callbackInfo.callbackOrderID
                        )     //请求订单状态出错
                        listener?.payOnError("请求订单状态出错 " + callbackInfo.callbackOrderID)
                    }
                }

                else -> {}
            }
        }
    }
}
