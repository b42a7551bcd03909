package com.velnolor.app.ui.main

class BookSelfUpdateStateCountSubscriber(
 private val viewModel: MainViewModel
) : (Int?) -> Unit
{
    // Forwards the count as received; a null count (which the subject can't carry) is skipped.
    override fun invoke(count: Int?) {
        count?.let { viewModel.eventSubject.onNext(it) }
    }
}
