/*
 * Maps the five children of the store_item_book_list_lite row to typed fields: tag, category,
 * cover, name and tv_total_pv. Callers inflate the row themselves and pass its root to bind. bind
 * resolves each child by id in a fixed order. It either returns a binding with every field filled,
 * or throws naming the first child it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout store_item_book_list_lite. */
public final class ItemBookListLiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvTotalPv;

  private ItemBookListLiteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag, @NonNull TextView categoryName, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.categoryName = categoryName;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so callers must inflate the row and pass its root. That root
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemBookListLiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first, so a null lookup breaks out with id still on that view. For
      // example, if book_tag is present but category_name is absent, the exception names
      // category_name.
      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      return new ItemBookListLiteBinding((ConstraintLayout) rootView, bookTag, categoryName, coverImage, nameText, tvTotalPv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
