/*
 * Binds layout home_trending_item_book, a book entry with cover, label, name, rank, score and
 * subtitle, to public fields. Callers pass an already inflated view to bind, which searches for
 * the six children in field order and constructs the binding only when every one is present.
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

/** View binding for layout home_trending_item_book. */
public final class BookRankingSmallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookLabel;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookRank;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final TextView bookSubtitle;

  private BookRankingSmallItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover, @NonNull TextView bookLabel, @NonNull TextView bookName, @NonNull TextView bookRank, @NonNull TextView bookScore, @NonNull TextView bookSubtitle) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookLabel = bookLabel;
    this.bookName = bookName;
    this.bookRank = bookRank;
    this.bookScore = bookScore;
    this.bookSubtitle = bookSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookRankingSmallItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor call; because id is reassigned before
    // each search, it then holds the id of the first absent child, such as book_rank when cover,
    // label and name were found.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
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

      id = R.id.book_rank;
      TextView bookRank = ViewBindings.findChildViewById(rootView, id);
      if (bookRank == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.book_subtitle;
      TextView bookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bookSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root itself is cast, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new BookRankingSmallItemBinding((ConstraintLayout) rootView, bookCover, bookLabel, bookName, bookRank, bookScore, bookSubtitle);
    }
    // getResourceName gives the full package:type/entry name of the id, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
