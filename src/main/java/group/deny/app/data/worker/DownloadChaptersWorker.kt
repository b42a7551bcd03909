/*
 * Downloads the chapters of one book that are not stored locally yet, as a WorkManager job. It
 * reads the book id, name and chapter count from the input data and loads the catalog, cutting it
 * to the first chapters when a count is given. It removes the chapters that are already
 * downloaded, then fetches the rest one at a time and reports progress after each one. A
 * notification is posted when the download starts and when it finishes, or on any exception. The
 * companion's showNotification creates the download channel if it is missing, and it reuses one
 * builder stored on the worker for every notification.
 */
package group.deny.app.data.worker

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import channel.NotificationChannelHelper
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import notification.NotificationBuilder

class DownloadChaptersWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Looked up on the first notification only; a worker that posts no notification never resolves
     * it.
     */
    private val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Built by the first showNotification call and reused after that, so fields set by an earlier
     * call stay set unless a later call overwrites them.
     */
    private var notificationBuilder: NotificationBuilder? = null

    override suspend fun doWork() = coroutineScope {
        // A missing id becomes -1 and is passed to the store unchanged.
        val bookId = inputData.getInt("book_id", -1)
        val bookName = inputData.getString("book_name") ?: ""
        // A count of 0 or less keeps the whole catalog.
        val count = inputData.getInt("count", 0)
        try {
            val repo = AppInjection.libraryStore
            // get chapters
            var chapters = repo.getBookCatalog(bookId, false).blockingGet()
            if (count > 0) {
                // A count larger than the catalog is capped at the catalog size.
                chapters = chapters.subList(0, minOf(count, chapters.size))
            }
            // Only the success of this call matters; its value is dropped, and an error is
            // rethrown by blockingGet, which leads to the failure notification in the catch.
            repo.getBookSubscription(bookId).blockingGet()
            val dlChapters = repo.getDownloadedChapterIds(bookId).blockingGet()
            val chapterIds = arrayListOf<Int>()
            // Downloaded ids come back as strings, so each chapter id is converted before the
            // lookup.
            val notDlChapters = chapters.filterNot { dlChapters.contains(it.chapterId.toString()) }
            chapterIds.addAll(notDlChapters.map { it.chapterId })
            // Counts only chapters still to fetch; when all are already downloaded it is 0, and
            // the worker succeeds without posting any notification.
            val totalChapter = chapterIds.size
            if (totalChapter > 0) {
                showNotification(
                    this@DownloadChaptersWorker,
                    applicationContext.getString(R.string.download_downloading_now).format(bookName),
                    null
                )
            }
            // Chapters are fetched in catalog order, one blocking call at a time, so the first
            // failure stops the loop and skips the rest.
            for ((index, cid) in chapterIds.withIndex()) {
                repo.getChapterDetail(bookId, cid, false)
                    .doOnSuccess {
                        // report the download progress once the chapter is fetched
                        runBlocking {
                            // Progress is reported after each fetch counting the fetched chapter,
                            // so it reaches 1.0. For example, with 4 chapters it reports 0.25,
                            // 0.5, 0.75 and 1.0.
                            setProgress(workDataOf("download_progress" to 1.0f * (index + 1) / totalChapter))
                        }
                    }
                    .blockingGet()
            }

            // The completion notification needs at least one fetched chapter, just like the start
            // notification.
            if (totalChapter > 0) {
                // download complete, display a clickable notification
                val intent = Intent("elritix.intent.action.NAVIGATION")
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.Builder()
                    .authority("navigator")
                    .scheme("velnolor")
                    .path(String.format("/novel/read/%d", bookId))
                    .build()
                // Limits the navigation intent to activities in this app.
                intent.setPackage(applicationContext.packageName)
                showNotification(
                    this@DownloadChaptersWorker,
                    applicationContext.getString(R.string.download_has_been_successfully)
                        .format(bookName),
                    intent
                )
            }
            // Reached only when every fetch succeeded.
            Result.success()
        } catch (err: Exception) {
            // error occurs
            showNotification(
                this@DownloadChaptersWorker,
                applicationContext.getString(R.string.download_occurs_failure).format(bookName),
                null
            )
            // Any exception from the store calls lands here, even before the start notification
            // was shown.
            Result.failure()
        }
    }

    companion object {

        fun showNotification(worker: DownloadChaptersWorker, msg: String, intent: Intent?) {
            // Channels exist only from API 26, and the channel is built the first time only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (NotificationChannelHelper.getDownloadChannel(worker.notificationManager) == null) {
                    NotificationChannelHelper.prepareChannel()
                    val channel = NotificationChannelHelper.createDownloadChannel()
                    NotificationChannelHelper.setChannelDescription(channel)
                    NotificationChannelHelper.setChannelLights(channel)
                    NotificationChannelHelper.setChannelVibration(channel)
                    NotificationChannelHelper.setChannelBadge(channel)
                    worker.notificationManager.createNotificationChannel(channel)
                }
            }
            if (worker.notificationBuilder == null) {
                worker.notificationBuilder =
                    NotificationBuilder(worker.applicationContext, "velnolor-download-channel")
                // The flag is set once, when the shared builder is created, and applies to every
                // later notification from this worker.
                worker.notificationBuilder?.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
            }
            worker.notificationBuilder?.let {
                it.notification.icon = R.mipmap.ic_launcher
                if (intent != null) {
                    val context = worker.applicationContext
                    // From API 31 a mutability flag is required; earlier versions cancel any
                    // pending intent that uses the same request code before making a new one.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                    // From API 34 the creator must opt in so that tapping the notification may
                    // start the activity from the background.
                    val options: Bundle? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ActivityOptions.makeBasic().setPendingIntentCreatorBackgroundActivityStartMode(
                            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                        ).toBundle()
                    } else {
                        null
                    }
                    // The analytics hooks run before and after creation and get exactly the same
                    // arguments as getActivity.
                    PushAutoTrackHelper.hookIntentGetActivityBundle(context, 102, intent, flags, options)
                    val pendingIntent = PendingIntent.getActivity(context, 102, intent, flags, options)
                    PushAutoTrackHelper.hookPendingIntentGetActivityBundle(
                        pendingIntent,
                        context,
                        102,
                        intent,
                        flags,
                        options
                    )
                    // Set only when an intent is given, so the start and failure notifications add
                    // no tap action of their own.
                    it.contentIntent = pendingIntent
                }
                it.contentTitle = NotificationBuilder.limitCharSequenceLength(msg)
                // Dismisses the notification once it is tapped.
                it.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                it.setPriority(Notification.PRIORITY_HIGH)
                // The id comes from the current time cut down to an Int, so each post normally
                // gets a fresh id and does not replace the previous notification.
                val notificationId = System.currentTimeMillis().toInt()
                val builder = it.build()
                worker.notificationManager.notify(notificationId, builder)
                PushAutoTrackHelper.onNotify(worker.notificationManager, notificationId, builder)
            }
        }
    }
}
