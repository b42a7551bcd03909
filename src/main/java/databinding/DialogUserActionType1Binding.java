/*
 * Binds dialog_user_action_type1, whose root is a CardView holding an image, title and description
 * text, an action text button and a close image. inflate always inflates with attachToParent
 * false, so the parent only supplies layout params; it then adds the root itself if asked and
 * passes it to bind. bind looks up the five children in order and fails on the first missing one.
 * getRoot and the public root field return the same CardView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_user_action_type1. */
public final class DialogUserActionType1Binding implements ViewBinding {
  /**
   * Kept private; outside code reaches the same view through getRoot or root.
   */
  @NonNull
  private final CardView rootView;

  // The root view under the name the dialog reads.
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeButton;

  private DialogUserActionType1Binding(@NonNull CardView rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView actionButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    // Both fields hold the one CardView passed in, so code may use either without a difference.
    this.root = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descText = descText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserActionType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root's layout_
    // attributes, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserActionType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns this layout's root rather
    // than the parent. Attaching then happens on the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_user_action_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserActionType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogUserActionType1Binding((CardView) rootView, imageView, titleText, descText, actionButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
