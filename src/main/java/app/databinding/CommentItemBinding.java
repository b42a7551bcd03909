/*
 * Binds one comment row: a ConstraintLayout root with delete and report buttons, a round avatar,
 * the author name, the text, the time and a like count. bind looks up the seven children by id in
 * a set order and builds the binding only when every one is found. Otherwise it throws with the
 * resource name of the first missing id. getCommentDelete returns the same delete button as the
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatTextView likeNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatImageButton report;

  public CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton delete, @NonNull CircleImageView avatar,
      @NonNull TextView content, @NonNull AppCompatTextView likeNum, @NonNull TextView name,
      @NonNull TextView time, @NonNull AppCompatImageButton report) {
    this.rootView = rootView;
    this.delete = delete;
    this.avatar = avatar;
    this.content = content;
    this.likeNum = likeNum;
    this.name = name;
    this.time = time;
    this.report = report;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, and the failure path after a break turns it into a
    // readable name.
    missingId: {
      id = R.id.comment_delete;
      AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.comment_item_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast here, after the delete button and avatar are found but before the content
      // lookup. A root of the wrong type therefore throws ClassCastException even when later
      // children are missing, while a missing delete button or avatar still produces the
      // missing-view error first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.comment_item_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.comment_item_like_num;
      AppCompatTextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.comment_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.comment_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.comment_report;
      AppCompatImageButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. delete and report share a
      // type, so swapping them would compile and bind the wrong buttons.
      return new CommentItemBinding(root, delete, avatar, content, likeNum,
          name, time, report);
    }
    // getResourceName turns the int id into its full name. When only the report button is absent,
    // the message reads Missing required view with ID: followed by a name ending in
    // id/comment_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The delete button (id comment_delete) under its generated name. */
  @NonNull
  public AppCompatImageButton getCommentDelete() {
    return delete;
  }
}
