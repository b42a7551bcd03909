/*
 * Acts as a function that returns a new CarouselItemClickListener each time it is invoked.
 */
package com.velnolor.app.ui.home.epoxy_models

internal class RankingRecommendItemTouchListenerProvider(private val item: RankingRecommendItem) :
    () -> CarouselItemClickListener {
    override fun invoke(): CarouselItemClickListener {
        return CarouselItemClickListener()
    }
}
