/*
 * Binds an already inflated ads dialog view, exposing its close button and Epoxy list. bind looks
 * both up by id and throws naming the first one that is absent.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;

/** View binding for layout mission_ads_dialog. */
public final class MissionAdsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View closeButton;

  /**
   * bind assigns the recycler_view lookup to EpoxyRecyclerView, so a plain RecyclerView under that
   * id fails with ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private MissionAdsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull View closeButton, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.root = root;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionAdsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view's id; e.g. if close_button is absent, recycler_view is
    // never looked up.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MissionAdsDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, closeButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
