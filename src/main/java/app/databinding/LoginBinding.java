/*
 * Binds the views of a CoordinatorLayout-rooted login layout to typed final fields. bind checks
 * nine ids under rootView in a fixed order and keeps six of the found views plus the root. If an
 * id is absent, it throws a NullPointerException naming the first one. The Google image is exposed
 * twice, as googleIcon and loginGoogle, and both are set from the one lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound to login_des; emailIcon, googleIcon and hintText come from login_email, login_google and
   * login_hint.
   */
  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * The login_facebook container; bind also requires its image and text ids but stores neither of
   * them.
   */
  @NonNull
  public final ConstraintLayout facebookLayout;

  @NonNull
  public final AppCompatImageView googleIcon;

  // The Google button under the name the login screen reads.
  @NonNull
  public final AppCompatImageView loginGoogle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * There is no separate argument for loginGoogle, because it is filled from googleIcon.
   */
  public LoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView desText,
      @NonNull AppCompatImageView emailIcon, @NonNull ConstraintLayout facebookLayout,
      @NonNull AppCompatImageView googleIcon, @NonNull TextView hintText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.desText = desText;
    this.emailIcon = emailIcon;
    this.facebookLayout = facebookLayout;
    this.googleIcon = googleIcon;
    // Both fields point at one view, so anything set through loginGoogle also shows on googleIcon.
    this.loginGoogle = googleIcon;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was not
      // found.
      id = R.id.login_des;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.login_email;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ConstraintLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.login_facebook_img;
      AppCompatImageView facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.login_facebook_text;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.login_google;
      AppCompatImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The logo must be present for bind to succeed, yet the binding keeps no field for it.
      id = R.id.login_logo;
      AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root that is not a CoordinatorLayout
      // throws a ClassCastException here.
      return new LoginBinding((CoordinatorLayout) rootView, desText, emailIcon, facebookLayout,
          googleIcon, hintText, toolbar);
    }
    // For example, a layout lacking login_facebook_text stops at that lookup, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
