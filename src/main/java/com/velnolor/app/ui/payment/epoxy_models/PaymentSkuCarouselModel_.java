/*
 * Epoxy model that builds a PaymentHorizontalScroller in code for the sku row. On bind it passes
 * the selected index and the sku models, then calls setModelsToController. Each setter calls
 * onMutation before changing its field.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader payment page's horizontal sku row (a PaymentHorizontalScroller), scrolled to the
 * selected sku.
 */
public class PaymentSkuCarouselModel_ extends EpoxyModel<PaymentHorizontalScroller> {
    private int selectedIndex;
    private List<EpoxyModel<?>> skuModels = new ArrayList<>();

    @Override
    protected int getDefaultLayout() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentHorizontalScroller view = new PaymentHorizontalScroller(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** One sku row per controller build: every instance has the same id. */
    public PaymentSkuCarouselModel_ withDefaultId() {
        super.id("paymentSkuCarousel");
        return this;
    }

    public PaymentSkuCarouselModel_ selectedIndex(int selectedIndex) {
        onMutation();
        this.selectedIndex = selectedIndex;
        return this;
    }

    public PaymentSkuCarouselModel_ skuModels(List<? extends EpoxyModel<?>> skuModels) {
        onMutation();
        // The list is copied, so later changes to the caller's list leave this model unchanged.
        this.skuModels = new ArrayList<>(skuModels);
        return this;
    }

    @Override
    public void bind(PaymentHorizontalScroller view) {
        view.setScrollPosition(selectedIndex);
        view.setModels(skuModels);
        view.setModelsToController();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentSkuCarouselModel_) || !super.equals(o)) return false;
        PaymentSkuCarouselModel_ that = (PaymentSkuCarouselModel_) o;
        // The selected index is part of equality, so moving the selection alone counts as a change
        // and rebinds the row.
        return selectedIndex == that.selectedIndex && skuModels.equals(that.skuModels);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + selectedIndex) * 31 + skuModels.hashCode();
    }
}
