/*
 * Holds the inflated language row binding and hands its root view to RecyclerView as the item
 * view.
 */
package com.velnolor.app.ui.language.dialog;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DiaLanguageSelectedItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final DiaLanguageSelectedItemBinding binding;

    public LanguageViewHolder(DiaLanguageSelectedItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
