/*
 * Wraps an inflated payment tips footer view and holds its five text views, found by id in bind,
 * which throws naming the first one that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_google_play_tips. */
public final class PaymentFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All five children are TextViews; a view of another class under any of their ids makes bind
   * throw ClassCastException at its assignment.
   */
  @NonNull
  public final TextView gpSkuTipHelp;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsContentThree;

  @NonNull
  public final TextView tipsContentTwo;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Parameter order puts tipsContentThree before tipsContentTwo, matching the order bind uses for
   * its lookups rather than the numeric order of the names.
   */
  private PaymentFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gpSkuTipHelp, @NonNull TextView tipsContent, @NonNull TextView tipsContentThree, @NonNull TextView tipsContentTwo, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.gpSkuTipHelp = gpSkuTipHelp;
    this.tipsContent = tipsContent;
    this.tipsContentThree = tipsContentThree;
    this.tipsContentTwo = tipsContentTwo;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFooterBinding bind(@NonNull View rootView) {
    int id;
    // e.g. a layout with tips_content but no tips_content_three breaks after two successful
    // lookups, so tips_content_two and tips_title are never searched.
    missingId: {
      id = R.id.gp_sku_tip_help;
      TextView gpSkuTipHelp = ViewBindings.findChildViewById(rootView, id);
      if (gpSkuTipHelp == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_content_three;
      TextView tipsContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentThree == null) {
        break missingId;
      }

      id = R.id.tips_content_two;
      TextView tipsContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTwo == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all five lookups succeed.
      return new PaymentFooterBinding((ConstraintLayout) rootView, gpSkuTipHelp, tipsContent, tipsContentThree, tipsContentTwo, tipsTitle);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
