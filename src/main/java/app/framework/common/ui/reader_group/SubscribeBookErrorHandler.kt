/*
 * Error callback for a book subscription that either retries loading the chapter or reports the
 * error, depending on refreshChapter.
 */
package app.framework.common.ui.reader_group

import resource.Resource
import app.util.ModelMappersKt

internal class SubscribeBookErrorHandler(private val refreshChapter: Boolean, private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (refreshChapter)
            // Retrying swallows the throwable, and nothing is published to downloadSubject.
            viewModel.reloadChapter(false)
        else
            // Forwards the error to the download subject
            viewModel.downloadSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
