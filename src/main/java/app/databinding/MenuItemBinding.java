/*
 * Binds one menu entry whose ConstraintLayout root holds a Lottie animation view, a label text
 * view and a badge text view. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first id that is missing; otherwise it casts the root and builds
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView menuItem;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView badge;

  /**
   * menuText and badge are both TextView, so swapping them in a call compiles but binds them the
   * wrong way round.
   */
  public MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView menuItem,
      @NonNull TextView menuText, @NonNull TextView badge) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuText = menuText;
    this.badge = badge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.lmi_menu_item;
      // A view with this id that is not a LottieAnimationView throws a ClassCastException here
      // instead of being reported as missing.
      LottieAnimationView menuItem = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.lmi_menu_text;
      TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new MenuItemBinding((ConstraintLayout) rootView, menuItem, menuText, badge);
    }
    // For example, with only tv_badge absent, the first two children are found and discarded, and
    // the message names tv_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
