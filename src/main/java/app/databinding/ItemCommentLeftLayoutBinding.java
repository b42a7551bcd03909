/*
 * Gives typed access to the seven children of the item_comment_left_layout row: avatar, name,
 * time, content, like count, and the comment_delete and report views. The row's root is inflated
 * elsewhere and passed to bind. bind looks up each child by id and constructs the binding only
 * when all seven are present; otherwise it throws, naming the first absent one.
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

/** View binding for layout item_comment_left_layout. */
public final class ItemCommentLeftLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so any widget type may sit at comment_delete. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View commentDelete;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView name;

  /**
   * Also a plain View, with the same latitude as commentDelete.
   */
  @NonNull
  public final View report;

  @NonNull
  public final TextView time;

  private ItemCommentLeftLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View commentDelete, @NonNull TextView content, @NonNull TextView likeNum, @NonNull TextView name, @NonNull View report, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentDelete = commentDelete;
    this.content = content;
    this.likeNum = likeNum;
    this.name = name;
    this.report = report;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. id always holds the id being searched, so
      // a break leaves it on the missing one.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_delete;
      View commentDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentDelete == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.report;
      View report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The children are looked up anywhere below it, not
      // only among its direct children.
      return new ItemCommentLeftLayoutBinding((ConstraintLayout) rootView, avatar, commentDelete, content, likeNum, name, report, time);
    }
    // Example: if avatar through like_num exist but name does not, id is R.id.name here and the
    // message ends with id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
