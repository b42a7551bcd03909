/*
 * Receives the initial ChapterContent prepared for reading as a one-argument callback returning
 * Unit.
 */
package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2PrepareChapterNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (ChapterContent) -> Unit {
    override fun invoke(initChapter: ChapterContent) {
        throw NullPointerException()
    }
}
