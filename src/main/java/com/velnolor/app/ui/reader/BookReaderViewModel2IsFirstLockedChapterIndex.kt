/*
 * Predicate matching the catalog chapter whose id equals the captured chapterId; chapterId 7
 * matches only id 7.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.CatalogChapter

internal class BookReaderViewModel2IsFirstLockedChapterIndex(private val chapterId: Int) :
    Lambda<Boolean>(1), (CatalogChapter) -> Boolean {
    override fun invoke(it: CatalogChapter) = it.id == chapterId
}
