/*
 * Binds dialog_user_action_type4: a close control, a RecyclerView and a title text inside a
 * ConstraintLayout root, which is also exposed as root. bind is the only way in: the caller
 * inflates the layout, and bind looks up close_button, recycler_view and title_text in that order.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_user_action_type4. */
public final class DialogUserActionType4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the one root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogUserActionType4Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull View closeButton, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserActionType4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A view under recycler_view that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogUserActionType4Binding((ConstraintLayout) rootView, (ConstraintLayout) rootView, closeButton, recyclerView, titleText);
    }
    // Reached only by a break, with id left at the failed lookup. For example, with close_button
    // found but recycler_view missing, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
