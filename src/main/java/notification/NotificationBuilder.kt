package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The download workers' notification builder: NotificationCompat.Builder with its notification,
 * content intent, title, priority and flags open to the caller.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification being built; its icon and flags are set on it directly. */
    val notification: Notification
        get() = mNotification

    var contentIntent: PendingIntent?
        get() = mContentIntent
        set(value) {
            setContentIntent(value)
        }

    var contentTitle: CharSequence?
        get() = mContentTitle
        set(value) {
            setContentTitle(value)
        }

    var priority: Int
        get() = mPriority
        set(value) {
            setPriority(value)
        }

    fun setFlag(mask: Int, value: Boolean) {
        mNotification.flags = if (value) mNotification.flags or mask else mNotification.flags and mask.inv()
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Texts longer than the platform keeps (5,120 chars) are cut to that length. */
        @JvmStatic
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
    }
}
