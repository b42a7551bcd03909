/*
 * Publishes refresh failures on pageResetSubject as an ErrorState, resolving the throwable with
 * toResolvedError once for its code and once for its description.
 */
package app.framework.common.ui.reader_group

import resource.ErrorState
import app.util.ModelMappersKt

internal class RefreshErrorConsumer(
    private val viewModel: BookReaderViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val code = ModelMappersKt.toResolvedError(it).code
        val desc = ModelMappersKt.toResolvedError(it).desc
        viewModel.pageResetSubject.onNext(ErrorState(code, desc))
    }
}
