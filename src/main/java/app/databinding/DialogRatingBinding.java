/*
 * Binds a rating dialog with two texts and a close image under a ConstraintLayout root. inflate
 * loads dialog_rating and passes its root to bind. bind finds rating, suggesting and close_button
 * in that order and constructs the binding only when all three exist. rootView is private and is
 * read through getRoot.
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

/** View binding for layout dialog_rating: the rate-us dialog. */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView suggesting;

  @NonNull
  public final ImageView closeButton;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rating, @NonNull TextView suggesting, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.rating = rating;
    this.suggesting = suggesting;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. Attaching happens just below only when asked, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // For example, if suggesting is absent the break happens with id set to suggesting,
    // close_button is never searched, and the message names suggesting.
    missingId: {
      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggesting = ViewBindings.findChildViewById(rootView, id);
      if (suggesting == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new DialogRatingBinding((ConstraintLayout) rootView, rating, suggesting, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
