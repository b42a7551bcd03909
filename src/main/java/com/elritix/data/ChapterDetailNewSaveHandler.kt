/*
 * Checks a chapter detail response, refreshes user counters from its balance where needed, saves
 * the chapter locally and invalidates the cached chapter-id set. Failures throw
 * ResolvedErrorException unless shield accepts the error code.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

class ChapterDetailNewSaveHandler(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Any {

    override fun invoke(it: ChapterDetailNewModel): Any {
        if (it.success != 1) {
            // On failure, counters are refreshed from any balance present, before the code is
            // checked.
            it.balance?.run {
                repository.sources.bookShelfStore
                    .updateUserCounters(coin, premium, dedicatedPremium)
            }
            if (shield) {
                val code = it.code
                // With shield on, codes 9008 and 9006 still save the chapter and return the model
                // itself rather than Unit.
                if (code == 9008 || code == 9006) {
                    repository.sources.localSource.saveChapterDetail(bookId, it.chapter)
                    RxStore.invalidate(repository.cachedChapterIdsKey)
                    return it
                }
            }
            throw ResolvedErrorException(it.code, it.desc)
        }
        // On success, counters are updated only for VIP chapters, where vip equals 1.
        if (it.chapter.vip == 1) {
            it.balance?.run {
                repository.sources.bookShelfStore
                    .updateUserCounters(coin, premium, dedicatedPremium)
            }
        }
        repository.sources.localSource.saveChapterDetail(bookId, it.chapter)
        RxStore.invalidate(repository.cachedChapterIdsKey)
        return Unit
    }
}
