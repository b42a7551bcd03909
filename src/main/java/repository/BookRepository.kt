/*
 * Declares the per-book operations of the current user. Most of them return a Single or Flowable
 * of star type, so only the implementing class fixes what is emitted, and callers cast. A few
 * calls run synchronously and return directly: the clearing, deleting and download-id calls and
 * getHistoryList. getDedicatedCouponInfo returns a Maybe. saveBooks is the only method with a
 * body, and it forwards to getBookBatchShelf with addToShelf set to false.
 */
package repository

import domain.ChapterBookIds
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The books of the current user: detail, score, catalogue downloads, history and rewards.
 * com.elritix.data.BookDataRepository implements it.
 */
interface BookRepository {
    fun clearBookHistory()
    fun clearCachedChapters(bookId: Int)
    /**
     * cursor is nullable, so a caller may pass no cursor at all.
     */
    fun getListChapterDownload(bookId: Int, cursor: Int?): Single<*>
    /**
     * Returns a plain list at once rather than a stream, so calling it blocks the calling thread
     * until the ids are read.
     */
    fun getDownloadChapterIds(bookId: Int): List<Int>
    fun saveDownloadChapters(bookId: Int, chapters: List<Int>)
    fun getLastPageBookInfo(bookId: Int): Single<*>
    fun getCachedChapterIds(bookId: Int): Flowable<*>
    fun deleteDownloadBook(bookId: Int)
    fun getReadLog(bookId: Int): Single<*>
    /**
     * needRefresh is a plain flag passed through to the implementation, as it is in getBookInfo.
     */
    fun reportReadingTime(bookId: Int, chapterId: Int, needRefresh: Boolean): Single<*>
    fun getBookInfo(bookId: Int, needRefresh: Boolean): Single<*>
    fun searchBookScore(bookId: Int): Single<*>
    fun postBookScore(bookId: Int, score: Int): Single<*>
    fun getHistoryList(): ArrayList<ChapterBookIds>
    fun rxDownloadBookInfo(bookId: Int): Flowable<*>
    fun rxDownloadList(): Flowable<*>
    fun getHistoryBook(bookId: Int): Flowable<*>
    fun getBookHistorys(): Flowable<*>
    fun getBookAndExtension(bookId: Int): Single<*>
    fun getSimilarHotUnreadBook(bookId: Int, size: Int): Single<*>
    fun requestBookExtension(bookId: Int): Single<*>
    fun getReportInfo(bookId: Int): Single<List<app.model.InfringementReportItem>>
    fun getReserveChapter(bookId: Int): Single<*>
    fun getBookFreeInfo(bookId: Int): Single<*>
    fun getBookRewardRanking(bookId: Int): Single<*>
    fun getBookRewardList(bookId: Int, position: Int): Single<*>
    /**
     * A Maybe can complete with no value, so subscribers must handle that case as well as success
     * and error.
     */
    fun getDedicatedCouponInfo(bookId: Int): Maybe<*>
    fun getDedicatedCouponPrize(bookId: Int, couponId: Int): Single<*>
    /**
     * saveBooks calls this with addToShelf false.
     */
    fun getBookBatchShelf(bookIds: IntArray, addToShelf: Boolean): Single<*>
    fun rewardTopThree(bookId: Int): Single<*>
    fun getSubscriptionChapterIds(bookId: Int): Single<*>

    /** Fetches the books and stores them without adding them to the shelf (the action dialog adds them itself). */
    fun saveBooks(bookIds: IntArray): Single<*> = getBookBatchShelf(bookIds, false)
}
