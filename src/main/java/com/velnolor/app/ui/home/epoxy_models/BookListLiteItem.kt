/*
 * A slimmer book row than the full list item: cover, name, category, tag and view count, with no
 * description or score. bindData must follow setting book; its first call inflates the layout, and
 * taps go to the click listener.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.Book
import app.model.StoreRecommend
import app.databinding.ItemBookListLiteBinding
import listener.BookClickListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 精简的图书列表 item
 */
class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {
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
     * Lazy, so the layout is inflated and added as a child just once, on the first bindData.
     */
    private val binding by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.store_item_book_list_lite, this, false)
            .also { addView(it) }
            .run(ItemBookListLiteBinding::bind)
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

        binding.categoryName.text = book.category

        binding.bookTag.text = book.tag
        // The tag is hidden when empty; the view count is hidden only when its text is exactly
        // "0".
        binding.bookTag.visibility = if (book.tag.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTotalPv.text = book.totalPv
        binding.tvTotalPv.visibility = if (book.totalPv == "0") View.GONE else View.VISIBLE

        // The handler reads recommend and sensorData only when tapped, so they must be set before
        // a tap, not before bindData; a null listener leaves the tap without effect.
        setOnClickListener {
            listener?.invoke(book, recommend, null, sensorData) ?: return@setOnClickListener
        }
    }
}
