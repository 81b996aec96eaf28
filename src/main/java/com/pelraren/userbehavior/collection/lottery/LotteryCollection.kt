/*
 * Each ILotteryCollection call passes its arguments unchanged to the matching Lottery method of a
 * single INUI12Collection. The Int ticket counts are not checked here.
 */
package com.pelraren.userbehavior.collection.lottery

import android.content.Context
import com.pelraren.userbehavior.collection.inui.INUI12Collection

/**
 * INUI12Collection already reports the lottery events under ICategory.Lottery; this hands each on.
 */
class LotteryCollection(context: Context) : ILotteryCollection {
    /**
     * Created from the constructor's context and shared by all four calls.
     */
    private val inui12 = INUI12Collection(context)

    override fun lotteryEnter(tickets: Int) = inui12.LotteryEnter(tickets)

    override fun lotteryButtonClick(button: String?) = inui12.LotteryButtonClick(button)

    override fun lotteryNoTicketPrompt(response: String?) = inui12.LotteryNoTicketPrompt(response)

    override fun lotteryResult(award: String?, ticketsLeft: Int) = inui12.LotteryResult(award, ticketsLeft)
}
