/*
 * Opens a screen that hosts a fresh ChapterSubscribeFragment for one book: it sets the shared
 * layout, copies the book id from the launching intent into the fragment's arguments, and places
 * the fragment in the window's content container.
 */
package com.velnolor.app.ui.subscribe.chaptersub;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class ChapterSubscribeActivity extends BaseActivity {

    public static final int companion = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_common);
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        final Fragment fragment = new ChapterSubscribeFragment();
        Bundle args = new Bundle();
        args.putInt("book_id", getIntent().getIntExtra("book_id", 0));
        fragment.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction trans = fm.beginTransaction();
        trans.replace(android.R.id.content, fragment, null);
        trans.commit();
    }
}
