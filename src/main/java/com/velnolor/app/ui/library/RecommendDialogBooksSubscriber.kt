/*
 * Ignores the received ids and emits the stored selectedBook on deleteSubject only when it is
 * non-null.
 */
package com.velnolor.app.ui.library

class RecommendDialogBooksSubscriber(
    private val viewModel: LibraryViewModel
) : (List<Int>) -> Unit {
    override fun invoke(ids: List<Int>) {
        viewModel.selectedBook?.let { viewModel.deleteSubject.onNext(it) }
    }
}
