/*
 * Binds the views of a ConstraintLayout-rooted item layout to typed final fields. bind checks nine
 * ids under rootView in a fixed order and keeps seven of the found views plus the root. If an id
 * is absent, it throws a NullPointerException naming the first one. getRoot returns that root for
 * the caller to place.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final TextView bookTag;

  /**
   * Bound to store_item_book_category_name; coverImage, descText and nameText come from
   * store_item_book_cover, store_item_book_desc and store_item_book_name.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound to tv_total_pv, the last id bind checks.
   */
  @NonNull
  public final AppCompatTextView totalPvText;

  /**
   * Stores the arguments with no checks of its own; bind calls it only after every lookup has
   * succeeded.
   */
  public StoreBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull TextView bookTag,
      @NonNull TextView categoryName, @NonNull ShapeableImageView coverImage,
      @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull AppCompatTextView totalPvText) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.bookTag = bookTag;
    this.categoryName = categoryName;
    this.coverImage = coverImage;
    this.descText = descText;
    this.nameText = nameText;
    this.totalPvText = totalPvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The guideline is looked up first and must exist, but the binding keeps no field for it. id
      // is reassigned before each lookup, so a break leaves it holding the missing one.
      id = R.id._book_item_2_guideline;
      Guideline _2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (_2Guideline == null) {
        break missingId;
      }

      id = R.id.book_score;
      AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      // Like the guideline, ll_icon_view is required but not stored.
      id = R.id.ll_icon_view;
      LinearLayoutCompat llIconView = ViewBindings.findChildViewById(rootView, id);
      if (llIconView == null) {
        break missingId;
      }

      id = R.id.store_item_book_category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      AppCompatTextView totalPvText = ViewBindings.findChildViewById(rootView, id);
      if (totalPvText == null) {
        break missingId;
      }

      // The cast runs only once all nine lookups pass, so a root of another type throws a
      // ClassCastException instead of the missing-view message.
      return new StoreBookItemBinding((ConstraintLayout) rootView, bookScore, bookTag, categoryName,
          coverImage, descText, nameText, totalPvText);
    }
    // For example, if every view is present except tv_total_pv, the last lookup breaks and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
