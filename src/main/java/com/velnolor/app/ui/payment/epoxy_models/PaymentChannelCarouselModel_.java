/*
 * Epoxy model whose Carousel view is built in code rather than inflated, so getDefaultLayout is
 * not used for it and buildView creates a carousel without snapping. The page sets the top
 * padding, the spacing decoration and the child models through chained setters, each calling
 * onMutation. bind then applies all three to the carousel. equals and hashCode cover the padding
 * and the child models but not the decoration, so swapping only the decoration is not seen as a
 * change.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader payment page's horizontal row of payment channels: a carousel without snapping,
 * spaced by the given item decoration.
 */
public class PaymentChannelCarouselModel_ extends EpoxyModel<Carousel> {
    private int topPadding;
    private RecyclerView.ItemDecoration itemSpacingDecoration;
    private List<EpoxyModel<?>> items = new ArrayList<>();

    @Override
    protected int getDefaultLayout() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Carousel carousel = new PaymentCarouselNoSnap(context);
        carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return carousel;
    }

    /** One channel row per controller build: every instance has the same id. */
    public PaymentChannelCarouselModel_ withDefaultId() {
        super.id("paymentChannelCarousel");
        return this;
    }

    public PaymentChannelCarouselModel_ topPadding(int topPadding) {
        onMutation();
        this.topPadding = topPadding;
        return this;
    }

    public PaymentChannelCarouselModel_ itemSpacingDecoration(RecyclerView.ItemDecoration decoration) {
        onMutation();
        this.itemSpacingDecoration = decoration;
        return this;
    }

    public PaymentChannelCarouselModel_ items(List<? extends EpoxyModel<?>> items) {
        onMutation();
        // The list is copied, so later changes to the caller's list do not alter this model.
        this.items = new ArrayList<>(items);
        return this;
    }

    @Override
    public void bind(Carousel view) {
        // Only the top padding is taken from the model; the view's other paddings are kept.
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        // The decoration is swapped, not stacked, when the model is bound again.
        while (view.getItemDecorationCount() > 0) {
            view.removeItemDecorationAt(0);
        }
        if (itemSpacingDecoration != null) {
            view.addItemDecoration(itemSpacingDecoration);
        }
        // Hands the child models to the carousel, which diffs and shows them.
        view.setModels(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentChannelCarouselModel_) || !super.equals(o)) return false;
        PaymentChannelCarouselModel_ that = (PaymentChannelCarouselModel_) o;
        return topPadding == that.topPadding && items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + topPadding) * 31 + items.hashCode();
    }
}
