/*
 * Binds layout dialog_user_action_type3 to its one required child, an AreaClickView, through the
 * static bind method, and exposes the top-level ConstraintLayout twice, as rootView and as root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.AreaClickView;

/** View binding for layout dialog_user_action_type3. */
public final class ActionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AreaClickView areaClickView;

  private ActionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AreaClickView areaClickView) {
    this.rootView = rootView;
    this.root = root;
    this.areaClickView = areaClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_click_view;
      AreaClickView areaClickView = ViewBindings.findChildViewById(rootView, id);
      if (areaClickView == null) {
        break missingId;
      }

      // Both root and rootView get the same view, the top-level ConstraintLayout passed in; the
      // cast throws ClassCastException for any other root type.
      return new ActionDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, areaClickView);
    }
    // Reached only when the area click view is absent; getResourceName turns the id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
