package com.velnolor.app.ui.home.model_helpers;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;
import com.velnolor.app.ui.home.epoxy_models.CarouselNoSnapModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The block of carouselNoSnapBuilder: its setters fill one CarouselNoSnapModel and every model
 * added becomes an item of that carousel.
 */
public final class EpoxyCarouselNoSnapBuilder implements ModelCollector {
    private final CarouselNoSnapModel carouselNoSnapModel;
    private final List<EpoxyModel<?>> models = new ArrayList<>();

    /**
     * Bit 0 of mask set means model was left out and a new one is made (the default-argument
     * form carouselNoSnapBuilder calls).
     */
    public EpoxyCarouselNoSnapBuilder(CarouselNoSnapModel model, int mask, Object marker) {
        this.carouselNoSnapModel = (mask & 1) != 0 || model == null ? new CarouselNoSnapModel() : model;
        // An empty carousel is still a valid row, so the item list is set from the start.
        this.carouselNoSnapModel.models = models;
        this.carouselNoSnapModel.setFields.set(2);
    }

    public CarouselNoSnapModel getCarouselNoSnapModel$VelnoLor_velnolorGoogleReaderRelease() {
        return carouselNoSnapModel;
    }

    public void id(CharSequence key) {
        carouselNoSnapModel.id(key);
    }

    /** Padding in dp on every side; it replaces a padding or paddingRes set before. */
    public void paddingDp(int paddingDp) {
        carouselNoSnapModel.setFields.set(8);
        carouselNoSnapModel.setFields.clear(3);
        carouselNoSnapModel.setFields.clear(7);
        carouselNoSnapModel.paddingDp = paddingDp;
    }

    public void itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        carouselNoSnapModel.itemDecoration = itemDecoration;
    }

    @Override
    public void add(EpoxyModel<?> model) {
        models.add(model);
    }

    /** Whether the carousel scrolls back to its first item after each bind. */
    public void scrollToZero(boolean scrollToZero) {
        carouselNoSnapModel.scrollToZero = scrollToZero;
    }

    public void spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        carouselNoSnapModel.overrideSpanSize(spanSizeCallback);
    }
}
