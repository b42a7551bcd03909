/*
 * Binds one ranking row whose ConstraintLayout root holds six kept children: a rank label, a
 * LineLimitFlowLayout, a cover image, a score, a title and a total_pv text view. bind checks seven
 * ids in order, including a CardView that must exist but is not stored, and throws a
 * NullPointerException naming the first id that finds nothing. When all seven are found, it casts
 * the root and passes the six children to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;
import com.velnolor.app.widgets.LineLimitFlowLayout;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by the constructor, so one binding always refers to the views
 * of one row.
 */
public final class RankingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final LineLimitFlowLayout bookFlow;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView totalPv;

  /**
   * rank and title are both TextView, and score and totalPv are both AppCompatTextView, so either
   * pair can be swapped in a call without a compile error.
   */
  public RankingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rank,
      @NonNull LineLimitFlowLayout bookFlow, @NonNull ImageView cover,
      @NonNull AppCompatTextView score, @NonNull TextView title, @NonNull AppCompatTextView totalPv) {
    this.rootView = rootView;
    this.rank = rank;
    this.bookFlow = bookFlow;
    this.cover = cover;
    this.score = score;
    this.title = title;
    this.totalPv = totalPv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.item_ranking_book_rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cv;
      // ranking_item_book_cv is checked for presence only: bind fails without it, yet the binding
      // keeps no reference to it.
      CardView rankingItemBookCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookCv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_fl;
      // The cast comes before the null check, so a view with this id that is not a
      // LineLimitFlowLayout throws a ClassCastException.
      LineLimitFlowLayout bookFlow = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookFlow == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_iv;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_score;
      AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      AppCompatTextView totalPv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPv == null) {
        break missingId;
      }

      // The root cast runs only after all seven ids are found, so a root of another class fails
      // here with a ClassCastException.
      return new RankingItemBinding((ConstraintLayout) rootView, rank, bookFlow, cover, score,
          title, totalPv);
    }
    // The message names only the first id that was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
