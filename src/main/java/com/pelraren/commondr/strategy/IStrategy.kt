package com.pelraren.commondr.strategy

/**
 * How the reporter app sends a record on: in a batch, at once, or as a recommendation record.
 */
interface IStrategy {
    val strategy: Int

    enum class Strategy(override val strategy: Int) : IStrategy {
        Batch(0), RealTime(1), Recommend(2)
    }
}
