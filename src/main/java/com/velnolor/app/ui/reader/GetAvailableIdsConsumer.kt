package com.velnolor.app.ui.reader

internal class GetAvailableIdsConsumer(private val viewModel: SubscribeViewModel) : (List<Int>) -> Unit {

    // Invoking this consumer always fails with a NullPointerException.
    override fun invoke(list: List<Int>) {
        throw NullPointerException()
    }
}
