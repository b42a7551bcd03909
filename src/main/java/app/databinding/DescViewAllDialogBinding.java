/*
 * Exposes the views of a full-description dialog under a ConstraintLayout root: a close control, a
 * content container, the description text and a title. bind searches for them in that order and
 * constructs the binding only when none is missing. Only descText is typed as TextView; the other
 * three offer just the View API unless callers cast them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout desc_view_all_dialog. */
public final class DescViewAllDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View titleText;

  private DescViewAllDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton, @NonNull View contentLayout, @NonNull TextView descText, @NonNull View titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescViewAllDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still set to it. For example, if desc_text is absent, the
    // exception names desc_text and title_text is never searched.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_text;
      View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // after all four children were found.
      return new DescViewAllDialogBinding((ConstraintLayout) rootView, closeButton, contentLayout, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
