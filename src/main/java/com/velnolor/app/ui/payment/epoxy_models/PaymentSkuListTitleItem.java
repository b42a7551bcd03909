/*
 * Epoxy model base for the header above the SKU list. It always sets the title text, and it shows
 * an extra line about the bonus percentage only when upPercent is positive.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PaymentSkuListTitleDialogItemBinding;

public abstract class PaymentSkuListTitleItem
        extends ViewBindingEpoxyModelWithHolder<PaymentSkuListTitleDialogItemBinding> {

  public int upPercent;

  public boolean topUpFirst;

  @Override
  public final void bind(PaymentSkuListTitleDialogItemBinding binding) {
    if (upPercent > 0) {
      AppCompatTextView upDesc = binding.upDesc;
      upDesc.setVisibility(View.VISIBLE);
      String myUpTo = binding.root.getResources()
          .getString(R.string.payment_sku_list_up_to, upPercent);

      // For upPercent 20 and topUpFirst true, the line is the up-to string formatted with 20, then
      // a space, then the top-up-first string. With topUpFirst false, only the first part shows.
      String topUupFirst = topUpFirst ? myUpTo + " " + binding.root.getResources()
          .getString(R.string.payment_sku_list_top_up_first) : myUpTo;
      upDesc.setText(topUupFirst);

    } else {
      AppCompatTextView upDesc = binding.upDesc;
      upDesc.setVisibility(View.GONE);
    }
    String skuTitle = binding.root.getResources().getString(R.string.payment_skus_title);
    binding.tvTitle.setText(skuTitle);
  }
}
