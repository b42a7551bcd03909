/*
 * Passes read logs whose chapterId differs from the captured one; with 5, a chapter-5 log fails.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.ReadLog

internal class BookReaderViewModel2RequestReadLogFilter(private val chapterId: Int) :
    Lambda<Boolean>(1), (ReadLog) -> Boolean {
    override fun invoke(it: ReadLog) = it.chapterId != chapterId
}
