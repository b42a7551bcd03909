/*
 * Epoxy model that holds a title fixed at construction and writes it into the binding's title view
 * on each bind.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.VipTitleBinding;

@SuppressLint({"NonConstantResourceId"})
public abstract class VipTitleItem extends ViewBindingEpoxyModelWithHolder<VipTitleBinding> {
    public final String title;

    public VipTitleItem(String title) {

        this.title = title;
    }

    @Override
    public void bind(VipTitleBinding binding) {
        binding.title.setText(title);
    }

}
