/*
 * Base for Epoxy models whose layout comes from a resource id given at construction and whose
 * child views are reached through property delegates. Epoxy's bind stores the root view and then
 * calls the subclass's no-argument bind. Delegates made by bind(id) look the child up on every
 * read, so they work only between bind and unbind.
 */
package com.velnolor.app.ui.home.model_helpers;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class KotlinModel extends EpoxyModel {
    private final int layoutRes;
    private View view;

    public KotlinModel(final int layoutRes) {
        super();
        this.layoutRes = layoutRes;
    }

    public void unbind(final View view) {
        this.view = null;
    }

    public void bind(View v) {
        this.view = v;
        bind();
    }

    @Override
    public void unbind(Object o) {
        unbind((View) o);
    }

    @Override
    public void bind(Object o) {
        bind((View) o);
    }

    public abstract void bind();

    public final <V extends View> ReadOnlyProperty<KotlinModel, V> bind(final int id) {
        return new ReadOnlyProperty<KotlinModel, V>() {
            public V getValue(final KotlinModel thisRef, final KProperty<?> property) {
                View currentView = view;
                V found = currentView != null ? (V) currentView.findViewById(id) : null;
                // Throws when read before bind or after unbind, or when the id is absent from the
                // bound layout.
                if (found == null) {
                    throw new IllegalStateException("View ID " + id + " for '" + property.getName() + "' not found.");
                } else {
                    return found;
                }
            }
        };
    }

    @Override
    public int getDefaultLayout() {
        return layoutRes;
    }
}
