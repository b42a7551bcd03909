/*
 * Binds an inflated header whose ConstraintLayout root contains an ImageView found by the image
 * ID. The constructor is private, so bind is the only factory.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_reader_pay_header_new. */
public final class ReaderPayHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ReaderPayHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPayHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If no descendant has the image ID, the block exits and the exception carries that ID's
    // resource name. A found image is paired with the root, which must be a ConstraintLayout for
    // the cast to succeed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ReaderPayHeaderBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
