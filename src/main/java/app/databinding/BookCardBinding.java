/*
 * Binds a card layout rooted at a CardView that shows a book cover, a name, a title and an
 * add-library text view. bind looks up each required child in order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. Otherwise it casts the root and
 * fills the binding with the found views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.velnolor.app.R;

public final class BookCardBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView cover;

  public final AppCompatTextView name;

  public final AppCompatTextView addLibrary;

  public final AppCompatTextView title;

  /**
   * bind passes only views it has already checked for null; the constructor itself checks nothing.
   */
  public BookCardBinding(CardView rootView, AppCompatImageView cover,
      AppCompatTextView name, AppCompatTextView addLibrary,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
    this.addLibrary = addLibrary;
    this.title = title;
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.book_cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(view, R.id.book_cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.book_name;
      AppCompatTextView name = ViewBindings.findChildViewById(view, R.id.book_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.btn_add_library;
      AppCompatTextView addLibrary = ViewBindings.findChildViewById(view, R.id.btn_add_library);
      if (addLibrary == null) {
        break missingId;
      }

      // A descendant with id cardView must also be present for bind to succeed, though no field of
      // the binding holds it.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView here; a root of a different type throws ClassCastException.
      return new BookCardBinding((CardView) view, cover, name, addLibrary, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
