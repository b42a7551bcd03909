/*
 * Hosts a SubmitFeedBackFragment that fills the content area. The intent's reply, feed_id and
 * feed_type extras are copied into the fragment's arguments.
 */
package com.velnolor.app.ui.feedback.submit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class SubmitFeedBackActivity extends BaseActivity {

    public static final ChapterNavigator SPAN_CONFIG = new ChapterNavigator(5, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the existing fragment, and adding another
        // here would put a second copy on screen.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        int placeholderCode = SubmitFeedBackFragment.placeholderCode;
        boolean reply = getIntent().getBooleanExtra("reply", false);
        int feedId = getIntent().getIntExtra("feed_id", 0);
        // The defaults are reply false, feed id 0 and type 1. Type 1 matches the first label,
        // since a label tap sets its position plus one.
        int feedType = getIntent().getIntExtra("feed_type", 1);
        Fragment fragment = new SubmitFeedBackFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("reply", reply);
        arguments.putInt("feed_id", feedId);
        arguments.putInt("feed_type", feedType);
        fragment.setArguments(arguments);
        // There is no setContentView, so replacing into android.R.id.content makes the fragment
        // the whole screen.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }
}
