package com.velnolor.app.ui.activitycenter;

import rd.i_2;

public final class ActivityCenterErrorMapper implements i_2 {
  /**
   * The cast fails for anything that is not a Throwable.
   */
  @Override public final Object apply(Object error) {
    return ActivityCenterViewModel$addAction$disposable$1.errorResult((Throwable) error);
  }
}
