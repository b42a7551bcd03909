/*
 * Binds a guide overlay layout whose root is the only view it needs, so both fields refer to the
 * same ConstraintLayout.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout guide_reader. */
public final class GuideReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideReaderRoot;

  private GuideReaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideReaderRoot) {
    this.rootView = rootView;
    this.guideReaderRoot = guideReaderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideReaderBinding bind(@NonNull View rootView) {
    // The layout has no child ids to look up, so the only check left is this explicit null test on
    // the root, which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout guideReaderRoot = (ConstraintLayout) rootView;

    return new GuideReaderBinding((ConstraintLayout) rootView, guideReaderRoot);
  }
}
