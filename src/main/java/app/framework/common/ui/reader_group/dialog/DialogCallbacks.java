package app.framework.common.ui.reader_group.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.airbnb.epoxy.UnboundedViewPool;

/**
 * Only get() (now with the library members in pending/) changes behaviour with type; every other
 * member behaves the same whatever the constructor set.
 */
public class DialogCallbacks {
    public int type;

    // The members from library interfaces (Glide, Facebook, data transport, Play services) are in
    // pending/app/framework/common/ui/reader_group/dialog/DialogCallbacks.library-internals.java.

    /**
     * Walks up the parents to the nearest RecyclerView and shares its pool. With no RecyclerView
     * above, each call gets a new unshared UnboundedViewPool. viewParent must be non-null.
     */
    public static RecyclerView.RecycledViewPool findRecycledViewPool(ViewParent viewParent) {
        RecyclerView.RecycledViewPool pool = null;
        // Every path assigns pool, so the loop body runs once.
        while (pool == null) {
            if (viewParent instanceof RecyclerView) {
                pool = ((RecyclerView) viewParent).getRecycledViewPool();
            } else {
                ViewParent parent = viewParent.getParent();
                if (parent != null) {
                    pool = findRecycledViewPool(parent);
                } else {
                    pool = new UnboundedViewPool();
                }
            }
        }
        return pool;
    }

    public boolean shouldRecreate(Activity activity, Configuration configuration) {
        return false;
    }

    public Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    public void prepare(Context context) {
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public int getRequestCode(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    public int getVolumeLevel(AudioManager audioManager) {
        return 0;
    }

    public void markVisible(Activity activity) {
    }

    public int getNetworkType(Context context) {
        // Throws NullPointerException if the device exposes no telephony service.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    public DialogCallbacks() {
        // The no-argument constructor selects type 3.
        this.type = 3;
    }

    public DialogCallbacks(WelvaNoHelpers welvaNoHelpers) {
        // The argument is ignored; only type 26 is recorded.
        this.type = 26;
    }

    public DialogCallbacks(Object source) {
        // source is ignored; this always selects type 5.
        this(5);
    }

    public DialogCallbacks(int type) {
        this.type = type;
    }

    // Only the known variants keep their type; any other value falls back to 0.
    public DialogCallbacks(int type, int variant) {
        this(type == 1 || type == 2 || type == 4 || type == 21 || type == 18 || type == 19 ? type : 0);
    }
}
