/*
 * Binds the email login screen: a CoordinatorLayout root holding a toolbar, an email input with a
 * clear icon inside a container, a continue control, a progress bar and a tips text. bind searches
 * for nine children in a fixed order and throws on the first missing id, naming it. The found
 * views go to the constructor, along with the root in the coordinator role. Three views are
 * exposed under two field names each, so code using either name works on the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.ui.settings.email.view.AutoCompleteEditText;

public final class EmailLoginBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout continueButton;

  public final ImageView clearText;

  public final AutoCompleteEditText emailInput;

  public final ConstraintLayout emailContainer;

  public final ProgressBar progress;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  public final AppCompatTextView tipsText;

  // The same views under the names the email login screen reads.
  @NonNull
  public final AutoCompleteEditText editEmail;

  @NonNull
  public final AppCompatTextView tvEmailNotBindTips;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  /**
   * Sets editEmail, tvEmailNotBindTips and loginLoadingProgress from emailInput, tipsText and
   * progress, so each pair refers to one view. The NonNull marks on those aliases hold only when
   * the caller passes non-null views, since nothing here checks them.
   */
  public EmailLoginBinding(CoordinatorLayout rootView,
      ConstraintLayout continueButton, ImageView clearText,
      AutoCompleteEditText emailInput, ConstraintLayout emailContainer,
      ProgressBar progress, CoordinatorLayout coordinator,
      Toolbar toolbar, AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.clearText = clearText;
    this.emailInput = emailInput;
    this.emailContainer = emailContainer;
    this.progress = progress;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.tipsText = tipsText;
    this.editEmail = emailInput;
    this.tvEmailNotBindTips = tipsText;
    this.loginLoadingProgress = progress;
  }

  @NonNull
  public static EmailLoginBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      ConstraintLayout continueButton = ViewBindings.findChildViewById(view, R.id.btn_continue);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(view, R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteEditText emailInput = ViewBindings.findChildViewById(view, R.id.edit_email);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(view, R.id.edit_email_container);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar progress = ViewBindings.findChildViewById(view, R.id.login_loading_progress);
      if (progress == null) {
        break missingId;
      }

      // login_title and topPanel must be present for bind to succeed, though no field of the
      // binding holds them.
      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(view, R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      // The root is cast before the toolbar lookup, so a root of another type throws
      // ClassCastException at this point and the later ids are never checked. bind casts the same
      // view again for rootView, so coordinator and rootView are one object.
      CoordinatorLayout coordinator = (CoordinatorLayout) view;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.velnolor.app.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_email_not_bind_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(view, R.id.tv_email_not_bind_tips);
      if (tipsText == null) {
        break missingId;
      }

      return new EmailLoginBinding((CoordinatorLayout) view, continueButton, clearText, emailInput,
          emailContainer, progress, coordinator, toolbar, tipsText);
    }
    // Reached only through a break, with id naming the first absent view in search order.
    // getResourceName throws its own exception if the id has no resource entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
