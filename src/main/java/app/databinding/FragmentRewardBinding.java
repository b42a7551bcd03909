/*
 * Wraps an already-inflated gift_reward_layout view and exposes its send button and reward list.
 * Only bind is offered, so the caller inflates the view first and passes its ConstraintLayout
 * root. bind throws if either child is absent.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout gift_reward_layout. */
public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogRewardCommit;

  @NonNull
  public final RecyclerView rewardList;

  private FragmentRewardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dialogRewardCommit, @NonNull RecyclerView rewardList) {
    this.rootView = rootView;
    this.dialogRewardCommit = dialogRewardCommit;
    this.rewardList = rewardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names whichever of the two children was found
    // missing first.
    missingId: {
      id = R.id.dialog_reward_commit;
      AppCompatTextView dialogRewardCommit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardCommit == null) {
        break missingId;
      }

      id = R.id.reward_list;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type throws ClassCastException
      // even after both children were found.
      return new FragmentRewardBinding((ConstraintLayout) rootView, dialogRewardCommit, rewardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The send button (dialogRewardCommit) under the name the reward handlers use. */
  @NonNull
  public AppCompatTextView getCommitButton() {
    return dialogRewardCommit;
  }
}
