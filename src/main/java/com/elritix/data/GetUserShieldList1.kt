/*
 * Merges the server's shielded chapter lists into the cache book by book, then invalidates
 * book_shield_list in RxStore.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ShieldListModel

internal class GetUserShieldList1(private val repository: UserDataRepository) :
    Function1<ShieldListModel, Unit> {
    override fun invoke(model: ShieldListModel) {
        repository.source.cache.apply {
            model.shieldList.forEach {
                val surviveList = getShieldChapters(it.bookId)
                // With nothing stored, the server list is saved as is; otherwise stored ids come
                // first and server ids are appended, e.g. [3,5] plus [5,8] gives [3,5,5,8].
                if (surviveList.isNullOrEmpty()) {
                    saveShieldChapters(it.bookId, it.chapterIds)
                } else {
                    val mergedList = mutableListOf<Int>()
                    // filterIsInstance keeps only stored entries that are Int.
                    mergedList.addAll(surviveList.filterIsInstance<Int>())
                    mergedList.addAll(it.chapterIds)
                    saveShieldChapters(it.bookId, mergedList)
                }
            }

            // Invalidation runs once, after every book is saved.
            RxStore.invalidate("book_shield_list")
        }
    }
}
