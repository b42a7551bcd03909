/*
 * A model holds the tag text and an optional click listener. bind gives both to the view and only
 * then calls initClickListener, and unbind drops the listener. Equality checks the tag text but
 * only whether a listener exists, not which one.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One tag of the book detail tag row (a DetailTagItem); a click reports the raw tag name.
 */
public final class TagModel extends EpoxyModel<DetailTagItem> {
    /**
     * Starts as an empty string, so a model whose setter was never called can still use tag in
     * equals and hashCode.
     */
    public String tag = "";
    public Function1<? super String, Unit> listener;

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Views built in code: Epoxy tells them apart by model class (view type 0), not by a layout.
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailTagItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final TagModel tag(String tag) {
        onMutation();
        this.tag = tag;
        return this;
    }

    public final TagModel listener(Function1<? super String, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void bind(DetailTagItem item) {
        item.bindTag(tag);
        item.setListener(listener);
        // Runs after setListener so the click handling is set up with the listener just passed in.
        item.initClickListener();
    }

    @Override
    public final void unbind(DetailTagItem item) {
        item.setListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagModel) || !super.equals(o)) return false;
        TagModel that = (TagModel) o;
        // Listeners count only by presence: two models with the same tag and different lambdas are
        // equal, so swapping the lambda alone does not make Epoxy rebind.
        return tag.equals(that.tag) && ((listener == null) == (that.listener == null));
    }

    @Override
    public final int hashCode() {
        // The listener adds 1 or 0, matching the presence-only test in equals.
        return (super.hashCode() * 31 + tag.hashCode()) * 31 + (listener != null ? 1 : 0);
    }
}
