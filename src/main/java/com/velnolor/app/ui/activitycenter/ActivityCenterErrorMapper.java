/*
 * RxJava Function that hands a Throwable to ActivityCenterAddActionMapper.errorToResource and
 * returns its result.
 */
package com.velnolor.app.ui.activitycenter;

import io.reactivex.functions.Function;

public final class ActivityCenterErrorMapper implements Function {
  @Override public final Object apply(Object error) {
    return ActivityCenterAddActionMapper.errorToResource((Throwable) error);
  }
}
