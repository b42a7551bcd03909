/*
 * Gives typed access to the fifteen child views of a comment row: avatar and level images, name,
 * time, content and like control, plus a nested reply block with its own label, content, time and
 * button. bind finds them in alphabetical id order and builds the binding only if every one is
 * present, so a tree lacking any of them, the reply views included, cannot be bound. Several
 * fields are typed as plain View, so any view class under those ids satisfies the lookup. The
 * private constructor means each instance has passed bind.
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

/** View binding for layout item_book_detail_comment. */
public final class ItemBookDetailCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers must cast before using any subclass API.
   */
  @NonNull
  public final View authorTag;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarLevel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView likeButton;

  @NonNull
  public final View replyAuthorIv;

  @NonNull
  public final TextView replyAuthorLabel;

  @NonNull
  public final View replyButton;

  @NonNull
  public final TextView replyContent;

  /**
   * replyLayout and the reply views are each searched from rootView, not from replyLayout, so they
   * are found wherever they sit below the root.
   */
  @NonNull
  public final View replyLayout;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final View topTag;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final TextView username;

  /**
   * Private; the argument order follows the id order that bind searches in.
   */
  private ItemBookDetailCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View authorTag, @NonNull ImageView avatar, @NonNull ImageView avatarLevel, @NonNull TextView content, @NonNull TextView likeButton, @NonNull View replyAuthorIv, @NonNull TextView replyAuthorLabel, @NonNull View replyButton, @NonNull TextView replyContent, @NonNull View replyLayout, @NonNull TextView replyTime, @NonNull TextView time, @NonNull View topTag, @NonNull ImageView userLevelIv, @NonNull TextView username) {
    this.rootView = rootView;
    this.authorTag = authorTag;
    this.avatar = avatar;
    this.avatarLevel = avatarLevel;
    this.content = content;
    this.likeButton = likeButton;
    this.replyAuthorIv = replyAuthorIv;
    this.replyAuthorLabel = replyAuthorLabel;
    this.replyButton = replyButton;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyTime = replyTime;
    this.time = time;
    this.topTag = topTag;
    this.userLevelIv = userLevelIv;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run one after another; id always holds the one being tried, so if both
    // reply_content and time are missing, the exception names reply_content because it comes
    // first.
    missingId: {
      id = R.id.author_tag;
      View authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_level;
      ImageView avatarLevel = ViewBindings.findChildViewById(rootView, id);
      if (avatarLevel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.like_button;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // Searched from the root like every other child, even though it belongs to the reply block.
      id = R.id.reply_author_iv;
      View replyAuthorIv = ViewBindings.findChildViewById(rootView, id);
      if (replyAuthorIv == null) {
        break missingId;
      }

      id = R.id.reply_author_label;
      TextView replyAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyAuthorLabel == null) {
        break missingId;
      }

      id = R.id.reply_button;
      View replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.user_level_iv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast comes after all fifteen lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemBookDetailCommentBinding((ConstraintLayout) rootView, authorTag, avatar, avatarLevel, content, likeButton, replyAuthorIv, replyAuthorLabel, replyButton, replyContent, replyLayout, replyTime, time, topTag, userLevelIv, username);
    }
    // Maps the failed id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
