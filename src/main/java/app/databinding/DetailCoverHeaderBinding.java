/*
 * Holds the views of a book detail header under a ConstraintLayout root: name, author and
 * introduction texts, a rating bar, two serial status texts, a divider view and an age class
 * image. A header comes from inflate, which loads detail_cover_header and passes the root on, or
 * from bind on a root the caller already has. Both paths reach the public constructor only after
 * all eight children are found. The constructor itself checks nothing, so code that calls it
 * directly must supply every view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * The cover header of the book detail list.
 */
public final class DetailCoverHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView authorView;

  @NonNull
  public final AppCompatTextView introductionView;

  @NonNull
  public final RatingBar starView;

  @NonNull
  public final AppCompatTextView tvSerialStatus;

  /**
   * Typed only as View, so it offers just the View API, such as visibility.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvSerialStatus2;

  @NonNull
  public final AppCompatImageView bookDetailAgeClass;

  public DetailCoverHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView authorView, @NonNull AppCompatTextView introductionView, @NonNull RatingBar starView, @NonNull AppCompatTextView tvSerialStatus, @NonNull View line1, @NonNull AppCompatTextView tvSerialStatus2, @NonNull AppCompatImageView bookDetailAgeClass) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.authorView = authorView;
    this.introductionView = introductionView;
    this.starView = starView;
    this.tvSerialStatus = tvSerialStatus;
    this.line1 = line1;
    this.tvSerialStatus2 = tvSerialStatus2;
    this.bookDetailAgeClass = bookDetailAgeClass;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCoverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. The addView below attaches only on request, and it throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.detail_cover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static DetailCoverHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block can still read the id
    // that failed and turn it into a name.
    int id;
    missingId: {
      id = R.id.book_name;
      AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.author_view;
      AppCompatTextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.introduction_view;
      AppCompatTextView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.star_view;
      RatingBar starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_serial_status;
      AppCompatTextView tvSerialStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialStatus == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_serial_status_2;
      AppCompatTextView tvSerialStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialStatus2 == null) {
        break missingId;
      }

      id = R.id.book_detail_age_class;
      AppCompatImageView bookDetailAgeClass = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAgeClass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all eight lookups have passed.
      return new DetailCoverHeaderBinding((ConstraintLayout) rootView, bookName, authorView, introductionView, starView, tvSerialStatus, line1, tvSerialStatus2, bookDetailAgeClass);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing star_view is thus reported by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
