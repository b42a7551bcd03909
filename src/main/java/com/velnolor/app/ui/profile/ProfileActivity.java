/*
 * Shows a ProfileFragment full-screen in the content view. The static start method hands off to a
 * shared EmailLoginCompanion created with 11 and 0.
 */
package com.velnolor.app.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * 我的个人中心
 */

@SensorsDataIgnoreTrackAppViewScreen
public final class ProfileActivity extends BaseActivity {

    public static final EmailLoginCompanion DEFAULT_ARGS = new EmailLoginCompanion(11,
            0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment. Replacing it again
        // would throw that fragment away in favour of a new one.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new ProfileFragment(), null);
        transaction.commit();
    }

    public static void start(android.content.Context context) {
        DEFAULT_ARGS.start(context);
    }
}
