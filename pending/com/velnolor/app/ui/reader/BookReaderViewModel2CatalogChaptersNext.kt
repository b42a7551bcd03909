/*
 * Consumes an emitted list of catalog chapters as a one-argument callback, typed both as a Kotlin
 * Lambda and as a function.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.CatalogChapter

internal class BookReaderViewModel2CatalogChaptersNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (List<CatalogChapter>) -> Unit {
    override fun invoke(chapters: List<CatalogChapter>) {
        val unlockedChaptersCount = chapters.count { it.status == 1 }
        throw NullPointerException()
    }
}
