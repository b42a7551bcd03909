/*
 * Binds a genre group's title row: bind casts the given view binding to ItemTitleBinding and shows
 * the group's title in its itemTitle text view.
 */
package com.velnolor.app.ui.genre.epoxy_models;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.ItemTitleBinding;
import app.model.NewGenreGroup;
import app.util.ModelMappersKt;
import androidx.viewbinding.ViewBinding;

public abstract class GenreTitleItem extends ViewBindingEpoxyModelWithHolder {

    public NewGenreGroup group;

    @Override
    public final void bind(final ViewBinding viewBinding) {
        ItemTitleBinding binding = (ItemTitleBinding) viewBinding;
        ModelMappersKt.requireParameterNotNull(binding, "<this>");

        // An unset group is reported by name and the row is not bound.
        if (group == null) {
            ModelMappersKt.throwUninitializedProperty("group");
            throw null;
        }
        binding.itemTitle.setText(group.title);
    }
}
