/*
 * Shows the genre screen by placing a new GenreFragment in the activity's content view on first
 * creation. When the activity is recreated from saved state it adds nothing and relies on the
 * fragment that the fragment manager restores.
 */
package com.velnolor.app.ui.genre;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class GenreActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) return;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // replace clears anything already in android.R.id.content, and no tag is given.
        mFragmentTransaction.replace(android.R.id.content, new GenreFragment(), null);
        mFragmentTransaction.commit();
    }
}
