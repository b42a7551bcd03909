/*
 * Abstract Epoxy model for the end-of-book title row; its bind leaves the inflated view unchanged.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import androidx.viewbinding.ViewBinding;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

public abstract class EndBookTitleItem extends ViewBindingEpoxyModelWithHolder {

    @Override
    public final void bind(ViewBinding binding) {
        // Static layout; nothing to bind.
    }
}
