/*
 * Creates, configures and looks up the download notification channel under one fixed id. The get
 * and create pairs are aliases of each other, and each set method applies one setting to a channel
 * passed in, so the caller chooses which settings to apply.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The silent, low-importance channel "velnolor-download-channel" that the chapter-download
 * notifications are posted on (Android O and later).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    private const val CHANNEL_ID = "velnolor-download-channel"
    private const val CHANNEL_NAME = "Download"

    /**
     * Returns null when no channel with this id has been registered with the manager.
     */
    @JvmStatic
    fun getChannel(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(CHANNEL_ID)

    @JvmStatic
    fun getDownloadChannel(manager: NotificationManager): NotificationChannel? = getChannel(manager)

    /** Nothing has to be set up before the channel is made on this platform. */
    @JvmStatic
    fun prepareChannel() = Unit

    /**
     * Only constructs the object; nothing is registered with the system here.
     */
    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun createDownloadChannel(): NotificationChannel = createChannel()

    @JvmStatic
    fun setChannelName(channel: NotificationChannel) {
        // Repeats the name the constructor already set, so applying it to a fresh channel changes
        // nothing.
        channel.name = CHANNEL_NAME
    }

    @JvmStatic
    fun setChannelDescription(channel: NotificationChannel) {
        channel.description = "Chapter downloads"
    }

    @JvmStatic
    fun setChannelBadge(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    /**
     * Repeats the low importance given at construction, for a channel obtained some other way.
     */
    @JvmStatic
    fun setChannelImportance(channel: NotificationChannel) {
        channel.importance = NotificationManager.IMPORTANCE_LOW
    }

    @JvmStatic
    fun setChannelSound(channel: NotificationChannel) {
        // A null sound URI with null attributes leaves the channel without sound.
        channel.setSound(null, null)
    }

    @JvmStatic
    fun setChannelLights(channel: NotificationChannel) {
        channel.enableLights(false)
    }

    @JvmStatic
    fun setChannelVibration(channel: NotificationChannel) {
        channel.enableVibration(false)
    }
}
