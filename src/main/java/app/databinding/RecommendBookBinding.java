/*
 * Binds a recommended book cell in a ConstraintLayout: a category text, a shaped cover image, the
 * book name and a StarView rating. bind also requires two Barrier helpers of the layout, searching
 * six ids in order and throwing with the name of the first missing one. A layout without the
 * barriers therefore cannot be bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBindings;

public final class RecommendBookBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final StarView rating;

  public RecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull ShapeableImageView cover, @NonNull TextView name, @NonNull StarView rating) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Barrier is a ConstraintLayout helper view with its own id, so findChildViewById can find
      // it like any child. Its absence fails bind just as a missing visible view would.
      id = R.id.recommend_book_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover_barrier;
      Barrier coverBarrier = ViewBindings.findChildViewById(rootView, id);
      if (coverBarrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_book_rating;
      StarView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // category and name are both TextView, so only their position keeps them from being swapped.
      // The root cast runs last.
      return new RecommendBookBinding((ConstraintLayout) rootView, category, cover, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
