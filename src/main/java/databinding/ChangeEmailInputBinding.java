/*
 * Binds the email input, second input and next button of the change_email_input layout. Only bind
 * is offered, so the views must already be inflated; bind throws for the first missing child and
 * casts the root to ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout change_email_input. */
public class ChangeEmailInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the layout root for both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final View nextButton;

  @NonNull
  public final EditText secondaryInput;

  /** Also the base of InputEmailBinding (the change-email screen's input step is an InputEmailLayoutBinding). */
  protected ChangeEmailInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull EditText emailInput, @NonNull View nextButton, @NonNull EditText secondaryInput) {
    this.rootView = rootView;
    this.root = root;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.secondaryInput = secondaryInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here. The caller supplies an inflated tree, and bind resolves
   * email_input, next_button and secondary_input in that order.
   */
  @NonNull
  public static ChangeEmailInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.secondary_input;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      // The root is passed twice, so root and rootView always refer to the same view. The cast
      // fails if that root is not a ConstraintLayout.
      return new ChangeEmailInputBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, emailInput, nextButton, secondaryInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
