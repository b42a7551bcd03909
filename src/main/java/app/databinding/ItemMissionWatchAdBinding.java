/*
 * Gives typed access to the two children of the item_mission_watch_ad row: the mission_finish view
 * and the reward text. Callers inflate the row and pass its root to bind. bind finds both by id
 * and builds the binding, or throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_mission_watch_ad. */
public final class ItemMissionWatchAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as plain View, so any widget type can sit at mission_finish.
   */
  @NonNull
  public final View missionFinish;

  @NonNull
  public final TextView rewardText;

  private ItemMissionWatchAdBinding(@NonNull ConstraintLayout rootView, @NonNull View missionFinish, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.missionFinish = missionFinish;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionWatchAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mission_finish;
      View missionFinish = ViewBindings.findChildViewById(rootView, id);
      if (missionFinish == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new ItemMissionWatchAdBinding((ConstraintLayout) rootView, missionFinish, rewardText);
    }
    // id holds whichever of mission_finish or reward_text was searched last, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
