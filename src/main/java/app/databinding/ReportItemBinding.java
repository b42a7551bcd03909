/*
 * Binds an inflated report item: a ConstraintLayout root with two TextViews found by code_text and
 * desc_text. bind looks them up in that order and builds the binding only when both exist.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_report. */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView descText;

  private ReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception always names the first absent view. For
    // example, with code_text present and desc_text absent, the message names desc_text.
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ReportItemBinding((ConstraintLayout) rootView, codeText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
