/*
 * Binds a splash screen whose ConstraintLayout root holds an image, a logo image with its text, an
 * inner ConstraintLayout, a countdown container with its number text, and a further text label.
 * bind checks eight ids in a fixed order, including a splash_active_logo container that must exist
 * but is not kept. It throws a NullPointerException naming the first id that is missing; otherwise
 * it casts the root and builds the binding from seven children.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView and splashActiveView are both ConstraintLayout but come from different places: the
 * first is the view given to bind, the second is the descendant found under splash_active_view.
 */
public final class SplashActiveBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashActive;

  @NonNull
  public final AppCompatImageView splashLogoImage;

  @NonNull
  public final AppCompatTextView splashLogoText;

  @NonNull
  public final ConstraintLayout splashActiveView;

  @NonNull
  public final LinearLayoutCompat splashCountdown;

  @NonNull
  public final AppCompatTextView splashCountdownNum;

  @NonNull
  public final TextView splashLogoLabel;

  /**
   * Several parameters share a type, namely the two image views, the two AppCompatTextViews and
   * the two ConstraintLayouts, so their order in a call is checked only by position.
   */
  public SplashActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashActive, @NonNull AppCompatImageView splashLogoImage,
      @NonNull AppCompatTextView splashLogoText, @NonNull ConstraintLayout splashActiveView,
      @NonNull LinearLayoutCompat splashCountdown, @NonNull AppCompatTextView splashCountdownNum,
      @NonNull TextView splashLogoLabel) {
    this.rootView = rootView;
    this.splashActive = splashActive;
    this.splashLogoImage = splashLogoImage;
    this.splashLogoText = splashLogoText;
    this.splashActiveView = splashActiveView;
    this.splashCountdown = splashCountdown;
    this.splashCountdownNum = splashCountdownNum;
    this.splashLogoLabel = splashLogoLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActiveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.splash_active;
      AppCompatImageView splashActive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashActive == null) {
        break missingId;
      }

      id = R.id.splash_active_logo;
      // splash_active_logo is required for bind to succeed, but no field keeps it.
      LinearLayoutCompat splashActiveLogo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveLogo == null) {
        break missingId;
      }

      id = R.id.splash_active_logo_iv;
      AppCompatImageView splashLogoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImage == null) {
        break missingId;
      }

      id = R.id.splash_active_logo_tv;
      AppCompatTextView splashLogoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoText == null) {
        break missingId;
      }

      id = R.id.splash_active_view;
      ConstraintLayout splashActiveView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveView == null) {
        break missingId;
      }

      id = R.id.splash_countdown;
      LinearLayoutCompat splashCountdown = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (splashCountdown == null) {
        break missingId;
      }

      id = R.id.splash_countdown_num;
      // The cast comes before the null check, so a view with this id but another class throws a
      // ClassCastException rather than the missing-view message.
      AppCompatTextView splashCountdownNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (splashCountdownNum == null) {
        break missingId;
      }

      // splash_logo_tv is a separate id from splash_active_logo_tv, so splashLogoLabel and
      // splashLogoText hold two distinct views.
      id = R.id.splash_logo_tv;
      TextView splashLogoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoLabel == null) {
        break missingId;
      }

      // The root is cast only after all eight ids are found, so a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new SplashActiveBinding((ConstraintLayout) rootView, splashActive, splashLogoImage,
          splashLogoText, splashActiveView, splashCountdown, splashCountdownNum, splashLogoLabel);
    }
    // getResourceName gives the package:type/entry name of the id that was not found, and the
    // message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
