/*
 * Shows one Book as a cover, title, add-on label and total-PV label inside this FrameLayout.
 * Callers assign book and then call bindData, which reads it and fills the child views of a lazily
 * inflated layout. Calling bindData before book is set throws.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import databinding.ItemChannelFreeBookBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import listener.BookClickListener
import app.model.Book
import app.model.StoreRecommend

class BookChannelFreeItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val defaultType = 0
    }

    /**
     * Inflated on first access, so the first bindData call creates the layout and attaches it as
     * this view's only child.
     */
    private val binding: ItemChannelFreeBookBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_channel_free_book, this, false)
        addView(view)
        ItemChannelFreeBookBinding.bind(view)
    }
    var listener: BookClickListener? = null
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun bindData() {
        Glide.with(binding.bookCover)
                .load(book.cover?.url)
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.bookCover)

        binding.bookName.text = book.title

        // Whitespace-only add-on text counts as blank and hides the label.
        binding.addOnIcon.visibility = if (book.addOnText.isNotBlank()) VISIBLE else GONE
        binding.addOnIcon.text = book.addOnText

        binding.tvTotalPv.text = book.totalPv
        // Only the exact string "0" hides the count, so "00" would still show.
        binding.tvTotalPv.visibility = if (book.totalPv != "0") VISIBLE else GONE

        setOnClickListener(ClickDispatcher(this, 18))
    }
}
