/*
 * Sends the chosen report reason, together with the book id as an Int, to reportChapterIssues on
 * the report view model.
 */
package com.velnolor.app.ui.bookdetail

internal class ReportReasonHandler(private val fragment: BookDetailFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        with(fragment) {
            reportBookViewModel.reportChapterIssues(bookId.toInt(), it)
        }
    }
}
