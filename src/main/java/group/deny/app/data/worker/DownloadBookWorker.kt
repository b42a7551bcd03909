package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

/**
 * Downloads a whole book for offline reading (WorkerUtils.enqueueDownloadBook): every chapter not
 * downloaded yet, or with subscribe_only only the chapters the user has unlocked.
 */
class DownloadBookWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val bookId = inputData.getInt("book_id", -1)
        val ignoreCache = inputData.getBoolean("ignore_cache", false)
        val subscribeOnly = inputData.getBoolean("subscribe_only", false)
        try {
            val repo = AppInjection.libraryStore
            val chapters = repo.getBookCatalog(bookId, false).blockingGet()
            val subscription = repo.getBookSubscription(bookId).blockingGet()
            // Downloaded ids are stored as strings, as DownloadChaptersWorker compares them.
            val downloaded = repo.getDownloadedChapterIds(bookId).blockingGet()
            val chapterIds = chapters.map { it.chapterId }
                .filterNot { downloaded.contains(it.toString()) }
                .filter {
                    !subscribeOnly || subscription.wholeSubscrpition || subscription.chapterIds.contains(it)
                }
            for ((index, chapterId) in chapterIds.withIndex()) {
                repo.getChapterDetail(bookId, chapterId, ignoreCache).blockingGet()
                setProgress(workDataOf("download_progress" to 1.0f * (index + 1) / chapterIds.size))
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
