/*
 * Binds a book grid cell of the item_book_detail_grid layout: an image and five text views, each
 * as a typed final field. inflate creates the tree and hands its root to bind. bind finds the six
 * children in order and builds the binding only if each exists; otherwise it throws with the first
 * missing id's name. The private constructor means every instance comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_book_detail_grid. */
public final class ItemBookDetailGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final ImageView bookCoverView;

  @NonNull
  public final TextView bookItemCategory;

  @NonNull
  public final TextView bookItemName;

  @NonNull
  public final TextView bookItemStar;

  @NonNull
  public final TextView tvTotalPv;

  private ItemBookDetailGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookAddText, @NonNull ImageView bookCoverView, @NonNull TextView bookItemCategory, @NonNull TextView bookItemName, @NonNull TextView bookItemStar, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.bookCoverView = bookCoverView;
    this.bookItemCategory = bookItemCategory;
    this.bookItemName = bookItemName;
    this.bookItemStar = bookItemStar;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent has no nullability annotation; null works for inflation, but attachToParent must then
   * be false, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemBookDetailGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a non-null parent still
    // supplies its layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.item_book_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the labelled break leaves id at the failed one, so a cell
    // missing both book_item_name and tv_total_pv reports book_item_name.
    missingId: {
      id = R.id.book_add_text;
      TextView bookAddText = ViewBindings.findChildViewById(rootView, id);
      if (bookAddText == null) {
        break missingId;
      }

      id = R.id.book_cover_view;
      ImageView bookCoverView = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverView == null) {
        break missingId;
      }

      id = R.id.book_item_category;
      TextView bookItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookItemCategory == null) {
        break missingId;
      }

      id = R.id.book_item_name;
      TextView bookItemName = ViewBindings.findChildViewById(rootView, id);
      if (bookItemName == null) {
        break missingId;
      }

      id = R.id.book_item_star;
      TextView bookItemStar = ViewBindings.findChildViewById(rootView, id);
      if (bookItemStar == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // Cast only after all six lookups; a root of another type throws ClassCastException.
      return new ItemBookDetailGridBinding((ConstraintLayout) rootView, bookAddText, bookCoverView, bookItemCategory, bookItemName, bookItemStar, tvTotalPv);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
