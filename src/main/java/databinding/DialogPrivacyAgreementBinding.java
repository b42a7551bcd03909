/*
 * Binds the dialog_privacy_agreement layout to typed fields for its agree and disagree controls
 * and its description text. bind walks the three ids in a fixed order, stops at the first one with
 * no matching view and reports it by resource name. Otherwise it builds the holder once, and its
 * fields stay fixed after that.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_privacy_agreement. */
public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View agreeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View disagreeButton;

  private DialogPrivacyAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull View agreeButton, @NonNull TextView descText, @NonNull View disagreeButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.descText = descText;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before the lookup, so on failure id names the missing view: with
      // agree_button present but desc_text absent, the message ends in id/desc_text.
      id = R.id.agree_button;
      View agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      View disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child is found.
      return new DialogPrivacyAgreementBinding((ConstraintLayout) rootView, agreeButton, descText, disagreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
