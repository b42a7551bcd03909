/*
 * Shows a Book2's cover, name and optional label, always hides the info line, and passes clicks on
 * the whole view to a ClickDispatcher. The layout is inflated on the first bindData call, and book
 * must be assigned before that call or the lateinit access throws.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import app.model.Book2
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import app.databinding.BookTopTagItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.StoreRecommend

class BookTopTagItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {
  /**
   * Inflated lazily on first use. Because attachToRoot is false, it is added to this view here.
   */
  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.home_ranking_item_book, this, false)
    addView(view)
    BookTopTagItemBinding.bind(view)
  }

  lateinit var recommend: StoreRecommend

  lateinit var book: Book2

  var visibleChangeListener: ((Boolean) -> Unit)? = null

  lateinit var sensorData: ItemSensorData

  var listener: ((book: Book2, recommend: StoreRecommend) -> Unit)? = null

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
    // A label of "0" means there is no label. INVISIBLE keeps the layout space.
    binding.bookLabel.visibility = if (book.label != "0") View.VISIBLE else View.INVISIBLE
    binding.bookLabel.text = book.label
    // Hidden on every bind, whatever the book holds.
    binding.bookInfo.visibility = View.GONE

    setOnClickListener(ClickDispatcher(this, 27))
  }
}
