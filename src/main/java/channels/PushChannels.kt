package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The high-importance channel "velnolor-push-channel" that FCMService posts the pushed messages on
 * (Android O and later).
 */
@RequiresApi(Build.VERSION_CODES.O)
object PushChannels {
    private const val CHANNEL_ID = "velnolor-push-channel"
    private const val CHANNEL_NAME = "Notifications"

    @JvmStatic
    fun findPushChannel(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(CHANNEL_ID)

    /** Nothing has to be set up before the channel is made on this platform. */
    @JvmStatic
    fun preparePushChannel() = Unit

    @JvmStatic
    fun newPushChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun applyDescription(channel: NotificationChannel) {
        channel.description = "Messages and updates"
    }

    @JvmStatic
    fun applyLights(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    @JvmStatic
    fun applyVibration(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    @JvmStatic
    fun applyBadge(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
