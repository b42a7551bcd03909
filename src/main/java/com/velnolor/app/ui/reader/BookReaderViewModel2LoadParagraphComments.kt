/*
 * Receives a map from String keys to Int values for the chapter id captured at construction.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2LoadParagraphComments(
    viewModel: ReaderBaseViewModel,
    private val chapterId: Int
) : Lambda<Unit>(1), (Map<String, Int>) -> Unit {
    override fun invoke(it: Map<String, Int>) {
        throw NullPointerException()
    }
}
