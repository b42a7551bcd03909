/*
 * Holds typed references to the seven children of the store_item_book_list_small row: the lite
 * row's set plus score and description text. Callers inflate the layout themselves and pass its
 * root to bind. bind resolves the children one by one and builds the binding only when all seven
 * were found. getRoot returns that root as a ConstraintLayout.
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

/** View binding for layout store_item_book_list_small. */
public final class ItemBookListSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvTotalPv;

  private ItemBookListSmallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookScore, @NonNull TextView bookTag, @NonNull TextView categoryName, @NonNull ImageView coverImage, @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.bookTag = bookTag;
    this.categoryName = categoryName;
    this.coverImage = coverImage;
    this.descText = descText;
    this.nameText = nameText;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the constructor's argument order, starting with book_score. The first one that
   * comes back null stops the search, so later children are never looked up.
   */
  @NonNull
  public static ItemBookListSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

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

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // tv_total_pv is checked last. A row missing both desc_text and tv_total_pv reports only
      // desc_text.
      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ItemBookListSmallBinding((ConstraintLayout) rootView, bookScore, bookTag, categoryName, coverImage, descText, nameText, tvTotalPv);
    }
    // This line is reached only through a break, so id holds the first missing view's id, and its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
