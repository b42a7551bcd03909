/*
 * Forwards each operation result to moveSubject, then asks the view model to reload the shelf.
 */
package com.velnolor.app.ui.library

import app.model.ActOperationResult

class ActOperationSubscriber(
    private val viewModel: LibraryViewModel
) : (ActOperationResult) -> Unit {
    override fun invoke(result: ActOperationResult) {
        viewModel.moveSubject.onNext(result)
        viewModel.requestBookshelf()
    }
}
