package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.VerifyCodeEditText;

/** View binding for layout verify_code_layout: the email code step. */
public final class VerifyCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final VerifyCodeEditText editEmailCode;

  @NonNull
  public final TextView resendCodeText;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ProgressBar continueLoadingProgress;

  /** The same view as {@link #editEmailCode}, under the name that other callers use. */
  @NonNull
  public final VerifyCodeEditText codeInput;

  /** The same view as {@link #resendCodeText}, under the name that other callers use. */
  @NonNull
  public final TextView resendText;

  /** The same view as {@link #resendCodeText}, under the name the resend timer uses. */
  @NonNull
  public final TextView resendCode;

  /** The same view as {@link #continueButton}, under the name that other callers use. */
  @NonNull
  public final TextView nextButton;

  /** The same view as {@link #continueButton}, under the name that other callers use. */
  @NonNull
  public final TextView confirmButton;

  /** The root layout, as the email screens read it. */
  @NonNull
  public final ConstraintLayout root;

  private VerifyCodeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionText, @NonNull VerifyCodeEditText editEmailCode, @NonNull TextView resendCodeText, @NonNull TextView continueButton, @NonNull ProgressBar continueLoadingProgress) {
    this.rootView = rootView;
    this.root = rootView;
    this.descriptionText = descriptionText;
    this.editEmailCode = editEmailCode;
    this.resendCodeText = resendCodeText;
    this.continueButton = continueButton;
    this.continueLoadingProgress = continueLoadingProgress;
    this.codeInput = editEmailCode;
    this.resendText = resendCodeText;
    this.resendCode = resendCodeText;
    this.nextButton = continueButton;
    this.confirmButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      VerifyCodeEditText editEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.resend_code_text;
      TextView resendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_loading_progress;
      ProgressBar continueLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueLoadingProgress == null) {
        break missingId;
      }

      return new VerifyCodeLayoutBinding((ConstraintLayout) rootView, descriptionText, editEmailCode, resendCodeText, continueButton, continueLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
