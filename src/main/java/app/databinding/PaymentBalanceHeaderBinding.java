/*
 * Wraps an inflated payment header view and exposes its balance and price text views, found by id
 * in bind. A missing child stops bind with an exception naming the first id not found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout payment_balance_header. */
public final class PaymentBalanceHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * coinValue, gemsValue and voucherValue are bound from coin_value, gems_value and voucher_value
   * in that order.
   */
  @NonNull
  public final TextView coinValue;

  @NonNull
  public final TextView gemsValue;

  @NonNull
  public final TextView voucherValue;

  /** The chapter price line (price and hint) above the balances. */
  @NonNull
  public final TextView price;

  /**
   * Private; bind passes the three balances before price, matching this parameter order.
   */
  private PaymentBalanceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinValue, @NonNull TextView gemsValue, @NonNull TextView voucherValue, @NonNull TextView price) {
    this.rootView = rootView;
    this.coinValue = coinValue;
    this.gemsValue = gemsValue;
    this.voucherValue = voucherValue;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBalanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If voucher_value is absent, the break leaves id at R.id.voucher_value and
    // payment_chapter_price is never searched.
    missingId: {
      id = R.id.coin_value;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.gems_value;
      TextView gemsValue = ViewBindings.findChildViewById(rootView, id);
      if (gemsValue == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // The field is named price, but the id searched is payment_chapter_price; renaming one does
      // not rename the other.
      id = R.id.payment_chapter_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new PaymentBalanceHeaderBinding((ConstraintLayout) rootView, coinValue, gemsValue, voucherValue, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
