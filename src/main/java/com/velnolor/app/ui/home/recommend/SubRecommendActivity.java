package com.velnolor.app.ui.home.recommend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

/**
 * Automatic screen-view tracking is turned off for this activity.
 */
@SensorsDataIgnoreTrackAppViewScreen
public final class SubRecommendActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An id in a deep link path such as /recommend/123 replaces the "recommend_id" extra.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // find() accepts the pattern anywhere in the path, so "/a/recommend/7/b" yields 7. A
            // null path is matched as empty and leaves the extra as it was.
            Pattern pattern = new Regex("/recommend/(\\d+)").toPattern();
            String path = uri.getPath();
            Matcher m = pattern.matcher(path == null ? "" : path);
            if (m.find()) {
                Intent intent = getIntent();
                String id = m.group(1);
                // "/recommend/123" stores 123. A digit run beyond int range is ignored and any
                // existing extra is kept.
                try {
                    intent.putExtra("recommend_id", id != null ? Integer.parseInt(id) : getIntent().getIntExtra("recommend_id" , -1));
                } catch (NumberFormatException ignored) {
                }
            }
        }

        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Read after the deep-link step so a path id takes priority; -1 when neither source gives
        // one.
        transaction.replace(android.R.id.content, SubRecommendFragment.Companion.newInstance(getIntent().getIntExtra("recommend_id" , -1)), null);
        transaction.commit();
    }

}
