/*
 * Binds a genre item layout's background view, image and title to final fields over a
 * ConstraintLayout root. bind looks up the three ids in order and builds the instance only when
 * none is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

@SuppressWarnings("unused")
public final class GenreItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgGenreItem;

  @NonNull
  public final AppCompatImageView genreImg;

  @NonNull
  public final TextView genreTitle;

  public GenreItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgGenreItem,
      @NonNull AppCompatImageView genreImg, @NonNull TextView genreTitle) {
    this.rootView = rootView;
    this.bgGenreItem = bgGenreItem;
    this.genreImg = genreImg;
    this.genreTitle = genreTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bg_genre_item;
      // The background is kept as a plain View, so this lookup needs no cast and cannot fail with
      // ClassCastException.
      View bgGenreItem = ViewBindings.findChildViewById(rootView, id);
      if (bgGenreItem == null) {
        break missingId;
      }

      id = R.id.genre_img;
      AppCompatImageView genreImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (genreImg == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      // Once this returns every field is non-null, matching the @NonNull marks on the constructor.
      return new GenreItemBinding((ConstraintLayout) rootView, bgGenreItem, genreImg, genreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If genre_img is absent, bg_genre_item has already been found and the message names
    // genre_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
