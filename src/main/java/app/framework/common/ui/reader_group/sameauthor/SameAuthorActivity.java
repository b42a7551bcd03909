package app.framework.common.ui.reader_group.sameauthor;

import android.os.Bundle;
import com.velnolor.app.BaseActivity;

/**
 * The other books of a book's author. SameAuthorFragment fills the root content view and reads
 * the intent's "book_id" and "is_get_current_book" as its arguments.
 */
public final class SameAuthorActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SameAuthorFragment fragment = new SameAuthorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, null).commit();
        }
    }
}
