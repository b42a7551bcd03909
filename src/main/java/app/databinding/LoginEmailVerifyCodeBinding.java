/*
 * Binds fragment_login_email_verify_email and exposes its views, several of them under more than
 * one field name. bind finds seven children by id, and the constructor stores them. The
 * constructor also copies four of those views into five alias fields, so each alias is the very
 * same object as its source. inflate creates the layout and goes through bind, and getRoot returns
 * the CoordinatorLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.VerifyCodeEditText;

/** View binding for layout fragment_login_email_verify_email. */
public final class LoginEmailVerifyCodeBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final VerifyCodeEditText editEmailCode;

  /** The code field again, under the name the menu listener uses. */
  @NonNull
  public final VerifyCodeEditText codeEditText;

  @NonNull
  public final TextView tvCodeErrorTips;

  @NonNull
  public final TextView tvResendCode;

  /** The same view, under the name the resend timer reads it by. */
  @NonNull
  public final TextView resendCode;

  /** The same views, under the names the confirm click reads them by. */
  @NonNull
  public final ProgressBar progress;

  /**
   * This is the same object as btnConfirm, so enabling it or setting its text also changes
   * btnConfirm.
   */
  @NonNull
  public final TextView continueButton;

  /**
   * A third name for editEmailCode, alongside codeEditText; all three fields point at one
   * VerifyCodeEditText.
   */
  @NonNull
  public final VerifyCodeEditText codeInput;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  /**
   * Takes only the seven looked-up views and derives the five alias fields from them. An alias
   * must be assigned from the same parameter as its source to stay the same object.
   */
  private LoginEmailVerifyCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout layoutContent, @NonNull VerifyCodeEditText editEmailCode, @NonNull TextView tvCodeErrorTips, @NonNull TextView tvResendCode, @NonNull TextView btnConfirm, @NonNull ProgressBar loginLoadingProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutContent = layoutContent;
    this.editEmailCode = editEmailCode;
    this.codeEditText = editEmailCode;
    this.tvCodeErrorTips = tvCodeErrorTips;
    this.tvResendCode = tvResendCode;
    this.resendCode = tvResendCode;
    // Aliases are assigned from the constructor parameters, not read back from fields, so they are
    // identical references whatever order the assignments run in.
    this.progress = loginLoadingProgress;
    this.continueButton = btnConfirm;
    this.codeInput = editEmailCode;
    this.btnConfirm = btnConfirm;
    this.loginLoadingProgress = loginLoadingProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_email_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups run in argument order, with id set first each time so a break leaves it on
      // the missing view. For example, with btn_confirm absent the message names btn_confirm, and
      // login_loading_progress is never searched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The found view is cast to ConstraintLayout on assignment. A child at layout_content of
      // another type throws ClassCastException here rather than breaking out.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      VerifyCodeEditText editEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tips;
      TextView tvCodeErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new LoginEmailVerifyCodeBinding((CoordinatorLayout) rootView, toolbar, layoutContent, editEmailCode, tvCodeErrorTips, tvResendCode, btnConfirm, loginLoadingProgress);
    }
    // id is whichever lookup just returned null, and getResourceName renders it readably for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
