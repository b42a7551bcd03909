/*
 * Matches a catalog chapter whose id equals the given chapter id; it does not check any lock
 * state.
 */
package app.framework.common.ui.reader_group

import app.model.CatalogChapter

internal class FirstLockedChapterPredicate(private val chapterId: Int) : (CatalogChapter) -> Boolean {
    override fun invoke(it: CatalogChapter): Boolean {
        return it.chapterId == chapterId
    }
}
