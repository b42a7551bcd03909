/*
 * Binds a notifier card whose root is a MaterialCardView, exposing its button text, icon and
 * message. bind treats the root itself as the card content, then looks up three child ids in order
 * and throws, naming the first one missing. getClickArea gives callers the button under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class NotifierViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextView viewButton;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final TextView viewMessage;

  public NotifierViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContent, @NonNull TextView viewButton,
      @NonNull ImageView viewIcon, @NonNull TextView viewMessage) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.viewButton = viewButton;
    this.viewIcon = viewIcon;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifierViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // cardContent is the root itself, cast before any lookup, so a root that is not a
      // MaterialCardView throws ClassCastException ahead of the missing-view check; cardContent
      // and rootView are the same object.
      MaterialCardView cardContent = (MaterialCardView) rootView;

      id = R.id.notifier_view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.notifier_view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.notifier_view_message;
      TextView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      return new NotifierViewBinding((MaterialCardView) rootView, cardContent, viewButton, viewIcon,
          viewMessage);
    }
    // Only one of the three notifier ids can appear here: the first one looked up that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The button that takes the notifier's click listener, under the name the dismiss steps clear it by. */
  @NonNull
  public TextView getClickArea() {
    // Returns the same object as the viewButton field, so changes made through either one affect a
    // single view.
    return viewButton;
  }
}
