/*
 * Binds dialog_user_action_type6, which holds an action text button and an EpoxyRecyclerView for a
 * list under a ConstraintLayout root. bind checks action_button, then rv_recommend_book_list. It
 * throws NullPointerException with the resource name of the first missing one, and otherwise
 * returns a holder whose fields are fixed.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;

/** View binding for layout dialog_user_action_type6. */
public final class DialogUserActionType6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final EpoxyRecyclerView rvRecommendBookList;

  private DialogUserActionType6Binding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull EpoxyRecyclerView rvRecommendBookList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rvRecommendBookList = rvRecommendBookList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserActionType6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      // The recycler is typed EpoxyRecyclerView, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      EpoxyRecyclerView rvRecommendBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBookList == null) {
        break missingId;
      }

      // Arguments follow the constructor order; a root that is not a ConstraintLayout fails the
      // cast here.
      return new DialogUserActionType6Binding((ConstraintLayout) rootView, actionButton, rvRecommendBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
