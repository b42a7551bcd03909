package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.elritix.data.PullCloudHistoryMapper
import group.deny.app.data.job.BookHistoryIdsNonEmpty
import group.deny.app.data.job.BookHistoryPullFetchIds
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope

/**
 * Pulls the cloud reading history page by page into the local history, then fetches the books
 * that the local database does not know yet.
 */
class BookHistoryPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppInjection.libraryStore
        val api = repository.sources.network.api
        try {
            var cursor = ""
            do {
                val page = api.getCloudHistory(cursor, PAGE_SIZE, "").blockingGet()
                // The mapper writes the page in one transaction and returns the ids of books
                // whose details are missing locally.
                val missingBooks = PullCloudHistoryMapper(repository).invoke(page)
                if (BookHistoryIdsNonEmpty(missingBooks)) {
                    (BookHistoryPullFetchIds(repository)(missingBooks) as Single<*>).blockingGet()
                }
                cursor = page.nextToken.orEmpty()
            } while (cursor.isNotEmpty() && page.data.isNotEmpty())
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
