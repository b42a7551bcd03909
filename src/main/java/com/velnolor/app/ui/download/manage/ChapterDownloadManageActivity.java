/*
 * Opens the chapter download management screen for one book: start puts the book id in the intent,
 * and onCreate reads it back and shows the management fragment in the activity's content view.
 */
package com.velnolor.app.ui.download.manage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class ChapterDownloadManageActivity extends BaseActivity {
    public static final CommentDialogCompanion ARG_FILTER = new CommentDialogCompanion(3, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved state means the fragment manager has already restored the fragment, so returning
        // here keeps it and its state instead of replacing it with a fresh one.
        if (bundle != null) {
            return;
        }
        // A missing book_id extra gives book id 0.
        BaseBindingFragment fragment = ChapterDownloadManageFragment.Companion.newInstance(getIntent().getIntExtra("book_id", 0));
        FragmentManager supportFagmentManager;
        supportFagmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFagmentManager.beginTransaction();
        beginTransaction.replace(android.R.id.content, fragment, null);
        beginTransaction.commit();
    }


    /** The downloaded chapters of a book (read back as book_id). */
    public static void start(android.content.Context context, int bookId) {
        context.startActivity(new android.content.Intent(context, ChapterDownloadManageActivity.class).putExtra("book_id", bookId));
    }
}
