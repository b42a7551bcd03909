/*
 * Hosts a ViewPager2 carousel of top books in which the centered page is full size, while its
 * neighbours shrink and slide inward to peek in from the edges. bookDetailViewPagerInfo must be
 * assigned before setupPager, which reads its topBooks and bookId. Taps on a page and the static
 * syncPage both go through the private syncPage.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callback.DispatchingPageCallback
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.topfans.BookDetailTopAdapter
import app.databinding.BookDetailTopBinding
import app.model.BookDetailViewPagerInfo

class DetailTopViewPagerItem @JvmOverloads constructor(context: Context) :
  FrameLayout(context) {

  /**
   * First access inflates the layout without attaching it, adds its root to this frame, and then
   * binds to it.
   */
  private val binding: BookDetailTopBinding by lazy {
    LayoutInflater.from(context)
        .inflate(R.layout.book_detail_item_top_viewpager, this, false)
        .apply {
          addView(this)
        }
        .run(BookDetailTopBinding::bind)
  }

  /**
   * About 14.9% of the screen width, e.g. 160 px on a 1080 px screen.
   */
  private val padding: Float by lazy {
    resources.displayMetrics.widthPixels * 0.149F
  }
  /**
   * On a 1080 px screen this is about 278.6 px, so the page at position 1 is pulled that far to
   * the left.
   */
  private val offset: Float by lazy {
    resources.displayMetrics.widthPixels * 0.258F
  }
  private val pageTransformer =
    ViewPager2.PageTransformer { page, position ->
      transformPage(page, position)
    }
  var listenerSelect: ((Int) -> Unit)? = null
  var listener: ((Boolean) -> Unit)? = null

  private fun syncPage(index: Int) {
    if (binding.topViewPager.currentItem != index) {
      binding.topViewPager.setCurrentItem(index, true)
    }
  }

  /**
   * Scale falls linearly from 1 at the center to 0.8 at ±1, so position 0.5 or -0.5 gives 0.9.
   * Beyond ±1 it stays at 0.8.
   */
  private fun transformPage(page: View, position: Float) {
    val scale =
      when {
        position > 1F -> 0.8f
        position < -1F -> 0.8f
        position < 0F -> 1F + 0.2F * position
        else -> 1F - 0.2F * position
      }
    page.scaleX = scale
    page.scaleY = scale
    page.translationX = -offset * position
  }


  lateinit var bookDetailViewPagerInfo: BookDetailViewPagerInfo


  fun setupPager() {
    binding.topViewPager.run {
      setPageTransformer(pageTransformer)
      offscreenPageLimit = 1
      (getChildAt(0) as RecyclerView).run {
        // Padding on the pager's inner RecyclerView, with clipping turned off, lets neighbouring
        // pages draw into the padded edges.
        setPadding(padding.toInt(), 0, padding.toInt(), 0)
        clipToPadding = false
      }

      adapter = bookDetailRecommendAdapter
      bookDetailRecommendAdapter.setNewData(bookDetailViewPagerInfo.topBooks)
      // Start on the page of the current book.
      bookDetailViewPagerInfo.topBooks?.run {
        // Yields -1 when bookId is null, is not numeric, or matches no book.
        val index = this.indexOfFirst {
          if (bookDetailViewPagerInfo.bookId != null) {
            it.id == bookDetailViewPagerInfo.bookId?.toIntOrNull()
          } else {
            false
          }
        }
        setCurrentItem(index, false)
      }

      // Scroll to the tapped page.
      bookDetailRecommendAdapter.setOnItemClickListener { adapter, view, position ->
        syncPage(position)
      }

      // Unregistering first keeps repeated setupPager calls from registering the callback twice.
      unregisterOnPageChangeCallback(pageCallback)
      registerOnPageChangeCallback(pageCallback)
    }
  }

  private val pageCallback = DispatchingPageCallback(this, 2)

  private val bookDetailRecommendAdapter: BookDetailTopAdapter by lazy {
    BookDetailTopAdapter()
  }


  companion object {
    /** The pager's item-click listener's form: scrolls item to the tapped page. */
    @JvmStatic
    fun syncPage(item: DetailTopViewPagerItem, index: Int) = item.syncPage(index)
  }
}
