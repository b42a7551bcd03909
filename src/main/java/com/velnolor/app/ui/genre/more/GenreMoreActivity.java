/*
 * Hosts the genre list page. On a fresh start it reads the title and group id from the launching
 * intent, using an empty string for any missing one. It then places a new GenreMoreFragment, with
 * those two values as arguments, into the window's content area. start builds that intent under
 * the same two keys.
 */
package com.velnolor.app.ui.genre.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * Leaves this screen out of the analytics SDK's automatic screen-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public final class GenreMoreActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A recreated activity keeps the fragment it restored.
        if (bundle != null) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int defaultCode = GenreMoreFragment.defaultCode;
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("group_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        Fragment fragment = new GenreMoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", stringExtra);
        bundle2.putString("group_id", stringExtra2);
        fragment.setArguments(bundle2);
        // android.R.id.content is the activity's root content view, so the fragment needs no
        // layout file of its own.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }

    /** The books of one genre: its name as the title and its id as the group. */
    public static void start(android.content.Context context, String title, String groupId) {
        context.startActivity(new android.content.Intent(context, GenreMoreActivity.class)
                .putExtra("title", title).putExtra("group_id", groupId));
    }
}
