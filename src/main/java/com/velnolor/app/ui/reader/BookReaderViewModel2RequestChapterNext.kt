/*
 * Accepts ChapterContent with a flag, position and direction fixed at construction; invoke's body
 * is empty, so calls change nothing.
 */
package com.velnolor.app.ui.reader

import content.ChapterContent
import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2RequestChapterNext(
    viewModel: ReaderBaseViewModel,
    private val initChapterIdFirst: Boolean,
    private val position: Int,
    private val direction: Int
) : Lambda<Unit>(1), (ChapterContent) -> Unit {
    override fun invoke(result: ChapterContent) {
    }
}
