/*
 * Binds dialog_user_action_type2, a ConstraintLayout root with action, close, description, image
 * and title views. bind checks the five children in alphabetical id order, stops at the first
 * absent one and builds the holder only when all are present. rootView and root are two public
 * names for the one root view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_user_action_type2. */
public final class DialogUserActionType2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the same cast as rootView in bind, so the two never differ.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private DialogUserActionType2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView actionButton, @NonNull View closeButton, @NonNull TextView descText, @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.descText = descText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserActionType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // close_button is typed View, so any view type under that id passes. The text and image
      // lookups instead throw ClassCastException at assignment if the view found is of another
      // type.
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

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

      // Both root arguments come from one cast of rootView; the other arguments are in the same
      // order as the lookups.
      return new DialogUserActionType2Binding((ConstraintLayout) rootView, (ConstraintLayout) rootView, actionButton, closeButton, descText, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
