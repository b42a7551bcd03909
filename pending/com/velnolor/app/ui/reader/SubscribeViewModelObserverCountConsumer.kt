package com.velnolor.app.ui.reader

import model.ObserverCount

internal class SubscribeViewModelObserverCountConsumer(private val viewModel: SubscribeViewModel) : (ObserverCount) -> Unit {

    // Invoking this consumer always fails with a NullPointerException.
    override fun invoke(observerCount: ObserverCount) {
        throw NullPointerException()
    }
}
