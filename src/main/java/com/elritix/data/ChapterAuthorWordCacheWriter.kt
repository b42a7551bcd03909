/*
 * Serializes a chapter's author note to JSON with the cache client's Moshi instance and stores it
 * in a per-book MMKV store, keyed by chapter id.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

class ChapterAuthorWordCacheWriter(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (ChapterAuthorWordModel) -> Unit {

    override fun invoke(model: ChapterAuthorWordModel) {
        val localSource = repository.sources.localSource
        val adapter: JsonAdapter<ChapterAuthorWordModel> =
            ChapterAuthorWordModelJsonAdapter((localSource.cacheClient as CacheClient).moshi())
        // Each book gets its own MMKV instance; for example, book 42 uses "book:42:AuthorWord".
        val mmkv = MMKV.mmkvWithID("book:$bookId:AuthorWord")
        val json = adapter.toJson(model)
        // Encoding the same chapter id again replaces the earlier JSON.
        mmkv.encode(chapterId.toString(), json)
    }
}
