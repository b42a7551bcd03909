/*
 * Ignores the error and publishes to errorSubject a list holding only the "home" channel.
 */
package com.velnolor.app.ui.main

import app.model.DiscoverChannel

class FetchDiscoverChannelOnError(
 private val viewModel: MainViewModel
) : (Throwable) -> Unit
{
    override fun invoke(error: Throwable) {
        viewModel.errorSubject.onNext(listOf(DiscoverChannel("home", "Home")))
    }
}
