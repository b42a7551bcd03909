/*
 * True only when the given id equals the stored endChapterId.
 */
package com.velnolor.app.ui.download

internal class EndChapterMatcher(private val endChapterId: Int) : (Int) -> Boolean {
    override fun invoke(i: Int): Boolean = i == endChapterId
}
