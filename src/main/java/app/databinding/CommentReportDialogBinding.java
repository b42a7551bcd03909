/*
 * Wraps an inflated report dialog, finding a close image, a choice group and a submit text under a
 * ConstraintLayout root and exposing them as final fields. Callers pass the root to the static
 * bind, which either returns a complete binding or throws naming the first absent id. Because the
 * constructor is private and only bind calls it, no field of a returned binding is null.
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

/** View binding for layout book_comment_report_dialog. */
public final class CommentReportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentReportClose;

  @NonNull
  public final RadioGroup commentReportGroup;

  @NonNull
  public final TextView commentReportSubmit;

  /**
   * Holds the same view as commentReportGroup, because bind finds both by comment_report_group. A
   * checked-state change made through one field is therefore seen through the other.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Holds the same view as commentReportSubmit, because both are found by comment_report_submit.
   */
  @NonNull
  public final TextView submitButton;

  private CommentReportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commentReportClose, @NonNull RadioGroup commentReportGroup, @NonNull TextView commentReportSubmit, @NonNull RadioGroup radioGroup, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.commentReportClose = commentReportClose;
    this.commentReportGroup = commentReportGroup;
    this.commentReportSubmit = commentReportSubmit;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReportDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_report_close;
      ImageView commentReportClose = ViewBindings.findChildViewById(rootView, id);
      if (commentReportClose == null) {
        break missingId;
      }

      id = R.id.comment_report_group;
      RadioGroup commentReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentReportGroup == null) {
        break missingId;
      }

      id = R.id.comment_report_submit;
      TextView commentReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentReportSubmit == null) {
        break missingId;
      }

      // This repeats the comment_report_group search from the earlier step. With the tree
      // unchanged it returns the view already found, so a missing group is reported by that
      // earlier step.
      id = R.id.comment_report_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.comment_report_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // here, after all five lookups have succeeded.
      return new CommentReportDialogBinding((ConstraintLayout) rootView, commentReportClose, commentReportGroup, commentReportSubmit, radioGroup, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
