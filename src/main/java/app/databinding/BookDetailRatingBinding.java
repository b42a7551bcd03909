/*
 * Binds the rating block of a book detail screen: a StarView, a score text with its unit text, a
 * people count text and the layout holding the score. bind requires all five children under a
 * ConstraintLayout root and searches for them in a fixed order. It throws on the first missing id,
 * with that id's resource name in the message. The returned binding exposes those children plus
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.StarView;

public final class BookDetailRatingBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final StarView rating;

  public final LinearLayoutCompat rightScore;

  public final TextView commentScore;

  public final TextView commentScoreUnit;

  public final AppCompatTextView peoples;

  /**
   * Fields are filled straight from the arguments with no checks; bind is the path that ensures
   * each one is non-null.
   */
  public BookDetailRatingBinding(ConstraintLayout rootView, StarView rating,
      LinearLayoutCompat rightScore, TextView commentScore,
      TextView commentScoreUnit, AppCompatTextView peoples) {
    this.rootView = rootView;
    this.rating = rating;
    this.rightScore = rightScore;
    this.commentScore = commentScore;
    this.commentScoreUnit = commentScoreUnit;
    this.peoples = peoples;
  }

  @NonNull
  public static BookDetailRatingBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.book_detail_rating;
      StarView rating = ViewBindings.findChildViewById(view, R.id.book_detail_rating);
      if (rating == null) {
        break missingId;
      }

      id = R.id.book_detail_right_score;
      LinearLayoutCompat rightScore = ViewBindings.findChildViewById(view, R.id.book_detail_right_score);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.detail_comment_book_score;
      TextView commentScore = ViewBindings.findChildViewById(view, R.id.detail_comment_book_score);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.detail_comment_book_score_unit;
      TextView commentScoreUnit = ViewBindings.findChildViewById(view, R.id.detail_comment_book_score_unit);
      if (commentScoreUnit == null) {
        break missingId;
      }

      // The root is cast here, before the last lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when detail_comment_peoples is also missing.
      ConstraintLayout rootView = (ConstraintLayout) view;
      id = R.id.detail_comment_peoples;
      AppCompatTextView peoples = ViewBindings.findChildViewById(view, R.id.detail_comment_peoples);
      if (peoples == null) {
        break missingId;
      }

      return new BookDetailRatingBinding(rootView, rating, rightScore, commentScore,
          commentScoreUnit, peoples);
    }
    // For example, if detail_comment_book_score_unit is the first absent child, id still holds
    // that resource, and the message ends with its full package:type/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
