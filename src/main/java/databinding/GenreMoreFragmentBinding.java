/*
 * Binds a view inflated from the genre-more layout, whose root must be a ConstraintLayout, to its
 * single required child, the filter group. There is no inflate method here, so callers inflate the
 * layout themselves and pass the root to bind.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout genre_more_fragment. */
public final class GenreMoreFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View filterGroup;

  private GenreMoreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View filterGroup) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreMoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_group;
      View filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // Reached only when the lookup found filter_group; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new GenreMoreFragmentBinding((ConstraintLayout) rootView, filterGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
