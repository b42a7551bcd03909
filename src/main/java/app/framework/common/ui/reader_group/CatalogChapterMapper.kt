/*
 * Walks a freshly loaded catalog and fills in missing neighbour links on chapter states that are
 * already cached. Along the way it points mCurrentChapter at the cached instance whenever the ids
 * match. Every catalog id is then added to catalogChapterIds, and the list is returned unchanged
 * as a success resource.
 */
package app.framework.common.ui.reader_group

import app.model.CatalogChapter
import resource.Resource

internal class CatalogChapterMapper(private val viewModel: BookReaderViewModel) :
        (List<CatalogChapter>) -> Resource<*> {
    override fun invoke(list: List<CatalogChapter>): Resource<*> {
        val size = list.size
        val set = viewModel.catalogChapterIds
        // Link every cached chapter with its neighbours from the catalog
        val chapterIds = list.mapIndexed { i, it ->
            val chapterId = it.chapterId

            val chapterCache = viewModel.chapterCache
            // On the first item, cache key 0 gets special handling: a missing next link is set to
            // the second catalog entry, and this state becomes the current chapter while the
            // current chapter id is still 0.
            if (i == 0) {
                chapterCache[0]?.let { chapterStata ->
                    if (chapterStata.nextChapterId == null && 1 < size) {
                        chapterStata.nextChapterId = list[1].chapterId
                    }
                    chapterCache.put(0, chapterStata)
                    if (viewModel.mCurrentChapter.chapterId == 0) {
                        viewModel.mCurrentChapter = chapterStata
                    }
                }
            }
            val chapterStata = chapterCache[chapterId]

            chapterStata?.let {
                // Links that are already set are kept, and only null ones are filled. Example: for
                // ids [5, 8, 9] with a cached state for 8, preChapterId becomes 5 and
                // nextChapterId becomes 9.
                if (it.nextChapterId == null && i < size - 1) {
                    it.nextChapterId = list[i + 1].chapterId
                }
                if (it.preChapterId == null && i > 0) {
                    it.preChapterId = list[i - 1].chapterId
                }
                chapterCache.put(chapterId, it)

                if (viewModel.mCurrentChapter.chapterId == it.chapterId) {
                    viewModel.mCurrentChapter = it
                }
            }
            return@mapIndexed chapterId
        }

        // The ids are added only after the whole walk has finished.
        set.addAll(chapterIds)
        return Resource.success(list)
    }
}
