/*
 * Maps a chapter detail to ChapterContent inside a chain, keeping the chapter id given at
 * construction.
 */
package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda
import app.model.ChapterDetail2

internal class BookReaderViewModel2GetChapterNext(
    viewModel: ReaderBaseViewModel,
    private val chapterId: Int
) : Lambda<ChapterContent>(1), (ChapterDetail2) -> ChapterContent {
    override fun invoke(it: ChapterDetail2): ChapterContent {
        // Locked chapters take a separate path from unlocked ones.
        if (it.locked) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
