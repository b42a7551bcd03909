package group.deny.app.util

import android.content.Context
import app.work.support.WorkerUtils
import com.velnolor.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The helpers the screens call statically: relative time, login broadcast, launcher badge and
 * text sharing come from AndroidShareUtils; date formatting, a link share and the shelf refresh
 * after an account change are here.
 */
object AppUtils {
    @JvmStatic
    fun getRelativeTime(context: Context, time: Long): String = AndroidShareUtils.getRelativeTime(context, time)

    /** The day of time (ms) with the date_format pattern. */
    @JvmStatic
    fun formatDate(context: Context, time: Long): String =
        SimpleDateFormat(context.getString(R.string.date_format), Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun sendLoginBroadcast(context: Context?) = AndroidShareUtils.sendLoginBroadcast(context)

    @JvmStatic
    fun setBadgeCount(context: Context?, count: Int) = AndroidShareUtils.updateBadgeCount(context, count)

    @JvmStatic
    fun shareText(context: Context, title: String, content: String?, secondary: String?, primary: String?) =
        AndroidShareUtils.shareText(context, title, content, secondary, primary)

    /** Shares title and description with the link (or, without a link, the image address). */
    @JvmStatic
    fun shareContent(context: Context, title: String?, description: String?, imageUrl: String?, url: String?) =
        AndroidShareUtils.shareText(context, title ?: "", description, imageUrl, url)

    /**
     * After a login the shelf and the reading history held for the previous account are replaced
     * by the new account's: both are pulled again.
     */
    @JvmStatic
    fun clearAllBooksAndChaptersCompat(context: Context) {
        WorkerUtils.workManager.enqueue(WorkerUtils.createWorkRequest("BookshelfPullWorker", null))
        WorkerUtils.enqueueBookHistoryPull()
    }
}
