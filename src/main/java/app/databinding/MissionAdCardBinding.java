/*
 * Binds the child views of a mission ad card, whose root is a CardView rather than a
 * ConstraintLayout, to final fields. bind looks up six ids in order and builds the instance only
 * when all are found; getRoot returns that CardView. The timer is a LimitChronometer and the list
 * an EpoxyRecyclerView, both cast from the lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import com.velnolor.app.widgets.LimitChronometer;

@SuppressWarnings("unused")
public final class MissionAdCardBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as CardView, so a layout whose root is any other class fails the cast in bind after all
   * child lookups pass.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View cardTitleBg;

  @NonNull
  public final AppCompatTextView missionAdButtonComplete;

  @NonNull
  public final ImageView missionAdFinish;

  @NonNull
  public final LimitChronometer missionAdTiming;

  @NonNull
  public final EpoxyRecyclerView rvWatchAd;

  @NonNull
  public final AppCompatTextView tvDailyTitle;

  public MissionAdCardBinding(@NonNull CardView rootView, @NonNull View cardTitleBg,
      @NonNull AppCompatTextView missionAdButtonComplete, @NonNull ImageView missionAdFinish,
      @NonNull LimitChronometer missionAdTiming, @NonNull EpoxyRecyclerView rvWatchAd,
      @NonNull AppCompatTextView tvDailyTitle) {
    this.rootView = rootView;
    this.cardTitleBg = cardTitleBg;
    this.missionAdButtonComplete = missionAdButtonComplete;
    this.missionAdFinish = missionAdFinish;
    this.missionAdTiming = missionAdTiming;
    this.rvWatchAd = rvWatchAd;
    this.tvDailyTitle = tvDailyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionAdCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.card_title_bg;
      // cardTitleBg stays a plain View, so this lookup cannot fail a cast.
      View cardTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleBg == null) {
        break missingId;
      }

      id = R.id.mission_ad_button_complete;
      AppCompatTextView missionAdButtonComplete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (missionAdButtonComplete == null) {
        break missingId;
      }

      id = R.id.mission_ad_finish;
      ImageView missionAdFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionAdFinish == null) {
        break missingId;
      }

      id = R.id.mission_ad_timing;
      LimitChronometer missionAdTiming = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (missionAdTiming == null) {
        break missingId;
      }

      id = R.id.rv_watch_ad;
      // The lookup returns a View; the EpoxyRecyclerView cast throws ClassCastException if the
      // layout places an ordinary RecyclerView under this id.
      EpoxyRecyclerView rvWatchAd = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      AppCompatTextView tvDailyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point; the six children go to the constructor in
      // its declared order.
      return new MissionAdCardBinding((CardView) rootView, cardTitleBg, missionAdButtonComplete,
          missionAdFinish, missionAdTiming, rvWatchAd, tvDailyTitle);
    }
    // If mission_ad_timing is absent, the first three lookups succeed, id is left at
    // mission_ad_timing, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
