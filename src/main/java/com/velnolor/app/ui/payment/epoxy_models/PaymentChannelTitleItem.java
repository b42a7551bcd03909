/*
 * Epoxy model base for the payment channel section title, whose layout is shown as it is, with no
 * data bound.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import databinding.PaymentItemChannelTitleBinding;

public abstract class PaymentChannelTitleItem extends ViewBindingEpoxyModelWithHolder<PaymentItemChannelTitleBinding> {

    @Override
    public final void bind(PaymentItemChannelTitleBinding binding) {
        // The title layout has nothing to bind.
    }
}
