package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda
import io.reactivex.CompletableSource
/**
 * Arity 1 matches the single ChapterContent parameter; the result type is CompletableSource.
 */
internal class BookReaderViewModel2PrepareChapterToChannel(viewModel: ReaderBaseViewModel) :
    Lambda<CompletableSource>(1), (ChapterContent) -> CompletableSource {
    override fun invoke(chapter: ChapterContent): CompletableSource {
        throw NullPointerException()
    }
}
