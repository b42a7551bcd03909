/*
 * Adds the book given as book_id to the bookshelf, waiting for the call and failing the work if it
 * yields an error; a missing id is passed as 0.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class AddToBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val id = inputData.getInt("book_id", 0)
        if (AppInjection.getBookStore().addToBookshelf(id).blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }
}
