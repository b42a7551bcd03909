/*
 * Passes each received id list unchanged to the dialog view model's addedSubject.
 */
package com.velnolor.app.ui.library

class BookshelfIdsSubscriber(
    private val viewModel: RecommendDialogViewModel
) : (List<Int>) -> Unit {
    override fun invoke(ids: List<Int>) {
        viewModel.addedSubject.onNext(ids)
    }
}
