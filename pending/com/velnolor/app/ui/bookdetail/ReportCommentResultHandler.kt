package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.model.ComplaintChapter
import com.google.android.gms.measurement.internal.n1_2
import resource.ErrorState
import resource.Resource
import resource.SuccessState

internal class ReportCommentResultHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // Only success and error states are handled, and any other state does nothing. On success
        // the shown text is the complaint's desc, which may be null.
        when (val state = it.state) {
            is SuccessState -> {
                n1_2.h0(
                        fragment.requireContext(),
                        (it.data as ComplaintChapter?)?.desc
                )
            }
            is ErrorState -> {
                n1_2.h0(
                        fragment.context,
                        UiTextUtils.errorMessage(fragment.requireContext(), state.desc, state.code)
                )
            }
        }
    }
}
