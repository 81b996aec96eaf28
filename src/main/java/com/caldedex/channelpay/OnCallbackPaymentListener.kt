/*
 * A callback contract that reports a payment's outcome: success, or failure with a message.
 */
package com.caldedex.channelpay

interface OnCallbackPaymentListener {


   fun paySucess()


    fun payOnError(message:String)


}
