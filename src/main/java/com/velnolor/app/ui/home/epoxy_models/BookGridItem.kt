/*
 * Renders one Book as a grid cell with a cover, title, tag and total-PV label. The book field must
 * be set before bindData, which reads it and writes into a layout that is inflated and added to
 * this FrameLayout on first access.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import databinding.StoreItemBookGridBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import listener.BookClickListener
import app.model.Book
import app.model.StoreRecommend

class BookGridItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val defaultType = 0
    }

    private val binding: StoreItemBookGridBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_grid, this, false)
        addView(view)
        StoreItemBookGridBinding.bind(view)
    }

    var listener: BookClickListener? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    fun bindData() {
        // A null cover or a null URL becomes an empty string before it is loaded.
        Glide.with(binding.bookCover)
                .load(book.cover?.url ?: "")
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.bookCover)

        binding.bookName.text = book.title
        binding.bookTag.text = book.addOnText
        // Uses isNotEmpty, so a tag made only of spaces still shows, unlike a blank check.
        binding.bookTag.visibility = VISIBLE.takeIf { book.addOnText.isNotEmpty() } ?: GONE
        binding.tvTotalPv.text = book.totalPv
        // The count hides only when totalPv equals "0" and shows for every other value.
        binding.tvTotalPv.visibility = GONE.takeIf { book.totalPv == "0" } ?: VISIBLE

        // Clicks go to a ClickDispatcher built with this view and the fixed code 19.
        this.setOnClickListener(ClickDispatcher(this, 19))
    }
}
