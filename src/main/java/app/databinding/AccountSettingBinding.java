/*
 * Binds the account_setting layout, whose root is a ConstraintLayout, to four required
 * SwitchCompat children. The constructor is private, so bind is the only factory, and bind takes a
 * view that the caller has already inflated. getRoot hands back the same root view that was passed
 * to bind, and every field is set once and never changed.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout account_setting. */
public final class AccountSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat appleSwitch;

  @NonNull
  public final SwitchCompat facebookSwitch;

  @NonNull
  public final SwitchCompat googleSwitch;

  @NonNull
  public final SwitchCompat lineSwitch;

  private AccountSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat appleSwitch, @NonNull SwitchCompat facebookSwitch, @NonNull SwitchCompat googleSwitch, @NonNull SwitchCompat lineSwitch) {
    this.rootView = rootView;
    this.appleSwitch = appleSwitch;
    this.facebookSwitch = facebookSwitch;
    this.googleSwitch = googleSwitch;
    this.lineSwitch = lineSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this labelled block leaves id on
    // the first child not found; for example, with the first three switches present and
    // line_switch absent, the exception names line_switch.
    missingId: {
      id = R.id.apple_switch;
      SwitchCompat appleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appleSwitch == null) {
        break missingId;
      }

      id = R.id.facebook_switch;
      SwitchCompat facebookSwitch = ViewBindings.findChildViewById(rootView, id);
      if (facebookSwitch == null) {
        break missingId;
      }

      id = R.id.google_switch;
      SwitchCompat googleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleSwitch == null) {
        break missingId;
      }

      id = R.id.line_switch;
      SwitchCompat lineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitch == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new AccountSettingBinding((ConstraintLayout) rootView, appleSwitch, facebookSwitch, googleSwitch, lineSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
