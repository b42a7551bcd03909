/*
 * Binds a ConstraintLayout row holding a search frame, an arrow image and a search-more text. bind
 * checks fl_search, iv_arrow and tv_search_more in that order and throws on the first one missing,
 * naming it in the message. The frame and the root are exposed as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

public final class SearchMoreBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout searchLayout;

  /**
   * Stores rootView and searchLayout as passed, without null checks; bind ensures both were found.
   */
  public SearchMoreBinding(ConstraintLayout rootView,
      FrameLayout searchLayout, TextView searchMore) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static SearchMoreBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout searchLayout = ViewBindings.findChildViewById(view, R.id.fl_search);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView searchMore = ViewBindings.findChildViewById(view, R.id.tv_search_more);
      if (searchMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed; a different
      // root type throws ClassCastException.
      return new SearchMoreBinding((ConstraintLayout) view, searchLayout, searchMore);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
