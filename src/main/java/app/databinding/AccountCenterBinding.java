/*
 * Wraps the account center layout so callers reach its header, avatar, nickname, user id and
 * toolbar views through typed fields instead of repeated lookups. bind takes the inflated root,
 * which must be a CoordinatorLayout, searches for each required descendant by id in a fixed order,
 * and passes the views it finds to the constructor. The first id that yields no view stops the
 * search and becomes an exception naming that resource. A caller therefore gets either a binding
 * with every field filled or no binding at all.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountCenterBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Found under the id account_center_header_avatar, not under an id matching the field name.
   */
  public final CircleImageView avatar;

  public final ShapeableImageView bgLoginMethod;

  public final ConstraintLayout readingPreference;

  public final AppCompatImageView vipIcon;

  /** The same icon_vip view under the name the profile screen reads. */
  public final AppCompatImageView iconVip;

  public final TextView nickName;

  public final Toolbar toolbar;

  public final ConstraintLayout topHeader;

  public final TextView userId;

  public final ConstraintLayout userIdGroup;

  public final ConstraintLayout userNickNameGroup;

  /**
   * Stores each view as given and also copies vipIcon into iconVip, so both fields refer to one
   * view object. The constructor checks nothing itself; bind is the path that ensures no argument
   * is null.
   */
  public AccountCenterBinding(CoordinatorLayout rootView, CircleImageView avatar,
      ShapeableImageView bgLoginMethod, ConstraintLayout readingPreference,
      AppCompatImageView vipIcon, TextView nickName, Toolbar toolbar,
      ConstraintLayout topHeader, TextView userId,
      ConstraintLayout userIdGroup, ConstraintLayout userNickNameGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgLoginMethod = bgLoginMethod;
    this.readingPreference = readingPreference;
    this.vipIcon = vipIcon;
    this.iconVip = vipIcon;
    this.nickName = nickName;
    this.toolbar = toolbar;
    this.topHeader = topHeader;
    this.userId = userId;
    this.userIdGroup = userIdGroup;
    this.userNickNameGroup = userNickNameGroup;
  }

  @NonNull
  public static AccountCenterBinding bind(@NonNull View view) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // labelled block, id still holds the resource that was missing. For example, if nick_name is
    // absent, id equals R.id.nick_name and the exception message names that resource.
    missingId: {
      id = R.id.account_center_header_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.account_center_header_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_login_method;
      ShapeableImageView bgLoginMethod = ViewBindings.findChildViewById(view, R.id.bg_login_method);
      if (bgLoginMethod == null) {
        break missingId;
      }

      id = R.id.cl_reading_preference;
      ConstraintLayout clReadingPreference = ViewBindings.findChildViewById(view, R.id.cl_reading_preference);
      if (clReadingPreference == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      AppCompatImageView iconVip = ViewBindings.findChildViewById(view, R.id.icon_vip);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(view, R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      // nick_name_des, nick_name_more and topPanel must be present in the layout for bind to
      // succeed, even though no field of the binding holds them.
      id = R.id.nick_name_des;
      TextView nickNameDes = ViewBindings.findChildViewById(view, R.id.nick_name_des);
      if (nickNameDes == null) {
        break missingId;
      }

      id = R.id.nick_name_more;
      ImageView nickNameMore = ViewBindings.findChildViewById(view, R.id.nick_name_more);
      if (nickNameMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(view, R.id.top_header);
      if (topHeader == null) {
        break missingId;
      }

      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.velnolor.app.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(view, R.id.userId);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = ViewBindings.findChildViewById(view, R.id.user_id_group);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_nick_name_group;
      ConstraintLayout userNickNameGroup = ViewBindings.findChildViewById(view, R.id.user_nick_name_group);
      if (userNickNameGroup == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CoordinatorLayout. Any other root type fails
      // with ClassCastException, and only after every lookup above has succeeded.
      return new AccountCenterBinding((CoordinatorLayout) view, avatar, bgLoginMethod,
          clReadingPreference, iconVip, nickName, toolbar, topHeader, userId, userIdGroup,
          userNickNameGroup);
    }
    // Reached only by a break from the block above. getResourceName gives the full
    // package:type/entry form of the id, so the message carries a name that can be searched for in
    // the layout.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same CoordinatorLayout that bind was given.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
