/*
 * Binds an already inflated recommend_home_toptags_new root to its category container and
 * horizontal scroll view. There is no inflate overload, so callers inflate the layout themselves
 * and pass the root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout recommend_home_toptags_new. */
public final class TopTagsNewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeCategoryContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private TopTagsNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout homeCategoryContainer, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.homeCategoryContainer = homeCategoryContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTagsNewItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is looked up before the scroll view; if both are absent, the message names
    // home_category_container.
    missingId: {
      id = R.id.home_category_container;
      LinearLayout homeCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCategoryContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException once both
      // children were found.
      return new TopTagsNewItemBinding((ConstraintLayout) rootView, homeCategoryContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
