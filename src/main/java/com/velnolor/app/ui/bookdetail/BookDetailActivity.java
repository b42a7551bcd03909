/*
 * Hosts the book detail screen. onCreate reads the book id, source page, recommend id and rank
 * type, either from intent extras or, when the intent has a data URI, from a deep link. On a first
 * creation only, it puts a BookDetailFragment into the window's content frame with those four
 * values as arguments. The helper method opens the same screen through the shared navigation
 * function.
 */
package com.velnolor.app.ui.bookdetail;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SensorsDataIgnoreTrackAppViewScreen
public final class BookDetailActivity extends BaseActivity {
    public static final int $r8$clinit = 0;

    /**
     * The field defaults survive only on the deep-link path when a value is absent. On the extras
     * path a missing string becomes "", so sourcePage ends up "" rather than "other".
     */
    public String bookId = "";
    public String sourcePage = "other";
    /**
     * Only the extras path sets recommendId and rankType. A deep link leaves them at 0 and "".
     */
    public int recommendId;
    public String rankType = "";

    /**
     * Fills bookId, sourcePage, recommendId and rankType from intent extras or from a deep-link
     * URI, then on first creation passes all four to a new BookDetailFragment as arguments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            String qBookId = getIntent().getStringExtra("book_id");
            if (qBookId == null) {
                qBookId = "";
            }
            bookId = qBookId;
            String qSourcePage = getIntent().getStringExtra("source_page");
            if (qSourcePage == null) {
                qSourcePage = "";
            }
            sourcePage = qSourcePage;
            recommendId = getIntent().getIntExtra("recommend_id", 0);
            String qType = getIntent().getStringExtra("rank_type");
            if (qType == null) {
                qType = "";
            }
            rankType = qType;
        } else {
            // Deep link: take the book id from the path
            Pattern pattern = Pattern.compile("/novel/(?:detail|preview)/(\\d+)");
            Matcher matcher = pattern.matcher(uri.toString());
            if (matcher.find()) {
                String qBookId = matcher.group(1);
                if (qBookId == null) {
                    qBookId = "";
                }
                bookId = qBookId;
            }
            // source_page is the only query parameter read. The id always comes from the path.
            String source = uri.getQueryParameter("source_page");
            if (source != null) {
                sourcePage = source;
            }
        }
        // When state is restored, the fragment manager brings back the existing fragment, so
        // adding another here would stack a duplicate. The fields above are still refilled.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        int clinit = BookDetailFragment.$r8$clinit;
        Fragment fragment = new BookDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("book_id", bookId);
        arguments.putString("source_page", sourcePage);
        arguments.putInt("recommend_id", recommendId);
        arguments.putString("rank_type", rankType);
        fragment.setArguments(arguments);
        // replace makes sure the content frame holds only this fragment.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }

    /** Opens the book's detail screen from the given source page (the shelf's book dialog). */
    public static void defaultId(android.content.Context context, String bookId, String sourcePage) {
        // The recommend id is always passed as 0 from here.
        BookDetailNavigationKt.openBookDetail(context, bookId, sourcePage, 0);
    }
}
