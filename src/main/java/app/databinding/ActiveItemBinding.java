/*
 * Binds the notification_active_list_item row, an activity message, to ten child views. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes an already inflated view straight to bind. bind looks the children up in a fixed order
 * and builds the binding only when all ten are found; otherwise it throws, naming the first
 * missing one. Unlike most bindings here, rootView is private, so callers reach the root only
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.FolderTextView;

/** View binding for layout notification_active_list_item: an activity message. */
public final class ActiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View messageTop;

  @NonNull
  public final TextView messageCreateTime;

  @NonNull
  public final View itemMessageContainer;

  @NonNull
  public final ImageView itemMessageImage;

  @NonNull
  public final FolderTextView itemMessageTitle;

  @NonNull
  public final FolderTextView itemMessageDesc;

  @NonNull
  public final TextView itemMessageTimeStamp;

  @NonNull
  public final TextView itemMessageHint;

  @NonNull
  public final TextView itemMessageAction;

  @NonNull
  public final TextView showMore;

  private ActiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull View messageTop, @NonNull TextView messageCreateTime, @NonNull View itemMessageContainer, @NonNull ImageView itemMessageImage, @NonNull FolderTextView itemMessageTitle, @NonNull FolderTextView itemMessageDesc, @NonNull TextView itemMessageTimeStamp, @NonNull TextView itemMessageHint, @NonNull TextView itemMessageAction, @NonNull TextView showMore) {
    this.rootView = rootView;
    this.messageTop = messageTop;
    this.messageCreateTime = messageCreateTime;
    this.itemMessageContainer = itemMessageContainer;
    this.itemMessageImage = itemMessageImage;
    this.itemMessageTitle = itemMessageTitle;
    this.itemMessageDesc = itemMessageDesc;
    this.itemMessageTimeStamp = itemMessageTimeStamp;
    this.itemMessageHint = itemMessageHint;
    this.itemMessageAction = itemMessageAction;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent while
    // leaving the attaching to the next step; parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_active_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view bound directly, so a layout
    // missing a child fails here.
    return bind(root);
  }

  @NonNull
  public static ActiveItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the child that was not found; for
    // instance, if only show_more is absent, the nine earlier lookups succeed and the message
    // names show_more.
    missingId: {
      id = R.id.message_top;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      View messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }

      id = R.id.message_create_time;
      TextView messageCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageCreateTime == null) {
        break missingId;
      }

      id = R.id.item_message_container;
      View itemMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContainer == null) {
        break missingId;
      }

      id = R.id.item_message_image;
      ImageView itemMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImage == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      FolderTextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.item_message_desc;
      FolderTextView itemMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDesc == null) {
        break missingId;
      }

      id = R.id.item_message_time_stamp;
      TextView itemMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.item_message_hint;
      TextView itemMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageHint == null) {
        break missingId;
      }

      id = R.id.item_message_action;
      TextView itemMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageAction == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ActiveItemBinding((ConstraintLayout) rootView, messageTop, messageCreateTime, itemMessageContainer, itemMessageImage, itemMessageTitle, itemMessageDesc, itemMessageTimeStamp, itemMessageHint, itemMessageAction, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
