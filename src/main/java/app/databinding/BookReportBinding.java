/*
 * Gives typed access to a book report layout whose root is a NestedScrollView: the close icon, a
 * LinearLayoutCompat for dynamic items, and the report content block. bind checks six ids in order
 * under the root and throws, naming the first one missing. Otherwise it constructs the binding,
 * and getRoot returns the root given to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookReportBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat dynamicItem;

  @NonNull
  public final ConstraintLayout reportContent;

  public BookReportBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayoutCompat dynamicItem,
      @NonNull ConstraintLayout reportContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dynamicItem = dynamicItem;
    this.reportContent = reportContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.book_report_close;
      // The view found under book_report_close becomes the closeButton field, so code that refers
      // to closeButton reaches the view with this id.
      AppCompatImageView bookReportClose = ViewBindings.findChildViewById(rootView, id);
      if (bookReportClose == null) {
        break missingId;
      }

      // book_report_title, report_content_desc and report_content_title must be present for bind
      // to succeed, yet no field keeps them.
      id = R.id.book_report_title;
      AppCompatTextView bookReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookReportTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_item;
      LinearLayoutCompat dynamicItem = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItem == null) {
        break missingId;
      }

      id = R.id.report_content;
      ConstraintLayout reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.report_content_desc;
      AppCompatTextView reportContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportContentDesc == null) {
        break missingId;
      }

      id = R.id.report_content_title;
      AppCompatTextView reportContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportContentTitle == null) {
        break missingId;
      }

      // The root cast to NestedScrollView comes last, so a wrong root type only shows up once
      // every child id has been found.
      return new BookReportBinding((NestedScrollView) rootView, bookReportClose, dynamicItem,
          reportContent);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
