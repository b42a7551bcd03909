/*
 * Hosts HistoryFragment directly in the window's content view, adding it only on a fresh start,
 * and opts out of automatic screen-view tracking through the annotation. ITEM_DECORATION shares
 * one ChapterNavigator built from 10 and 0 through a static field.
 */
package com.velnolor.app.ui.history;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class HistoryActivity extends BaseActivity {
    public static final ChapterNavigator ITEM_DECORATION = new ChapterNavigator(10, 0);

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A recreated activity keeps the fragment it restored.
        if (bundle != null) return;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // No layout is inflated here; the fragment's view becomes the whole content area.
        transaction.replace(android.R.id.content, new HistoryFragment(), null);
        transaction.commit();
    }
}
