/*
 * Wraps an error-state item under a ConstraintLayout root and exposes one image and one retry
 * text, each under two field names. bind runs four lookups that use only state_image and
 * retry_button. It returns a binding when both are found and otherwise throws naming the missing
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_home_recommend_state_error. */
public final class ErrorStateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same view as stateImage, because both are found by state_image.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Holds the same view as retryButton, because both are found by retry_button.
   */
  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ImageView stateImage;

  private ErrorStateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView retry, @NonNull TextView retryButton, @NonNull ImageView stateImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.retry = retry;
    this.retryButton = retryButton;
    this.stateImage = stateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is state_image, retry_button, retry_button, state_image. If state_image
      // is absent, the first step fails and retry_button is never searched. With the tree
      // unchanged, the two repeated lookups return the views already found.
      id = R.id.state_image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      return new ErrorStateItemBinding((ConstraintLayout) rootView, icon, retry, retryButton, stateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
