/*
 * Shows the feedback detail screen by placing FeedBackDetailFragment in the window's content area,
 * built from the intent's feed_id extra; a missing extra gives 0.
 */
package com.velnolor.app.ui.feedback.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * Excluded from the analytics SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public final class FeedBackDetailActivity extends BaseActivity {
    public static final CommentDialogCompanion Companion = new CommentDialogCompanion(4, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content,
                FeedBackDetailFragment.Companion.newInstance(getIntent().getIntExtra("feed_id", 0)), null);
        transaction.commit();
    }
}
