/*
 * Binds a recharge dialog rooted in a FrameLayout, exposing its coupon and description texts, a
 * positive button, two included sub-layouts wrapped as IncludeBinding, and the frame itself. bind
 * checks ten ids in order, among them a hint group, a title, an event group and two Guidelines
 * that it does not keep. The first one missing ends the block with a NullPointerException naming
 * it. Each include is handed to IncludeBinding.bind right after it is found, so both include
 * bindings exist before the outer constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class RechargeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final IncludeBinding includeFirst;

  @NonNull
  public final IncludeBinding includeSecond;

  /**
   * contentFrame is the same object as rootView, set from the root in bind.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public RechargeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView couponText,
      @NonNull TextView descText, @NonNull AppCompatTextView positiveButton,
      @NonNull IncludeBinding includeFirst, @NonNull IncludeBinding includeSecond,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.couponText = couponText;
    this.descText = descText;
    this.positiveButton = positiveButton;
    this.includeFirst = includeFirst;
    this.includeSecond = includeSecond;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.dialog_hint_group;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_coupon;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_positive;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_title;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.event_group;
      LinearLayoutCompat eventGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventGroup == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so both must exist under the root for bind
      // to succeed.
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The nested bind runs at once, before include2 is looked up, so anything it raises about
      // the first include surfaces ahead of any check on the second.
      IncludeBinding includeFirst = IncludeBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      IncludeBinding includeSecond = IncludeBinding.bind(include2);

      // The root serves as both rootView and contentFrame; this cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout frameContent = (FrameLayout) rootView;

      return new RechargeDialogBinding((FrameLayout) rootView, couponText, descText, positiveButton,
          includeFirst, includeSecond, frameContent);
    }
    // id holds the outer lookup that failed, for example R.id.include2 when the second include is
    // absent; failures inside IncludeBinding.bind do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
