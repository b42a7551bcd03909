/*
 * Binds the email step layout: three address inputs (an email field plus current and new fields),
 * a clear icon, a suffix label, a send-code button with its text, and a loading spinner. It
 * extends InputEmailBinding and, through it, ChangeEmailInputBinding, passing the matching views
 * to their constructors. Several views are stored twice, once under the layout's own id-derived
 * name and once under the name the base classes use, and each pair refers to one object. inflate
 * builds the layout, and bind resolves all thirteen children before the constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout input_email_layout: the email step. */
public final class InputEmailLayoutBinding extends InputEmailBinding {
  /**
   * Private, and it hides the public rootView of InputEmailBinding. Both hold the same root
   * because the constructor also passes it to super, so getRoot and the inherited field agree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hides the description field of InputEmailBinding. The constructor gives both the same
   * TextView, so reading it through either static type yields one view.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final View inputContainer;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final View editBackground;

  @NonNull
  public final View currentEmailContainer;

  @NonNull
  public final AppCompatEditText editCurrentEmail;

  @NonNull
  public final View newEmailContainer;

  @NonNull
  public final AppCompatEditText editNewEmail;

  @NonNull
  public final TextView emailSuffix;

  /**
   * Typed TextView here, while the hidden nextButton of InputEmailBinding is a plain View. This
   * field, nextButton and emailContinueButton all point at this one button.
   */
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ProgressBar emailLoadingProgress;

  /** The same view as {@link #editEmail}, under the name that other callers use. */
  @NonNull
  public final AppCompatEditText emailInput;

  /** The same view as {@link #clearText}, under the name that other callers use. */
  @NonNull
  public final ImageView clearButton;

  /** The same view as {@link #sendCodeText}, under the name that other callers use. */
  @NonNull
  public final TextView sendingText;

  /** The same view as {@link #sendCodeButton}, under the name that other callers use. */
  @NonNull
  public final TextView nextButton;

  /** The same view as {@link #sendCodeButton}, under the name that other callers use. */
  @NonNull
  public final TextView emailContinueButton;

  /** The same view as {@link #editCurrentEmail}, under the name that other callers use. */
  @NonNull
  public final AppCompatEditText currentEmailInput;

  /** The same view as {@link #editNewEmail}, under the name that other callers use. */
  @NonNull
  public final AppCompatEditText newEmailInput;

  /**
   * Receives views that bind has already checked as non-null. The inherited emailInput argument
   * and this class's emailInput field name different views: the former receives editCurrentEmail,
   * the latter is editEmail.
   */
  private InputEmailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull View inputContainer, @NonNull AppCompatEditText editEmail, @NonNull ImageView clearText, @NonNull View editBackground, @NonNull View currentEmailContainer, @NonNull AppCompatEditText editCurrentEmail, @NonNull View newEmailContainer, @NonNull AppCompatEditText editNewEmail, @NonNull TextView emailSuffix, @NonNull TextView sendCodeButton, @NonNull TextView sendCodeText, @NonNull ProgressBar emailLoadingProgress) {
    // As InputEmailBinding: the clear icon, the send-code button (next) and its text.
    // As ChangeEmailInputBinding: the current address and the new one.
    super(rootView, rootView, clearText, description, sendCodeButton, sendCodeText, editCurrentEmail, editNewEmail);
    this.rootView = rootView;
    this.description = description;
    this.inputContainer = inputContainer;
    this.editEmail = editEmail;
    this.clearText = clearText;
    this.editBackground = editBackground;
    this.currentEmailContainer = currentEmailContainer;
    this.editCurrentEmail = editCurrentEmail;
    this.newEmailContainer = newEmailContainer;
    this.editNewEmail = editNewEmail;
    this.emailSuffix = emailSuffix;
    this.sendCodeButton = sendCodeButton;
    this.sendCodeText = sendCodeText;
    this.emailLoadingProgress = emailLoadingProgress;
    // Each alias copies a reference assigned just above, and all fields are final, so an alias and
    // its original always name one view.
    this.emailInput = editEmail;
    this.clearButton = clearText;
    this.sendingText = sendCodeText;
    this.nextButton = sendCodeButton;
    this.emailContinueButton = sendCodeButton;
    this.currentEmailInput = editCurrentEmail;
    this.newEmailInput = editNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned root is the email layout's ConstraintLayout
    // rather than the parent. A given parent only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.input_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run from description to email_loading_progress. The first that returns
    // null, for example edit_current_email, skips the rest, and the exception names only that id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_container;
      View inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // All three inputs are required: a layout lacking any one of edit_email, edit_current_email
      // or edit_new_email fails to bind.
      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_background;
      View editBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBackground == null) {
        break missingId;
      }

      id = R.id.current_email_container;
      View currentEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_current_email;
      AppCompatEditText editCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentEmail == null) {
        break missingId;
      }

      id = R.id.new_email_container;
      View newEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (newEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_new_email;
      AppCompatEditText editNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (editNewEmail == null) {
        break missingId;
      }

      id = R.id.email_suffix;
      TextView emailSuffix = ViewBindings.findChildViewById(rootView, id);
      if (emailSuffix == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. It is passed
      // once, and the constructor hands it to super as both rootView and root.
      return new InputEmailLayoutBinding((ConstraintLayout) rootView, description, inputContainer, editEmail, clearText, editBackground, currentEmailContainer, editCurrentEmail, newEmailContainer, editNewEmail, emailSuffix, sendCodeButton, sendCodeText, emailLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
