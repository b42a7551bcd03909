/*
 * Shows the outcome of a comment report as a toast: the returned ComplaintChapter's desc on
 * success, or a message built from the error's desc and code. Other states are ignored.
 */
package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.model.ComplaintChapter
import app.util.UiUtils
import resource.ErrorState
import resource.Resource
import resource.SuccessState

internal class ReportCommentResultHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (val state = it.state) {
            is SuccessState -> {
                UiUtils.showToast(
                        fragment.requireContext(),
                        (it.data as ComplaintChapter?)?.desc
                )
            }
            is ErrorState -> {
                // requireContext is still called here, so a detached fragment throws before the
                // nullable context matters.
                UiUtils.showToast(
                        fragment.context,
                        UiTextUtils.errorMessage(fragment.requireContext(), state.desc, state.code)
                )
            }
        }
    }
}
