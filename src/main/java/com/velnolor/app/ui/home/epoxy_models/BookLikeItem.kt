/*
 * Binds one Book into a row with a cover, title, author, score, total-PV count and up to three
 * ranking tags. bindData reads the lateinit book, so book must be set first, and the layout is
 * inflated on first access to binding. Tag TextViews from the previous bind go into viewPool and
 * are reused before any new one is inflated.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.framework.common.ui.reader_group.SwitchClickListener
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import databinding.StoreItemBookLikeBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book

class BookLikeItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val defaultType = 0
    }

    private val binding: StoreItemBookLikeBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_like, this, false)
        addView(view)
        StoreItemBookLikeBinding.bind(view)
    }

    var listener: ((Book, ItemSensorData) -> Unit)? = null
    var tagListener: ((String, String) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    /**
     * Holds tag views detached from the container and hands them out again in first-in, first-out
     * order.
     */
    private val viewPool = ArrayDeque<View>()

    fun bindData() {
        Glide.with(binding.bookCover)
                .load(book.cover?.url ?: "")
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.bookCover)

        binding.bookName.text = book.title
        binding.bookAuthor.text = book.author

        binding.bookScore.also {
            it.visibility = if (book.score > 0f) VISIBLE else GONE
            // The text is set even when the score is hidden. Default-locale formatting rounds to
            // one decimal, so 8.46 shows as "8.5".
            it.text = String.format("%.1f", book.score)
        }

        binding.tvTotalPv.also {
            it.text = book.totalPv
            it.visibility = if (book.totalPv != "0") VISIBLE else GONE
        }

        if (book.rankingIds.isNotBlank()){
            binding.rankingItemBookFl.visibility = View.VISIBLE
            val tags = book.rankingIds.split(",")
            // 复用viewPool列表的view
            binding.rankingItemBookFl.children.let { viewPool.addAll(it) }
            // Children must be copied into the pool before this call. Otherwise the sequence would
            // be empty and no view could be reused.
            binding.rankingItemBookFl.removeAllViews()
            // Blank tags are skipped, and a tag is added only while childCount is 0, 1 or 2, so at
            // most three tags show. For example, "a,,b,c,d" shows a#, b# and c#.
            tags.forEachIndexed { index, tag ->
                if (tag.isNotBlank() && binding.rankingItemBookFl.childCount <= 2) {
                    (viewPool.removeFirstOrNull() as TextView? ?: (LayoutInflater.from(context)
                        .inflate(R.layout.ranking_item_book_tab, binding.rankingItemBookFl, false) as TextView)).apply {
                        text = "$tag#"
                        setOnClickListener(SwitchClickListener(10, this@BookLikeItem, tag))
                    }.also { binding.rankingItemBookFl.addView(it) }
                }
            }
        }else {
            // Old tag views stay in the hidden container and are moved to the pool on the next
            // bind that has ranking ids.
            binding.rankingItemBookFl.visibility = View.GONE
        }
        binding.rootView.setOnClickListener(ClickDispatcher(this, 21))
    }
}
