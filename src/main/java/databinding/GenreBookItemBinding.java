/*
 * Binds one genre book entry: cover image, title, intro, score, status label, total-count text and
 * a FlowLayout, under a ConstraintLayout root. The inflate overloads build item_genre_book, whose
 * name differs from the class name, and pass its root to bind. bind resolves the seven ids in
 * alphabetical field order and builds the binding only when every view exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.FlowLayout;

/** View binding for layout item_genre_book. */
public final class GenreBookItemBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView intro;

  /**
   * FlowLayout from the project's widget package, not a platform class; the layout must use that
   * exact class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout searchItemBookFl;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotalPv;

  private GenreBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookScore, @NonNull ImageView cover, @NonNull TextView intro, @NonNull FlowLayout searchItemBookFl, @NonNull TextView statusLabel, @NonNull TextView title, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.cover = cover;
    this.intro = intro;
    this.searchItemBookFl = searchItemBookFl;
    this.statusLabel = statusLabel;
    this.title = title;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the entry is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the entry the parent's layout params while
   * leaving it detached, for containers that add entries themselves.
   */
  @NonNull
  public static GenreBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true flag is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_genre_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before each lookup so the error path can name the first missing view.
      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      FlowLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new GenreBookItemBinding((ConstraintLayout) rootView, bookScore, cover, intro, searchItemBookFl, statusLabel, title, tvTotalPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: an entry layout lacking intro reports id/intro, even if later views such as title
    // are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
