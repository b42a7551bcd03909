package app.framework.common.ui.reader_group

import resource.ErrorState
import app.util.toResolvedError

internal class RefreshErrorConsumer(
    private val viewModel: BookReaderViewModel
) : (Throwable) -> Unit {
    /**
     * Failures become an ErrorState on pageResetSubject, the same as on the prepare path.
     */
    override fun invoke(it: Throwable) {
        val code = it.toResolvedError().code
        val desc = it.toResolvedError().desc
        viewModel.pageResetSubject.onNext(ErrorState(code, desc))
    }
}
