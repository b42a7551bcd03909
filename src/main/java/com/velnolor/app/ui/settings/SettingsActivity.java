/*
 * Hosts the settings screen. It inflates a shared layout and, on a fresh start only, puts a
 * SettingsFragment into the window's content container. Other screens open it through the static
 * start method, which hands the context to a shared EmailLoginCompanion built once with fixed
 * arguments.
 */
package com.velnolor.app.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class SettingsActivity extends BaseActivity {

    public static final EmailLoginCompanion companion = new EmailLoginCompanion(23, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mine_common);
        // On recreation, returning early leaves restoring the earlier fragment to the fragment
        // manager instead of building a second one.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // A new SettingsFragment is created on first creation only; a restored one is kept.
        transaction.replace(android.R.id.content, new SettingsFragment(), null);
        transaction.commit();
    }

    public static void start(android.content.Context context) {
        companion.start(context);
    }
}
