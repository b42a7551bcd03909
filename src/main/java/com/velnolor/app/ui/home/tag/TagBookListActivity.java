/*
 * Shows the books of one tag by placing a TagBookListFragment in the content view, with the
 * keyword and section id as its arguments. Both values come from the query of the intent's data
 * Uri when there is one, and from intent extras otherwise. start and open build the extras form.
 */
package com.velnolor.app.ui.home.tag;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import kotlin.Pair;

@SensorsDataIgnoreTrackAppViewScreen
public final class TagBookListActivity extends BaseActivity {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant, and reading it from elsewhere initializes this class.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String keyword;
        Uri uri = getIntent().getData();
        // A missing keyword in either source becomes the empty string, so the fragment never
        // receives a null keyword.
        if (uri == null) {
            keyword = getIntent().getStringExtra("keyword");
            if (keyword == null)
                keyword = "";
        } else {
            keyword = uri.getQueryParameter("keyword");
            if (keyword == null)
                keyword = "";
        }

        Uri uri2 = getIntent().getData();
        String string;
        // section_id has no fallback. For example, a link whose query holds keyword=abc and no
        // section_id gives keyword "abc" and a null section id.
        if (uri2 == null) {
            string = getIntent().getStringExtra("section_id");
        } else {
            string = uri2.getQueryParameter("section_id");
        }

        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = new TagBookListFragment();
        // The fragment reads both values back from these argument keys, so the names here must
        // match the ones the fragment uses.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("keyword", keyword), new Pair<>("section_id", string)));
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }

    /** Opens the books of a tag; sectionId may be null (the fragment then uses the stored one). */
    public static void start(android.content.Context context, String keyword, String sectionId) {
        // An intent built for the class carries no data Uri, so onCreate takes both values from
        // these extras.
        android.content.Intent intent = new android.content.Intent(context, TagBookListActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("section_id", sectionId);
        context.startActivity(intent);
    }

    /** The same as start, under the name the search result rows use. */
    public static void open(android.content.Context context, String keyword, String sectionId) {
        start(context, keyword, sectionId);
    }
}
