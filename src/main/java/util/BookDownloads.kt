@file:JvmName("BookDownloads")

package util

import androidx.room.SharedSQLiteStatement
import app.util.ModelMappersKt
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.RxStore
import com.elritix.data.BookDataRepository
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Writes the state of a book's download row (0 finished or stopped, 1 failed, 2 downloading).
 * downloadedChapterNum is the number of chapters saved for the book (saveDownloadChapters runs
 * first), downloadingChapterNum the count this run has done. Without a row for the book nothing
 * changes.
 */
fun BookDataRepository.saveDownloadStatus(bookId: Int, status: Int, count: Int) {
  val userId = sources.getUserId()
  val downloaded = getDownloadChapterIds(bookId).size
  val database = sources.database.database.database
  // The download DAO's shared update statement: downloadState, downloadedChapterNum, updateTime,
  // downloadingChapterNum, then bookId and userId.
  val update = database.downloadDao().pending as SharedSQLiteStatement
  database.assertNotSuspendingTransaction()
  val statement = update.acquire()
  statement.bindLong(1, status.toLong())
  statement.bindLong(2, downloaded.toLong())
  statement.bindLong(3, System.currentTimeMillis())
  statement.bindLong(4, count.toLong())
  statement.bindLong(5, bookId.toLong())
  statement.bindLong(6, userId.toLong())
  try {
    database.beginTransaction()
    try {
      statement.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  } finally {
    update.release(statement)
  }
}

/**
 * Loads one chapter from the server and keeps its content in the chapter cache, where the reader
 * finds it offline. A chapter the server refuses (locked, no balance...) fails with its code and
 * message; autoSubscribe lets the server unlock a paid chapter on the way.
 */
fun BookDataRepository.downloadAndCacheChapterContent(
  bookId: Int,
  chapterId: Int,
  autoSubscribe: Boolean
): Single<ChapterDetail> =
  sources.network.api.getChapterDetail(bookId, chapterId, if (autoSubscribe) 1 else 0, 0)
    .map { result ->
      if (result.success != 1) {
        throw ResolvedErrorException(result.code, result.desc)
      }
      sources.cache.saveChapterDetail(bookId, result.chapter)
      RxStore.invalidate(cachedChapterIdsKey)
      ModelMappersKt.mapChapterDetail(result.chapter)
    }
    .subscribeOn(Schedulers.io())
