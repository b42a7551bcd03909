/*
 * Binds the close-ad, close and watch-ad children of an inflated dialog, whose root is a
 * ConstraintLayout, to typed fields, so callers need no repeated id lookups. The static bind is
 * the only way in, and it reaches the private constructor only after each of the three children
 * has been found.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout close_banner_ad_dialog. */
public final class CloseBannerAdDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View closeAdButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View watchAdButton;

  private CloseBannerAdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View closeAdButton, @NonNull View closeButton, @NonNull View watchAdButton) {
    this.rootView = rootView;
    this.closeAdButton = closeAdButton;
    this.closeButton = closeButton;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseBannerAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first child that
    // is absent. For example, with close_button missing, watch_ad_button is never searched and the
    // message names close_button.
    missingId: {
      id = R.id.close_ad_button;
      View closeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAdButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.watch_ad_button;
      View watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // The root passed in must really be a ConstraintLayout; any other root class throws
      // ClassCastException here, even though every child was found.
      return new CloseBannerAdDialogBinding((ConstraintLayout) rootView, closeAdButton, closeButton, watchAdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
