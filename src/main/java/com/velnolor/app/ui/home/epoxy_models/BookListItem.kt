/*
 * Shows one book as a list row with cover, name, description, category, tag, score and view count,
 * and passes taps to a click listener. The owner sets book, recommend and sensorData, then calls
 * bindData, whose first run inflates the layout.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.StoreBookItemBinding
import app.model.Book
import app.model.StoreRecommend
import listener.BookClickListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookListItem(context: Context) : FrameLayout(context, null, 0) {
    var visibleChangeListener: ((visible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((fullVisible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var listener: BookClickListener? = null
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflated once, on first access; the view is attached by addView rather than by inflate, then
     * wrapped in the generated binding.
     */
    private val binding by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.store_item_book_list, this, false)
            .also { addView(it) }
            .run(StoreBookItemBinding::bind)
    }

    fun bindData() {
        Glide.with(binding.coverImage)
            .load(book.cover?.url ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            // Was .transform(...): a cross-fade is a transition, not a transformation.
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.coverImage)
        binding.nameText.text = book.name
        binding.descText.text = book.description
        binding.categoryName.text = book.category
        binding.bookTag.text = book.tag
        // Score shows only when above zero and is printed with one decimal, so 4.56 reads 4.6.
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)
        binding.bookTag.visibility = if (book.tag.isNotEmpty()) View.VISIBLE else View.GONE
        binding.totalPvText.text = book.totalPv
        // Hidden only for the exact text "0"; "0.0" would still show.
        binding.totalPvText.visibility = if (book.totalPv == "0") View.GONE else View.VISIBLE

        // Each bind replaces the tap handler; book, recommend and sensorData are read at tap time,
        // and with no listener the tap does nothing.
        setOnClickListener {

            listener?.invoke(book, recommend, null, sensorData) ?: return@setOnClickListener
        }
    }
}
