/*
 * Builds a TagSearchViewModel for one tag and an optional section id, taking the search store from
 * AppInjection.getSearchStore(). Both overloads that take CreationExtras ignore the extras and end
 * in create(Class).
 */
package com.velnolor.app.ui.home.tag;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import group.deny.velnolor.injection.AppInjection;

import kotlin.reflect.KClass;

public final class TagBookListViewModelFactory implements ViewModelProvider.Factory {
    public final String sectionId;
    public final String tag;

    public TagBookListViewModelFactory(String tag, String sectionId) {
        // tag goes through requireParameterNotNull, while sectionId is kept as given and may be
        // null.
        app.util.ModelMappersKt.requireParameterNotNull(tag, "tag");
        this.tag = tag;
        this.sectionId = sectionId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        app.util.ModelMappersKt.requireParameterNotNull(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes. For example, asking for ViewModel.class
        // returns a TagSearchViewModel, while an unrelated class throws.
        if (!modelClass.isAssignableFrom(TagSearchViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new TagSearchViewModel(AppInjection.getSearchStore(), this.tag, this.sectionId);
    }

    @Override
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return create(modelClass);
    }

    public final ViewModel create(KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
