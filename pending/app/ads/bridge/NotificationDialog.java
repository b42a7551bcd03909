/*
 * Adds notification-channel and network checks to the dialog chain. prepare creates the offline
 * channel through NotificationHelper with its badge hidden, and isSupported reads that same
 * channel back by id. isSupported is true only when the channel exists and its importance is 0
 * (IMPORTANCE_NONE), so before prepare has run it returns false. getRequestCode returns 2 only
 * when ACCESS_NETWORK_STATE is granted and mobile data is enabled, otherwise 1.
 */
package app.ads.bridge;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import core.AppCore;

public class NotificationDialog extends SplitScreenDialog {

    @Override
    public final Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        // Opens the system notification settings screen for the package named in the extra, here
        // this activity's package.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        return intent;
    }

    @Override
    public final void prepare(Context context) {
        NotificationChannel channel = NotificationHelper.createOfflineChannel();
        NotificationHelper.hideBadge(channel);
        NotificationManager nm = (NotificationManager)context.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not overwrite the importance the user
        // chose, so isSupported still sees a blocked channel as blocked.
        nm.createNotificationChannel(channel);
    }

    @Override
    public final boolean isSupported(Context context) {
        NotificationManager nm = (NotificationManager)context.getSystemService(NotificationManager.class);
        NotificationChannel channel = NotificationHelper.getOfflineChannel(nm);
        if (channel == null) {
            return false;
        }
        return channel.getImportance() == 0;
    }

    @Override
    public final int getRequestCode(Context context, TelephonyManager telephonyManager) {
        PermissionUtils utils = AppCore.instance.utils;
        // isDataEnabled is only reached when ACCESS_NETWORK_STATE is held. Without the permission
        // the answer falls back to 1.
        if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return 1;
        }
        return telephonyManager.isDataEnabled() ? 2 : 1;
    }

    public NotificationDialog(WelvaNoHelpers helpers) {
        super(helpers);
    }
}
