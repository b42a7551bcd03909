/*
 * Holds the title row layout as typed fields: bind looks up title_view once and keeps it with the
 * root. The root is cast to FrameLayout, so the layout's root must be one.
 */
package com.velnolor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/** Binding for item_home_recommend_title_like.xml: the home's title row. */
public final class ItemHomeRecommendTitleLikeBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final TextView titleView;

  private ItemHomeRecommendTitleLikeBinding(FrameLayout rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemHomeRecommendTitleLikeBinding bind(@NonNull View view) {
    TextView titleView = ViewBindings.findChildViewById(view, R.id.title_view);
    // A missing title_view throws with the resource's full name, so a layout edit that drops the
    // id fails at bind time rather than later.
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.title_view)));
    }
    return new ItemHomeRecommendTitleLikeBinding((FrameLayout) view, titleView);
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
