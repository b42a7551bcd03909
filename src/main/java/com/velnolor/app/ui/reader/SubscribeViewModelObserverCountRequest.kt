package com.velnolor.app.ui.reader

import io.reactivex.CompletableSource
internal class SubscribeViewModelObserverCountRequest(private val viewModel: SubscribeViewModel) : (Int) -> CompletableSource {

    // Invoking this function always fails with a NullPointerException.
    override fun invoke(it: Int): CompletableSource {
        throw NullPointerException()
    }
}
