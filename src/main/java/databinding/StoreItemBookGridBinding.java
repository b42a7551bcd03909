/*
 * Holds the views of the store_item_book_grid layout as fields, so callers reach each child
 * directly instead of searching for it. bind finds the cover, name, tag and tvTotalPv children
 * under an inflated root and builds the binding. getRoot hands that root back.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout store_item_book_grid. */
public final class StoreItemBookGridBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView tvTotalPv;

  private StoreItemBookGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView bookTag, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookTag = bookTag;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in field order and stores each lookup's id in id before testing it. The
   * first one not found leaves the labeled block. For example, a root lacking book_tag fails
   * naming book_tag, even if tv_total_pv is also missing.
   */
  @NonNull
  public static StoreItemBookGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // every child was found.
      return new StoreItemBookGridBinding((ConstraintLayout) rootView, bookCover, bookName, bookTag, tvTotalPv);
    }
    // Reached only through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
