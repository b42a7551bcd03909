package com.velnolor.app.ui.rewards.dialog;

import com.bumptech.glide.Glide;

import binding.LayoutBinding;

import checks.NullChecks;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PrizeItemBinding;

/**
 * Prize row model; the binding handed in must be a PrizeItemBinding, or the cast throws.
 */
public abstract class PrizeViewItem extends ViewBindingEpoxyModelWithHolder {
    @Override
    public final void bind(LayoutBinding viewBinding) {
        final PrizeItemBinding binding = (PrizeItemBinding) viewBinding;

        Glide.with(binding.image);

        // The prize property is never initialized, so binding fails here.
        NullChecks.throwUninitialized("prize");
        throw null;
    }
}
