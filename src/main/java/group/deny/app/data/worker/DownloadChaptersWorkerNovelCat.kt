/*
 * Downloads a chosen range of a book's chapters in the background as a WorkManager coroutine
 * worker and shows progress in a custom notification. doWork reads the book id, title and start
 * and end chapter ids from the input data, drops chapters already recorded as downloaded, then
 * fetches the rest one at a time through blocking repository calls. Before each chapter it reads
 * the companion field downloadState, which can be written from outside this instance, to stop (2)
 * or cancel (6) the run. The stop, cancel, failure, error and normal exits all save the downloaded
 * id set and a status code. showProgressNotification must run before the loop, because the
 * progress updates and showCompleteNotification reuse the notification and views it stores.
 */
package group.deny.app.data.worker

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.util.ModelMappersKt
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import notification.NotificationBuilder

import channel.NotificationChannelHelper

import com.velnolor.app.R
import com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity
import com.elritix.data.BookDataRepository
import com.elritix.data.database.SyncTask

import group.deny.velnolor.injection.AppInjection

import kotlinx.coroutines.coroutineScope

import app.ads.bridge.ActionReceiver
import app.ads.bridge.NotificationHelper

import util.downloadAndCacheChapterContent

import util.saveDownloadStatus

/**
 * 后台章节下载任务类（使用协程）
 * 
 * 功能：
 * - 在后台批量下载书籍章节内容
 * - 使用通知栏显示下载进度
 * - 每下载一章前读取 downloadState，值为 2 或 6 时停止下载
 * 
 * 下载状态码（saveDownloadStatus 的 status 参数）：
 * - 0: 下载结束（完成或停止）
 * - 1: 下载失败
 * - 2: 正在下载中
 */
