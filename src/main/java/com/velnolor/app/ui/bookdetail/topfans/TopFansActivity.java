/*
 * Hosts the top-fans screen: on a fresh start it puts a TopFansFragment into the content view and
 * passes it the launching intent's "book_id" extra.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class TopFansActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the FragmentManager has already brought back the fragment, so adding one
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        int i = TopFansFragment.defaultIndex;
        Intent intent = getIntent();
        String str = "book_id";
        String stringExtra = intent.getStringExtra(str);
        // A missing extra is passed on as an empty string rather than null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        TopFansFragment topFansFragment = new TopFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString(str, stringExtra);
        topFansFragment.setArguments(bundle);
        beginTransaction.replace(android.R.id.content, topFansFragment, null);
        beginTransaction.commit();
    }
}
