/*
 * Gives a VIP page typed handles to its toolbar, Epoxy list, status layout and a pay area made of
 * two frames and three texts. inflate creates the tree and passes its root to bind. bind resolves
 * all eight ids from the root in declaration order. The binding is built only when none is
 * missing, so every public field is non-null afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.airbnb.epoxy.EpoxyRecyclerView;
import group.deny.app.widgets.StatusLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/**
 * Binding of fragment_vip_layout: the VIP page (offers list, pay button with its weekly discount tag and description).
 */
public final class FragmentVipLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * vipPagePayParent and vipPagePay are each looked up from the root independently; bind does not
   * check that one contains the other.
   */
  @NonNull
  public final FrameLayout vipPagePayParent;

  @NonNull
  public final FrameLayout vipPagePay;

  @NonNull
  public final TextView vipPagePayText;

  /**
   * One of three TextViews in the pay area; each is found from the root by its own id, not from
   * inside the pay frames.
   */
  @NonNull
  public final TextView paymentWeekDiscount;

  @NonNull
  public final TextView paymentSubscriptionWeekDes;

  private FragmentVipLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EpoxyRecyclerView recyclerView, @NonNull StatusLayout statusLayout, @NonNull FrameLayout vipPagePayParent, @NonNull FrameLayout vipPagePay, @NonNull TextView vipPagePayText, @NonNull TextView paymentWeekDiscount, @NonNull TextView paymentSubscriptionWeekDes) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.vipPagePayParent = vipPagePayParent;
    this.vipPagePay = vipPagePay;
    this.vipPagePayText = vipPagePayText;
    this.paymentWeekDiscount = paymentWeekDiscount;
    this.paymentSubscriptionWeekDes = paymentSubscriptionWeekDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so parent only supplies layout params; the addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the search, so after a break id names the first view that
      // was not found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed as EpoxyRecyclerView; a plain RecyclerView under recycler_view throws
      // ClassCastException at this assignment.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.vip_page_pay_parent;
      FrameLayout vipPagePayParent = ViewBindings.findChildViewById(rootView, id);
      if (vipPagePayParent == null) {
        break missingId;
      }

      id = R.id.vip_page_pay;
      FrameLayout vipPagePay = ViewBindings.findChildViewById(rootView, id);
      if (vipPagePay == null) {
        break missingId;
      }

      id = R.id.vip_page_pay_text;
      TextView vipPagePayText = ViewBindings.findChildViewById(rootView, id);
      if (vipPagePayText == null) {
        break missingId;
      }

      id = R.id.payment_week_discount;
      TextView paymentWeekDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentWeekDiscount == null) {
        break missingId;
      }

      id = R.id.payment_subscription_week_des;
      TextView paymentSubscriptionWeekDes = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubscriptionWeekDes == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentVipLayoutBinding((LinearLayout) rootView, toolbar, recyclerView, statusLayout, vipPagePayParent, vipPagePay, vipPagePayText, paymentWeekDiscount, paymentSubscriptionWeekDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if payment_week_discount is absent, id still holds that id and the message ends in
    // id/payment_week_discount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
