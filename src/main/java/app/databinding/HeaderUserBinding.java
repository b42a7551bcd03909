/*
 * Binds a user header in a ConstraintLayout: a round avatar, the nickname, and two text views for
 * the VIP flag and VIP expiry. bind looks up the four children in order and builds the binding
 * only when all exist. Otherwise it throws with the resource name of the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderUserBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView vipExpire;

  @NonNull
  public final TextView vipFlag;

  public HeaderUserBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView nick, @NonNull TextView vipExpire, @NonNull TextView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.vipExpire = vipExpire;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header_nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView vipExpire = ViewBindings.findChildViewById(rootView, id);
      if (vipExpire == null) {
        break missingId;
      }

      id = R.id.tv_vip_flag;
      TextView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // nick, vipExpire and vipFlag are all TextView, so only their position checks them against
      // the constructor. The ConstraintLayout cast runs last and throws ClassCastException for any
      // other root type.
      return new HeaderUserBinding((ConstraintLayout) rootView, avatar, nick, vipExpire, vipFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
