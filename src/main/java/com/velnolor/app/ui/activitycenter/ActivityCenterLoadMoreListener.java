/*
 * Serves as both an RxJava Function and a BaseQuickAdapter load-more listener, and each role
 * expects a different target type. As a Function, kind 0 routes the value through
 * ActivityCenterAddActionMapper.mapPage with target as the Function1, and any other kind invokes
 * target directly. As a load-more listener, it emits the fragment's nextPage key to the view
 * model.
 */
package com.velnolor.app.ui.activitycenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ActivityCenterLoadMoreListener implements Function, BaseQuickAdapter.RequestLoadMoreListener {
  // Selects how target is used by apply: 0 maps a result, otherwise target is invoked directly
  public final int kind;
  public final Object target;

  public ActivityCenterLoadMoreListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final Object apply(Object value) {
    switch (kind) {
      case 0:
        return ActivityCenterAddActionMapper.mapPage((Function1) target, value);
      default:
        return ((Function1) target).invoke(value);
    }
  }

  @Override public final void onLoadMoreRequested() {
    // Here target must be the fragment; an instance built with a Function1 target would fail this
    // cast.
    ActivityCenterFragment fragment = (ActivityCenterFragment) this.target;
    ((ActivityCenterViewModel) fragment.getViewModel()).emitNext(
        fragment.nextPage
    );
  }
}
