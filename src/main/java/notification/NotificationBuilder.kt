package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The download workers' notification builder: NotificationCompat.Builder that also takes the icon
 * and raw flags the workers set on `notification` / with setFlag, and applies them when built.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** Holds the icon set before build; build uses it as the small icon. */
    @JvmField
    val notification = Notification()

    private var flagsOn = 0
    private var flagsOff = 0

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    fun setFlag(mask: Int, value: Boolean) {
        if (value) {
            flagsOn = flagsOn or mask
            flagsOff = flagsOff and mask.inv()
        } else {
            flagsOff = flagsOff or mask
            flagsOn = flagsOn and mask.inv()
        }
    }

    override fun build(): Notification {
        if (notification.icon != 0) {
            setSmallIcon(notification.icon)
        }
        val built = super.build()
        built.flags = (built.flags or flagsOn) and flagsOff.inv()
        return built
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Texts longer than the platform keeps (5,120 chars) are cut to that length. */
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
    }
}
