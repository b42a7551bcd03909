/*
 * Hosts the reader end page. On a fresh start it reads the book id from the launching intent and
 * installs an EndFragment that carries that id as the whole content view.
 */
package com.velnolor.app.ui.reader.end;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class EndActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public int bookId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On restore from saved state the fragment manager brings back the existing fragment, so
        // none is added again, and bookId keeps its default of 0.
        if (bundle != null) {
            return;
        }
        // Gives -1 when the intent has no book_id extra, and the fragment gets that -1 as is.
        this.bookId = getIntent().getIntExtra("book_id", -1);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int placeholderId = EndFragment.placeholderId;
        int id = this.bookId;
        EndFragment endFragment = new EndFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("book_id", id);
        endFragment.setArguments(bundle2);
        // Replacing on android.R.id.content makes the fragment fill the activity's root view.
        transaction.replace(android.R.id.content, endFragment, null);
        transaction.commit();
    }
}
