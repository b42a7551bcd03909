package com.velnolor.app.ui.reader

import nd.c_2

internal class SubscribeViewModelObserverCountRequest(private val viewModel: SubscribeViewModel) : (Int) -> c_2 {

    // Invoking this function always fails with a NullPointerException.
    override fun invoke(it: Int): c_2 {
        throw NullPointerException()
    }
}
