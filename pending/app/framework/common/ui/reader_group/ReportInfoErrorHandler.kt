/*
 * Handles a failed report-info request by passing the throwable, its resolved error code and the
 * view model's readLogCache to a helper call.
 */
package app.framework.common.ui.reader_group

import app.util.ModelMappersKt

internal class ReportInfoErrorHandler(private val viewModel: BookReaderViewModel) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        android.support.v4.media.session.a.B(
            it,
            ModelMappersKt.toResolvedError(it).code,
            viewModel.readLogCache
        )
    }
}
