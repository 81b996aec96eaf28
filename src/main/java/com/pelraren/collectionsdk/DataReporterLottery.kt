package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.lottery.ILotteryCollection
import com.pelraren.userbehavior.collection.lottery.LotteryCollection

/**
 * DataReporter.lottery: forwards to a LotteryCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterLottery : ILotteryCollection {
    private val delegate: LotteryCollection?
        get() = ContextManager.context?.let { LotteryCollection(it) }

    override fun lotteryEnter(tickets: Int) {
        delegate?.lotteryEnter(tickets)
    }

    override fun lotteryButtonClick(button: String?) {
        delegate?.lotteryButtonClick(button)
    }

    override fun lotteryNoTicketPrompt(response: String?) {
        delegate?.lotteryNoTicketPrompt(response)
    }

    override fun lotteryResult(award: String?, ticketsLeft: Int) {
        delegate?.lotteryResult(award, ticketsLeft)
    }
}
