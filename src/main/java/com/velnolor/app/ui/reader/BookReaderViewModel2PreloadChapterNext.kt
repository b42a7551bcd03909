/*
 * Takes ChapterContent with a direction fixed at construction; invoke has an empty body, so calls
 * have no effect.
 */
package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2PreloadChapterNext(
    viewModel: ReaderBaseViewModel,
    private val direction: Int
) : Lambda<Unit>(1), (ChapterContent) -> Unit {
    override fun invoke(chapter: ChapterContent) {
    }
}
