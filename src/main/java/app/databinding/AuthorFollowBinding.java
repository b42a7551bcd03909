/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: the follow
 * control with its icon and label, and two status text views. A caller passes an inflated root to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * binding or throws naming the first id it could not find. getRoot hands back the root for
 * attaching, and getAuthorFollow returns the same follow control as the public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AuthorFollowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat followLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDesc;

  public AuthorFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat followLayout, @NonNull AppCompatImageView followIcon,
      @NonNull TextView followText, @NonNull TextView status, @NonNull TextView statusDesc) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.followIcon = followIcon;
    this.followText = followText;
    this.status = status;
    this.statusDesc = statusDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the view that
    // was missing. For example, when author_follow_iv is absent, the exception names the resource
    // ending in id/author_follow_iv, and the two status views are never searched.
    missingId: {
      id = R.id.author_follow;
      LinearLayoutCompat followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.author_follow_iv;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.author_follow_tv;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.book_status_desc;
      TextView statusDesc = ViewBindings.findChildViewById(rootView, id);
      if (statusDesc == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, and it throws ClassCastException
      // when the root is not a ConstraintLayout.
      return new AuthorFollowBinding((ConstraintLayout) rootView, followLayout, followIcon,
          followText, status, statusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The follow control (author_follow), under the name the end page reads it by. */
  @NonNull
  public LinearLayoutCompat getAuthorFollow() {
    return followLayout;
  }
}
