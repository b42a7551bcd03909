/*
 * Opens the channel recommendation screen. A deep link's path may supply the channel id, which is
 * stored as the channel_id extra, and on first creation a ChannelRecommendFragment for that id
 * fills the content view.
 */
package com.velnolor.app.ui.home.channel;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.regex.Matcher;

import kotlin.text.Regex;

@SensorsDataIgnoreTrackAppViewScreen
public final class ChannelRecommendActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            // A deep link carries the channel id in its path
            Matcher matcher = new Regex("/channel/(\\d+)").toPattern().matcher(data.getPath() != null ? data.getPath() : "");
            if (matcher.find()) {
                // The id from the link replaces any channel_id extra the intent already carried.
                getIntent().putExtra("channel_id", matcher.group(1));
            }
        }

        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState != null) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // With no channel_id extra, the fragment gets an empty id.
        transaction.replace(android.R.id.content, ChannelRecommendFragment.SPAN_CONFIG.newInstance(getIntent().getStringExtra("channel_id") != null ? getIntent().getStringExtra("channel_id") : ""), null);
        transaction.commit();
    }
}
