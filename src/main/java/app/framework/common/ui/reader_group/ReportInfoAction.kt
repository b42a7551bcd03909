/*
 * Fetches the book's report info and pushes either the result or the error into the view model's
 * reportInfo or reportInfoError. It also logs a detail_report_click event with position "title" to
 * two analytics loggers.
 */
package app.framework.common.ui.reader_group

import androidx.core.os.bundleOf
import group.deny.app.analytics.SensorsAnalytics as AppAnalytics

internal class ReportInfoAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getReaderViewModel()
        // The report-info subscription is added to the view model's disposables so it is cleared
        // with them.
        val subscribe = viewModel.repository.getReportInfo(viewModel.bookId)
            .doOnSuccess { viewModel.reportInfo.onNext(it) }
            .doOnError { viewModel.reportInfoError.onNext(it) }
            .subscribe()
        viewModel.disposables.add(subscribe)

        // Both loggers get the same event name and bundle; only the argument order differs between
        // their calls.
        AppAnalytics.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "title"))
        AppAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "title"), "detail_report_click")
    }
}
