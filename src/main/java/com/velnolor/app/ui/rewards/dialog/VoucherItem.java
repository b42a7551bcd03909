/*
 * Epoxy model base for the voucher row: bind shows the voucher drawable and sets as text the
 * string that ObjectUtils.concatWithInt builds from "+ " and premium.
 */
package com.velnolor.app.ui.rewards.dialog;

import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PrizeItemBinding;

import util.ObjectUtils;

public abstract class VoucherItem extends ViewBindingEpoxyModelWithHolder {
    /**
     * Read at bind time; reset in VoucherItem_ sets it back to 0.
     */
    public int premium;

    @Override
    public final void bind(ViewBinding viewBinding) {
        final PrizeItemBinding binding = (PrizeItemBinding) viewBinding;

        binding.image.setImageResource(R.drawable.ic_mine_vouchers);

        String premium = ObjectUtils.concatWithInt("+ ", this.premium);

        binding.text.setText(premium);
    }
}
