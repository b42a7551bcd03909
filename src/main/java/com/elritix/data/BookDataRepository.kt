package com.elritix.data

import androidx.room.RoomSQLiteQuery
import app.framework.common.ui.reader_group.transformObservable
import io.reactivex.Flowable
import com.tencent.mmkv.MMKV
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.KeyedFlowable
import com.elritix.common.transform.SingleResultTransformer
import com.elritix.data.database.LocalProvider
import com.elritix.data.network.RemoteProvider
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.ReserveChapterModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import app.book.db.DownloadQueryCallable
import app.book.db.BookRecordsCallable as ExtendBookQueryCallable
import dao.SubscribeQueryCallable
import domain.ChapterBookIds
import entity.HistoryOpEntity
import json.MoshiLists
import org.json.JSONException
import org.json.JSONObject
import repository.BookRepository
import util.TimeUtils

/**
 * Apart from constants, the only state is the injected store. Each method reads the user id from
 * sources when it runs, so a change of signed-in user affects later calls without a new
 * repository.
 */
class BookDataRepository(@JvmField val sources: CoreStore) : BookRepository {
    // Paragraph comment counts stay cached for 30 minutes.
    @JvmField
    val cacheDurationMillis = 1800000L

    // The same store and cache time under the names other Java callers read them by.
    @JvmField
    val store: CoreStore = sources
    @JvmField
    val source: CoreStore = sources
    val coreStore: CoreStore = sources
    // The store as Java callers read it (sources is a field).
    fun getSources(): CoreStore = sources
    /** The remote side, under the name the reader's unlock listener reads it by. */
    val remote: RemoteProvider
        get() = sources.network

    /** Records chapters bought by a bulk unlock for the signed-in user, one record per id. */
    fun markChaptersBought(bookId: Int, chapterIds: IntArray) {
        // The user id is read when this runs, so the records belong to whoever is signed in at
        // that moment.
        sources.database.insertShelfItems(chapterIds, sources.getUserId(), bookId)
    }
    /**
     * Kotlin runs property initializers top to bottom, so this copies cacheDurationMillis after it
     * is set and holds 1800000.
     */
    @JvmField
    val cacheDuration = cacheDurationMillis
    /**
     * The same key is used for every book; only the lambda that getCachedChapterIds passes with it
     * differs per book.
     */
    val cachedChapterIdsKey = "cached_chapter_ids"

    override fun clearBookHistory() {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        // Deletes all history_op rows of the current user through the DAO's prepared delete
        // statement, with the user id bound as its only argument.
        val dao = database.dbHolder.appDatabase.historyOpDao()
        // Throws if the calling thread is already inside a suspending Room transaction, because
        // this path blocks.
        dao.database.assertNotSuspendingTransaction()
        // The statement is shared by the DAO and has to be handed back with release in the outer
        // finally, even when the delete throws.
        val statement = dao.deleteByUidStatement.acquire()
        statement.bindLong(1, userId.toLong())
        try {
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // endTransaction commits only if this line was reached; an exception from the
                // delete skips it, and the delete is rolled back.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.deleteByUidStatement.release(statement)
        }
    }

    override fun clearCachedChapters(bookId: Int) {
        // Clears the catalog store and then the chapter store of the book. The ids written by
        // saveDownloadChapters sit under a separate cache key and are left as they are.
        sources.cache.client.openCatalog(bookId).clearAll()
        sources.cache.client.openChapter(bookId).clearAll()
    }

    override fun getListChapterDownload(bookId: Int, cursor: Int?): io.reactivex.Single<*> {
        // cursor is forwarded to the API as given, null included. Unlike most remote calls here,
        // this result does not pass through transformObservable.
        val single: io.reactivex.Single<ChapterDownloadListModel> = sources.network.api.getListChapterDownload(bookId, cursor)
        return single.map({ it.toDomain() })
    }

