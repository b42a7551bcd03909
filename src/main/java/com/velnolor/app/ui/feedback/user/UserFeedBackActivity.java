/*
 * Hosts the user feedback list by placing a UserFeedBackFragment into the activity's content view
 * on first creation, and exposes a ChapterNavigator that other screens use to build its intent.
 */
package com.velnolor.app.ui.feedback.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class UserFeedBackActivity extends BaseActivity {

    public static final ChapterNavigator intentFactory = new ChapterNavigator(6, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would throw away that restored instance.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(android.R.id.content, new UserFeedBackFragment(), null);
        ft.commit();
    }
}
