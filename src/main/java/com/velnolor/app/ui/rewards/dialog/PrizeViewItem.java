/*
 * Epoxy model base for prize rows bound through PrizeItemBinding; bind starts a Glide request on
 * the row image, and PrizeViewItem_ adds the layout, id and validation overrides.
 */
package com.velnolor.app.ui.rewards.dialog;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;


import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PrizeItemBinding;

public abstract class PrizeViewItem extends ViewBindingEpoxyModelWithHolder {
    @Override
    public final void bind(ViewBinding viewBinding) {
        final PrizeItemBinding binding = (PrizeItemBinding) viewBinding;

        Glide.with(binding.image);

        // The prize property is never initialized, so binding fails here.
        Intrinsics.throwUninitializedPropertyAccessException("prize");
        throw null;
    }
}
