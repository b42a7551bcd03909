/*
 * Binds a chapter payment price panel in a ConstraintLayout: the price and the coin, gems and
 * voucher value texts. bind walks eight ids in a fixed order: the balance container, the help
 * view, the lock icon and the original price come before the four kept views. It builds the
 * binding only when all eight are found; otherwise it throws with the resource name of the first
 * missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentPriceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView coinValue;

  @NonNull
  public final AppCompatTextView gemsValue;

  @NonNull
  public final AppCompatTextView voucherValue;

  public PaymentPriceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView coinValue, @NonNull AppCompatTextView gemsValue,
      @NonNull AppCompatTextView voucherValue) {
    this.rootView = rootView;
    this.price = price;
    this.coinValue = coinValue;
    this.gemsValue = gemsValue;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each result is cast to the type of the variable it is assigned to. A view with the right id
    // but an unassignable type throws ClassCastException instead of taking the missing-view path.
    missingId: {
      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatTextView ivWalletHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.payment_chapter_lock;
      AppCompatImageView paymentChapterLock = ViewBindings.findChildViewById(rootView, id);
      if (paymentChapterLock == null) {
        break missingId;
      }

      id = R.id.payment_chapter_price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.payment_chapter_price_origin;
      TextView paymentChapterPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (paymentChapterPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      AppCompatTextView gemsValue = ViewBindings.findChildViewById(rootView, id);
      if (gemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      AppCompatTextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // Four of the eight views are passed on, all of them AppCompatTextView. Their order must
      // therefore match the constructor's order of price, coin, gems and voucher.
      return new PaymentPriceBinding((ConstraintLayout) rootView, price, coinValue, gemsValue,
          voucherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
