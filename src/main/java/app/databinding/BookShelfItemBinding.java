/*
 * Wraps one book shelf row, a ConstraintLayout root, and exposes its eleven child views as typed
 * final fields. The static bind takes a view that is already inflated, looks up each child by
 * resource id in a fixed order, and stops at the first id that finds nothing by throwing a
 * NullPointerException that names that id. Only when all eleven lookups succeed does it cast the
 * root and call the constructor. Callers then read the fields directly or use getRoot to attach
 * the row to its parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import elritix.io.component.widget.IconTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the exact views
 * it was built from for its whole life.
 */
public final class BookShelfItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView catalogAction;

  @NonNull
  public final IconTextView deleteAction;

  @NonNull
  public final IconTextView detailAction;

  @NonNull
  public final IconTextView moveOutAction;

  @NonNull
  public final IconTextView moveToAction;

  @NonNull
  public final TextView bookClass;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView latestReading;

  @NonNull
  public final TextView serialStatus;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView readNow;

  public BookShelfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView catalogAction, @NonNull IconTextView deleteAction,
      @NonNull IconTextView detailAction, @NonNull IconTextView moveOutAction,
      @NonNull IconTextView moveToAction, @NonNull TextView bookClass,
      @NonNull ShapeableImageView bookCover, @NonNull TextView latestReading,
      @NonNull TextView serialStatus, @NonNull TextView bookTitle, @NonNull TextView readNow) {
    this.rootView = rootView;
    this.catalogAction = catalogAction;
    this.deleteAction = deleteAction;
    this.detailAction = detailAction;
    this.moveOutAction = moveOutAction;
    this.moveToAction = moveToAction;
    this.bookClass = bookClass;
    this.bookCover = bookCover;
    this.latestReading = latestReading;
    this.serialStatus = serialStatus;
    this.bookTitle = bookTitle;
    this.readNow = readNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.action_book_catelog;
      // Each result is cast to its field type before the null check, so a child that exists but
      // has another class fails with a ClassCastException, not with the missing-view message.
      IconTextView catalogAction = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (catalogAction == null) {
        break missingId;
      }

      id = R.id.action_book_delete;
      IconTextView deleteAction = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.action_book_detail;
      IconTextView detailAction = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailAction == null) {
        break missingId;
      }

      id = R.id.action_book_move_out;
      IconTextView moveOutAction = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (moveOutAction == null) {
        break missingId;
      }

      id = R.id.action_book_move_to;
      IconTextView moveToAction = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (moveToAction == null) {
        break missingId;
      }

      id = R.id.book_class;
      TextView bookClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookClass == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ShapeableImageView bookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_latest_reading;
      TextView latestReading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latestReading == null) {
        break missingId;
      }

      id = R.id.book_serial_status;
      TextView serialStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialStatus == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readNow == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another class throws
      // a ClassCastException here and never the missing-view exception.
      return new BookShelfItemBinding((ConstraintLayout) rootView, catalogAction, deleteAction,
          detailAction, moveOutAction, moveToAction, bookClass, bookCover, latestReading,
          serialStatus, bookTitle, readNow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
