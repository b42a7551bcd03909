package com.velnolor.app.ui.main

class BookSelfUpdateStateCountSubscriber(
 private val viewModel: MainViewModel
) : (Int?) -> Unit
{
    // Forwards the count as received, null included; it is not defaulted to zero.
    override fun invoke(count: Int?) {
        viewModel.eventSubject.onNext(count)
    }
}
