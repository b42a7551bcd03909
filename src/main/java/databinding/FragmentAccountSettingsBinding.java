/*
 * Binds fragment_account_settings, a ConstraintLayout screen with a toolbar, an email text with
 * its link control, and, for each of Apple, Facebook, Google and Line, a text view, a switch and
 * one more control. inflate inflates the layout unattached, so the parent only supplies layout
 * params; it adds the root when asked and passes it to bind. bind checks fifteen ids in a fixed
 * sequence, stops at the first that has no view and throws NullPointerException with its resource
 * name. The holder is built only when all fifteen are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout fragment_account_settings. */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat appleSwitch;

  /**
   * Apple has this control and no linkTo field, unlike Facebook, Google and Line.
   */
  @NonNull
  public final View btnApple;

  @NonNull
  public final TextView emailBind;

  @NonNull
  public final TextView faceBookBind;

  @NonNull
  public final SwitchCompat faceBookSwitch;

  @NonNull
  public final TextView googleBind;

  @NonNull
  public final SwitchCompat googleSwitch;

  @NonNull
  public final TextView lineBind;

  @NonNull
  public final SwitchCompat lineSwitch;

  /**
   * appleBind is declared and looked up after lineSwitch, not beside appleSwitch; bind and the
   * constructor share this order.
   */
  @NonNull
  public final TextView appleBind;

  @NonNull
  public final View linkToEmail;

  @NonNull
  public final View linkToFacebook;

  @NonNull
  public final View linkToGoogle;

  @NonNull
  public final View linkToLine;

  /**
   * Typed as the androidx appcompat Toolbar, found under the id tool_bar rather than toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat appleSwitch, @NonNull View btnApple, @NonNull TextView emailBind, @NonNull TextView faceBookBind, @NonNull SwitchCompat faceBookSwitch, @NonNull TextView googleBind, @NonNull SwitchCompat googleSwitch, @NonNull TextView lineBind, @NonNull SwitchCompat lineSwitch, @NonNull TextView appleBind, @NonNull View linkToEmail, @NonNull View linkToFacebook, @NonNull View linkToGoogle, @NonNull View linkToLine, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appleSwitch = appleSwitch;
    this.btnApple = btnApple;
    this.emailBind = emailBind;
    this.faceBookBind = faceBookBind;
    this.faceBookSwitch = faceBookSwitch;
    this.googleBind = googleBind;
    this.googleSwitch = googleSwitch;
    this.lineBind = lineBind;
    this.lineSwitch = lineSwitch;
    this.appleBind = appleBind;
    this.linkToEmail = linkToEmail;
    this.linkToFacebook = linkToFacebook;
    this.linkToGoogle = linkToGoogle;
    this.linkToLine = linkToLine;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent has no nullability annotation and there is no shorter overload, so every caller passes
   * a parent argument, which may be null.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating unattached returns the layout's own root for
    // bind, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id ends bind. With apple_switch present
      // and btn_apple absent, the exception message ends in id/btn_apple and none of the later ids
      // are checked.
      id = R.id.apple_switch;
      SwitchCompat appleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appleSwitch == null) {
        break missingId;
      }

      id = R.id.btn_apple;
      View btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.email_bind;
      TextView emailBind = ViewBindings.findChildViewById(rootView, id);
      if (emailBind == null) {
        break missingId;
      }

      id = R.id.face_book_bind;
      TextView faceBookBind = ViewBindings.findChildViewById(rootView, id);
      if (faceBookBind == null) {
        break missingId;
      }

      // face_book_switch must be a SwitchCompat; a view of another class under this id fails the
      // cast at this assignment.
      id = R.id.face_book_switch;
      SwitchCompat faceBookSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceBookSwitch == null) {
        break missingId;
      }

      id = R.id.google_bind;
      TextView googleBind = ViewBindings.findChildViewById(rootView, id);
      if (googleBind == null) {
        break missingId;
      }

      id = R.id.google_switch;
      SwitchCompat googleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleSwitch == null) {
        break missingId;
      }

      id = R.id.line_bind;
      TextView lineBind = ViewBindings.findChildViewById(rootView, id);
      if (lineBind == null) {
        break missingId;
      }

      id = R.id.line_switch;
      SwitchCompat lineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitch == null) {
        break missingId;
      }

      id = R.id.apple_bind;
      TextView appleBind = ViewBindings.findChildViewById(rootView, id);
      if (appleBind == null) {
        break missingId;
      }

      id = R.id.link_to_email;
      View linkToEmail = ViewBindings.findChildViewById(rootView, id);
      if (linkToEmail == null) {
        break missingId;
      }

      id = R.id.link_to_facebook;
      View linkToFacebook = ViewBindings.findChildViewById(rootView, id);
      if (linkToFacebook == null) {
        break missingId;
      }

      id = R.id.link_to_google;
      View linkToGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linkToGoogle == null) {
        break missingId;
      }

      id = R.id.link_to_line;
      View linkToLine = ViewBindings.findChildViewById(rootView, id);
      if (linkToLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen ids resolved.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Swapping two views of the same type, such
      // as two TextViews, would compile and bind the wrong fields without any error.
      return new FragmentAccountSettingsBinding((ConstraintLayout) rootView, appleSwitch, btnApple, emailBind, faceBookBind, faceBookSwitch, googleBind, googleSwitch, lineBind, lineSwitch, appleBind, linkToEmail, linkToFacebook, linkToGoogle, linkToLine, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any holder exists, so a failed bind leaves no partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
