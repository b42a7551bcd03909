/*
 * Binds layout checkin_success_frag, the check-in success dialog, to seven children: message and
 * reward texts, an ad button, a banner, a recommendation title with its list, and a close button.
 * It can inflate the layout itself through either inflate method, both of which end in bind, or
 * bind a view the caller already holds. rootView is private, so getRoot is the only way to reach
 * the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.CustomDrawableTextView;

/** View binding for layout checkin_success_frag: the check-in success dialog. */
public final class CheckInSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final CustomDrawableTextView adButton;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView closeButton;

  private CheckInSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageView, @NonNull TextView rewardText, @NonNull CustomDrawableTextView adButton, @NonNull ImageView bannerView, @NonNull TextView recommendTitle, @NonNull RecyclerView recyclerView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.rewardText = rewardText;
    this.adButton = adButton;
    this.bannerView = bannerView;
    this.recommendTitle = recommendTitle;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here so that attaching, if wanted, happens through parent.addView; parent
    // must be non-null when attachToParent is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.checkin_success_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every search sets id first; a break jumps past the constructor call with id on the first
    // absent child, so if recycler_view is missing the message names it even when close_button is
    // missing too, as that later lookup never runs.
    missingId: {
      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.ad_button;
      CustomDrawableTextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CheckInSuccessBinding((ConstraintLayout) rootView, messageView, rewardText, adButton, bannerView, recommendTitle, recyclerView, closeButton);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
