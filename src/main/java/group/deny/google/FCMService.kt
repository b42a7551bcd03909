/*
 * Turns Firebase Cloud Messaging messages that carry a notification payload into local system
 * notifications, and records refreshed push tokens. For each such message, onMessageReceived first
 * makes sure the push channel exists on Android O and later. It then builds the notification and
 * resolves the message's click action to an activity intent, falling back to the launcher entry
 * when nothing matches. That intent is wrapped in a PendingIntent and the notification is posted.
 * onNewToken saves each new token to preferences and then schedules the push-registration work.
 */
package group.deny.google

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import channels.PushChannels
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velnolor.app.R
import java.util.Objects
import settings.ReaderPreferences
import app.work.support.WorkerUtils

class FCMService : FirebaseMessagingService() {
    /**
     * Lazy because applicationContext is not attached while the service's property initializers
     * run; it is first read inside onMessageReceived.
     */
    private val notificationManager by lazy {
        applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Data-only messages have no notification part and are dropped here without posting
        // anything.
        val remoteNotification = message.notification ?: return

        // Channels exist only from API 26; the channel is created on the first message and found
        // by lookup on later ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel = PushChannels.findPushChannel(notificationManager)
            if (notificationChannel == null) {
                PushChannels.preparePushChannel()
                notificationChannel = PushChannels.newPushChannel().run {
                    PushChannels.applyDescription(this)
                    PushChannels.applyLights(this)
                    PushChannels.applyVibration(this)
                    PushChannels.applyBadge(this)
                    this
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        val builder = NotificationCompat.Builder(applicationContext, "velnolor-push-channel").apply {
            setOnlyAlertOnce(true)
            setSmallIcon(R.mipmap.ic_launcher)
        }

        // Configure custom action
        val intent = Intent()
        // Copies the message's fields into the intent extras so the opened activity can read the
        // push payload.
        intent.putExtras(message.toIntent())
        Objects.toString(message.data)
        // Click event callback
        if (null != remoteNotification.clickAction) {
            val packageManager = application.packageManager
            val resolveInfoList =
                packageManager.queryIntentActivities(
                    Intent(remoteNotification.clickAction).addCategory(Intent.CATEGORY_DEFAULT),
                    PackageManager.GET_RESOLVED_FILTER
                )
            // The click action is used only if some activity resolves it with CATEGORY_DEFAULT;
            // otherwise the app opens through its launcher entry.
            if (resolveInfoList.size > 0) {
                intent.action = remoteNotification.clickAction
            } else {
                intent.apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            }
        }

        // Restricts resolution to this app's own activities.
        intent.setPackage(applicationContext.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val requestCode = 0x66
        // The request code is fixed and extras are not part of PendingIntent matching. On all versions,
        // FLAG_CANCEL_CURRENT replaces the previous match so the newest extras are delivered.
        // From S it is combined with the required mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 the PendingIntent explicitly opts in to starting the activity from
                // the background.
                ActivityOptions.makeBasic().apply {
                    setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                }.toBundle()
            } else {
                null
            }
        )

        builder.setContentIntent(pendingIntent)
        // Notify content
        builder.setContentTitle(remoteNotification.title)
        builder.setContentText(
            remoteNotification.body
        )
        // Dismisses the notification once it is tapped.
        builder.setAutoCancel(true)

        // Affects devices before API 26 only; from then on the channel's importance governs.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // Send notification
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            builder.build()
        )
    }

    override fun onNewToken(token: String) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // token when the work is enqueued on the next line.
        ReaderPreferences.mPreferences.edit().putString("fcm_token", token).apply()
        WorkerUtils.enqueuePushRegister()
    }
}
