/*
 * Binds web_report_error: a close view, a text input, a submit view, a counter text, a check box
 * and a screenshot image inside a ConstraintLayout. The single inflate overload creates the tree
 * and calls bind. bind resolves the six children in order and throws, naming the first id it could
 * not find; otherwise every field of the returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout web_report_error. */
public final class WebReportErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a click listener can be set directly, but anything more specific needs
   * a cast.
   */
  @NonNull
  public final View reportClose;

  @NonNull
  public final EditText reportErrorEditInput;

  /**
   * Also a plain View; only View methods apply without a cast.
   */
  @NonNull
  public final View submit;

  @NonNull
  public final TextView tvZiShuNum;

  @NonNull
  public final CheckBox webReportErrorCb;

  @NonNull
  public final ImageView webReportScreenshot;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private WebReportErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View reportClose, @NonNull EditText reportErrorEditInput, @NonNull View submit, @NonNull TextView tvZiShuNum, @NonNull CheckBox webReportErrorCb, @NonNull ImageView webReportScreenshot) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.reportErrorEditInput = reportErrorEditInput;
    this.submit = submit;
    this.tvZiShuNum = tvZiShuNum;
    this.webReportErrorCb = webReportErrorCb;
    this.webReportScreenshot = webReportScreenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; parent carries no annotation, yet it must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static WebReportErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only sets layout params; attaching happens in the addView
    // below.
    View root = inflater.inflate(R.layout.web_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebReportErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the missing id to the throw; if the
    // check box is absent, id is R.id.web_report_error_cb and the screenshot lookup is skipped.
    missingId: {
      id = R.id.report_close;
      View reportClose = ViewBindings.findChildViewById(rootView, id);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      EditText reportErrorEditInput = ViewBindings.findChildViewById(rootView, id);
      if (reportErrorEditInput == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_zi_shu_num;
      TextView tvZiShuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZiShuNum == null) {
        break missingId;
      }

      id = R.id.web_report_error_cb;
      CheckBox webReportErrorCb = ViewBindings.findChildViewById(rootView, id);
      if (webReportErrorCb == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      ImageView webReportScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (webReportScreenshot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found; another root
      // type throws ClassCastException.
      return new WebReportErrorBinding((ConstraintLayout) rootView, reportClose, reportErrorEditInput, submit, tvZiShuNum, webReportErrorCb, webReportScreenshot);
    }
    // Converts the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
