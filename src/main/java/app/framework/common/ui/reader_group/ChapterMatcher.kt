/*
 * Predicate that matches a catalog chapter whose id equals the id of the given chapter detail.
 */
package app.framework.common.ui.reader_group

import com.elritix.domain.model.ChapterDetail
import app.model.CatalogChapter

internal class ChapterMatcher(
    private val content: ChapterDetail,
) : (CatalogChapter) -> Boolean {
    override fun invoke(chapter: CatalogChapter): Boolean {
        return chapter.id == content.id
    }
}
