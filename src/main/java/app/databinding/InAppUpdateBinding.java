/*
 * Maps the settings screen's layout onto typed fields: a toolbar, eight text rows and a plain view
 * used as the snackbar anchor. bind is the only way to build one; it finds the ten children one at
 * a time, in the order the fields are declared. A failed lookup stops the search at once and
 * throws a NullPointerException carrying the resource name of that id, so later children are not
 * checked. The constructor is private, so each instance has passed these checks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout in_app_update (the settings screen; the snackbar anchors at its foot). */
public final class InAppUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView settingsAccount;

  @NonNull
  public final TextView settingsNotification;

  @NonNull
  public final TextView settingsCache;

  @NonNull
  public final TextView settingsVersion;

  @NonNull
  public final TextView settingsTerms;

  @NonNull
  public final TextView settingsPrivacy;

  @NonNull
  public final TextView settingsDeleteAccount;

  @NonNull
  public final TextView settingsLogout;

  /**
   * Typed as plain View, so a view of any class under snackbar_anchor satisfies the lookup.
   */
  @NonNull
  public final View snackbarAnchor;

  private InAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView settingsAccount, @NonNull TextView settingsNotification, @NonNull TextView settingsCache, @NonNull TextView settingsVersion, @NonNull TextView settingsTerms, @NonNull TextView settingsPrivacy, @NonNull TextView settingsDeleteAccount, @NonNull TextView settingsLogout, @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.settingsAccount = settingsAccount;
    this.settingsNotification = settingsNotification;
    this.settingsCache = settingsCache;
    this.settingsVersion = settingsVersion;
    this.settingsTerms = settingsTerms;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsLogout = settingsLogout;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it still names the lookup that
    // returned null; with both settings_cache and settings_logout absent, the message names
    // settings_cache, which is searched first.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.settings_account;
      TextView settingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settings_notification;
      TextView settingsNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotification == null) {
        break missingId;
      }

      id = R.id.settings_cache;
      TextView settingsCache = ViewBindings.findChildViewById(rootView, id);
      if (settingsCache == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.settings_terms;
      TextView settingsTerms = ViewBindings.findChildViewById(rootView, id);
      if (settingsTerms == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      TextView settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      TextView settingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_logout;
      TextView settingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogout == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten lookups; a root that is not a ConstraintLayout
      // raises ClassCastException and not the missing-view message.
      return new InAppUpdateBinding((ConstraintLayout) rootView, toolbar, settingsAccount, settingsNotification, settingsCache, settingsVersion, settingsTerms, settingsPrivacy, settingsDeleteAccount, settingsLogout, snackbarAnchor);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
