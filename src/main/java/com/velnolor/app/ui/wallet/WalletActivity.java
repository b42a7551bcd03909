/*
 * Hosts WalletFragment as the whole content view and adds it only on a fresh start.
 */
package com.velnolor.app.ui.wallet;

import android.os.Bundle;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class WalletActivity extends BaseActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate.
        if (bundle != null) {
            return;
        }
        WalletFragment fragment = new WalletFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content,fragment)
                .commit();
    }
}
