/*
 * Binds filter_tag_item, a LinearLayout holding a close image and a label text. inflate inflates
 * it unattached, adds it to the parent when attachToParent is true and calls bind. bind finds
 * close_button, then label, and throws NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout filter_tag_item. */
public final class FilterTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView label;

  private FilterTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView label) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_button must be an ImageView; a view of another type under that id throws
      // ClassCastException at this assignment.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FilterTagItemBinding((LinearLayout) rootView, closeButton, label);
    }
    // getResourceName yields the full package:id/name string; it ends in id/label when
    // close_button was found but label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
