/*
 * Wraps an inflated notification list row and exposes its seven children as typed fields. bind
 * finds each by id in declaration order and either builds the binding or throws naming the first
 * missing one. The binding neither inflates nor changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout notification_list_item. */
public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under rootView by the id container; typed as plain View, so any class is accepted.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView itemMessageDesc;

  /**
   * Four of the seven children (container, hint, view-more and its button) are plain Views; only
   * the three text children are checked as TextView.
   */
  @NonNull
  public final View itemMessageHint;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final TextView messageCreateTime;

  @NonNull
  public final View messageViewMore;

  @NonNull
  public final View viewMoreButton;

  /**
   * Private; its one caller is bind, after every argument has passed its null check.
   */
  private NotificationListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View container, @NonNull TextView itemMessageDesc, @NonNull View itemMessageHint, @NonNull TextView itemMessageTitle, @NonNull TextView messageCreateTime, @NonNull View messageViewMore, @NonNull View viewMoreButton) {
    this.rootView = rootView;
    this.container = container;
    this.itemMessageDesc = itemMessageDesc;
    this.itemMessageHint = itemMessageHint;
    this.itemMessageTitle = itemMessageTitle;
    this.messageCreateTime = messageCreateTime;
    this.messageViewMore = messageViewMore;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the failing lookup; e.g. if message_create_time is absent, the
    // first four are found, the last two are not searched, and that id is named in the exception.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_message_desc;
      TextView itemMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDesc == null) {
        break missingId;
      }

      id = R.id.item_message_hint;
      View itemMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageHint == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.message_create_time;
      TextView messageCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageCreateTime == null) {
        break missingId;
      }

      id = R.id.message_view_more;
      View messageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (messageViewMore == null) {
        break missingId;
      }

      id = R.id.view_more_button;
      View viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new NotificationListItemBinding((ConstraintLayout) rootView, container, itemMessageDesc, itemMessageHint, itemMessageTitle, messageCreateTime, messageViewMore, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
