package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda
import nd.c_2

/**
 * Arity 1 matches the single ChapterContent parameter; the result type is c_2.
 */
internal class BookReaderViewModel2PrepareChapterToChannel(viewModel: ReaderBaseViewModel) :
    Lambda<c_2>(1), (ChapterContent) -> c_2 {
    override fun invoke(chapter: ChapterContent): c_2 {
        throw NullPointerException()
    }
}
