/*
 * Toasts the result of a report request: the Message2 desc on success, or the error text built
 * from desc and code on failure. Loading and other states show nothing.
 */
package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.model.Message2
import app.util.UiUtils
import resource.ErrorState
import resource.Resource
import resource.SuccessState

internal class ReportResultHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (val state = it.state) {
            is SuccessState -> {
                UiUtils.showToast(
                        fragment.requireContext(),
                        (it.data as Message2?)?.desc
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
