/*
 * Click handler for the two NoticeTipsDialog buttons. Kind 0 only dismisses the dialog. Any other
 * kind dismisses it, then starts the system's app notification settings screen for this package.
 * On API 26 and above the package goes under the platform's package extra with
 * FLAG_ACTIVITY_NEW_TASK set. Below that it goes under "app_package" with the app's uid under
 * "app_uid". Both branches report the click to SensorsData tracking.
 */
package com.velnolor.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;

public final class NotificationSettingsClickListener implements View.OnClickListener{
    public final int kind;
    public final NoticeTipsDialog dialog;

    public NotificationSettingsClickListener(NoticeTipsDialog dialog,int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NoticeTipsDialog target = this.dialog;
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default :
                this.dialog.dismiss();
                Intent intent = new Intent();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = this.dialog.getContext();
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
                    intent.setFlags(268435456);
                } else {
                    // The same action is used here, but the package name and uid go under the
                    // "app_package" and "app_uid" keys instead.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = this.dialog.getContext();
                    intent.putExtra("app_package", context != null ? context.getPackageName() : null);
                    context = this.dialog.getContext();
                    // The uid is boxed as an Integer. It stays null when the dialog has no context
                    // or application info, and a null extra is then stored.
                    Serializable uid = null;
                    if (context != null) {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            uid = applicationInfo.uid;
                        }
                    }
                    intent.putExtra("app_uid", uid);
                }

                this.dialog.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
