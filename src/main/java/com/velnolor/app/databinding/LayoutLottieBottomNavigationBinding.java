/*
 * Inflates and binds the bottom navigation item layout. inflate always inflates unattached and
 * adds the view to parent itself only when asked; bind then finds the Lottie icon, the label and
 * the badge by id. Callers get one object holding those three views and the ConstraintLayout root.
 */
package com.velnolor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.velnolor.app.R;

/** View binding for layout layout_lottie_bottom_navigation. */
public final class LayoutLottieBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView menuItem;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView badge;

  private LayoutLottieBottomNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView menuItem, @NonNull TextView menuText, @NonNull TextView badge) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuText = menuText;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottie_bottom_navigation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view while id still names it. For example, if
    // menu_text is absent, id holds R.id.menu_text when the throw below reports it.
    missingId: {
      id = R.id.menu_item;
      LottieAnimationView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new LayoutLottieBottomNavigationBinding((ConstraintLayout) rootView, menuItem, menuText, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
