/*
 * Brings local state in line with a freshly fetched book catalog in four sequential steps on the
 * calling thread. It first updates the book row's chapter count, last chapter and update time
 * through a prepared Room statement in its own transaction. It then sets the library entry's first
 * chapter, or inserts a new entry when none exists, and stores the catalog JSON in the book's
 * catalog storage. Finally it walks the catalog that getBookCatalog returns and, for each cached
 * chapter body, deletes it when its hash differs or rewrites its previous and next links when they
 * no longer match.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import app.book.db.BookDao_Impl as BookDaoImpl
import entity.BookExtensionModel2

internal class BookDataRepositoryGetBookCatalog11(private val repository: BookDataRepository, private val bookId: Int) :
        (SimpleBookCatalogModel) -> Unit {
        override fun invoke(model: SimpleBookCatalogModel) {
            // An empty catalog leaves lastChapterId at 0 and the title empty, and those values are
            // still written to the book row.
            val simpleChapterModel = model.data.lastOrNull()
            val database = repository.sources.database
            val lastChapterId = simpleChapterModel?.id ?: 0
            val lastChapterTitle = simpleChapterModel?.title
                ?: ""
            val bookDao = database.dbHolder.appDatabase.bookDao()
            // Seconds rather than milliseconds; for example, 12,345 ms becomes 12.
            val updateTime = System.currentTimeMillis() / 1000
            // The cast gives access to the generated DAO's database and prepared update statement,
            // and it throws ClassCastException if bookDao has another implementation.
            val bookDaoImpl = bookDao as BookDaoImpl
            val bookRoomDb = bookDaoImpl.database
            // Room throws here if the current thread is inside a suspending transaction.
            bookRoomDb.assertNotSuspendingTransaction()
            val chapterStateStatement = bookDaoImpl.bookUpdateStatement
            val chapterState = chapterStateStatement.acquire()
            // Bind indices 1 to 5 must match the placeholder order of the statement's SQL: total,
            // last chapter id, last title, update time, and then the book id in the WHERE
            // position.
            chapterState.bindLong(1, model.total.toLong())
            chapterState.bindLong(2, lastChapterId.toLong())
            chapterState.bindString(3, lastChapterTitle)
            chapterState.bindLong(4, updateTime)
            chapterState.bindLong(5, bookId.toLong())
            // The statement is released even if the update throws, and endTransaction without
            // setTransactionSuccessful rolls the update back.
            try {
                bookRoomDb.beginTransaction()
                try {
                    chapterState.executeUpdateDelete()
                    bookRoomDb.setTransactionSuccessful()
                } finally {
                    bookRoomDb.endTransaction()
                }
            } finally {
                chapterStateStatement.release(chapterState)
            }

            val db = repository.sources.database
            // Falls back to 0 when firstOrNull finds no chapter.
            val captureChapterId = model.data.firstOrNull()?.id ?: 0
            val userId = repository.sources.getUserId()
            val libraryDao = db.dbHolder.appDatabase.libraryDao()
            // An existing library entry only has its first chapter updated. Otherwise a new entry
            // is inserted for this user with captureChapterId and zero, empty or null defaults.
            if (libraryDao.getLibraryBook(userId, bookId) != null) {
                val libraryRoomDb = libraryDao.database
                libraryRoomDb.assertNotSuspendingTransaction()
                val firstChapterStatement = libraryDao.firstChapterStatement
                val firstChapter = firstChapterStatement.acquire()
                firstChapter.bindLong(1, captureChapterId.toLong())
                firstChapter.bindLong(2, bookId.toLong())
                try {
                    libraryRoomDb.beginTransaction()
                    try {
                        firstChapter.executeUpdateDelete()
                        libraryRoomDb.setTransactionSuccessful()
                    } finally {
                        libraryRoomDb.endTransaction()
                    }
                } finally {
                    firstChapterStatement.release(firstChapter)
                }
            } else {
                libraryDao.saveLibraryBook(
                    BookExtensionModel2(bookId, 0, 0, 0, "", 0L, false, false, 0L, 0, userId, null, null, captureChapterId)
                )
            }

            val cacheHolder = repository.sources.cache
            // The catalog is stored under the book id as its key and serialized with the cache
            // client's Moshi instance.
            val catalogStorage = (cacheHolder.client as CacheClient).catalogStorage(bookId)
            val catalogJson = SimpleBookCatalogModelJsonAdapter((cacheHolder.client as CacheClient).moshi()).toJson(model)
            catalogStorage.encode(bookId.toString(), catalogJson)

            val chapterCacheHolder = repository.sources.cache
            @Suppress("UNCHECKED_CAST")
            val prefCache = (chapterCacheHolder.getBookCatalog(bookId) as List<com.elritix.data.network.model.SimpleChapterModel>?) ?: emptyList()
            val len = prefCache.size
            val chapterStorage = (chapterCacheHolder.client as CacheClient).chapterStorage(bookId)
            val adapter: JsonAdapter<ChapterDetailModel> =
                ChapterDetailModelJsonAdapter((chapterCacheHolder.client as CacheClient).moshi())
            // Drop cached chapters whose content changed and refresh the neighbour links of the others
            for (i in 0 until len) {
                val chapter = prefCache[i]
                val cacheJson = chapterStorage.decodeString(chapter.id.toString())
                // A chapter with no cached body, or whose JSON parses to null, is left untouched.
                if (cacheJson != null) {
                    val cache = adapter.fromJson(cacheJson)
                    if (cache != null) {
                        // A different hash means the cached body is stale, so it is removed
                        // instead of relinked.
                        if (cache.hash != chapter.hash) {
                            chapterStorage.remove(chapter.id.toString())
                        } else {
                            // Neighbours come from list positions. For example, at index 0 of
                            // three chapters pre is null and next is the chapter at index 1; at
                            // index 2, next is null.
                            val pre = if (i > 0) {
                                prefCache[i - 1]
                            } else {
                                null
                            }
                            val next = if (i < prefCache.size - 1) {
                                prefCache[i + 1]
                            } else {
                                null
                            }
                            // A rewrite happens only when a link id differs, so unchanged entries
                            // cause no storage write. The new links carry only id, title and vip.
                            if (cache.prevChapter?.id != pre?.id || cache.nextChapter?.id != next?.id) {
                                val newCache = adapter.toJson(
                                    cache.copy(
                                        prevChapter = pre?.let {
                                            ChapterDetailModel(
                                                id = it.id,
                                                name = it.title,
                                                vip = it.vip
                                            )
                                        },
                                        nextChapter = next?.let {
                                            ChapterDetailModel(
                                                id = it.id,
                                                name = it.title,
                                                vip = it.vip
                                            )
                                        }
                                    )
                                )
                                chapterStorage.encode(chapter.id.toString(), newCache)
                            }
                        }
                    }
                }
            }
        }
    }
