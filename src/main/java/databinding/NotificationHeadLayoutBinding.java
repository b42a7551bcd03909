/*
 * Binds the notification_head_layout views in one of two ways. inflate builds the layout and then
 * calls bind, or an existing root is passed straight to bind, as NotificationLayoutBinding does
 * for its head view. bind finds cl_head and then four View and TextView pairs in alternating
 * order, storing each in a final field. Lookup order fixes which ID a failure names, and a binding
 * exists only when every child is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout notification_head_layout: the message type heads. */
public final class NotificationHeadLayoutBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final View layoutSystem;

  @NonNull
  public final TextView systemCount;

  @NonNull
  public final View layoutComment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View layoutFollow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final View clWriter;

  @NonNull
  public final TextView writerCount;

  private NotificationHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHead, @NonNull View layoutSystem, @NonNull TextView systemCount, @NonNull View layoutComment, @NonNull TextView commentCount, @NonNull View layoutFollow, @NonNull TextView followCount, @NonNull View clWriter, @NonNull TextView writerCount) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.layoutSystem = layoutSystem;
    this.systemCount = systemCount;
    this.layoutComment = layoutComment;
    this.commentCount = commentCount;
    this.layoutFollow = layoutFollow;
    this.followCount = followCount;
    this.clWriter = clWriter;
    this.writerCount = writerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached; attaching, when requested, is done by addView. This way bind
    // receives the inflated root rather than the parent, which the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.notification_head_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any check below skips the return and lands at the exception, with id naming
      // the view that was not found.
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.layout_system;
      View layoutSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = R.id.system_count;
      TextView systemCount = ViewBindings.findChildViewById(rootView, id);
      if (systemCount == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      View layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.cl_writer;
      View clWriter = ViewBindings.findChildViewById(rootView, id);
      if (clWriter == null) {
        break missingId;
      }

      id = R.id.writer_count;
      TextView writerCount = ViewBindings.findChildViewById(rootView, id);
      if (writerCount == null) {
        break missingId;
      }

      // Both the root and cl_head are handled as ConstraintLayout. The root cast fails with
      // ClassCastException for any other root type.
      return new NotificationHeadLayoutBinding((ConstraintLayout) rootView, clHead, layoutSystem, systemCount, layoutComment, commentCount, layoutFollow, followCount, clWriter, writerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
