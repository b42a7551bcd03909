/*
 * Binds layout book_report_dialog, a report form with a close button, radio groups, two text views
 * for other issues and email, and a submit button, to public fields. bind is the only factory, as
 * the constructor is private, so the caller inflates the layout first. It searches for the
 * children in the order of the fields and throws, naming the first absent id, before any binding
 * is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout book_report_dialog. */
public final class BookReportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView reportDiaOtherEmail;

  @NonNull
  public final TextView reportDiaOtherIssues;

  @NonNull
  public final TextView submitButton;

  private BookReportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull RadioGroup radioGroup, @NonNull RadioGroup reasonGroup, @NonNull TextView reportDiaOtherEmail, @NonNull TextView reportDiaOtherIssues, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.radioGroup = radioGroup;
    this.reasonGroup = reasonGroup;
    this.reportDiaOtherEmail = reportDiaOtherEmail;
    this.reportDiaOtherIssues = reportDiaOtherIssues;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the search, so a break leaves id on the child that failed; with
    // submit_button absent, for example, the five earlier lookups succeed and the message names
    // submit_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reason_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reason_group;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.report_dia_other_email;
      TextView reportDiaOtherEmail = ViewBindings.findChildViewById(rootView, id);
      if (reportDiaOtherEmail == null) {
        break missingId;
      }

      id = R.id.report_dia_other_issues;
      TextView reportDiaOtherIssues = ViewBindings.findChildViewById(rootView, id);
      if (reportDiaOtherIssues == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BookReportDialogBinding((ConstraintLayout) rootView, closeButton, radioGroup, reasonGroup, reportDiaOtherEmail, reportDiaOtherIssues, submitButton);
    }
    // The message is built from getResourceName, so it carries the full package:type/entry name of
    // the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
