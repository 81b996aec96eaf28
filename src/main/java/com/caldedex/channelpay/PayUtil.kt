/*
 * Converts an amount string in hundredths into a decimal string with two places and comma groups
 * of three, keeping a leading minus sign.
 */
package com.caldedex.channelpay

object PayUtil {

    fun changeF2Y(amount: String): String {
        var amount = amount

        var negative = 0
        // A leading '-' is stripped and put back at the end, so "-5" becomes "-0.05".
        if (amount[0] == '-') {
            amount = amount.substring(1)
            negative = 1
        }
        val buffer = StringBuffer()
        // Short inputs are padded: "5" becomes 0.05 and "42" becomes 0.42.
        if (amount.length == 1) {
            buffer.append("0.0").append(amount)
        } else if (amount.length == 2) {
            buffer.append("0.").append(amount)
        } else {
            val integerPart = amount.substring(0, amount.length - 2)
            var i = 1
            // Integer digits are appended right to left, with a comma after every third digit
            // unless it is the last one, and then reversed. For "1234567" the integer part "12345"
            // builds "543,21", reverses to "12,345", and the result is "12,345.67".
            while (i <= integerPart.length) {
                val tmp = integerPart.substring(integerPart.length - i, integerPart.length - i + 1)
                buffer.append(tmp)
                if (i % 3 == 0 && i != integerPart.length) {
                    buffer.append(",")
                }
                i++
            }
            buffer.reverse().append(".").append(amount.substring(amount.length - 2))
        }

        return if (negative == 1) "-$buffer" else buffer.toString()
    }
}
