/*
 * Collects the keys stored in a book's chapter cache as a sorted set.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient

class CachedChapterIdsProvider(
    private val repository: BookDataRepository,
    private val bookId: Int
) :
    () -> Set<String> {

    /**
     * Keys sort as strings, so "10" precedes "9", and null keys give an empty set.
     */
    override fun invoke(): Set<String> = (repository.sources.localSource.cacheClient as CacheClient)
        .openChapter(bookId)
        .allKeys()
        .orEmpty()
        .toSortedSet()
}
