/*
 * Another book row style, showing the same fields as the full list item (cover, name, description,
 * category, tag, score, view count) in its own layout. The owner sets book and calls bindData,
 * which inflates the layout on first use; taps reach the click listener with book, recommend, null
 * and sensorData.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ItemBookListSmallBinding
import app.model.Book
import app.model.StoreRecommend
import listener.BookClickListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 另一种样式书籍列表
 */
class BookListSmallItem(context: Context) : FrameLayout(context, null, 0) {
    var visibleChangeListener: ((visible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((fullVisible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var listener: BookClickListener? = null
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    /**
     * Read only inside the tap handler, so it may be set after bindData but must be set before the
     * first tap.
     */
    lateinit var sensorData: ItemSensorData

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val binding by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.store_item_book_list_small, this, false)
            .also { addView(it) }
            .run(ItemBookListSmallBinding::bind)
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
        // Hidden at zero or below; otherwise the score shows with one decimal, so 7 reads 7.0.
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)
        binding.bookTag.visibility = if (book.tag.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTotalPv.text = book.totalPv
        // Compares text, so only the exact string "0" hides the count.
        binding.tvTotalPv.visibility = if (book.totalPv == "0") View.GONE else View.VISIBLE

        // Set again on every bind, replacing the previous handler.
        setOnClickListener {
            listener?.invoke(book, recommend, null, sensorData) ?: return@setOnClickListener
        }
    }
}
