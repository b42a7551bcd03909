package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.model.Message2
import com.google.android.gms.measurement.internal.n1_2
import resource.ErrorState
import resource.Resource
import resource.SuccessState

internal class ReportResultHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // Same shape as the comment report handler, but success data is read as Message2. Other
        // states do nothing.
        when (val state = it.state) {
            is SuccessState -> {
                n1_2.h0(
                        fragment.requireContext(),
                        (it.data as Message2?)?.desc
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
