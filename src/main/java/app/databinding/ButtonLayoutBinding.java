/*
 * Binds a small layout whose ConstraintLayout root holds one required text view with the id btn.
 * bind looks up that child and throws a NullPointerException naming the id if it is absent;
 * otherwise it builds the binding from the root and the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final ConstraintLayout container;

  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView button,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatTextView button = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup happens here: container is the root itself, so the container and rootView fields
      // always hold the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ButtonLayoutBinding((ConstraintLayout) rootView, button, container);
    }
    // This line is reached only through the single break above, so the name is always that of btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
