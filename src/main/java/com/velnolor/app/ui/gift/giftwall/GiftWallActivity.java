/*
 * Hosts the gift wall screen. On first creation it takes the launching intent's "book_id" string,
 * puts it in an argument bundle, and installs a new GiftWallFragment as the whole content view.
 */
package com.velnolor.app.ui.gift.giftwall;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class GiftWallActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int initialPage = GiftWallFragment.INITIAL_PAGE;
        String stringExtra = getIntent().getStringExtra("book_id");
        // A missing extra becomes an empty string, so the fragment always gets a non-null
        // "book_id" argument.
        if (stringExtra == null) {
            stringExtra = "";
        }
        GiftWallFragment giftWallFragment = new GiftWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", stringExtra);
        giftWallFragment.setArguments(bundle);
        transaction.replace(android.R.id.content, giftWallFragment, null);
        transaction.commit();
    }
}
