/*
 * Holds the views of the store_item_book_like layout as fields: author, cover, name, score, the
 * rankingItemBookFl container and tvTotalPv. bind resolves all six children of an inflated root by
 * id and fails as a whole if any is absent. getRoot returns the root that bind was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout store_item_book_like. */
public final class StoreItemBookLikeBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the layout's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final LinearLayout rankingItemBookFl;

  @NonNull
  public final TextView tvTotalPv;

  private StoreItemBookLikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookAuthor, @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView bookScore, @NonNull LinearLayout rankingItemBookFl, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookScore = bookScore;
    this.rankingItemBookFl = rankingItemBookFl;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the six ids in field order, from book_author to tv_total_pv. Each id is written to id
   * before its lookup, so breaking out of the labeled block leaves id on the first child that is
   * missing.
   */
  @NonNull
  public static StoreItemBookLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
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

      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      // The child with this id must be a LinearLayout, since it is returned as one.
      id = R.id.ranking_item_book_fl;
      LinearLayout rankingItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookFl == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // Built only when all six children exist. The root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new StoreItemBookLikeBinding((ConstraintLayout) rootView, bookAuthor, bookCover, bookName, bookScore, rankingItemBookFl, tvTotalPv);
    }
    // Turns the missing id into its resource name, so the NullPointerException names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
