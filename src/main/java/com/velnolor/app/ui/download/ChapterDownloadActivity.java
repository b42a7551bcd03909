/*
 * Hosts the chapter download fragment. It copies book_id, begin_chapter_id and book_name from the
 * launching intent into the fragment's arguments and places the fragment in the activity's content
 * view. A result carrying the starting chapter is set before anything else.
 */
package com.velnolor.app.ui.download;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import kotlin.Pair;

@SensorsDataIgnoreTrackAppViewScreen
public final class ChapterDownloadActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation, recreation included: result code 1 with chapter_id equal to
        // begin_chapter_id, or 0 when that extra is missing.
        setResult(1, new Intent().putExtra("chapter_id", getIntent().getIntExtra("begin_chapter_id", DEFAULT_VALUE)));
        // After recreation the fragment manager restores the existing fragment, so adding a new
        // one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        int bookId = getIntent().getIntExtra("book_id", DEFAULT_VALUE);
        int beginChapterId = getIntent().getIntExtra("begin_chapter_id", DEFAULT_VALUE);
        String bookName = getIntent().getStringExtra("book_name");
        Fragment downloadFragment = new ChapterDownloadFragment();
        // A missing book_name becomes an empty string, so the fragment never receives null for it.
        downloadFragment.setArguments(BundleKt.bundleOf(
                new Pair<>("book_id", bookId),
                new Pair<>("begin_chapter_id", beginChapterId),
                new Pair<>("book_name", bookName == null ? "" : bookName)
        ));
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, downloadFragment)
                .commit();
    }
}
