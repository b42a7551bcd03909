/*
 * Wraps an inflated item_google_play_sku_dialog view and gives typed access to its fifteen
 * required children: coin, price, description, discount and voucher texts, two images, a Group, a
 * dashed line view and three nested containers. bind finds each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise, the first missing id ends binding
 * with a NullPointerException naming it. All fields are final and set once in the private
 * constructor, so a binding keeps the same views for as long as it exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.DashLineView;

/** View binding for layout item_google_play_sku_dialog. */
public final class GooglePlaySkuDialogBinding implements ViewBinding {
  /**
   * Outer root. itemContainer and layoutItem are separate ConstraintLayouts found by id beneath
   * it, not this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * coinNum and tvCoinNum are distinct TextViews with the ids coin_num and tv_coin_num; updating
   * one leaves the other unchanged.
   */
  @NonNull
  public final TextView coinNum;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final ImageView ivSkuVouchersPrize;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLocalPrice;

  @NonNull
  public final DashLineView lineView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView selectIndicator;

  @NonNull
  public final TextView skuVouchersPrize;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvSkuDesc;

  @NonNull
  public final TextView tvSkuDiscount;

  @NonNull
  public final TextView tvSkuVouchers;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting the
   * visibility of a referenced view directly may be overridden by the group.
   */
  @NonNull
  public final Group tvSkuVouchersPrizeGroup;

  private GooglePlaySkuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinNum, @NonNull ConstraintLayout itemContainer, @NonNull TextView itemProductBadge, @NonNull ImageView ivSkuVouchersPrize, @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout layoutLocalPrice, @NonNull DashLineView lineView, @NonNull TextView price, @NonNull ImageView selectIndicator, @NonNull TextView skuVouchersPrize, @NonNull TextView tvCoinNum, @NonNull TextView tvSkuDesc, @NonNull TextView tvSkuDiscount, @NonNull TextView tvSkuVouchers, @NonNull Group tvSkuVouchersPrizeGroup) {
    this.rootView = rootView;
    this.coinNum = coinNum;
    this.itemContainer = itemContainer;
    this.itemProductBadge = itemProductBadge;
    this.ivSkuVouchersPrize = ivSkuVouchersPrize;
    this.layoutItem = layoutItem;
    this.layoutLocalPrice = layoutLocalPrice;
    this.lineView = lineView;
    this.price = price;
    this.selectIndicator = selectIndicator;
    this.skuVouchersPrize = skuVouchersPrize;
    this.tvCoinNum = tvCoinNum;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuDiscount = tvSkuDiscount;
    this.tvSkuVouchers = tvSkuVouchers;
    this.tvSkuVouchersPrizeGroup = tvSkuVouchersPrizeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlaySkuDialogBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in this order, and id always holds the one currently being tried.
    // For example, if everything before layout_item was found and it was not, the exception names
    // layout_item.
    missingId: {
      id = R.id.coin_num;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.iv_sku_vouchers_prize;
      ImageView ivSkuVouchersPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_local_price;
      LinearLayout layoutLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocalPrice == null) {
        break missingId;
      }

      id = R.id.line_view;
      DashLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select_indicator;
      ImageView selectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectIndicator == null) {
        break missingId;
      }

      id = R.id.sku_vouchers_prize;
      TextView skuVouchersPrize = ViewBindings.findChildViewById(rootView, id);
      if (skuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_sku_desc;
      TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tv_sku_discount;
      TextView tvSkuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      TextView tvSkuVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      // A Group is declared in the layout like any view, so it is found by id in the same way and
      // is required like the others.
      id = R.id.tv_sku_vouchers_prize_group;
      Group tvSkuVouchersPrizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchersPrizeGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root cast expects a
      // ConstraintLayout.
      return new GooglePlaySkuDialogBinding((ConstraintLayout) rootView, coinNum, itemContainer, itemProductBadge, ivSkuVouchersPrize, layoutItem, layoutLocalPrice, lineView, price, selectIndicator, skuVouchersPrize, tvCoinNum, tvSkuDesc, tvSkuDiscount, tvSkuVouchers, tvSkuVouchersPrizeGroup);
    }
    // getResourceName yields the full resource name of the failing id, which gives a readable
    // message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
