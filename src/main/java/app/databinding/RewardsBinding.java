/*
 * Binds the fragment_rewards view tree: a ConstraintLayout root with an EpoxyRecyclerView mission
 * list, a StatusLayout and a toolbar. bind finds mission_list, rewards_status and toolbar in that
 * order. The binding is built only when all three are present; the first one missing is named in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout fragment_rewards. */
public final class RewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to an EpoxyRecyclerView, so the view with the mission_list ID
   * must be of that class or a subclass.
   */
  @NonNull
  public final EpoxyRecyclerView missionList;

  @NonNull
  public final StatusLayout rewardsStatus;

  @NonNull
  public final Toolbar toolbar;

  private RewardsBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView missionList, @NonNull StatusLayout rewardsStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.missionList = missionList;
    this.rewardsStatus = rewardsStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    int id;
    // If mission_list and rewards_status are found but toolbar is not, id still holds
    // R.id.toolbar, so the exception names toolbar.
    missingId: {
      id = R.id.mission_list;
      EpoxyRecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.rewards_status;
      StatusLayout rewardsStatus = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RewardsBinding((ConstraintLayout) rootView, missionList, rewardsStatus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
