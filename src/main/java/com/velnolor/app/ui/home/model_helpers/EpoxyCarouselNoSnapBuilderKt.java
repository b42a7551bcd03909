/*
 * Builds a CarouselNoSnapModel with a Kotlin-style builder. A fresh EpoxyCarouselNoSnapBuilder is
 * handed to the caller's lambda to configure. The model it holds is then added to the given
 * ModelCollector and also returned, so the caller can keep a reference.
 */
package com.velnolor.app.ui.home.model_helpers;

import com.airbnb.epoxy.ModelCollector;
import com.velnolor.app.ui.home.epoxy_models.CarouselNoSnapModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpoxyCarouselNoSnapBuilderKt {
    public static final CarouselNoSnapModel carouselNoSnapBuilder(final ModelCollector epoxyController, final Function1<? super EpoxyCarouselNoSnapBuilder, Unit> builder) {
        EpoxyCarouselNoSnapBuilder epoxyCarouselNoSnapBuilder = new EpoxyCarouselNoSnapBuilder(null, 1, null);
        builder.invoke(epoxyCarouselNoSnapBuilder);
        epoxyController.add(epoxyCarouselNoSnapBuilder.getCarouselNoSnapModel$VelnoLor_velnolorGoogleReaderRelease());
        return epoxyCarouselNoSnapBuilder.getCarouselNoSnapModel$VelnoLor_velnolorGoogleReaderRelease();
    }
}
