/*
 * Decides whether an activity counts as split-screen after a configuration change. If flag zzeH is
 * off, the answer is always false. If flag zzeJ is on, the answer is isInMultiWindowMode.
 * Otherwise the configuration's dp height and width, converted to pixels by zzcam.zzx, are
 * compared with the default display's pixel size, with the status bar removed from the height. A
 * difference in either dimension larger than the zzeF tolerance times a density-based scale means
 * split. Height is tested first and width only when height matches.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzcam;

import core.AppCore;
import adsconfig.AdsConfigHolder;
import adsconfig.AdsModuleHolder;

public class SplitScreenDialog extends CookieDialog {

    @Override
    public final boolean shouldRecreate(Activity activity, Configuration configuration) {
        zzbca multiWindowFlag = zzbci.zzeH;
        zzbcg flags = AdsConfigHolder.instance.flags;
        boolean enableMulti = (Boolean)flags.zzb(multiWindowFlag);
        if (!enableMulti) {
            return false;
        }

        if ((Boolean)flags.zzb(zzbci.zzeJ)) {
            return activity.isInMultiWindowMode();
        }

        zzcam clientUtil = AdsModuleHolder.instance.clientUtil;
        int height = zzcam.zzx(activity, configuration.screenHeightDp);
        int width = zzcam.zzx(activity, configuration.screenWidthDp);
        // Goes through the application context's window manager, so the metrics describe the
        // default display rather than this activity's window.
        WindowManager windowManager = (WindowManager)activity.getApplicationContext().getSystemService("window");
        DisplayMetrics screenSize = new DisplayMetrics();

        PermissionUtils utils = AppCore.instance.utils;
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(screenSize);
        int metricsHeight = screenSize.heightPixels;
        int metricsWidth = screenSize.widthPixels;
        Resources resources = activity.getResources();
        String resource = "status_bar_height";
        String type = "dimen";
        String pkg = "android";
        // getIdentifier returns 0 when the resource is missing, and then no status-bar height is
        // subtracted.
        int statusBarId = resources.getIdentifier(resource, type, pkg);
        int statusBarOffset;
        if (statusBarId > 0) {
            int statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarId);
            statusBarOffset = statusBarHeight;
        } else {
            statusBarOffset = 0;
        }

        Resources currentResources = activity.getResources();
        DisplayMetrics displayMetrics = currentResources.getDisplayMetrics();
        // Adding 0.5 before Math.round makes the scale floor(density) + 1. For example, density
        // 2.0 gives round(2.5) = 3, density 2.75 gives round(3.25) = 3, and density 1.5 gives
        // round(2.0) = 2.
        double d = displayMetrics.density + 0.5;
        int densityScale = (int)Math.round(d);
        zzbcg config = AdsConfigHolder.instance.flags;
        zzbca toleranceFlag = zzbci.zzeF;
        int tolerance = (Integer)config.zzb(toleranceFlag);

        // The window counts as split when its size differs from the screen by more than the tolerance
        int usableHeight = metricsHeight - statusBarOffset;
        // Example: tolerance 10 and scale 3 allow 30 px. A 2400 px display with an 80 px status
        // bar gives 2320. A 2300 px window then differs by 20, so the height matches and the width
        // is checked.
        int heightDelta = Math.abs(usableHeight - height);
        int maxHeightDelta = tolerance * densityScale;
        boolean heightMatches;

        if (heightDelta <= maxHeightDelta) {
            heightMatches = true;
        } else {
            heightMatches = false;
        }
        if (!heightMatches) {
            return true;
        }

        // Width is compared with the full display width, with no bar removed, against the same
        // tolerance times scale.
        int widthDelta = Math.abs(metricsWidth - width);
        int maxWidthDelta = tolerance * densityScale;
        if (widthDelta > maxWidthDelta) {
            return true;
        }
        return false;

    }

    public SplitScreenDialog(WelvaNoHelpers helpers) {
        super(helpers);
    }
}
