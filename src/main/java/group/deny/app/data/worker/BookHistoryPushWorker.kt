package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.Message2
import group.deny.app.data.job.BookHistoryPushClearCache
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * Uploads the reading records kept locally (history_op) and clears them once the server has them.
 */
class BookHistoryPushWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppInjection.libraryStore
        // The newest record of each book.
        val histories = repository.getHistoryList()
        if (histories.isEmpty()) {
            return@coroutineScope Result.success()
        }
        // One JSON object per book, with the read log's field names.
        val books = histories.mapTo(ArrayList()) {
            JSONObject()
                .put("book_id", it.bookId)
                .put("chapter_id", it.chapterId)
                .put("readtime", it.readTime)
                .toString()
        }
        // Once the server has them, the local records are cleared; they stay for the next run
        // when the upload fails.
        val error = repository.saveCloudHistory(books)
            .doOnSuccess { BookHistoryPushClearCache(repository)(it as Message2) }
            .ignoreElement().blockingGet()
        if (error != null) {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }
}
