/*
 * Hosts the comment list. On first creation it reads the book_id extra from the launching intent
 * and hands it to a new CommentFragment as an argument, using an empty string when the extra is
 * absent. That fragment then replaces the window's content view.
 */
package com.velnolor.app.ui.comment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class CommentActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment, so adding another here would stack a second list on top
        // of it.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        int none = CommentFragment.NONE;
        String stringExtra = getIntent().getStringExtra("book_id");
        Fragment queueFragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString(
                "book_id",
                stringExtra == null ? "" : stringExtra
        );
        queueFragment.setArguments(args);
        // show the comment list as the whole screen's content
        beginTransaction.replace(android.R.id.content, queueFragment, null);
        beginTransaction.commit();
    }
}
