/*
 * Resolves the throwable through toResolvedError, once for its code and once for its description,
 * and pushes them as an ErrorState on pageResetSubject.
 */
package app.framework.common.ui.reader_group

import resource.ErrorState
import app.util.ModelMappersKt

internal class PrepareErrorConsumer(
    private val viewModel: BookReaderViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val code = ModelMappersKt.toResolvedError(it).code
        val desc = ModelMappersKt.toResolvedError(it).desc
        viewModel.pageResetSubject.onNext(ErrorState(code, desc))
    }
}
