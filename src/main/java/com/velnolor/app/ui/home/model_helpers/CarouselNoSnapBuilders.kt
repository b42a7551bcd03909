@file:JvmName("CarouselNoSnapBuilders")

package com.velnolor.app.ui.home.model_helpers

import com.airbnb.epoxy.ModelCollector
import com.velnolor.app.ui.home.epoxy_models.CarouselNoSnapModel

/**
 * carouselNoSnapBuilder for Kotlin controllers: the block gets the builder as its receiver, so
 * `id(...)`, `paddingDp(...)` and `add(...)` inside it act on the carousel.
 */
fun carouselNoSnapBuilder(
  collector: ModelCollector,
  builder: EpoxyCarouselNoSnapBuilder.() -> Unit
): CarouselNoSnapModel = EpoxyCarouselNoSnapBuilderKt.carouselNoSnapBuilder(collector, builder)
