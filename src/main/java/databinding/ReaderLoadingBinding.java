/*
 * Wraps the root FrameLayout of the reader loading layout, the only view this binding exposes;
 * bind looks up no children and only casts the view it is given, so a root that is not a
 * FrameLayout fails with a ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout reader_loading_page_layout. */
public final class ReaderLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ReaderLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderLoadingBinding bind(@NonNull View rootView) {
    return new ReaderLoadingBinding((FrameLayout) rootView);
  }
}
