/*
 * Binds the reward dialog's ConstraintLayout root to typed child views: an animation view, the
 * text views and the confirm and watch-ad buttons. The inflate overloads create the layout from
 * R.layout.reward_frag and then pass its root to bind. bind finds each child in field order and
 * throws a NullPointerException that names the first id it cannot find. The binding only holds
 * references to views that the layout owns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.velnolor.app.R;
import com.velnolor.app.widgets.CustomDrawableTextView;

/** View binding for layout reward_frag: the reward dialog. */
public final class RewardFragBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView gradientText;

  @NonNull
  public final TextView rewardPointsText;

  @NonNull
  public final CustomDrawableTextView messageText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView watchAdButton;

  private RewardFragBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull TextView gradientText, @NonNull TextView rewardPointsText, @NonNull CustomDrawableTextView messageText, @NonNull TextView confirmButton, @NonNull TextView watchAdButton) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.gradientText = gradientText;
    this.rewardPointsText = rewardPointsText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static RewardFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static RewardFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the call returns the layout's own root
    // rather than the parent; the parent still supplies layout parameters, and attaching is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.reward_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null ends the search.
   */
  @NonNull
  public static RewardFragBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and goes to the throw; because id is set before
    // each lookup, it names the view that failed.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.gradient_text;
      TextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.reward_points_text;
      TextView rewardPointsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsText == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomDrawableTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.watch_ad_button;
      TextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class fails here with a
      // ClassCastException.
      return new RewardFragBinding((ConstraintLayout) rootView, lottieView, gradientText, rewardPointsText, messageText, confirmButton, watchAdButton);
    }
    // getResourceName resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
