/*
 * Shows a PreferenceFragment full-screen in the activity's content view and passes it a "source"
 * argument of 1.
 */
package com.velnolor.app.ui.preference;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;

import kotlin.Pair;

/**
 * 选择你的作品偏好
 */
public final class PreferenceActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = new PreferenceFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("source", 1)));
        // This runs on every creation, including recreation, so any fragment the manager restored
        // in the content view is replaced by a new one.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }
}
