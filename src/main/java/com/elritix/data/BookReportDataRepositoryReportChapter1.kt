/*
 * Maps a chapter-complaint response to a ComplaintChapter, and on a successful status first
 * records the chapter as shielded in the repository cache and invalidates the "book_shield_list"
 * RxStore entry. Each instance carries the book and chapter ids for one report.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ComplaintChapterModel
import app.model.ComplaintChapter
import app.holder.TypedHolder
import app.util.ModelMappersKt.mapComplaintChapter

internal class BookReportDataRepositoryReportChapter1(
    private val dataRepository: ReportRepository,
    private val bookId: Int,
    private val chapterId: Int
) : Function1<ComplaintChapterModel, ComplaintChapter> {

    override fun invoke(it: ComplaintChapterModel): ComplaintChapter {
        // Cache and store change only when status is true; the mapping on return happens either
        // way.
        if (it.data.status) {
            saveShieldChapter(dataRepository.repository.cache, bookId, chapterId)
            // Runs after the save, so the cache already holds the new chapter when the list is
            // invalidated.
            RxStore.invalidate("book_shield_list")
        }
        return mapComplaintChapter(it)
    }

}

// Appends the chapter to the book's cached list of shielded chapters.
internal fun saveShieldChapter(cache: TypedHolder, bookId: Int, chapterId: Int) {
    val shieldChapters = cache.getShieldChapters(bookId)
    // A missing or empty list is replaced by a list holding only this chapter.
    if (shieldChapters.isNullOrEmpty()) {
        cache.saveShieldChapters(bookId, listOf(chapterId))
    } else {
        val list = mutableListOf<Int>()
        // Non-Int entries are dropped and duplicates are kept, e.g. stored [3, 5] plus chapter 5
        // saves [3, 5, 5].
        list.addAll(shieldChapters.filterIsInstance<Int>())
        list.add(chapterId)
        cache.saveShieldChapters(bookId, list)
    }
}
