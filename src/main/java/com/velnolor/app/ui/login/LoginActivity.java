/*
 * Shows a LoginFragment full screen and builds the intent that opens this screen through one
 * shared ChapterNavigator.
 */
package com.velnolor.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class LoginActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the existing LoginFragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace clears anything already in the content container before the login fragment is
        // shown.
        transaction.replace(android.R.id.content, new LoginFragment(), null);
        transaction.commit();
    }

    /**
     * Shared by createIntent and LoginExpiredClickListener, so both build the login intent the
     * same way.
     */
    public static final ChapterNavigator loginDialogConfig = new ChapterNavigator(29, 0);

    public static Intent createIntent(Context context) {
        return loginDialogConfig.createIntent(context);
    }

    /** createIntent under the companion form the reader's login page calls it by. */
    public static final class Companion {
        public static Intent createIntent(Context context) {
            return LoginActivity.createIntent(context);
        }
    }
}
