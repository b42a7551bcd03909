/*
 * Binds dialog_vip_daily_rewards_successful to its confirm control and title text under a
 * ConstraintLayout root. The caller inflates the layout and hands its root to bind. bind finds
 * confirm_button, then title, and reports the first missing one by resource name.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_vip_daily_rewards_successful. */
public final class DialogVipDailyRewardsSuccessfulBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View confirmButton;

  /**
   * Typed TextView, so bind rejects a view of another type under the title id with
   * ClassCastException.
   */
  @NonNull
  public final TextView title;

  private DialogVipDailyRewardsSuccessfulBinding(@NonNull ConstraintLayout rootView, @NonNull View confirmButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDailyRewardsSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The title lookup runs only after confirm_button is found, so when both are missing the
      // exception names confirm_button.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogVipDailyRewardsSuccessfulBinding((ConstraintLayout) rootView, confirmButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
