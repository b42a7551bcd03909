/*
 * Hosts NickNameFragment in the window's content container. Other screens open it through
 * companion's start(context), as ProfileClickListener does. The fragment is added only on a fresh
 * create, because when bundle is non-null the fragment manager restores the existing one, and
 * adding it again would stack a duplicate. The annotation turns off automatic screen-view tracking
 * for this activity.
 */
package com.velnolor.app.ui.profile.nickname;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.LoginIntents;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class NickNameActivity extends BaseActivity {

    public static final LoginIntents companion = new LoginIntents(11, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mine_common);
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new NickNameFragment(), null);
        transaction.commit();
    }
}
