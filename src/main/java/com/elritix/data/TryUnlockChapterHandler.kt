/*
 * Applies the side effects of a chapter unlock response, but only when success is 1. It first
 * updates the local coin and premium counters from any returned balance. Then, unless notCache is
 * set, it saves the chapter in the cache under bookId and invalidates the cached chapter ids key.
 * Any other success value leaves everything untouched.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

class TryUnlockChapterHandler(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.success == 1) {
            // A null balance skips only the counter update; the caching below still runs.
            it.balance?.apply {
                val bookShelf = repository.sources.localStore
                bookShelf.updateUserCounters(coin, premium, dedicatedPremium)
            }
            if (!notCache) {
                repository.sources.cache.saveChapter(bookId, it.chapter)
                RxStore.invalidate(repository.cachedChapterIdsKey)
            }
        }
    }
}
