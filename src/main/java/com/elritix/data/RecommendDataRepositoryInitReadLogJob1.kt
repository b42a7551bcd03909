/*
 * Seeds an initial read history for the current user. Each recommended book is paired with a new
 * extension record, and the whole list is cached as JSON under a per-user key.
 */
package com.elritix.data

import app.update.MiscUtils
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.RecommendModel

internal class RecommendDataRepositoryInitReadLogJob1(private val repository: RecommendDataRepository) :
    (RecommendModel) -> Unit {
    override fun invoke(it: RecommendModel) {
        val dataSource = repository.sources
        val cache = dataSource.cache
        val userId = dataSource.getUserId()
        val books = (it.books.map {
            // Each extension starts at chapter sequence 1 with chapter ID 0 and read position 0,
            // all flags false and text fields empty. updateTime is in seconds, taken as each book
            // is mapped.
            BookAndExtensionModel(
                book = it,
                extension = BookExtensionModel(
                    bookId = it.id,
                    lastChapterId = 0,
                    lastChapterSeq = 1,
                    lastReadPos = 0,
                    shadow = "",
                    updateTime = System.currentTimeMillis() / 1000,
                    collection = false,
                    update = false,
                    uid = userId,
                    mark = false,
                    parts = "",
                    extra = ""
                )
            )
        }).toList()
        // User 7 gives the key "init_read_history_7". Unlike the other cache keys here it has no
        // language prefix.
        cache.putString(
            key = "init_read_history_$userId",
            value = MiscUtils.toJsonList(
                (cache.client as CacheClient).moshi(),
                BookAndExtensionModel::class.java,
                books
            )
        )
    }
}
