/*
 * Handles the report options result: on success with a non-empty list it opens an infringement
 * report dialog wired to reason and submit handlers, and on error it shows a localized toast.
 */
package com.velnolor.app.ui.bookdetail

import app.util.UiUtils
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class ReportDialogHandler(private val fragment: BookDetailFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        val data = resource.data as List<Nothing>?
        when (val state = resource.state) {
            is SuccessState -> {
                // Null or empty data opens no dialog.
                data?.takeIf { it.isNotEmpty() }?.run {
                    BookInfringementReportDialog().apply {
                        // this@run is the received list; inside apply, this is the dialog, which
                        // ReportSubmitAction receives.
                        reportItems = this@run
                        onReasonSelected = ReportReasonHandler(fragment)
                        onSubmitCallback = ReportSubmitAction(this)
                    }.show(fragment.childFragmentManager, null)
                }
            }
            is ErrorState -> {
                val message = UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.context, message)
            }
            else -> {
            }
        }
    }
}
