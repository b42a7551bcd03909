/*
 * Swipe-to-refresh listener that reloads the activity center by emitting an empty page key to the
 * fragment's view model.
 */
package com.velnolor.app.ui.activitycenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class ActivityCenterRetryListener implements OnRefreshListener {
  public final ActivityCenterFragment fragment;

  public ActivityCenterRetryListener(ActivityCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onRefresh() {
    ((ActivityCenterViewModel) this.fragment.getViewModel()).emitNext("");
  }
}
