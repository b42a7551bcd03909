/*
 * Reports network type 0 when a boolean config flag is set, and otherwise defers to the parent
 * dialog's lookup.
 */
package app.ads.bridge;

import android.content.Context;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbci;

import adsconfig.AdsConfigHolder;

public final class CutoutOverrideDialog extends ImmersiveDialog {
    @Override
    public final int getNetworkType(Context context) {
        zzbca overrideFlag = zzbci.zzim;

        // When the flag reads true, the parent lookup is skipped entirely and its Context is never
        // used.
        if ((Boolean)AdsConfigHolder.instance.flags.zzb(overrideFlag)) {
            return 0;
        }
        return super.getNetworkType(context);
    }

    public CutoutOverrideDialog(WelvaNoHelpers helpers) {
        super(helpers);
    }
}