@Suppress("DEPRECATION")
class DownloadChaptersWorkerNovelCat(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    // 通知栏管理器（延迟初始化）
    private val notificationManager by lazy {
        // Resolved on first use, so the system service is only looked up once a notification is
        // shown or cancelled.
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // 通知构建器
    private var notificationBuilder: NotificationBuilder? = null
    // 通知对象
    private var notification: Notification? = null
    // 自定义通知视图（展开状态）
    private var customNotificationViews: RemoteViews? = null
    // 自定义通知视图（收起状态）
    private var smallNotificationViews: RemoteViews? = null
    // 取消操作广播接收器
    private var cancelReceiver: ActionReceiver? = null
    // 已完成的章节数量
    private var completedCount = 0
    // 已下载的章节ID集合
    private val downloadedChapterIds = LinkedHashSet<Int>()

    /**
     * Returns success on a normal finish, on a stop request, or when no download record exists. It
     * returns retry on a cancel request, and failure when a chapter error resolves to code -1 or
     * when any exception is thrown.
     */
    override suspend fun doWork(): Result = coroutineScope {
        // 从输入数据中获取参数
        val novelId = inputData.getInt("book_id", -1)
        val novelTitle = inputData.getString("book_name") ?: ""
        val downloadCount = inputData.getInt("count", 0)
        val endChapterId = inputData.getInt("end_chapter_id", 0)
        val startChapterId = inputData.getInt("start_chapter_id", 0)

        // Stored in the companion so the notification id stays the book id for the rest of the
        // run, including in the helper methods that read companionBookId instead of a parameter.
        companionBookId = novelId

        val bookRepository = AppInjection.getLibraryStore()
        val shelfRepository = AppInjection.getReadStore()
        try {
            val localSource = bookRepository.localSource
            // The worker only proceeds if a download record already exists for this book and the
            // current user. Otherwise it ends at once without saving any status or showing a
            // notification.
            val existingDownload = localSource.dao.getDownloadInfo(novelId, localSource.userId())
            if (existingDownload == null) {
                return@coroutineScope Result.success()
            }

            // blockingGet ties this coroutine thread up until the catalog arrives. A null catalog
            // fails on the non-null assertion, and the catch below turns that into failure.
            val allChapters = bookRepository.getBookCatalog(novelId, false).blockingGet()!!
            val startIndex = allChapters.indexOfFirst { it.chapterId == startChapterId }
            val endIndex = allChapters.indexOfFirst { it.chapterId == endChapterId }
            // Missing ids fall back to the ends of the list. With 10 chapters, a start at index 3
            // and an end id not found, this is subList(3, 10). A start that sorts after the end
            // makes subList throw, which the catch below turns into failure.
            val downloadChapters = allChapters.subList(startIndex.coerceAtLeast(0), (endIndex.coerceAtLeast(0).let { if (it == 0 && endIndex < 0) allChapters.size - 1 else it }) + 1)

            // The result is not read afterwards, but the blocking call still runs. Any error it
            // raises goes to the catch.
            val subscriptionChapterIds = bookRepository.getSubscriptionChapterIds(novelId).blockingGet()
            val existingDownloadIds = bookRepository.getDownloadChapterIds(novelId)
            // Seeding the set with ids that are already downloaded means each later
            // saveDownloadChapters call writes the full list, not just this run's chapters.
            // Because it is a LinkedHashSet, repeated ids are kept once and the insertion order is
            // preserved.
            downloadedChapterIds.addAll(existingDownloadIds)

            // Only chapters in the range that are not yet recorded are fetched. For example, if
            // the range holds ids 5 to 9 and 6 and 8 are already saved, the list to fetch is 5, 7
            // and 9.
            val chaptersToDownload = downloadChapters
                .filter { !existingDownloadIds.contains(it.chapterId) }
                .map { it.chapterId }

            val totalChapterIds = chaptersToDownload.toMutableList()
            val totalChapters = totalChapterIds.size

            // Status 2 is written before the empty check. When nothing is left to fetch, it is
            // overwritten with 0 at the end of the method.
            bookRepository.saveDownloadStatus(novelId, 2, 0)

            if (totalChapters > 0) {
                // Clears any stop or cancel value left from an earlier run, so this run is not
                // halted before its first chapter.
                downloadState = 0
                completedCount = 0
                registerCancelReceiver()
                val progressText = String.format(
                    applicationContext.getString(R.string.download_page_notification_ing),
                    novelTitle
                )
                showProgressNotification(progressText, novelId)

                // A book with no favorite entry is first added to the default library, with the
                // worker waiting for that to finish before downloading.
                if ((shelfRepository.observeFavorite(novelId).blockingFirst() as Collection<*>).isEmpty()) {
                    shelfRepository.addToDefaultLibrary(novelId).blockingAwait()
                }

                // 下一次刷新进度通知的进度比例，每次增加 0.1
                var processIndex = 0f

                for (i in totalChapterIds.indices) {
                    val chapterId = totalChapterIds[i]

                    // The state is checked only between chapters. A chapter whose request has
                    // already started runs to completion before a stop or cancel takes effect.
                    when (downloadState) {
                        // Stop: the chapters fetched so far are kept, the status is set to 0, and
                        // the result is success.
                        2 -> {
                            notificationManager.cancel(companionBookId)
                            bookRepository.saveDownloadChapters(novelId, downloadedChapterIds.toList())
                            bookRepository.saveDownloadStatus(novelId, 0, completedCount)
                            cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
                            return@coroutineScope Result.success()
                        }
                        // Cancel: the same saving is done by handleDownloadCancelled, which also
                        // queues a SyncTask, and WorkManager is asked to retry.
                        6 -> {
                            handleDownloadCancelled(novelId, bookRepository)
                            return@coroutineScope Result.retry()
                        }
                        else -> {
                            // Completable.blockingGet returns the error instead of throwing, or
                            // null on success. The result is therefore null when the chapter was
                            // cached, and the Throwable when it was not.
                            val downloadResult = bookRepository
                                .downloadAndCacheChapterContent(novelId, chapterId, false)
                                .doOnSuccess { chapterDetail ->
                                    run {
                                        // Counting and recording happen only in doOnSuccess, so a
                                        // failed chapter is neither counted nor saved.
                                        completedCount++
                                        downloadedChapterIds.add(chapterId)

                                        // Progress is redrawn about every tenth of the chapters,
                                        // once i reaches or passes the next target. With 25
                                        // chapters the targets are i = 0, 2, 5, 7, 10, 12, 15, 17,
                                        // 20, 22; once processIndex passes 1.0 no more updates are
                                        // drawn.
                                        if (i >= (totalChapters * processIndex).toInt() && processIndex < 1.0f) {
                                            // i + 1 is the number of chapters handled so far and
                                            // is drawn against totalChapters. With 25 chapters and
                                            // i = 10, the bar shows 11 of 25.
                                            val currentPercent = i + 1
                                            val progressNotificationText = String.format(
                                                applicationContext.getString(R.string.download_page_notification_ing),
                                                novelTitle
                                            )

                                            customNotificationViews?.apply {
                                                setTextViewText(R.id.book_download_status, progressNotificationText)
                                                setTextViewText(R.id.book_download_click, applicationContext.getString(R.string.click_to_check_details))
                                                setTextViewText(R.id.cancel, applicationContext.getString(com.tapjoy.sdk.R.string.cancel))
                                                setViewVisibility(R.id.cancel, View.VISIBLE)
                                                setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                                                setViewVisibility(R.id.book_download_click, View.GONE)
                                                setProgressBar(R.id.book_download_progress, totalChapters, currentPercent, false)
                                            }

                                            smallNotificationViews?.apply {
                                                setTextViewText(R.id.book_download_status, progressNotificationText)
                                                setTextViewText(R.id.book_download_click, applicationContext.getString(R.string.click_to_check_details))
                                                setTextViewText(R.id.cancel, applicationContext.getString(com.tapjoy.sdk.R.string.cancel))
                                                setViewVisibility(R.id.cancel, View.VISIBLE)
                                                setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                                                setViewVisibility(R.id.book_download_click, View.GONE)
                                                setProgressBar(R.id.book_download_progress, totalChapters, currentPercent, false)
                                            }

                                            // Re-posts under the same id, so the notification is
                                            // replaced rather than a new one added.
                                            notificationManager.notify(companionBookId, notification)
                                            processIndex += 0.1f
                                        }
                                    }
                                }
                                .ignoreElement()
                                .blockingGet()

                            // Only errors that resolve to code -1 end the run with status 1. Any
                            // other error is passed over, and the loop moves on to the next
                            // chapter.
                            if (downloadResult != null && ModelMappersKt.toResolvedError(downloadResult).code == -1) {
                                notificationManager.cancel(companionBookId)
                                bookRepository.saveDownloadChapters(novelId, downloadedChapterIds.toList())
                                bookRepository.saveDownloadStatus(novelId, 1, completedCount)
                                cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
                                return@coroutineScope Result.Failure()
                            }
                        }
                    }
                }

                val successText = String.format(
                    applicationContext.getString(R.string.download_page_notification_success),
                    novelTitle
                )
                // Reached only after every chapter has been tried without a stop, cancel or code
                // -1 error.
                showCompleteNotification(successText)
            }

            // The final save also runs when nothing needed downloading, which moves the status
            // from 2 to 0.
            bookRepository.saveDownloadChapters(novelId, downloadedChapterIds.toList())
            bookRepository.saveDownloadStatus(novelId, 0, completedCount)

            Result.success()
        } catch (exception: Exception) {
            // Any exception thrown inside the try, including from subList or the blocking calls,
            // ends here. The partial progress is saved with status 1.
            notificationManager.cancel(companionBookId)
            bookRepository.saveDownloadChapters(novelId, downloadedChapterIds.toList())
            bookRepository.saveDownloadStatus(novelId, 1, completedCount)
            cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
            Result.failure()
        }
    }

    /**
     * Makes sure the download notification channel exists on API 26 and above. It builds the
     * expanded and collapsed RemoteViews with a cancel button and a status text that opens the
     * download manager screen, then posts the notification under the book id and keeps it in
     * fields for later updates.
     */
    private fun showProgressNotification(contentText: String, novelId: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannelHelper.getChannel(notificationManager)
            // The channel is only created when getChannel finds none, so repeated runs do not
            // recreate it.
            if (channel == null) {
                NotificationChannelHelper.prepareChannel()
                val newChannel = NotificationChannelHelper.createChannel()
                NotificationChannelHelper.setChannelName(newChannel)
                NotificationChannelHelper.setChannelBadge(newChannel)
                NotificationChannelHelper.setChannelImportance(newChannel)
                NotificationChannelHelper.setChannelSound(newChannel)
                notificationManager.createNotificationChannel(newChannel)
            }
        }

        // The builder is created once per worker instance and reused when the notification is
        // rebuilt.
        if (notificationBuilder == null) {
            val builder = NotificationBuilder(applicationContext, "velnolor-download-channel")
            builder.setFlag(8, true)
            notificationBuilder = builder
        }

        notificationBuilder?.apply {
            notification.icon = R.mipmap.ic_launcher
            setFlag(16, true)
            setPriority(1)

            // The bar starts at 0 of 0 and gets its real maximum from the first progress update in
            // doWork.
            customNotificationViews = RemoteViews(applicationContext.packageName, R.layout.app_download_custom_notification).apply {
                setProgressBar(R.id.book_download_progress, 0, 0, false)
            }
            customNotificationViews?.setTextViewText(R.id.book_download_status, contentText)
            customNotificationViews?.let {
                // The cancel button sends the "cancel_notification_click" broadcast that
                // registerCancelReceiver filters for. Both views use request code 1 with the same
                // action.
                val cancelIntent = Intent("cancel_notification_click")
                val cancelPendingIntent = PendingIntent.getBroadcast(
                    applicationContext, 1, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                )
                it.setOnClickPendingIntent(R.id.cancel, cancelPendingIntent)
            }

            smallNotificationViews = RemoteViews(applicationContext.packageName, R.layout.app_download_custom_notification_small).apply {
                setProgressBar(R.id.book_download_progress, 0, 0, false)
            }
            smallNotificationViews?.setTextViewText(R.id.book_download_status, contentText)
            smallNotificationViews?.let {
                val cancelIntent = Intent("cancel_notification_click")
                val cancelPendingIntent = PendingIntent.getBroadcast(
                    applicationContext, 1, cancelIntent, PendingIntent.FLAG_IMMUTABLE
                )
                it.setOnClickPendingIntent(R.id.cancel, cancelPendingIntent)
            }

            // Setting the package keeps the target inside this app. The book_id extra tells the
            // screen which book to show.
            val detailIntent = Intent(applicationContext, ChapterDownloadManageActivity::class.java)
            detailIntent.putExtra("book_id", novelId)
            detailIntent.setPackage(applicationContext.packageName)

            // The flag set is chosen by SDK level, and showCompleteNotification makes the same
            // choice.
            val flags = if (Build.VERSION.SDK_INT >= 31) 67108864 or PendingIntent.FLAG_UPDATE_CURRENT else 268435456
            
            customNotificationViews?.let { views ->
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    103,
                    detailIntent,
                    flags,
                    if (Build.VERSION.SDK_INT >= 34) {
                         val options = ActivityOptions.makeBasic()
                         options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                         options.toBundle()
                    } else null
                )
                views.setOnClickPendingIntent(R.id.book_download_status, pendingIntent)
            }

            smallNotificationViews?.let { views ->
                 val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    103,
                    detailIntent,
                    flags,
                     if (Build.VERSION.SDK_INT >= 34) {
                         val options = ActivityOptions.makeBasic()
                         options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                         options.toBundle()
                    } else null
                )
                views.setOnClickPendingIntent(R.id.book_download_status, pendingIntent)
            }

            // 收起与展开状态的自定义视图
            setCustomContentView(smallNotificationViews)
            setCustomBigContentView(customNotificationViews)

            // Stored in the field so that progress updates and the completion notification re-post
            // this same Notification object.
            this@DownloadChaptersWorkerNovelCat.notification = build()
            notificationManager.notify(novelId, this@DownloadChaptersWorkerNovelCat.notification)
        }
    }

    /**
     * Performs the shared cleanup with status 0, so fetched chapters stay recorded. It also queues
     * a SyncTask with the value 1 on the database's executor, which runs independently of this
     * worker.
     */
    private fun handleDownloadCancelled(novelId: Int, bookRepository: BookDataRepository) {
        notificationManager.cancel(companionBookId)
        bookRepository.saveDownloadChapters(novelId, downloadedChapterIds.toList())
        bookRepository.saveDownloadStatus(novelId, 0, completedCount)
        val localSource = bookRepository.localSource
        val dao = localSource.dao
        val userId = localSource.userId()
        dao.database.executor.execute(SyncTask(dao, userId, 1))
        cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
    }

    /**
     * Registers a receiver for the cancel button's broadcast. It must run before the loop, because
     * every later exit unregisters cancelReceiver when it is set.
     */
    private fun registerCancelReceiver() {
        cancelReceiver = ActionReceiver(2)
        
        val filter = IntentFilter().apply {
            addAction("cancel_notification_click")
        }
        
        // From API 34, registration goes through NotificationHelper. Older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 34) {
            NotificationHelper.registerBroadcastReceiver(applicationContext, cancelReceiver!!, filter)
        } else {
            applicationContext.registerReceiver(cancelReceiver, filter)
        }
    }

    /**
     * Turns the progress notification into a finished one. It adds a tap action that opens the
     * download manager screen with request code 102, hides the cancel button and the bar, shows
     * the click hint, re-posts, and unregisters the cancel receiver.
     */
    private fun showCompleteNotification(contentText: String) {
        val resultIntent = Intent(applicationContext, ChapterDownloadManageActivity::class.java)
        resultIntent.putExtra("book_id", companionBookId)
        resultIntent.setPackage(applicationContext.packageName)

        // Works on the notification built by showProgressNotification, so it needs that method to
        // have run earlier in the same run.
        notification?.contentIntent = PendingIntent.getActivity(
            applicationContext,
            102,
            resultIntent,
            if (Build.VERSION.SDK_INT >= 31) 67108864 or PendingIntent.FLAG_UPDATE_CURRENT else 268435456,
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityOptions.makeBasic()
                    .apply { setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED) }
                    .toBundle()
            } else null
        )

        customNotificationViews?.apply {
            setTextViewText(R.id.book_download_status, contentText)
            setViewVisibility(R.id.cancel, View.GONE)
            setViewVisibility(R.id.book_download_progress, View.GONE)
            setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }

        smallNotificationViews?.apply {
            setTextViewText(R.id.book_download_status, contentText)
            setViewVisibility(R.id.cancel, View.GONE)
            setViewVisibility(R.id.book_download_progress, View.GONE)
            setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }

        notificationManager.notify(companionBookId, notification)
        cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
    }

    /**
     * These values are process-wide, not per worker, so concurrent runs share them.
     */
    companion object {
        /**
         * Written at the start of doWork and read as the notification id when the notification is
         * updated, cancelled or completed.
         */
        @JvmField
        var companionBookId = 0

        /**
         * 0 lets the loop keep downloading, 2 stops it with success, and 6 cancels it with a
         * retry. doWork resets it to 0 before the first chapter.
         */
        @JvmField
        var downloadState = 0
    }

}
