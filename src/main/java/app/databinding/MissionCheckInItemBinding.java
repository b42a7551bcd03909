/*
 * Inflates or wraps the seven-day check-in layout and holds typed references to its children. The
 * inflate overloads build the view tree and pass the root to bind. bind looks up seventeen
 * children by id in a fixed order: day images first, then day rewards, then the three buttons. It
 * builds the binding only if all are present; otherwise it throws naming the first absent id, so a
 * layout missing several views reports just one per run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.CustomDrawableTextView;

/** View binding for layout item_mission_check_in: the seven-day check-in card. */
public final class MissionCheckInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven dayImage fields follow ids day_image1 to day_image7; no array is kept, so callers
   * needing them by index must map the numeric suffix themselves.
   */
  @NonNull
  public final AppCompatImageView dayImage1;

  @NonNull
  public final AppCompatImageView dayImage2;

  @NonNull
  public final AppCompatImageView dayImage3;

  @NonNull
  public final AppCompatImageView dayImage4;

  @NonNull
  public final AppCompatImageView dayImage5;

  @NonNull
  public final AppCompatImageView dayImage6;

  @NonNull
  public final AppCompatImageView dayImage7;

  /**
   * Bound from day_reward1 through day_reward7 in bind, after all seven images are found.
   */
  @NonNull
  public final AppCompatTextView dayReward1;

  @NonNull
  public final AppCompatTextView dayReward2;

  @NonNull
  public final AppCompatTextView dayReward3;

  @NonNull
  public final AppCompatTextView dayReward4;

  @NonNull
  public final AppCompatTextView dayReward5;

  @NonNull
  public final AppCompatTextView dayReward6;

  @NonNull
  public final AppCompatTextView dayReward7;

  /**
   * Typed as plain View, so any view class is accepted under check_in_button; among the three
   * buttons only watchAdButton is checked as a specific type.
   */
  @NonNull
  public final View checkInButton;

  @NonNull
  public final View checkRuleButton;

  @NonNull
  public final CustomDrawableTextView watchAdButton;

  /**
   * Private so instances come from bind, whose argument order matches this parameter list: root,
   * images 1 to 7, rewards 1 to 7, then the buttons.
   */
  private MissionCheckInItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dayImage1, @NonNull AppCompatImageView dayImage2, @NonNull AppCompatImageView dayImage3, @NonNull AppCompatImageView dayImage4, @NonNull AppCompatImageView dayImage5, @NonNull AppCompatImageView dayImage6, @NonNull AppCompatImageView dayImage7, @NonNull AppCompatTextView dayReward1, @NonNull AppCompatTextView dayReward2, @NonNull AppCompatTextView dayReward3, @NonNull AppCompatTextView dayReward4, @NonNull AppCompatTextView dayReward5, @NonNull AppCompatTextView dayReward6, @NonNull AppCompatTextView dayReward7, @NonNull View checkInButton, @NonNull View checkRuleButton, @NonNull CustomDrawableTextView watchAdButton) {
    this.rootView = rootView;
    this.dayImage1 = dayImage1;
    this.dayImage2 = dayImage2;
    this.dayImage3 = dayImage3;
    this.dayImage4 = dayImage4;
    this.dayImage5 = dayImage5;
    this.dayImage6 = dayImage6;
    this.dayImage7 = dayImage7;
    this.dayReward1 = dayReward1;
    this.dayReward2 = dayReward2;
    this.dayReward3 = dayReward3;
    this.dayReward4 = dayReward4;
    this.dayReward5 = dayReward5;
    this.dayReward6 = dayReward6;
    this.dayReward7 = dayReward7;
    this.checkInButton = checkInButton;
    this.checkRuleButton = checkRuleButton;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionCheckInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the returned root is the layout itself, which bind
    // casts to ConstraintLayout; with true, inflate would return parent instead. Attaching then
    // happens through addView, which throws NullPointerException if the flag is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_mission_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionCheckInItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was looked up last, i.e. the missing one.
    int id;
    // Lookups run in field order; e.g. if day_reward3 is absent, all seven images and the first
    // two rewards are found, then the break leaves id at R.id.day_reward3 and the buttons are
    // never searched.
    missingId: {
      id = R.id.day_image1;
      AppCompatImageView dayImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage1 == null) {
        break missingId;
      }

      id = R.id.day_image2;
      AppCompatImageView dayImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage2 == null) {
        break missingId;
      }

      id = R.id.day_image3;
      AppCompatImageView dayImage3 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage3 == null) {
        break missingId;
      }

      id = R.id.day_image4;
      AppCompatImageView dayImage4 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage4 == null) {
        break missingId;
      }

      id = R.id.day_image5;
      AppCompatImageView dayImage5 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage5 == null) {
        break missingId;
      }

      id = R.id.day_image6;
      AppCompatImageView dayImage6 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage6 == null) {
        break missingId;
      }

      id = R.id.day_image7;
      AppCompatImageView dayImage7 = ViewBindings.findChildViewById(rootView, id);
      if (dayImage7 == null) {
        break missingId;
      }

      id = R.id.day_reward1;
      AppCompatTextView dayReward1 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward1 == null) {
        break missingId;
      }

      id = R.id.day_reward2;
      AppCompatTextView dayReward2 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward2 == null) {
        break missingId;
      }

      id = R.id.day_reward3;
      AppCompatTextView dayReward3 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward3 == null) {
        break missingId;
      }

      id = R.id.day_reward4;
      AppCompatTextView dayReward4 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward4 == null) {
        break missingId;
      }

      id = R.id.day_reward5;
      AppCompatTextView dayReward5 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward5 == null) {
        break missingId;
      }

      id = R.id.day_reward6;
      AppCompatTextView dayReward6 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward6 == null) {
        break missingId;
      }

      id = R.id.day_reward7;
      AppCompatTextView dayReward7 = ViewBindings.findChildViewById(rootView, id);
      if (dayReward7 == null) {
        break missingId;
      }

      id = R.id.check_in_button;
      View checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.check_rule_button;
      View checkRuleButton = ViewBindings.findChildViewById(rootView, id);
      if (checkRuleButton == null) {
        break missingId;
      }

      id = R.id.watch_ad_button;
      // The result is assigned to CustomDrawableTextView, so a different view type under
      // watch_ad_button fails here with ClassCastException instead of reaching the null check.
      CustomDrawableTextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all seventeen children
      // were found.
      return new MissionCheckInItemBinding((ConstraintLayout) rootView, dayImage1, dayImage2, dayImage3, dayImage4, dayImage5, dayImage6, dayImage7, dayReward1, dayReward2, dayReward3, dayReward4, dayReward5, dayReward6, dayReward7, checkInButton, checkRuleButton, watchAdButton);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
