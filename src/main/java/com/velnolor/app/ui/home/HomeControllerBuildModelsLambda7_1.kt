/*
 * Configures a non-snapping carousel for one store recommendation. It sets the carousel's id,
 * padding and grid spacing, then adds one free-book item model per book. Each model carries sensor
 * data and routes visibility and click events back to the controller through the two small
 * listener classes.
 */
package com.velnolor.app.ui.home

import com.velnolor.app.ui.home.epoxy_models.BookChannelFreeItemModel
import com.velnolor.app.ui.home.model_helpers.EpoxyCarouselNoSnapBuilder
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder
import kotlin.jvm.internal.Ref
import app.model.StoreRecommend

class HomeControllerBuildModelsLambda7_1(private val recommend: StoreRecommend,
                                         private val controller: HomeController,
                                         private val indexInPage: Ref.IntRef,
                                         private val index: Int) : Function1<EpoxyCarouselNoSnapBuilder, Unit> {
  override fun invoke(builder: EpoxyCarouselNoSnapBuilder) {
    // The carousel id is built from the type, name and posId.
    builder.id("carouselNoSnap ${recommend.type} ${recommend.name} ${recommend.posId}")
    builder.paddingDp(0)
    builder.scrollToZero(true)
    val spacing = SpacingBuilder()
    spacing.left = 20
    spacing.right = 20
    spacing.horizontal = 12
    spacing.top = 0
    spacing.bottom = 16
    spacing.vertical = 0
    builder.itemDecoration(GridSpacingItemDecoration(spacing))
    val type = recommend.type
    val posId = recommend.posId
    recommend.books.forEachIndexed { position, book ->
      val bookId = book.id
      builder.add(
        BookChannelFreeItemModel()
          .id("bookRankingItem $type $bookId $posId")
          .book(book)
          .recommend(recommend)
          .sensorData(ItemSensorData(book.id.toString(), position, indexInPage.element + position, index, posId.toString()))
          .visibleChangeListener(HomeControllerBuildModelsLambda7_1_1_1_1(controller))
          .listener(HomeControllerBuildModelsLambda7_1_1_1_2(controller))
      )
    }
    // The span size comes from the controller's defaultSpanSize.
    builder.spanSizeOverride(controller.defaultSpanSize)
  }
}