    override fun getDownloadChapterIds(bookId: Int): List<Int> {
        val cache = sources.cache
        val userId = sources.getUserId()
        // The key has the form download_chapters:<userId>_<bookId>, so user 7 and book 42 read
        // download_chapters:7_42. A blank stored value gives an empty list without parsing.
        val json = cache.getString("download_chapters:" + userId + "_" + bookId, "")
        return if (json.isBlank()) {
            emptyList()
        } else {
            // A null parse result also gives an empty list. The elements are read as boxed
            // Integer, matching the element type that saveDownloadChapters writes.
            MoshiLists.fromJson(cache.client.getMoshi(), Int::class.javaObjectType, json)?.map { it } ?: emptyList()
        }
    }

    // The chapter ids already downloaded for the book, under the name the download screen calls.
    fun queryDownloadedIds(bookId: Int): List<Int> = getDownloadChapterIds(bookId)

    override fun saveDownloadChapters(bookId: Int, chapters: List<Int>) {
        val cache = sources.cache
        val userId = sources.getUserId()
        val moshi = cache.client.getMoshi()
        // Replaces the whole stored list for the user and book, using the same key form and the
        // same Moshi instance and element type as getDownloadChapterIds.
        val json = MoshiLists.toJson(moshi, Int::class.javaObjectType, chapters.map { it })
        cache.putString("download_chapters:" + userId + "_" + bookId, json)
    }

    override fun getLastPageBookInfo(bookId: Int): io.reactivex.Single<*> {
        val single = sources.network.getLastPageBookInfo(bookId)
        val transformed = transformObservable(single)
        return transformed.map({ it.toDomain() })
    }

    override fun getCachedChapterIds(bookId: Int): Flowable<*> {
        // Each time the lambda runs it calls getDownloadChapterIds, so the user id and the cached
        // JSON are read again.
        return KeyedFlowable.observe(cachedChapterIdsKey) {
            getDownloadChapterIds(bookId)
        }
    }

