/*
 * On an add-to-bookshelf failure, emits false on the library subject only when the resolved error
 * code is -3, and drops any other error silently.
 */
package app.framework.common.ui.reader_group

import app.util.ModelMappersKt

internal class AddToBookshelfErrorHandler(private val viewModel: BookReaderViewModel) :
        (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (ModelMappersKt.toResolvedError(e).code == -3) {
            viewModel.addToLibrarySubject.onNext(false)
        }
    }
}
