/*
 * Binds one fan list row: a ConstraintLayout root with an avatar image, a shaped head image, a
 * level icon, a name, a rank icon and a rank number. bind finds the six children in order and
 * fails on the first absent id. The constructor stores each view twice, once under a short field
 * name and once under a fan_user-prefixed alias. Both names of a pair point at the same view
 * object, so a change made through one shows through the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FanUserBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final AppCompatImageView level;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView rank;

  @NonNull
  public final AppCompatTextView rankNum;

  /** The same views under the names the fan list row reads. */
  @NonNull
  public final AppCompatImageView fanUserAvatar;

  @NonNull
  public final ShapeableImageView fanUserHead;

  @NonNull
  public final AppCompatImageView fanUserLevel;

  @NonNull
  public final AppCompatTextView fanUserName;

  @NonNull
  public final AppCompatImageView fanUserRank;

  @NonNull
  public final AppCompatTextView fanUserRankNum;

  public FanUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull ShapeableImageView head, @NonNull AppCompatImageView level,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView rank,
      @NonNull AppCompatTextView rankNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.head = head;
    this.level = level;
    this.name = name;
    this.rank = rank;
    this.rankNum = rankNum;
    // The aliases are assigned from the same parameters as the short fields, so each pair refers
    // to one view. A view added to the row needs both assignments to keep the pairs complete.
    this.fanUserAvatar = avatar;
    this.fanUserHead = head;
    this.fanUserLevel = level;
    this.fanUserName = name;
    this.fanUserRank = rank;
    this.fanUserRankNum = rankNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fan_user_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fan_user_head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.fan_user_level;
      AppCompatImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.fan_user_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.fan_user_rank;
      AppCompatImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.fan_user_rank_num;
      AppCompatTextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      // avatar, level and rank are all AppCompatImageView, and name and rankNum are both
      // AppCompatTextView. An argument out of order would therefore compile and show data in the
      // wrong view.
      return new FanUserBinding((ConstraintLayout) rootView, avatar, head, level, name, rank,
          rankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
