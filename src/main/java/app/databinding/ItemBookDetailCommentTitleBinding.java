/*
 * Binds the comment title row, exposing one child view found under title_view; bind throws
 * NullPointerException naming that id when it is absent.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout book_detail_item_comment_title. */
public final class ItemBookDetailCommentTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View type, so a widget of any class under title_view satisfies the lookup.
   */
  @NonNull
  public final View titleView;

  private ItemBookDetailCommentTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast only after the child is found; a root of another type throws ClassCastException.
      return new ItemBookDetailCommentTitleBinding((ConstraintLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
