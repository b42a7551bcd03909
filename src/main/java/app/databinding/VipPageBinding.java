/*
 * Binds the child views of a VIP page, a toolbar, an EpoxyRecyclerView list, a StatusLayout and a
 * pay area with its texts and image, to final fields over a ConstraintLayout root. bind looks up
 * nine ids in a fixed order; one of them, an AppBarLayout, is required but not kept. When all are
 * found it builds the instance, and getRoot returns the root given to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

@SuppressWarnings("unused")
public final class VipPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paymentSubscriptionWeekDes;

  @NonNull
  public final AppCompatTextView paymentWeekDiscount;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar; a layout using the platform class
   * fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView vipPage;

  @NonNull
  public final AppCompatTextView vipPagePay;

  /**
   * A second ConstraintLayout under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout vipPagePayParent;

  @NonNull
  public final AppCompatImageView vipPagePayView;

  @NonNull
  public final StatusLayout vipPageStatus;

  /**
   * Parameters follow field order; three are AppCompatTextView, so swapped arguments in bind would
   * compile and bind the wrong text views.
   */
  public VipPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paymentSubscriptionWeekDes,
      @NonNull AppCompatTextView paymentWeekDiscount, @NonNull Toolbar toolbar,
      @NonNull EpoxyRecyclerView vipPage, @NonNull AppCompatTextView vipPagePay,
      @NonNull ConstraintLayout vipPagePayParent, @NonNull AppCompatImageView vipPagePayView,
      @NonNull StatusLayout vipPageStatus) {
    this.rootView = rootView;
    this.paymentSubscriptionWeekDes = paymentSubscriptionWeekDes;
    this.paymentWeekDiscount = paymentWeekDiscount;
    this.toolbar = toolbar;
    this.vipPage = vipPage;
    this.vipPagePay = vipPagePay;
    this.vipPagePayParent = vipPagePayParent;
    this.vipPagePayView = vipPagePayView;
    this.vipPageStatus = vipPageStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.payment_subscription_week_des;
      AppCompatTextView paymentSubscriptionWeekDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSubscriptionWeekDes == null) {
        break missingId;
      }

      id = R.id.payment_week_discount;
      AppCompatTextView paymentWeekDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentWeekDiscount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is checked only for presence. A view at this id
      // that is not an AppBarLayout still throws ClassCastException.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.vip_page;
      // The Epoxy list is cast from a generic lookup; a plain RecyclerView here throws
      // ClassCastException.
      EpoxyRecyclerView vipPage = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vipPage == null) {
        break missingId;
      }

      id = R.id.vip_page_pay;
      AppCompatTextView vipPagePay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipPagePay == null) {
        break missingId;
      }

      id = R.id.vip_page_pay_parent;
      ConstraintLayout vipPagePayParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipPagePayParent == null) {
        break missingId;
      }

      id = R.id.vip_page_pay_view;
      AppCompatImageView vipPagePayView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipPagePayView == null) {
        break missingId;
      }

      id = R.id.vip_page_status;
      StatusLayout vipPageStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipPageStatus == null) {
        break missingId;
      }

      // Eight children reach the constructor; topPanel, found above, is not among them.
      return new VipPageBinding((ConstraintLayout) rootView, paymentSubscriptionWeekDes,
          paymentWeekDiscount, toolbar, vipPage, vipPagePay, vipPagePayParent, vipPagePayView,
          vipPageStatus);
    }
    // With vip_page missing, the first four lookups pass, topPanel included, and the message names
    // vip_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
