/*
 * Renders one ranked book entry. A lazily inflated child layout is filled from the book and rank
 * fields when bindData runs, and clicks on the whole view go to a ClickDispatcher. Callers must
 * set book before bindData, since it is lateinit, while rank falls back to DEFAULT_RANK. The first
 * three ranks each get their own badge drawable and share a distinct score colour; every later
 * rank uses one common badge and colour.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import listener.BannerVisibleListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import app.databinding.BookRankingSmallItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book
import app.model.StoreRecommend

class BookRankingSmallItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {
  /**
   * Built on first access, which is the first bindData call. attachToRoot is false, so the view is
   * added to this layout here, and only once.
   */
  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.home_trending_item_book, this, false)
    addView(view)
    BookRankingSmallItemBinding.bind(view)
  }

  /**
   * Zero-based, so rank 0 is shown as "1". If it is never set, the entry is styled as the top
   * book.
   */
  var rank: Int = DEFAULT_RANK
  lateinit var recommend: StoreRecommend

  lateinit var book: Book

  var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
  var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

  lateinit var sensorData: ItemSensorData

  var listener: BannerVisibleListener<Book, StoreRecommend, ItemSensorData>? = null

  companion object {
    const val DEFAULT_RANK = 0
  }

  fun bindData() {
    Glide.with(binding.bookCover)
      .load(book.cover?.url)
      .placeholder(R.drawable.place_holder_cover)
      .error(R.drawable.default_cover)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.bookCover)

    binding.bookName.text = book.name

    // A label of exactly "0" hides the tag. INVISIBLE keeps its space so rows stay aligned.
    binding.bookLabel.visibility = if (book.label != "0") View.VISIBLE else View.INVISIBLE
    binding.bookLabel.text = book.label

    // Scores of zero or below are hidden, though the text is still written below.
    binding.bookScore.visibility = if (book.score > 0f) View.VISIBLE else View.INVISIBLE

    // highlight the score of the top three books
    when (rank) {
      0, 1, 2 -> {
        binding.bookScore.setTextColor(Color.parseColor("#FFFF9200"))
      }
     else -> {
        binding.bookScore.setTextColor(Color.parseColor("#FFA3A1A6"))
      }
    }

    // One decimal place in the default locale, so a score of 8.0 shows as "8.0". With rank 4 the
    // badge then reads "5".
    binding.bookScore.text = "%.1f".format(book.score)
    binding.bookSubtitle.text = book.subtitle
    binding.bookRank.text = "${rank + 1}"
    binding.bookRank.setBackgroundResource(when (rank) {
      0 -> R.drawable.ic_item_ranking_book_1
      1 -> R.drawable.ic_item_ranking_book_2
      2 -> R.drawable.ic_item_ranking_book_3
      else -> R.drawable.bg_rank_solid_33020103_left6_right18
    })

    setOnClickListener(ClickDispatcher(this, 26))
  }
}
