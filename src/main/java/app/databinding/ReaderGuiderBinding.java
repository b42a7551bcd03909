/*
 * Wraps an inflated view whose root is a ConstraintLayout. There are no child views to look up, so
 * bind only casts the root, and any other root type throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout reader_guider. */
public final class ReaderGuiderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ReaderGuiderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderGuiderBinding bind(@NonNull View rootView) {
    return new ReaderGuiderBinding((ConstraintLayout) rootView);
  }
}
