package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.model.BookSubscription
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import util.downloadAndCacheChapterContent

/**
 * Downloads a whole book for offline reading (WorkerUtils.enqueueDownloadBook): every chapter not
 * downloaded yet, or with subscribe_only only the chapters the user has unlocked.
 */
class DownloadBookWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val bookId = inputData.getInt("book_id", -1)
        val subscribeOnly = inputData.getBoolean("subscribe_only", false)
        try {
            val repo = AppInjection.libraryStore
            val chapters = repo.getBookCatalog(bookId, false).blockingGet()
            val subscription = repo.getSubscriptionChapterIds(bookId).blockingGet() as BookSubscription
            // The chapters already saved for offline reading.
            val downloaded = repo.getDownloadChapterIds(bookId)
            val chapterIds = chapters.map { it.chapterId }
                .filterNot { downloaded.contains(it) }
                .filter {
                    !subscribeOnly || subscription.subscribeAll || subscription.chapterIds.contains(it)
                }
            for ((index, chapterId) in chapterIds.withIndex()) {
                // Each chapter is fetched from the server and kept in the chapter cache.
                repo.downloadAndCacheChapterContent(bookId, chapterId, false).blockingGet()
                repo.saveDownloadChapters(bookId, downloaded + chapterIds.take(index + 1))
                setProgress(workDataOf("download_progress" to 1.0f * (index + 1) / chapterIds.size))
            }
            // Recorded so the next run and the download screens count them as downloaded.
            repo.saveDownloadChapters(bookId, downloaded + chapterIds)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
