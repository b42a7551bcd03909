/*
 * Hosts the account settings screen. On a fresh start it puts an AccountSettingFragment into the
 * window's content container; after recreation it keeps the fragment the fragment manager
 * restores. Unlike SettingsActivity, it sets no layout of its own. Other screens open it through
 * the static companion built with fixed arguments.
 */
package com.velnolor.app.ui.settings.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class AccountSettingActivity extends BaseActivity {

    public static final EmailPageConfig companion = new EmailPageConfig(23, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new AccountSettingFragment(), null);
        transaction.commit();
    }
}
