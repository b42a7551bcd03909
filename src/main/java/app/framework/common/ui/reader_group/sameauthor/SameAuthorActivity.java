/*
 * A host screen that forwards two intent extras, the book id and the is_get_current_book flag, as
 * arguments into a SameAuthorFragment placed over the whole content area. The fragment is added
 * only on first creation. After a restore, the fragment manager brings back the existing fragment.
 */
package app.framework.common.ui.reader_group.sameauthor;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * Excludes this screen from the analytics SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public final class SameAuthorActivity extends BaseActivity {

    public static final int UNUSED_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores the earlier fragment from the saved state, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        SameAuthorFragment sameAuthorFragment;
        {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();

            final String bookIdExtra = getIntent().getStringExtra("book_id");
            // A missing book_id extra becomes an empty string, so the fragment's argument is never
            // null.
            final String bookId = bookIdExtra == null ? "" : bookIdExtra;
            final int isGetCurrentBook = getIntent().getIntExtra("is_get_current_book", 0);

            sameAuthorFragment = new SameAuthorFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("book_id", bookId);
            arguments.putInt("is_get_current_book", isGetCurrentBook);
            sameAuthorFragment.setArguments(arguments);

            // Replacing in android.R.id.content makes the fragment fill the activity without a
            // layout of its own.
            fragmentTransaction.replace(android.R.id.content, sameAuthorFragment, null);
            fragmentTransaction.commit();
        }
    }
}
