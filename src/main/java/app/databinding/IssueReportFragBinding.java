/*
 * Binds the issue report screen's layout to typed fields: two labels, a radio group for the issue
 * type, text inputs and a submit view. bind looks up each id in sequence and returns a binding
 * only when every lookup succeeds; otherwise it throws with the name of the first missing id. The
 * fields are final and set once by the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout issue_report_frag. */
public final class IssueReportFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText issueContent;

  @NonNull
  public final RadioGroup issueTypeGroup;

  @NonNull
  public final EditText reportIssueContent;

  @NonNull
  public final TextView submit;

  /**
   * Private; only bind creates instances, after all six lookups have returned non-null.
   */
  private IssueReportFragBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText, @NonNull TextView countText, @NonNull EditText issueContent, @NonNull RadioGroup issueTypeGroup, @NonNull EditText reportIssueContent, @NonNull TextView submit) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.countText = countText;
    this.issueContent = issueContent;
    this.issueTypeGroup = issueTypeGroup;
    this.reportIssueContent = reportIssueContent;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueReportFragBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw with id set to that
    // lookup's id; reaching the return means every field is non-null.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.report_issue_content;
      EditText issueContent = ViewBindings.findChildViewById(rootView, id);
      if (issueContent == null) {
        break missingId;
      }

      id = R.id.issue_type_group;
      RadioGroup issueTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeGroup == null) {
        break missingId;
      }

      id = R.id.report_issue_content;
      EditText reportIssueContent = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueContent == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root is reported only after every child id
      // has been found.
      return new IssueReportFragBinding((ConstraintLayout) rootView, contentText, countText, issueContent, issueTypeGroup, reportIssueContent, submit);
    }
    // Resolves the failed id to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
