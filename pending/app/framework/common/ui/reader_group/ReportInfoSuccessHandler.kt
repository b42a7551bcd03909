/*
 * Wraps a received list of infringement report items in a success resource and pushes it to the
 * view model's readLogCache.
 */
package app.framework.common.ui.reader_group

import resource.Resource

import app.model.InfringementReportItem

internal class ReportInfoSuccessHandler(private val viewModel: BookReaderViewModel) :
        (List<InfringementReportItem>) -> Unit {
    override fun invoke(it: List<InfringementReportItem>) {
        val reportItems = Resource.success(it)
        viewModel.readLogCache.onNext(reportItems)
    }
}
