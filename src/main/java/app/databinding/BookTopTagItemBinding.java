/*
 * Binds layout home_ranking_item_book to eight required children: two cover images, name and label
 * texts, a book info line, a rank text and a total_pv text. Callers inflate the layout themselves
 * and call bind, which finds the children in field order and builds the binding only once every
 * one is present; the first absent child stops the search and is named in a NullPointerException.
 * getRoot returns the ConstraintLayout that was passed to bind.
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

/** View binding for layout home_ranking_item_book. */
public final class BookTopTagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookLabel;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView totalPvText;

  private BookTopTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover, @NonNull TextView bookInfo, @NonNull TextView bookLabel, @NonNull TextView bookName, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView totalPvText) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookInfo = bookInfo;
    this.bookLabel = bookLabel;
    this.bookName = bookName;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.totalPvText = totalPvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookTopTagItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it on the failing child; if
    // cover_image were absent, book_cover, book_info, book_label and book_name would already be
    // found and the error would name cover_image.
    missingId: {
      id = R.id.book_cover;
      // findChildViewById looks only among descendants of rootView and returns null if rootView is
      // not a ViewGroup, which makes this first lookup fail on a leaf view.
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_info;
      TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_label;
      TextView bookLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookLabel == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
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

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.total_pv_text;
      TextView totalPvText = ViewBindings.findChildViewById(rootView, id);
      if (totalPvText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here rather than
      // the NullPointerException below.
      return new BookTopTagItemBinding((ConstraintLayout) rootView, bookCover, bookInfo, bookLabel, bookName, coverImage, nameText, rankText, totalPvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
