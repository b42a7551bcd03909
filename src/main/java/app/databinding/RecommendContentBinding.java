/*
 * Binds an inflated chapter-content view: a ConstraintLayout root with a container view and two
 * TextViews for content and title. bind searches container, content and title in that order. The
 * binding is created only when all three are present; otherwise the first missing ID is reported
 * in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout book_end_chapter_content. */
public final class RecommendContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying the container ID satisfies the lookup.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private RecommendContentBinding(@NonNull ConstraintLayout rootView, @NonNull View container, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendContentBinding bind(@NonNull View rootView) {
    int id;
    // For example, if container and content are found but title is not, id still holds R.id.title
    // when the block is left, so the message names title.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecommendContentBinding((ConstraintLayout) rootView, container, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
