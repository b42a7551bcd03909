/*
 * Abstract Epoxy model for the recommended-title row. On each bind it writes its title string into
 * the binding's titleView, and a null title leaves the text empty.
 */
package com.velnolor.app.ui.home.epoxy_models;

import com.velnolor.app.databinding.ItemHomeRecommendTitleLikeBinding;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

public abstract class TitleLikeItem extends ViewBindingEpoxyModelWithHolder<ItemHomeRecommendTitleLikeBinding> {
    public String title;

    @Override
    public final void bind(ItemHomeRecommendTitleLikeBinding binding) {
        binding.titleView.setText(title);
    }
}
