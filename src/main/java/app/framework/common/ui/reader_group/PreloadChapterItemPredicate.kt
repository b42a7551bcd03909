/*
 * Catalog predicate that is true when an entry's chapterId equals the chapter's id; used with
 * indexOfFirst.
 */
package app.framework.common.ui.reader_group

import app.model.CatalogChapter
import com.elritix.domain.model.ChapterDetail

internal class PreloadChapterItemPredicate(private val chapterDetail: ChapterDetail) :
    (CatalogChapter) -> Boolean {
    override fun invoke(it: CatalogChapter): Boolean {
        return it.chapterId == chapterDetail.id
    }
}
