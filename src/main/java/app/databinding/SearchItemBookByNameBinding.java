/*
 * Binds an inflated row whose ConstraintLayout root holds a TextView found by the book_name_text
 * ID. The constructor is private, so bind is the only way to create it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout search_item_book_by_name. */
public final class SearchItemBookByNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookNameText;

  private SearchItemBookByNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookNameText) {
    this.rootView = rootView;
    this.bookNameText = bookNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBookByNameBinding bind(@NonNull View rootView) {
    int id;
    // If no descendant has book_name_text, the block exits and the NullPointerException carries
    // that ID's resource name. Otherwise the root is cast to ConstraintLayout, which fails for any
    // other root type.
    missingId: {
      id = R.id.book_name_text;
      TextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      return new SearchItemBookByNameBinding((ConstraintLayout) rootView, bookNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
