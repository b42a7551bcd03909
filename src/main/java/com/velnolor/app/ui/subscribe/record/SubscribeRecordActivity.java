/*
 * Opens a screen that hosts a fresh SubscribeRecordFragment in the window's content container, and
 * offers a static start helper that delegates to a shared launcher instance.
 */
package com.velnolor.app.ui.subscribe.record;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.LoginIntents;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class SubscribeRecordActivity extends BaseActivity {

    public static final LoginIntents companion = new LoginIntents(27, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_common);
        // On restore the fragment manager brings the fragment back itself, so adding one again
        // would duplicate it.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.replace(android.R.id.content, new SubscribeRecordFragment(), null);
        beginTransaction.commit();
    }

    public static void start(android.content.Context context) {
        companion.start(context);
    }
}
