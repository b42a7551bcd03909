/*
 * Opens the rewards screen by hosting RewardsFragment as its whole content and sets result code
 * 1001 for whoever started it.
 */
package com.velnolor.app.ui.rewards;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class RewardsActivity extends BaseActivity {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the restore check, so every creation, recreation included, leaves 1001 as the
        // result unless something later replaces it.
        setResult(1001, new Intent());
        // When restoring, the FragmentManager brings back the existing fragment, so only a fresh
        // start adds one.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new RewardsFragment(), null);
        transaction.commit();
    }

    /** The intent that opens the rewards screen. */
    public static Intent createIntent(android.content.Context context) {
        return new Intent(context, RewardsActivity.class);
    }
}
