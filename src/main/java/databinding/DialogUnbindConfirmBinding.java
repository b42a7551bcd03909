/*
 * Binds dialog_unbind_confirm to fields for its cancel and confirm controls and its message view,
 * all typed as plain View. The caller inflates the layout and passes its root to bind. bind checks
 * cancel_button, confirm_button and message_text in that order and throws NullPointerException for
 * the first one absent.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_unbind_confirm. */
public final class DialogUnbindConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View messageText;

  private DialogUnbindConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton, @NonNull View confirmButton, @NonNull View messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      View messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root view is cast, not looked up.
      return new DialogUnbindConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageText);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name, which is
    // the only detail the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
