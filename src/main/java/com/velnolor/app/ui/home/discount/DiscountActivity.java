package com.velnolor.app.ui.home.discount;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.regex.Matcher;

import kotlin.text.Regex;

@SensorsDataIgnoreTrackAppViewScreen
public final class DiscountActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            // A deep link carries the discount zone id in its path
            Matcher matcher = new Regex("/discount/zone/(\\d+)").toPattern().matcher(data.getPath() != null ? data.getPath() : "");
            if (matcher.find()) {
                // The path id is parsed to an int; when there is no group, any existing extra is
                // kept, defaulting to 0. A digit run too long for an int is ignored and any
                // existing extra is kept.
                try {
                    getIntent().putExtra("discount_id", matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) : getIntent().getIntExtra("discount_id", 0));
                } catch (NumberFormatException ignored) {
                }
            }
        }

        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // With neither a link nor an extra, zone 0 is passed to the fragment.
            transaction.replace(android.R.id.content, DiscountFragment.DEFAULT_CONFIG.newInstance(getIntent().getIntExtra("discount_id", 0)), null);
            transaction.commit();
        }
    }
}
