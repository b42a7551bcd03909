/*
 * Wraps an inflated view with a ConstraintLayout root and no bound children. bind performs no
 * lookup and only casts, so a root of another type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout reader_toolbar_setting_more. */
public final class ReaderToolbarSettingMoreBinding implements ViewBinding {
  /**
   * Public, and also the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ReaderToolbarSettingMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderToolbarSettingMoreBinding bind(@NonNull View rootView) {
    return new ReaderToolbarSettingMoreBinding((ConstraintLayout) rootView);
  }
}
