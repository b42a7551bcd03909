/*
 * Turns a fetched chapter detail into a chapter state and caches it under the detail's own id.
 * Unlocked chapters become ChapterReady with their content, while locked ones become
 * ChapterNeedAction with discount, charge and coupon data. A missing previous chapter is stored as
 * -1, whereas a missing next chapter stays null.
 */
package app.framework.common.ui.reader_group

import reader.state.ChapterNeedAction
import reader.state.ChapterReady
import reader.state.ChapterState
import entity.ChapterUpdateModel
import app.model.ChapterDetail2

internal class ChapterDetailMapper(private val viewModel: BookReaderViewModel, private val chapterId: Int) :
        (ChapterDetail2) -> ChapterState {
    override fun invoke(it: ChapterDetail2): ChapterState {
        val detail = it.detail
        val id = detail.id
        // With no next chapter in the detail it is null: the last chapter, or one the catalog
        // fills in later.
        val nextId = detail.nextChapter?.id
        return if (it.isUnlocked) {
            ChapterReady(viewModel.bookId.toString(),
                    id,
                    it.chapterContentList,
                    it.isNeedBookExtareStore,
                    detail, detail.prevChapter?.id ?: -1,
                    nextId).also { chapterStata ->
                viewModel.chapterCache.put(id, chapterStata)
                // Only when the detail asks for the extra store step is the ready state also
                // emitted on the content subject and a chapter update row inserted. That row is
                // keyed by the constructor's chapterId, not by the detail's id.
                if (it.isNeedBookExtareStore) {
                    viewModel.chapterContentSubject.onNext(chapterStata)
                    val bookId = viewModel.bookId
                    val coreStore = viewModel.chapterRepository.coreStore
                    val bookShelfStore = coreStore.bookShelfStore
                    val userId = coreStore.userId()
                    bookShelfStore.dbProvider.database.chapterUpdateDao()
                            .insert(ChapterUpdateModel(false, bookId, chapterId, userId))
                }
            }
        } else {
            // Locked chapters are cached as well, but they are neither emitted nor written to the
            // database here.
            ChapterNeedAction(viewModel.bookId.toString(), id,
                    it.discountInfo,
                    it.chargeInfo,
                    detail,
                    it.couponAvailableCount,
                    it.isDiscountUsed,
                    detail.prevChapter?.id ?: -1,
                    nextId).also { chapterStata ->
                viewModel.chapterCache.put(id, chapterStata)
            }
        }
    }
}
