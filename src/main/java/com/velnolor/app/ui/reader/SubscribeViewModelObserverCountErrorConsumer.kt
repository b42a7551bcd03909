package com.velnolor.app.ui.reader

internal class SubscribeViewModelObserverCountErrorConsumer(private val viewModel: SubscribeViewModel) : (Throwable) -> Unit {

    // Invoking this consumer always fails with a NullPointerException.
    override fun invoke(e: Throwable) {
        throw NullPointerException()
    }
}
