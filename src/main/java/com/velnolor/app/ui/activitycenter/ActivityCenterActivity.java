/*
 * Hosts the activity center screen. It inflates a shared layout and, on a fresh start, places an
 * ActivityCenterFragment into the window's content container. The SensorsData annotation turns off
 * automatic page-view tracking for this activity.
 */
package com.velnolor.app.ui.activitycenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class ActivityCenterActivity extends BaseActivity {
  public static final int REQUEST_CODE = 0;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_common);
    // On recreation the fragment manager restores the existing fragment, so adding a new one here
    // would stack a duplicate.
    if (savedInstanceState != null) {
      return;
    }

    FragmentManager supportFragmentManager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    transaction.replace(android.R.id.content, new ActivityCenterFragment(), null);
    transaction.commit();
  }
}
