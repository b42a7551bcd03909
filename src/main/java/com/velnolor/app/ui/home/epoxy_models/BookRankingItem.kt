/*
 * Shows a ranking row: cover, name, view count and, for top-ranked rows, a numbered badge. The
 * model sets position, isTopRanked, book, recommend and sensorData, then calls afterPropsSet,
 * which runs bindData; the first bind inflates the layout, and taps go to the listener with book,
 * recommend and sensorData.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.BookTopTagItemBinding
import app.model.Book
import app.model.StoreRecommend
import listener.BannerVisibleListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 图书榜单 item
 */
class BookRankingItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Zero-based place in the ranking; the badge shows it plus one.
     */
    var position = 0
    /** The item's index in its list, as the model sets it. */
    @JvmField
    var realPos = 0

    /**
     * When false, bindData hides the badge whatever position holds.
     */
    @JvmField
    var isTopRanked = false
    var visibleChangeListener: ((visible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((fullVisible: Boolean, itemSensorData: ItemSensorData) -> Unit)? = null
    var listener: BannerVisibleListener<Book, StoreRecommend, ItemSensorData>? = null
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created once, on first access, by inflating the layout, adding it with addView and wrapping
     * it in the generated binding.
     */
    private val binding by lazy {
        LayoutInflater.from(context)
                .inflate(R.layout.home_ranking_item_book, this, false)
                .also { addView(it) }
                .run(BookTopTagItemBinding::bind)
    }

    /** Draws the item once the model has set every property (bindData), as the model calls it. */
    fun afterPropsSet() = bindData()

    fun bindData() {
        Glide.with(binding.coverImage)
                .load(book.cover?.url)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                // Was .transform(...): a cross-fade is a transition, not a transformation.
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.coverImage)

        binding.nameText.text = book.name

        // INVISIBLE rather than GONE, so a "0" count still keeps its space in the row.
        binding.totalPvText.visibility = if (book.totalPv == "0") View.INVISIBLE else View.VISIBLE
        binding.totalPvText.text = book.totalPv

        binding.rankText.run {
            if (isTopRanked) {
                visibility = View.VISIBLE
                text = "${position + 1}"
                // Positions 0 to 2 get their own backgrounds and any other position shares one:
                // position 4 shows "5" on the shared background.
                setBackgroundResource(
                        when (position) {
                            0 -> R.drawable.ic_item_ranking_book_1_new
                            1 -> R.drawable.ic_item_ranking_book_2_new
                            2 -> R.drawable.ic_item_ranking_book_3_new
                            else -> R.drawable.ic_item_ranking_book_other
                        }
                )
            } else {
                visibility = View.GONE
            }
        }

        // Replaced on every bind; with no listener the tap does nothing.
        setOnClickListener {
            listener?.invoke(book, recommend, sensorData) ?: return@setOnClickListener
        }
    }
}
