/*
 * Submits the typed report message for the current book, with the fragment's book id converted to
 * Int.
 */
package com.velnolor.app.ui.bookdetail

class ReportTextAction(private val fragment: BookDetailFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.reportBookViewModel.reportBook(fragment.bookId.toInt(), message)
    }
}
