package app.framework.common.ui.reader_group

import android.support.v4.media.session.a
import app.util.ModelMappersKt

internal class SubscribeBookErrorHandler(private val refreshChapter: Boolean, private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // When refreshChapter is set, the error itself goes unreported; only the chapter reload
        // runs.
        if (refreshChapter)
            viewModel.reloadChapter(false)
        else
            // Forwards the error to the download subject
            a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.downloadSubject)
    }
}
