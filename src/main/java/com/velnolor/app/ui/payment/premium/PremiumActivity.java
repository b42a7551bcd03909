/*
 * Hosts the premium list screen: on first creation it sets a shared layout and places a new
 * PremiumListFragment over the window content. A static start method hands launching to the
 * companion object.
 */
package com.velnolor.app.ui.payment.premium;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class PremiumActivity extends BaseActivity {
    public static final EmailPageConfig companion = new EmailPageConfig(9, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_common);
        // A non-null bundle means the fragment manager is restoring the fragment already added, so
        // adding another would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(android.R.id.content, new PremiumListFragment(), null);
        transaction.commit();
    }

    public static void start(android.content.Context context) {
        companion.start(context);
    }
}
