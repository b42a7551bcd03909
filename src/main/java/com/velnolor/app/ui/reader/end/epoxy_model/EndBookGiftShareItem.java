/*
 * Abstract Epoxy model for the end-of-book gift, vote and share buttons: bind gives each button a
 * GiftShareClickListener tagged 0, 1 or 2, and that listener passes a code on to the one-argument
 * listener field.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import androidx.viewbinding.ViewBinding;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.GiftShareBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class EndBookGiftShareItem extends ViewBindingEpoxyModelWithHolder {

    public Function1<? super Integer, Unit> listener;

    @Override
    public final void bind(ViewBinding binding) {
        GiftShareBinding giftShareBinding = (GiftShareBinding) binding;
        giftShareBinding.giftButton.setOnClickListener(new GiftShareClickListener(this,0));
        giftShareBinding.voteButton.setOnClickListener(new GiftShareClickListener(this,1));
        giftShareBinding.shareButton.setOnClickListener(new GiftShareClickListener(this,2));
    }
}
