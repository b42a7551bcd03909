/*
 * Static wrappers, each making one call to the NotificationChannel, Notification.Builder, Context
 * receiver-registration or Canvas APIs. The offline channel id appears twice: createOfflineChannel
 * builds the channel with importance 2 and getOfflineChannel looks it up, so both literals must
 * stay identical. Both receiver-registration helpers fix the flag to 4, while
 * registerReceiverWithFlags takes the flag from its caller.
 */
package app.ads.bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import android.content.BroadcastReceiver;

public abstract class NotificationHelper {

    public static NotificationChannel createOfflineChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager nm) {
        // Returns null when the channel has not been created yet, which
        // NotificationDialog.isSupported treats as unsupported.
        return nm.getNotificationChannel("offline_notification_channel");
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder setBadgeIconNone(Notification.Builder builder) {
        return builder.setBadgeIconType(0);
    }

    public static NotificationChannel createTapjoyChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("tapjoy", "Tapjoy", 3);
    }

    public static void setGroupAlertDefault(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void registerActivityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts sent by other apps do not reach
        // this receiver.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerBroadcastReceiver(Context context, ActionReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static Notification.Builder clearTimeout(Notification.Builder builder) {
        return builder.setTimeoutAfter(0L);
    }

    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing skips that area until the
        // canvas state is restored.
        canvas.clipOutRect(rect);
    }
}
