/*
 * Lottery reporting calls; LotteryCollection passes each one to INUI12Collection.
 */
package com.pelraren.userbehavior.collection.lottery

interface ILotteryCollection {
    fun lotteryEnter(tickets: Int)
    fun lotteryButtonClick(button: String?)
    fun lotteryNoTicketPrompt(response: String?)
    fun lotteryResult(award: String?, ticketsLeft: Int)
}
