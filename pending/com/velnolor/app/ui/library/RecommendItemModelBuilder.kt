/*
 * Adds one library recommendation row to an Epoxy controller for each book in a recommendation
 * list, and routes each row's click and visibility callbacks to the owning library fragment. A
 * click stores the whole list in the fragment for the book detail pager and registers it under the
 * recommendation id. It then opens the reader and logs the click. Visibility changes start or
 * cancel the fragment's show timers.
 */
package com.velnolor.app.ui.library

import com.airbnb.epoxy.EpoxyController
import app.model.BookDetailViewPagerInfo
import app.model.Recommend
import app.model.RecommendBook2
import com.velnolor.app.ui.bookdetail.BookDetailCallbackRegistry
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.reader.ReaderActivity
import group.deny.app.analytics.SensorsAnalytics

class RecommendItemModelBuilder(
  private val recommend: Recommend,
  private val fragment: LibraryFragment
) : (EpoxyController) -> Unit {
  override fun invoke(controller: EpoxyController) {
    recommend.data.forEachIndexed { index, book ->
      controller.libraryRecommendItem {
        // Ids are built from the list index, so each row within one list gets a distinct id.
        id("libraryRecommendItem $index")
        book(book)
        sensorData(
          ItemSensorData(
            book.bookId.toString(),
            index, index,
            0,
            recommend.id.toString()
          )
        )
        recommend(recommend)
        listener { book, recommend ->
          val currentBook = book.bookId.toString()
          // A book without a cover is passed with an empty cover URL, and the clicked book's id is
          // kept separately as the current one.
          fragment.recommendInfo = BookDetailViewPagerInfo(currentBook,
            recommend.data.map { RecommendBook2(it.cover?.url ?: "", it.bookId) })
          BookDetailCallbackRegistry.register(recommend.id.toString(),
            fragment.recommendInfo)
          openReaderFrom(
            fragment.requireContext(),
            book_id = book.bookId,
            from = "library"
          )
          val sensorId = recommend.id.toString()
          SensorsAnalytics.trackItemClickDefaults(
            index, index, sensorId, "library", book.bookId.toString()
          )
        }
        visibleChangeListener { visible, data ->
          fragment.sensorsViewModel.startOrCancelBookShowTimer(visible, "library", data)
        }
        fullVisibleChangeListener { visible, _, recommendId ->
          fragment.sensorsViewModel.startRecommendShowTimer(
            recommendId,
            0,
            "library",
            visible
          )
        }
      }
    }
  }
}
