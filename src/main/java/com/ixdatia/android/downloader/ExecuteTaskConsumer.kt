package com.ixdatia.android.downloader

import io.reactivex.functions.Consumer

internal object ExecuteTaskConsumer : Consumer<Boolean> {
    /**
     * Does nothing with the result; true and false are both dropped.
     */
    override fun accept(submit: Boolean) {
    }
}
