/*
 * Wraps an inflated notification header view, holding typed references to its read-all control and
 * title found by id in bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout notification_top_item. */
public final class NotificationTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so any view class under read_all_message is accepted.
   */
  @NonNull
  public final View readAllMessage;

  @NonNull
  public final TextView title;

  private NotificationTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull View readAllMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.readAllMessage = readAllMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTopItemBinding bind(@NonNull View rootView) {
    int id;
    // If read_all_message is missing, title is never searched and the exception names
    // read_all_message.
    missingId: {
      id = R.id.read_all_message;
      View readAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (readAllMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the header root is not a ConstraintLayout.
      return new NotificationTopItemBinding((ConstraintLayout) rootView, readAllMessage, title);
    }
    // getResourceName gives the resource name of the id still held after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