    override fun deleteDownloadBook(bookId: Int) {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        // First removes the book's download record through the LocalProvider, passing -1 for its
        // two trailing arguments. It then deletes the chapter rows through the DAO's shared
        // statement below.
        database.deleteDownloadBook(userId, bookId, -1, -1)
        val dao = database.dbHolder.appDatabase.downloadChapterDao()
        val roomDatabase = dao.database as androidx.room.RoomDatabase
        roomDatabase.assertNotSuspendingTransaction()
        val deleteStatement = dao.deleteStatement as androidx.room.SharedSQLiteStatement
        // The acquired statement has to go back to the DAO through release in the outer finally,
        // whether or not the delete succeeds.
        val statement = deleteStatement.acquire()
        statement.bindLong(1, bookId.toLong())
        statement.bindLong(2, userId.toLong())
        try {
            roomDatabase.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this call, endTransaction rolls the chapter delete back.
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }

    override fun getReadLog(bookId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<ReadLogModel> = sources.network.api.getReadLog(bookId)
        val transformed = transformObservable(single)
        return transformed.map({ it.toDomain() })
    }

    /**
     * Single.defer lets CountCallable build the request at subscription time, and subscribeOn runs
     * that work on the io scheduler. The result then passes through SingleResultTransformer. On
     * success the chapter is marked as reported for the user who is signed in at that moment, and
     * only then is the value mapped.
     */
    override fun reportReadingTime(bookId: Int, chapterId: Int, needRefresh: Boolean): io.reactivex.Single<*> {
        // The callers pass the user and the day: the seconds sent are the day's reading statistics.
        @Suppress("UNCHECKED_CAST")
        val single = io.reactivex.Single.defer(
            CountCallable(this, bookId, chapterId, needRefresh) as java.util.concurrent.Callable<io.reactivex.Single<ReadingReportModel>>
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // The unchecked casts only give the callable and the transformer the concrete
        // ReadingReportModel type that compose and doOnSuccess need.
        @Suppress("UNCHECKED_CAST")
        val transformed = single.compose(SingleResultTransformer() as io.reactivex.SingleTransformer<ReadingReportModel, ReadingReportModel>)
        // The reported mark is chained on the output of SingleResultTransformer, not on the raw
        // network response.
        val reported = transformed.doOnSuccess({ _ ->
            sources.database.markReadingReported(sources.getUserId(), bookId, chapterId)
        })
        // The mapping runs after the database mark, so a failure in the mark fails the Single
        // before any domain value is emitted.
        return reported.map({ it.toDomain() })
    }

    // The reading report, under the name the reader's action report calls (seconds read, the day,
    // reset).
    fun reportAction(cacheSize: Int, date: Int, flag: Boolean) = reportReadingTime(cacheSize, date, flag)

    override fun getBookInfo(bookId: Int, needRefresh: Boolean): io.reactivex.Single<*> {
        // BookLoadTask with kind 1 builds the book-info Single lazily on the io scheduler;
        // getBookCatalog uses the same task with kind 0. needRefresh is passed through unchanged.
        return io.reactivex.Single.defer(BookLoadTask(this, bookId, 1, needRefresh) as java.util.concurrent.Callable<io.reactivex.Single<Any>>)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun searchBookScore(bookId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<ScoreModel> = sources.network.api.searchBookScore(bookId)
        return single.map({ it.toDomain() })
    }

    override fun postBookScore(bookId: Int, score: Int): io.reactivex.Single<*> {
        // The middle argument of the API call is always 0 here; only the book id and the score
        // vary.
        val single: io.reactivex.Single<MessageModel> = sources.network.api.postBookScore(bookId, 0, score)
        return single.map({ it.toDomain() })
    }

    fun saveCloudHistory(histories: ArrayList<String>): io.reactivex.Single<*> {
        histories.toString()
        val network: RemoteProvider = sources.network
        // toTypedArray copies the list, so later changes to histories do not alter the request.
        val request = HistoryCloudSave(histories.toTypedArray())
        val single: io.reactivex.Single<MessageModel> = network.api.saveCloudHistory(request)
        val saved = single.doOnSuccess({ _ ->
            histories.toString()
        })
        return saved.map({ it.toDomain() })
    }

    fun deleteCloudHistory(array: ArrayList<String>): io.reactivex.Single<*> {
        val network: RemoteProvider = sources.network
        // deleteReadLog calls this with a one-element list holding the book id as text.
        val request = HistoryCloudDelete(array.toTypedArray())
        val single: io.reactivex.Single<MessageModel> = network.api.deleteCloudHistory(request)
        return single.map({ it.toDomain() })
    }

    fun pullCloudHistory(size: Int, cursor: String, iid: String): io.reactivex.Single<*> {
        // The API takes cursor first and size second, the reverse of this method's parameter
        // order. Each page passes through transformObservable and then a PullCloudHistoryMapper
        // that is created for that page.
        val single: io.reactivex.Single<PaginationModel<ReadLogItemModel>> = sources.network.api.getCloudHistory(cursor, size, iid)
        val transformed = transformObservable(single)
        return transformed.map({ page ->
            PullCloudHistoryMapper(this)(page)
        })
    }

    fun loadSubscribeIds(bookId: Int): Flowable<*> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val subscribeDao = database.dbHolder.appDatabase.subscribeDao()
        // The opening query runs once, blocking, on the calling thread. Whatever it finds about
        // entire fixes which Flowable is returned, and later changes to the table do not switch to
        // the other branch.
        val query = RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=? limit 1", 2)
        query.bindLong(1, userId.toLong())
        val bookIdValue = bookId.toLong()
        query.bindLong(2, bookIdValue)
        subscribeDao.database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(subscribeDao.database, query, false)
        val entire: Boolean
        try {
            // No row and a stored 0 are both read as not entire.
            entire = cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            // Returns the query to Room's pool, so it must not be bound or run again after this.
            query.release()
        }
        val shelfStore: LocalProvider = sources.database
        // A whole-book subscription is watched through its "entire" flag, otherwise through the single chapter ids.
        return if (entire) {
            val currentUserId = sources.getUserId()
            val dao = shelfStore.dbHolder.appDatabase.subscribeDao()
            val entireQuery = RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=?", 2)
            entireQuery.bindLong(1, currentUserId.toLong())
            entireQuery.bindLong(2, bookIdValue)
            val flowable = androidx.room.RxRoom.createFlowable(
                dao.database,
                arrayOf("subscribe"),
                SubscribeQueryCallable(dao, entireQuery, 1)
            )
            // Emits (true, empty list) while any matching row exists. If the rows go away it emits
            // (false, empty list), not the chapter ids.
            flowable.map({ flags -> Pair(flags.isNotEmpty(), emptyList<Int>()) })
        } else {
            val currentUserId = sources.getUserId()
            val dao = shelfStore.dbHolder.appDatabase.subscribeDao()
            val chapterQuery = RoomSQLiteQuery.acquire("select chapterId from subscribe where userId=? and bookId=?", 2)
            chapterQuery.bindLong(1, currentUserId.toLong())
            chapterQuery.bindLong(2, bookIdValue)
            val flowable = androidx.room.RxRoom.createFlowable(
                dao.database,
                arrayOf("subscribe"),
                SubscribeQueryCallable(dao, chapterQuery, 0)
            )
            // Emits (false, ids) with every subscribed chapter id of the book, and Room emits
            // again whenever the subscribe table changes.
            flowable.map({ chapterIds -> Pair(false, chapterIds) })
        }
    }

    override fun getHistoryList(): ArrayList<ChapterBookIds> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val dao = database.dbHolder.appDatabase.historyOpDao()
        // Rows come highest id first. For example, ids 9 (book 3), 7 (book 5) and 4 (book 3) keep
        // book 3 from id 9 and book 5 from id 7.
        val query = RoomSQLiteQuery.acquire("select * from `history_op` where uid=? order by id desc", 1)
        query.bindLong(1, userId.toLong())
        dao.database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(dao.database, query, false)
        val entities: ArrayList<HistoryOpEntity>
        try {
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val uidIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "uid")
            val bookIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "bookId")
            val chapterIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "chapterId")
            val readTimeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "readTime")
            // The list is sized from the cursor's row count before reading.
            entities = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // id is nullable in the entity, so a SQL null stays null instead of being read as
                // 0.
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                val uid = cursor.getInt(uidIndex)
                val bookId = cursor.getInt(bookIdIndex)
                val chapterId = cursor.getInt(chapterIdIndex)
                val readTime = cursor.getInt(readTimeIndex)
                entities.add(HistoryOpEntity(id, uid, bookId, chapterId, readTime))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Only the newest entry of each book is kept.
        val distinct = entities.distinctBy { it.bookId }
        // A null id becomes 0L in ChapterBookIds.
        return distinct.mapTo(ArrayList(distinct.size)) {
            ChapterBookIds(it.id ?: 0L, it.bookId, it.chapterId, it.readTime)
        }
    }

    override fun rxDownloadBookInfo(bookId: Int): Flowable<*> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val dao = database.dbHolder.appDatabase.downloadDao()
        // Binds bookId first and userId second, matching the order of the placeholders in the SQL
        // text.
        val query = RoomSQLiteQuery.acquire("select * from download where bookId=? and userId=?", 2)
        query.bindLong(1, bookId.toLong())
        query.bindLong(2, userId.toLong())
        // Room runs the query again whenever the download table changes.
        val flowable = androidx.room.RxRoom.createFlowable(dao.database as androidx.room.RoomDatabase, arrayOf("download"), DownloadQueryCallable(dao, query, 0))
        // Mode 0 emits the one app.model.Download row of the book, already the screens' type.
        return flowable
    }

    override fun rxDownloadList(): Flowable<*> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val dao = database.dbHolder.appDatabase.downloadDao()
        // Sorted by downloadState from high to low, then by updateTime from old to new within each
        // state.
        val query = RoomSQLiteQuery.acquire("select * from download where userId=? order by downloadState desc, updateTime", 1)
        query.bindLong(1, userId.toLong())
        val flowable = androidx.room.RxRoom.createFlowable(dao.database as androidx.room.RoomDatabase, arrayOf("download"), DownloadQueryCallable(dao, query, 1))
        // Mode 1 emits the list of app.model.Download rows, already the screens' type.
        return flowable
    }

    override fun getHistoryBook(bookId: Int): Flowable<*> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val dao = database.dbHolder.appDatabase.extendBookDao()
        val query = RoomSQLiteQuery.acquire("select * from extend_book where bookId=? and uid = ?", 2)
        query.bindLong(1, bookId.toLong())
        query.bindLong(2, userId.toLong())
        // Room emits again for every change to extend_book, even when the change is to another
        // book's row.
        val flowable = androidx.room.RxRoom.createFlowable(dao.database, arrayOf("extend_book"), ExtendBookQueryCallable(dao, query, 1))
        // Mode 1 emits the book's first entity.BookLibraryModel row (none when the book has no record).
        return flowable
    }

    override fun getBookHistorys(): Flowable<*> {
        val database: LocalProvider = sources.database
        val userId = sources.getUserId()
        val dao = database.dbHolder.appDatabase.extendBookDao()
        // Only the user's rows that have a chapter (chapterId > 0) are listed, most recently read
        // first, and the limit is bound to 50.
        val query = RoomSQLiteQuery.acquire("select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?", 2)
        query.bindLong(1, userId.toLong())
        query.bindLong(2, 50L)
        val flowable = androidx.room.RxRoom.createFlowable(dao.database, arrayOf("extend_book"), ExtendBookQueryCallable(dao, query, 0))
        // Mode 0 emits the list of entity.BookLibraryModel rows.
        return flowable
    }

    // getBookAndExtension under the name the reader loads its book by.
    fun getBook(bookId: Int): io.reactivex.Single<*> = getBookAndExtension(bookId)

    override fun getBookAndExtension(bookId: Int): io.reactivex.Single<*> {
        // Reuses getBookInfo without a refresh. Each item is cast to app.model.Book before
        // BookDataRepositoryGetBookAndExtension1 combines it with the book id, so an item of
        // another type fails the Single with a ClassCastException.
        val book = getBookInfo(bookId, false)
        return book.map({ info ->
            BookDataRepositoryGetBookAndExtension1(this, bookId)(info as app.model.Book)
        })
    }

    override fun getSimilarHotUnreadBook(bookId: Int, size: Int): io.reactivex.Single<*> {
        val network: RemoteProvider = sources.network
        sources.cache.getSection()
        val single: io.reactivex.Single<RecentCollectModel> = network.api.getSimilarHotUnreadBook(bookId, size)
        val transformed = transformObservable(single)
        return transformed.map({ it.toDomain() })
    }

    @Throws(JSONException::class)
    fun loadParagraphComments(bookId: Int, chapterId: Int): io.reactivex.Single<Map<String, Int>> {
        val cache = sources.cache
        val userId = sources.getUserId()
        // The counts are stored in an MMKV instance for the book under the chapter id. Their save
        // time is stored in the cache under a key made from the book, the chapter and the user.
        val comments = MMKV.mmkvWithID("book:" + bookId + ":chapter:paragraph").decodeString(chapterId.toString())
        // With no stored JSON the time is 0 and the map is null, which forces a fetch below.
        val (cacheTime, cacheMap) = if (comments.isNullOrEmpty()) {
            Pair(0L, null)
        } else {
            val time = cache.getLong("book:" + bookId + ":chapter:" + chapterId + ":comments_time:" + userId)
            val map = LinkedHashMap<String, Int>()
            val jsonObject = JSONObject(comments)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each value has to come back from JSONObject as an Integer, or the cast throws
                // ClassCastException. Malformed JSON throws JSONException from the constructor
                // above.
                map[key] = jsonObject.get(key) as Int
            }
            Pair(time, map)
        }

        // Use the cached counts while they are fresh, otherwise fetch and cache them.
        return if (TimeUtils.isValidTimestamp(cacheTime) &&
            cacheTime + cacheDurationMillis >= System.currentTimeMillis() &&
            cacheMap != null
        ) {
            // The cache is used only when the time passes TimeUtils.isValidTimestamp and time +
            // 1800000 >= now. For example, counts saved at T are used at T+29 min and fetched
            // again at T+31 min.
            io.reactivex.Single.just(cacheMap)
        } else {
            // A fetch replaces the cache: the new counts go to saveParagraphComments together with
            // the current time and user id, which the next call reads back when judging freshness.
            val remote: io.reactivex.Single<Map<String, Int>> = sources.network.api.getParagraphComments(bookId, chapterId)
            val transformed = transformObservable(remote)
            transformed.doOnSuccess({ counts ->
                sources.cache.saveParagraphComments(bookId, chapterId, counts, System.currentTimeMillis(), sources.getUserId())
            })
        }
    }

    override fun requestBookExtension(bookId: Int): io.reactivex.Single<*> {
        // The book extension is fetched from the API's checkNewBook call, and the result skips
        // transformObservable.
        val single: io.reactivex.Single<CheckNewBookModel> = sources.network.api.checkNewBook(bookId)
        return single.map({ it.toDomain() })
    }

    override fun getReportInfo(bookId: Int): io.reactivex.Single<List<app.model.InfringementReportItem>> {
        val single: io.reactivex.Single<List<TortBookInfoModel>> = sources.network.api.getReportInfo(bookId)
        // Each element is mapped on its own, so an empty list gives an empty list.
        return single.map({ infos -> infos.map { it.toDomain() } })
    }

    override fun getReserveChapter(bookId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<PaginationModel<ReserveChapterModel>> = sources.network.api.getReserveChapter(bookId)
        val transformed = transformObservable(single)
        return transformed.map({ it.toDomain() })
    }

    override fun getBookFreeInfo(bookId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<BookFreeInfoModel> = sources.network.api.getBookFreeInfo(bookId)
        val mapped = single.map({ it.toDomain() })
        // Here the mapping runs before transformObservable, the reverse of the order most calls in
        // this class use.
        return transformObservable(mapped)
    }

    override fun getBookRewardRanking(bookId: Int): io.reactivex.Single<*> {
        // Asks for 20 ranking entries.
        val single: io.reactivex.Single<FanRanksListModel> = sources.network.api.getBookRewardRanking(bookId, 20)
        return single.map({ it.toDomain() })
    }

    override fun getBookRewardList(bookId: Int, position: Int): io.reactivex.Single<*> {
        // The second and third arguments are fixed at 1 and 15, and position is passed last.
        val single: io.reactivex.Single<List<BookRewardModel>> = sources.network.api.getBookRewardList(bookId, 1, 15, position)
        return single.map({ rewards -> rewards.map { it.toDomain() } })
    }

    override fun getDedicatedCouponInfo(bookId: Int): io.reactivex.Maybe<*> {
        val single = sources.network.getDedicatedCouponInfo(bookId)
        // The result is a Maybe: a coupon that DedicatedCouponFilter rejects ends the Maybe empty
        // instead of emitting.
        val filtered = single.filter({ coupon -> DedicatedCouponFilter(coupon) })
        return filtered.map({ it.toDomain() })
    }

    override fun getDedicatedCouponPrize(bookId: Int, couponId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<MessageModel> = sources.network.api.getDedicatedCouponPrize(bookId, couponId)
        val transformed = transformObservable(single)
        return transformed.map({ it.toDomain() })
    }

    override fun getBookBatchShelf(bookIds: IntArray, addToShelf: Boolean): io.reactivex.Single<*> {
        val single = sources.network.getBooksBatch(bookIds)
        val saved = single.doOnSuccess({ books ->
            sources.database.saveShelfBooks(sources.getUserId(), books, addToShelf)
        })
        val mapped = saved.map({ books -> books.map { it.toDomain() } })
        return transformObservable(mapped)
    }

    override fun rewardTopThree(bookId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<RewardTopThreeModel> = sources.network.api.getRewardTopThree(bookId)
        return single.map({ it.toDomain(bookId) })
    }

    /** The detail page's and the gift page's names for rewardTopThree. */
    fun requestRewardTopThree(bookId: Int): io.reactivex.Single<*> = rewardTopThree(bookId)

    /**
     * A third name for rewardTopThree.
     */
    fun getRewardTopThree(bookId: Int): io.reactivex.Single<*> = rewardTopThree(bookId)

    // The book's chapter list, cached unless refresh is set (BookLoadTask's catalog kind), under
    // the name the download workers call.
    @Suppress("UNCHECKED_CAST")
    fun getBookCatalog(bookId: Int, refresh: Boolean): io.reactivex.Single<List<app.model.CatalogChapter>> =
        io.reactivex.Single.defer(BookLoadTask(this, bookId, 0, refresh) as java.util.concurrent.Callable<io.reactivex.Single<List<app.model.CatalogChapter>>>)

    // The same catalog under the name the reader's catalog action calls.
    fun getChapterCatalog(bookId: Int, refresh: Boolean) = getBookCatalog(bookId, refresh)

    // What the user has subscribed in the book, under the name the download workers call.
    @Suppress("UNCHECKED_CAST")
    fun getBookSubscription(bookId: Int): io.reactivex.Single<app.model.BookSubscription> =
        getSubscriptionChapterIds(bookId) as io.reactivex.Single<app.model.BookSubscription>

    // The downloaded chapter ids of the book as text, as the download workers compare them.
    fun getDownloadedChapterIds(bookId: Int): io.reactivex.Single<List<String>> =
        io.reactivex.Single.fromCallable { getDownloadChapterIds(bookId).map { it.toString() } }

    // One chapter for the download workers: the cached copy unless ignoreCache, else fetched,
    // decoded and cached for the book.
    fun getChapterDetail(bookId: Int, chapterId: Int, ignoreCache: Boolean): io.reactivex.Single<com.elritix.data.network.model.ChapterDetailModel> {
        // ignoreCache skips only the cached lookup; a fetched chapter is still written back to the
        // cache.
        val cached = if (ignoreCache) null else sources.cache.getChapterDetail(bookId, chapterId)
        if (cached != null) {
            return io.reactivex.Single.just(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val fetched = sources.network.getChapterNew(bookId, chapterId, false, false) as io.reactivex.Single<com.elritix.data.network.model.ChapterDetailNewModel>
        return transformObservable(fetched).map { detail ->
            sources.cache.saveChapterDetail(bookId, detail.chapter)
            detail.chapter
        }
    }

    // The local side (the download records and the signed-in user) for the download workers.
    val localSource: CoreStore
        get() = sources

    override fun getSubscriptionChapterIds(bookId: Int): io.reactivex.Single<*> {
        // A user id of zero or less returns an empty BookSubscriptionModel, mapped to the domain
        // model, without a network call or a database write.
        if (sources.getUserId() <= 0) {
            return io.reactivex.Single.just(BookSubscriptionModel().toDomain())
        }
        val single: io.reactivex.Single<BookSubscriptionModel> = sources.network.api.getBookSubscription(bookId, true)
        val transformed = transformObservable(single)
        val saved = transformed.doOnSuccess({ subscription ->
            sources.database.saveSubscription(sources.getUserId(), bookId, subscription)
        })
        return saved.map({ it.toDomain() })
    }

    // A fresh copy of the book's info (the download screen asks for it after a bulk unlock).
    fun refreshBook(bookId: Int): io.reactivex.Single<*> = getBookInfo(bookId, true)

    // The download screen's bulk unlock: chapterNum chapters from beginChapterId (chapter.batch3,
    // sent without a batch number).
    fun subscribeChapters(bookId: Int, chapterNum: Int, beginChapterId: Int): io.reactivex.Single<*> {
        val single: io.reactivex.Single<Any> = sources.network.api.batchChapters(bookId, chapterNum, null, beginChapterId)
        // Nothing is mapped here, so callers get whatever transformObservable emits, typed as Any.
        return transformObservable(single)
    }

    // The reading history as the history screen lists it: one row per book record of
    // getBookHistorys, the book and its author, and the chapter last read.
    fun getBookHistory(): Flowable<List<app.model.BookHistory>> {
        // Each emission is cast unchecked to List<BookLibraryModel>. A row without a book gets an
        // empty name and a null author, and a null chapter title becomes empty.
        return getBookHistorys().map({ rows ->
            (rows as List<entity.BookLibraryModel>).map { row ->
                val book = row.book
                // The fourth HistorySection argument is always false.
                app.model.BookHistory(
                    app.model.HistoryBook(
                        row.bookId,
                        book?.name ?: "",
                        book?.let { app.model.HistoryAuthor(it.authorId.toString(), it.authorName ?: "") }
                    ),
                    app.model.HistorySection(row.chapterId, row.chapterTitle ?: "", row.indexPosition, false, row.readTime),
                    row.uid
                )
            }
        })
    }

    // The history screen's delete steps. The reading history lists the extend_book rows with a
    // chapter (chapterId > 0), so dropping the chapter takes the book off the history and keeps its
    // other flags; the account's cloud history is told as well.
    fun deleteReadLog(bookId: Int) {
        // Blocks the calling thread twice, first for the local update and then for the network
        // delete through blockingGet, so it should be called off the main thread. A network error
        // is rethrown from blockingGet after the local change has already been committed.
        val database = sources.database.dbHolder.appDatabase
        // In a Room transaction, whose end tells the history list (extend_book) of the change.
        database.runInTransaction {
            // execSQL on the writable database with bound arguments; the book id and the user id
            // fill the two placeholders in that order.
            database.openHelper.writableDatabase
                .execSQL("update library set chapterId=0 where bookId=? and uid=?", arrayOf<Any>(bookId, sources.getUserId()))
        }
        // The cloud history drops the book too (readlog.delete), before the delete's pull reads it.
        deleteCloudHistory(arrayListOf(bookId.toString())).blockingGet()
    }

    // The book's cached catalog and chapters.
    fun deleteBookCache(bookId: Int) = clearCachedChapters(bookId)

    // The names the reader and the end page call these by.
    fun observeCachedChapterIds(bookId: Int): Flowable<*> = getCachedChapterIds(bookId)

    /**
     * The same read log as getReadLog, passed through transformObservable and mapped.
     */
    fun getCloudReadLog(bookId: Int): io.reactivex.Single<*> = getReadLog(bookId)

    /**
     * Delegates to getSimilarHotUnreadBook with the same size.
     */
    fun getSimilarRecommendBooks(bookId: Int, size: Int): io.reactivex.Single<*> = getSimilarHotUnreadBook(bookId, size)

    /** The subscription state loadSubscribeIds emits first, as one value. */
    fun getSubscribeIds(bookId: Int): io.reactivex.Single<*> =
        io.reactivex.Single.defer { loadSubscribeIds(bookId).firstOrError() }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * The chapter id is passed as the download list's cursor.
     */
    fun getDownloadList(bookId: Int, chapterId: Int): io.reactivex.Single<*> = getListChapterDownload(bookId, chapterId)

    /**
     * The Flowable of getHistoryBook, re-emitted when extend_book changes.
     */
    fun observeBookInHistory(bookId: Int): Flowable<*> = getHistoryBook(bookId)

    // The ids of the book's downloaded chapters (emptied once its cache is gone).
    fun setChapterList(bookId: Int, chapterIds: List<Int>) = saveDownloadChapters(bookId, chapterIds)
}
