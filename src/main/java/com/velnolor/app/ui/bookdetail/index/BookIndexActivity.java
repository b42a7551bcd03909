/*
 * Hosts the book catalog screen: on a fresh start it puts a BookIndexFragment into the activity's
 * content view and passes it the "book_id" extra from the launching intent.
 */
package com.velnolor.app.ui.bookdetail.index;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class BookIndexActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity stops here because the FragmentManager brings back the fragment it
        // held, and adding another would stack a second copy on top.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        int i = BookIndexFragment.DEFAULT_INT;
        Intent intent = getIntent();
        String str = "book_id";
        String stringExtra = intent.getStringExtra(str);
        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // "book_id" argument.
        if (stringExtra == null) {
            stringExtra = "";
        }
        BookIndexFragment bookIndexFragment = new BookIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString(str, stringExtra);
        bookIndexFragment.setArguments(bundle);
        beginTransaction.replace(android.R.id.content, bookIndexFragment, null);
        beginTransaction.commit();
    }
}
