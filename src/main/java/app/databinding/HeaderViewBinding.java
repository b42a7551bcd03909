/*
 * Wraps an inflated mine_header_view view with a ConstraintLayout root and exposes the avatar,
 * level icon, nickname, user id, login area and two sign-in views. bind resolves the seven
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * The binding is built only if all of them are found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout mine_header_view. */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * clSignIn and signIn are separate views with the ids cl_sign_in and sign_in. Both are typed as
   * plain View, so callers cast when they need a narrower type.
   */
  @NonNull
  public final View clSignIn;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final View loginLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final View signIn;

  @NonNull
  public final TextView userId;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View clSignIn, @NonNull ImageView levelIcon, @NonNull View loginLayout, @NonNull TextView nickname, @NonNull View signIn, @NonNull TextView userId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clSignIn = clSignIn;
    this.levelIcon = levelIcon;
    this.loginLayout = loginLayout;
    this.nickname = nickname;
    this.signIn = signIn;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. If login_layout is absent and every earlier view is present, the
    // exception names login_layout.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      View clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.login_layout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sign_in;
      View signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // All seven children were found before this point; the cast requires the root to be a
      // ConstraintLayout.
      return new HeaderViewBinding((ConstraintLayout) rootView, avatar, clSignIn, levelIcon, loginLayout, nickname, signIn, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
