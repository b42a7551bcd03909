/*
 * Inflates or wraps the item_mission_ad layout and exposes its children as typed fields. The
 * inflate overloads create the view tree and hand its root to bind. bind looks up each child by id
 * and either builds the binding or throws on the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.LimitChronometer;

/** View binding for layout item_mission_ad: an ad mission. */
public final class MissionAdItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView missionAdTitle;

  /**
   * Declared as LimitChronometer, so bind's lookup for mission_ad_timing must return that type or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LimitChronometer missionAdTiming;

  @NonNull
  public final TextView missionAdButtonComplete;

  @NonNull
  public final ImageView missionAdFinish;

  private MissionAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView missionAdTitle, @NonNull LimitChronometer missionAdTiming, @NonNull TextView missionAdButtonComplete, @NonNull ImageView missionAdFinish) {
    this.rootView = rootView;
    this.missionAdTitle = missionAdTitle;
    this.missionAdTiming = missionAdTiming;
    this.missionAdButtonComplete = missionAdButtonComplete;
    this.missionAdFinish = missionAdFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params declared on the layout root are not applied.
   */
  @NonNull
  public static MissionAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false is passed to inflate even when attaching, so the returned view is the
    // layout root rather than parent, which bind needs; attaching is done by addView below. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mission_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionAdItemBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found breaks out with id naming it, skipping the constructor and
    // reaching the throw.
    missingId: {
      id = R.id.mission_ad_title;
      TextView missionAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionAdTitle == null) {
        break missingId;
      }

      id = R.id.mission_ad_timing;
      LimitChronometer missionAdTiming = ViewBindings.findChildViewById(rootView, id);
      if (missionAdTiming == null) {
        break missingId;
      }

      id = R.id.mission_ad_button_complete;
      TextView missionAdButtonComplete = ViewBindings.findChildViewById(rootView, id);
      if (missionAdButtonComplete == null) {
        break missingId;
      }

      id = R.id.mission_ad_finish;
      ImageView missionAdFinish = ViewBindings.findChildViewById(rootView, id);
      if (missionAdFinish == null) {
        break missingId;
      }

      return new MissionAdItemBinding((ConstraintLayout) rootView, missionAdTitle, missionAdTiming, missionAdButtonComplete, missionAdFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
