/*
 * Binds a layout for entering an email, with clear, next and sending-status views, and sits
 * between ChangeEmailInputBinding and InputEmailLayoutBinding in the class chain. The class is
 * open and its constructors are protected so a subclass can pass its own views up the chain. bind
 * here covers only this layout: the root doubles as the root field and, with no address fields,
 * the base receives null for both.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout input_email. */
public class InputEmailBinding extends ChangeEmailInputBinding {
  /**
   * Public and final; a subclass that declares its own rootView hides this field rather than
   * replacing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View clearButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final View nextButton;

  @NonNull
  public final TextView sendingText;

  /** Also the base of InputEmailLayoutBinding, the same step's binding in the bind-email screen. */
  protected InputEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull View clearButton, @NonNull TextView description, @NonNull View nextButton, @NonNull TextView sendingText) {
    this(rootView, root, clearButton, description, nextButton, sendingText, null, null);
  }

  /** With the two address fields of the change-email step (the input_email layout has none). */
  protected InputEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull View clearButton, @NonNull TextView description, @NonNull View nextButton, @NonNull TextView sendingText, EditText emailInput, EditText secondaryInput) {
    // The base class receives the root, the next button and the two address fields; the address
    // fields are null when reached through the six-argument constructor. This class's own fields
    // are set only after super returns.
    super(rootView, root, emailInput, nextButton, secondaryInput);
    this.rootView = rootView;
    this.root = root;
    this.clearButton = clearButton;
    this.description = description;
    this.nextButton = nextButton;
    this.sendingText = sendingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_button;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sending_text;
      TextView sendingText = ViewBindings.findChildViewById(rootView, id);
      if (sendingText == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as root, so both fields hold one
      // ConstraintLayout.
      return new InputEmailBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, clearButton, description, nextButton, sendingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
