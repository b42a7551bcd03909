package app.framework.common.ui.reader_group

import chapter.ChapterActionRequest
import io.reactivex.Single

internal class ChapterActionHandler(private val viewModel: BookReaderViewModel) :
    (ChapterActionRequest) -> Single<*> {
    // No request is handled here; every call fails
    override fun invoke(it: ChapterActionRequest): Single<*> = throw NullPointerException()
}
