/*
 * Hosts ReadingPreferenceFragment as the whole content view and holds a shared static
 * EmailPageConfig.
 */
package com.velnolor.app.ui.reading_preference;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class ReadingPreferenceActivity extends BaseActivity {

    public static final EmailPageConfig companion;

    static {
        companion = new EmailPageConfig(15, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding one here again
        // would stack a second copy over android.R.id.content.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new ReadingPreferenceFragment(), null);
        transaction.commit();
    }
}
