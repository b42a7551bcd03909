/*
 * Binds a book item layout: a ConstraintLayout root with a cover ImageView and three TextViews,
 * all required. There is no inflate method, so callers inflate the item themselves and pass the
 * root to bind.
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

/** View binding for layout item_channel_free_book. */
public final class ItemChannelFreeBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addOnIcon;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView tvTotalPv;

  private ItemChannelFreeBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addOnIcon, @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFreeBookBinding bind(@NonNull View rootView) {
    int id;
    // The four ids are looked up in field order. A child with the right id but a different class,
    // such as an ImageView at book_name, fails with ClassCastException at the assignment instead
    // of reaching the throw.
    missingId: {
      id = R.id.add_on_icon;
      TextView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // Reached only when all four children are non-null; the root must itself be a
      // ConstraintLayout, or this cast fails.
      return new ItemChannelFreeBookBinding((ConstraintLayout) rootView, addOnIcon, bookCover, bookName, tvTotalPv);
    }
    // The message carries the resource name of whichever id failed first, since id is overwritten
    // before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
