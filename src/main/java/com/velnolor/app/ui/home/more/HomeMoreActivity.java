/*
 * Opens the more-list screen for a recommendation id. A deep-link path such as /x/more/123
 * supplies the id, which is copied into the tj_id extra before the fragment is built, so links and
 * explicit extras reach the fragment the same way. An empty string is passed when neither gives an
 * id.
 */
package com.velnolor.app.ui.home.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

@SensorsDataIgnoreTrackAppViewScreen
public final class HomeMoreActivity extends BaseActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Pattern p = (new Regex("/more/(\\d+)")).toPattern();
            Matcher m;
            String path = uri.getPath();
            if (path == null) {
                path = "";
            }
            m = p.matcher(path);
            // find matches anywhere in the path, so /store/more/42/list also yields 42; a path
            // with no digits after /more/ leaves any existing extra untouched.
            if (m.find()) {
                Intent intent = getIntent();
                String id = m.group(1);
                if (id == null) {
                    id = getIntent().getStringExtra("tj_id");
                }
                intent.putExtra("tj_id", id);
            }
        }
        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String id = getIntent().getStringExtra("tj_id");
        ft.replace(android.R.id.content,
                HomeMoreFragment.listConfig.newInstance(id == null ? "" : id)
                , null);
        ft.commit();
    }


}
